package unnamed;

import java.util.Collections;
import java.util.List;

/** The global snapshot: who is told of state changes, and the recomposition they lead to. */
public final class SnapshotState {
    public static final Object lock = new Object();
    public static List observers = Collections.emptyList();

    static void notifyObservers(Object changed) {
        List current;
        synchronized (lock) {
            current = observers;
        }
        for (Object observer : current) {
            ((ParagraphConsumer) observer).invoke(changed);
        }
    }

    /** Applies the global snapshot: the observers hear that state may have changed. */
    public static void applyGlobal() {
        notifyObservers(null);
    }

    /** Recomposes the live compositions. */
    public static void sendApplyNotifications() {
        CompositionParent.DEFAULT.recompose();
    }
}
