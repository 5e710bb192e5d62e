/*
 * A single-method interface for anything that can be closed without a result.
 */
package unnamed;

public interface ResultCloseable {
    void close();
}
