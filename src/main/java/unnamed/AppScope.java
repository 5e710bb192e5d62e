package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread context. */
public final class AppScope {
    public static final StateHolder defaultContext = StateFlows.create(
            new DispatcherHandle(task -> new Handler(Looper.getMainLooper()).post(task)));
}
