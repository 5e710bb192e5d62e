package unnamed;

/** Runnable by kind; kind 13 (the only one) writes the queue to its preferences. */
public final class SwitchRunnable implements Runnable {
    private final PersistedQueue queue;

    public SwitchRunnable(PersistedQueue queue, byte kind) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        synchronized (queue.items) {
            queue.prefs.edit().putString("queue", String.join(",", queue.items)).commit();
        }
    }
}
