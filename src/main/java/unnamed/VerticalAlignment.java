/*
 * Immutable holder for a single integer gravity, set once at construction.
 */
package unnamed;

/** A vertical gravity for a row's children. */
public final class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
