/*
 * Holds one flag that starts as active.
 */
package unnamed;

public final class Handle {
    public boolean active = true;
}
