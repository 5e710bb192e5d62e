/*
 * Releases one owner object when run() is called, and kind selects how. Each kind from 0 to 8
 * casts target to its own class and tears it down in its own way, for example unregistering an
 * activity-result key, dismissing a dialog, removing a popup window or finishing an action mode.
 * Any other kind treats target as a Disposable. The pairing of kind and target class is fixed when
 * the task is built; a mismatch fails with a ClassCastException when run() executes.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ActionMode;

import com.sybevex.publisher.R;

import java.util.LinkedHashMap;

public final class CleanupTask implements CleanupAction {
    /**
     * Selects the branch in run() and so fixes the class target must have: 0 ActivityHolder, 1
     * DialogHolder, 2 PopupHostView, 3 ActionModeHolder, 4 HolderWithFlow, 5 Closer, 6 ViewRef, 7
     * Controller, 8 Tracker, other Disposable.
     */
    public final byte kind;
    public final Object target;

    public CleanupTask(Object owner, byte type) {
        this.kind = type;
        this.target = owner;
    }

    @Override
    public final void run() {
        Object owner = this.target;
        switch (this.kind) {
            case 0: {
                ActivityRecord launcher = ((ActivityHolder) owner).launcher;
                // With no launcher, only an error is logged and nothing is unregistered.
                if (launcher != null) {
                    ResultRegistry registry = launcher.registry;
                    String key = launcher.key;
                    Bundle pendingResults = registry.pendingResults;
                    LinkedHashMap parsedResults = registry.parsedResults;
                    // The key's request code mapping is kept while the key is still in
                    // launchedKeys; otherwise it is removed from both codesByKey and keysByCode.
                    if (!registry.launchedKeys.contains(key)) {
                        Integer requestCode = (Integer) registry.codesByKey.remove(key);
                        if (requestCode != null) {
                            registry.keysByCode.remove(requestCode);
                        }
                    }
                    registry.callbacks.remove(key);
                    // Results that arrived for this key but were never delivered are dropped from
                    // both the parsed map and the pending Bundle, with a warning each.
                    if (parsedResults.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key));
                        parsedResults.remove(key);
                    }
                    if (pendingResults.containsKey(key)) {
                        Object result = null;
                        // API 34 and above read the result through ParcelableReader; older
                        // versions read the raw Parcelable and keep it only if it is a
                        // ResultParcel, logging null otherwise. The value is used only in the log
                        // message, and the key is removed either way.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            result = ParcelableReader.readResult(key, pendingResults);
                        } else {
                            Parcelable parcelable = pendingResults.getParcelable(key);
                            if (ResultParcel.class.isInstance(parcelable)) {
                                result = parcelable;
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + result);
                        pendingResults.remove(key);
                    }
                    // A lifecycle entry still registered for the key ends in Checks.fail().
                    if (registry.lifecycleEntries.get(key) != null) {
                        Checks.fail();
                    }
                } else {
                    ErrorLog.error("Launcher has not been initialized");
                }
                break;
            }
            case 1: {
                DialogHolder dialog = (DialogHolder) owner;
                dialog.dismiss();
                dialog.layout.dispose();
                break;
            }
            case 2: {
                PopupHostView popup = (PopupHostView) owner;
                popup.disposeComposition();
                // The lifecycle owner tag is cleared before removeViewImmediate detaches the popup
                // from the window synchronously.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                break;
            }
            case 3: {
                ActionModeHolder holder = (ActionModeHolder) owner;
                ToolbarState toolbarState = holder.toolbarState;
                ToolbarAction pendingAction = toolbarState.pendingAction;
                if (pendingAction != null) {
                    // Any pending toolbar action is cancelled before the state is reset, and the
                    // action mode is finished. The reference is cleared even when it was already
                    // null.
                    pendingAction.cancel();
                }

                toolbarState.reset();
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                holder.actionMode = null;
                break;
            }
            case 4: {
                HolderWithFlow holder = (HolderWithFlow) owner;
                // Only a non-null current value is closed.
                ResultCloseable resultValue = (ResultCloseable) holder.current.getValue();
                if (resultValue != null) {
                    resultValue.close();
                }
                break;
            }
            case 5: {
                ((Closer) owner).close();
                break;
            }
            case 6: {
                ((ViewRef) owner).referent = null;
                break;
            }
            case 7: {
                Controller connection = (Controller) owner;
                Handle handle = connection.handle;
                if (handle != null) {
                    // The handle is marked inactive before the connection drops its reference to
                    // it.
                    handle.active = false;
                }

                connection.handle = null;
                break;
            }
            case 8: {
                Tracker tracker = (Tracker) owner;
                // The stopped flag and a zero count are set before refresh() is called.
                tracker.stopped = true;
                tracker.count = 0;
                tracker.refresh();
                break;
            }
            default:
                ((Disposable) owner).dispose();
        }
    }
}
