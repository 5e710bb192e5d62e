package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Keeps the live compositions and recomposes them on the main thread. */
public final class CompositionParent {
    public static final CompositionParent DEFAULT = new CompositionParent();
    private final ArrayList<HostedComposition> compositions = new ArrayList<>();

    public final synchronized void add(HostedComposition composition) {
        if (!compositions.contains(composition)) {
            compositions.add(composition);
        }
    }

    public final synchronized void remove(HostedComposition composition) {
        compositions.remove(composition);
    }

    public final void recompose() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::recompose);
            return;
        }
        ArrayList<HostedComposition> live;
        synchronized (this) {
            live = new ArrayList<>(compositions);
        }
        for (HostedComposition composition : live) {
            composition.compose();
        }
    }
}
