/*
 * Reads and removes entries of a PersistedQueue. Both methods lock this store first and then the
 * queue's deque, in that order.
 */
package unnamed;

/** The topic operations still to run. */
public final class PendingTopicStore {
    public final PersistedQueue queue;

    public PendingTopicStore(PersistedQueue queue) {
        this.queue = queue;
    }

    public final synchronized String peekNext() {
        synchronized (queue.items) {
            // Returns null when the queue is empty.
            return queue.items.peek();
        }
    }

    /** Removes a done operation and writes the queue at once. */
    public final synchronized void remove(String encoded) {
        synchronized (queue.items) {
            // The queue is written only when the entry was present.
            if (queue.items.remove(encoded)) {
                new SwitchRunnable(queue, (byte) 13).run();
            }
        }
    }
}
