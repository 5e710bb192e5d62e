/*
 * Holds the offsets of a relative line command.
 */
package unnamed;

/** A line relative to the current point. */
public final class PathLineBy {
    public final float dx;
    public final float dy;

    public PathLineBy(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
