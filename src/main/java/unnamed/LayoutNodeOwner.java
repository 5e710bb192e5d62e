/*
 * Holds the root node of a layout tree.
 */
package unnamed;

public final class LayoutNodeOwner {
    public final RootNode root;

    public LayoutNodeOwner(RootNode root) {
        this.root = root;
    }
}
