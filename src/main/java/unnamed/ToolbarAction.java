/*
 * A cancellable action that ToolbarState keeps as its pending one.
 */
package unnamed;

public interface ToolbarAction {
    void cancel();
}
