/*
 * A callback that takes one value.
 */
package unnamed;

/** A function of one argument. */
public interface ParagraphConsumer {
    Object invoke(Object value);
}
