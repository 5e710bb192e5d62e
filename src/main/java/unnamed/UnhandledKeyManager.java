package unnamed;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Below API 28: keys captured by views with unhandled-key listeners. */
public final class UnhandledKeyManager {
    public static final ArrayList VIEWS_WITH_LISTENERS = new ArrayList();
    public WeakHashMap listenerViews;
    public SparseArray capturedKeys;
    public WeakReference lastDispatchedEvent;
}
