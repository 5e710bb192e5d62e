/*
 * Loads a queue of strings from the preferences and gives it one daemon thread for background
 * work.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A queue of strings kept in the preferences under "queue", comma-joined. */
public final class PersistedQueue {
    public final SharedPreferences prefs;
    public final ArrayDeque<String> items = new ArrayDeque<>();
    /**
     * A single daemon thread named "topics", so the work runs one task at a time and does not keep
     * the process alive.
     */
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, task -> {
        Thread thread = new Thread(task, "topics");
        thread.setDaemon(true);
        return thread;
    });

    public PersistedQueue(SharedPreferences prefs) {
        this.prefs = prefs;
        // A missing key gives "", whose only piece is empty and is skipped. For example, "a,,b"
        // loads as a and b, so items must not contain commas.
        for (String item : prefs.getString("queue", "").split(",")) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
    }
}
