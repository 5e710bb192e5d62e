/*
 * Holds at most one pending toolbar action; reset drops it without cancelling it.
 */
package unnamed;

public final class ToolbarState {
    public ToolbarAction pendingAction;

    public final void reset() {
        pendingAction = null;
    }
}
