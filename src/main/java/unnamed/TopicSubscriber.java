/*
 * Applies queued topic operations one at a time on the queue's executor, recording each in the
 * "subscribed" string set of the private "topics" preferences, then completes every task waiting
 * on that exact operation string. scheduleSync starts a run, and sync loops until the store has
 * nothing left. It clears syncRunning under the same lock that guards peeking, so a run cannot end
 * while another caller sees it as running with work queued.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued topic operations and completes the tasks waiting on them. Firebase's server can't be
 * had here: a subscription is recorded in the preferences' "subscribed" set.
 */
public final class TopicSubscriber {
    private final SharedPreferences prefs;
    public final PendingTopicStore store;
    /**
     * Waiting task sources keyed by the encoded op!topic string, guarded by the map's own lock.
     */
    public final HashMap<String, ArrayDeque<TaskSource>> pending = new HashMap<>();
    public boolean syncRunning;

    public TopicSubscriber(Context context) {
        prefs = context.getSharedPreferences("topics", Context.MODE_PRIVATE);
        store = new PendingTopicStore(new PersistedQueue(prefs));
    }

    /**
     * syncRunning is raised before scheduling, so callers see a run as started even during the
     * delay.
     */
    public final synchronized void scheduleSync(long delay) {
        syncRunning = true;
        store.queue.executor.schedule(this::sync, delay, TimeUnit.MILLISECONDS);
    }

    private void sync() {
        while (true) {
            String next;
            synchronized (this) {
                next = store.peekNext();
                if (next == null) {
                    syncRunning = false;
                    return;
                }
            }
            // The topic is what follows the first '!': "S!news" gives "news"; with no '!' the
            // whole string is used.
            String topic = next.substring(next.indexOf('!') + 1);
            // Copied because the set returned by getStringSet must not be modified in place.
            Set<String> topics = new HashSet<>(prefs.getStringSet("subscribed", new HashSet<>()));
            // Only the S prefix subscribes; any other op unsubscribes.
            if (next.startsWith("S!")) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs.edit().putStringSet("subscribed", topics).commit();
            // The operation leaves the queue only after the new set has been committed.
            store.remove(next);
            ArrayDeque<TaskSource> waiting;
            // All waiters for this operation are taken out at once, then completed outside the
            // lock with the operation string.
            synchronized (pending) {
                waiting = pending.remove(next);
            }
            if (waiting != null) {
                for (TaskSource source : waiting) {
                    source.setResult(next);
                }
            }
        }
    }
}
