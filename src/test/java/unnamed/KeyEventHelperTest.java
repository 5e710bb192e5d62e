/*
 * Two checks on KeyEventHelper. Setting a delegate holder on a plain FrameLayout must install
 * holder.delegate as the platform delegate and raise the view's importance. Below API 28,
 * handleUnhandledKeyEvent on the decor view must consume a key that the manager has captured for a
 * view with unhandled-key listeners.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sybevex.publisher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyEventHelperTest {
    @Test
    public void delegateMakesAutoGroupImportant() {
        var group = new FrameLayout(RuntimeEnvironment.getApplication());
        var holder = new DelegateHolder();
        KeyEventHelper.setAccessibilityDelegateCompat(group, holder);
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. A new FrameLayout starts at AUTO, which is 0.
        assertEquals(1, group.getImportantForAccessibility());
        assertSame(holder.delegate, group.getAccessibilityDelegate());
    }

    @Test
    public void capturedKeyWithListenersIsConsumedBeforeApi28() {
        // SDK_INT is lowered before the activity is built, so the whole test runs as API 27.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var target = new View(activity);
        activity.setContentView(target);
        // A one-element list gives the target a non-empty listener list. Its element is only a
        // plain Object.
        target.setTag(R.id.tag_unhandled_key_listeners, new ArrayList<>(List.of(new Object())));
        var manager = new UnhandledKeyManager();
        manager.capturedKeys = new SparseArray<>();
        // The capture is held weakly, so target stays reachable only through the activity's
        // content view.
        manager.capturedKeys.put(KeyEvent.KEYCODE_A, new WeakReference<>(target));
        View root = activity.getWindow().getDecorView();
        // The manager goes on the decor view's tag because that is the view passed to
        // handleUnhandledKeyEvent.
        root.setTag(R.id.tag_unhandled_key_event_manager, manager);
        assertTrue(KeyEventHelper.handleUnhandledKeyEvent(root, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
