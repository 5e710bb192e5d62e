package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A conflated channel of "something changed" events: sends while one is pending merge into it. */
public final class EventChannel {
    public final int capacity;
    public final int overflow;
    private final AtomicBoolean pending = new AtomicBoolean();
    /** Told of each send; set by the receiver. */
    public volatile Runnable receiver;

    public EventChannel(int capacity, int overflow) {
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public final boolean trySend(Object event) {
        pending.set(true);
        Runnable receiver = this.receiver;
        if (receiver != null) {
            receiver.run();
        }
        return true;
    }

    /** Takes the pending event, if any. */
    public final boolean poll() {
        return pending.getAndSet(false);
    }
}
