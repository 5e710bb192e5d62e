/*
 * Boxed Integer ids 0 to 4 for the five toolbar menu items.
 */
package unnamed;

public final class ToolbarItemIds {
    public static final Object cut = 0, copy = 1, paste = 2, selectAll = 3, autofill = 4;
}
