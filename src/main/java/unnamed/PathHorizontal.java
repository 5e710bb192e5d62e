/*
 * Holds the target x of a horizontal line.
 */
package unnamed;

/** A horizontal line to an absolute x. */
public final class PathHorizontal {
    public final float x;

    public PathHorizontal(float x) {
        this.x = x;
    }
}
