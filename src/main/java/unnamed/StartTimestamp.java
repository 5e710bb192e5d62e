package unnamed;

import android.os.SystemClock;

/** Keeps the splash for a short while, measured from the start. */
public final class StartTimestamp implements SplashCondition {
    public static final long KEEP_MILLIS = 500L;
    public final long start;

    public StartTimestamp(long start) {
        this.start = start;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return SystemClock.elapsedRealtime() - start < KEEP_MILLIS;
    }
}
