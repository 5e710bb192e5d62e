/*
 * Runs CleanupTask on hand-built targets, one for each kind code, and checks what each kind
 * releases. The helper run wraps a target and a kind in a task and runs it at once, so every
 * assertion sees the effects straight away. Kind 0 is checked on a result registry in two passes.
 * Kinds 1 to 9 run in one loop over an array whose index is the kind minus one.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.WindowManager;

import com.sybevex.publisher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanupTaskTest {
    static void run(Object target, int kind) {
        new CleanupTask(target, (byte) kind).run();
    }

    @Test
    public void kind0UnregistersLauncher() {
        var holder = new ActivityHolder();
        holder.launcher = new ActivityRecord();
        var reg = holder.launcher.registry = new ResultRegistry();
        holder.launcher.key = "k";
        reg.codesByKey.put("k", 7);
        reg.keysByCode.put(7, "k");
        reg.launchedKeys.add("k");
        reg.callbacks.put("k", 1);
        reg.parsedResults.put("k", 1);
        reg.pendingResults.putParcelable("k", new ResultParcel());
        // While "k" is still in launchedKeys, this run must keep the code 7 to key mapping but
        // empty the callbacks, parsed results and pending results.
        run(holder, 0);
        assertEquals("k", reg.keysByCode.get(7));
        assertTrue(reg.callbacks.isEmpty() && reg.parsedResults.isEmpty() && reg.pendingResults.isEmpty());
        reg.launchedKeys.clear();
        // Once the key is no longer marked as launched, a second run must also drop the code
        // mapping.
        run(holder, 0);
        assertTrue(reg.keysByCode.isEmpty());
        // With no launcher, kind 0 must throw IllegalStateException with exactly this message.
        holder.launcher = null;
        assertEquals("Launcher has not been initialized",
                assertThrows(IllegalStateException.class, () -> run(holder, 0)).getMessage());
    }

    @Test
    public void otherKindsReleaseTheirTarget() {
        Context ctx = RuntimeEnvironment.getApplication();
        // n counts calls from six sources: the dialog and popup share counter, and the toolbar
        // action, the flow closeable, the Closer and counter itself each add one. So 6 means each
        // was released exactly once.
        int[] n = {0};
        Disposable counter = () -> n[0]++;
        var dialog = new DialogHolder(ctx, counter);
        dialog.show();
        var popup = new PopupHostView(ctx);
        popup.composition = counter;
        popup.setTag(R.id.view_tree_lifecycle_owner, 1);
        popup.windowManager.addView(popup, new WindowManager.LayoutParams());
        var modes = new ActionModeHolder();
        modes.toolbarState.pendingAction = () -> n[0]++;
        var flow = new HolderWithFlow();
        // An early kind-4 run on a holder that has no closeable yet must not throw.
        run(flow, 4);
        flow.current.updateState(null, (ResultCloseable) () -> n[0]++);
        var ref = new ViewRef();
        ref.referent = popup;
        var controller = new Controller();
        // The handle is kept here because kind 7 must null controller.handle, and it must also
        // deactivate the handle.
        var handle = controller.handle = new Handle();
        var tracker = new Tracker();
        tracker.count = 2;
        tracker.active = true;
        // Array order fixes the kinds: dialog is 1, popup 2, modes 3, flow 4, Closer 5, ref 6,
        // controller 7, tracker 8 and counter 9.
        Object[] targets = {dialog, popup, modes, flow, (Closer) () -> n[0]++, ref, controller, tracker, counter};
        for (int kind = 1; kind <= 9; kind++) {
            run(targets[kind - 1], kind);
        }
        assertEquals(6, n[0]);
        assertFalse(dialog.isShowing() || popup.getParent() != null || modes.toolbarState.pendingAction != null);
        assertNull(popup.getTag(R.id.view_tree_lifecycle_owner));
        assertFalse(ref.referent != null || handle.active || controller.handle != null || tracker.active);
    }
}
