/*
 * refresh recomputes active: true only when not stopped and count is positive.
 */
package unnamed;

public final class Tracker {
    public boolean stopped;
    public boolean active;
    public int count;

    public final void refresh() {
        active = !stopped && count > 0;
    }
}
