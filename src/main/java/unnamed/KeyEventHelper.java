/*
 * Holds view compatibility helpers. handleUnhandledKeyEvent keeps a per-view UnhandledKeyManager
 * in a view tag, which records the last dispatched event and maps key codes to weak references of
 * the views that captured them. setAccessibilityDelegateCompat makes a group important for
 * accessibility and installs a delegate. On API 28 and above, handleUnhandledKeyEvent does nothing
 * and returns false.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sybevex.publisher.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class KeyEventHelper {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    // Before API 28, routes a key event to the view that captured its key code
    public static boolean handleUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ArrayList viewsWithListeners = UnhandledKeyManager.VIEWS_WITH_LISTENERS;
            // The manager is created lazily, with every field null, and stored on the view so that
            // later events for this view share it.
            UnhandledKeyManager manager = (UnhandledKeyManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference capturedView = null;
            if (manager == null) {
                manager = new UnhandledKeyManager();
                manager.listenerViews = null;
                manager.capturedKeys = null;
                manager.lastDispatchedEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            // Each event is only handled once
            Reference lastEvent = manager.lastDispatchedEvent;
            // The event is compared by identity, so the same KeyEvent passed a second time falls
            // through and returns false. If the weakly held previous event was collected, get()
            // yields null and the event counts as new.
            if (lastEvent == null || lastEvent.get() != event) {
                manager.lastDispatchedEvent = new WeakReference<>(event);
                SparseArray capturedKeys = manager.capturedKeys;
                if (capturedKeys == null) {
                    capturedKeys = new SparseArray<>();
                    manager.capturedKeys = capturedKeys;
                }
                // On key up, release the captured key
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // On key up the entry is removed, which releases the capture, but the removed
                    // view is still used to route this final up event.
                    int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        capturedView = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (capturedView == null) {
                    // For other actions the lookup leaves the entry in place, so a key stays
                    // captured from its down until its up.
                    capturedView = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                // A captured key's event is consumed here, after onListenerFound runs when the
                // captured view is attached and has listeners.
                if (capturedView != null) {
                    View target = (View) capturedView.get();
                    // A detached or collected target still leads to true below: once a capture
                    // exists the event is consumed, and this check only decides whether
                    // onListenerFound runs.
                    if (target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            // A lastIndex of zero or more means the listener list has at least one
                            // entry.
                            int lastIndex = listeners.size() - 1;
                            if (lastIndex >= 0) {
                                UnhandledKeyListeners.onListenerFound();
                                return true;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static void setAccessibilityDelegateCompat(ViewGroup viewGroup, DelegateHolder delegateHolder) {
        // Make the group important for accessibility when it is left on auto
        if (viewGroup.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            viewGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        viewGroup.setAccessibilityDelegate(delegateHolder.delegate);
    }
}
