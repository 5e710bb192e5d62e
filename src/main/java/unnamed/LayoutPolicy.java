/*
 * Gives a node's child layout as one of the kinds BOX, ROW or COLUMN, together with Android
 * Gravity flags.
 */
package unnamed;

/** How a node lays out its children: stacked in a box, in a row or in a column, with a gravity. */
public class LayoutPolicy {
    public static final int BOX = 0;
    public static final int ROW = 1;
    public static final int COLUMN = 2;
    public final int kind;
    public final int gravity;

    public LayoutPolicy(int kind, int gravity) {
        this.kind = kind;
        this.gravity = gravity;
    }
}
