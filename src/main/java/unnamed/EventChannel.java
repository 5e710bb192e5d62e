package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A conflated channel of "something changed" events: a send while one is pending is merged into it. */
public final class EventChannel {
    public final int capacity;
    public final int overflow;
    private final AtomicBoolean pending = new AtomicBoolean();
    /** Run when a send finds nothing pending; set by the receiver. */
    public volatile Runnable receiver;

    public EventChannel(int capacity, int overflow) {
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public final boolean trySend(Object event) {
        Runnable receiver = this.receiver;
        if (!pending.getAndSet(true) && receiver != null) {
            receiver.run();
        }
        return true;
    }

    /** Takes the pending event, if any. */
    public final boolean poll() {
        return pending.getAndSet(false);
    }
}
