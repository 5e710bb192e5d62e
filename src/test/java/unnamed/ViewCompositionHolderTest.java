/*
 * Checks that ComposeHostView's holder keeps callbacks registered only while the host is attached,
 * picks a layer strategy by API level and flag, and disposes each composition once. At the
 * starting level createWrapper must give a UniqueIdStrategy. At 28 with useNativeImpl set, the
 * flag must end up cleared, and the following wrappers must share one ViewGroupStrategy container
 * placed under the host.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewCompositionHolderTest {
    @Test
    public void layersByApiLevelAndCallbacksWhileAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var host = new ComposeHostView(activity, null);
        var holder = host.holder;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(host);
        // Adding the host to the activity's content attaches it, which must register the
        // callbacks; removing it must undo that.
        assertTrue(holder.callbacksRegistered);
        content.removeView(host);
        assertFalse(holder.callbacksRegistered);
        assertTrue(holder.createWrapper().strategy instanceof UniqueIdStrategy);
        ViewCompositionHolder.useNativeImpl = true;
        // No android.view.RenderNode here: the native strategy fails
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        var first = (ViewGroupStrategy) holder.createWrapper().strategy;
        var second = holder.createWrapper();
        assertFalse(ViewCompositionHolder.useNativeImpl);
        assertSame(first.container, ((ViewGroupStrategy) second.strategy).container);
        assertSame(host, first.container.getParent());
        // Disposing one of the two wrappers must leave exactly one child in the shared container.
        holder.dispose(second);
        assertEquals(1, first.container.getChildCount());
        int[] released = {0};
        var counted = new Composition(() -> released[0]++);
        holder.dispose(counted);
        // A second dispose of the same composition must not run its release again, so released
        // stays at 1.
        holder.dispose(counted);
        assertEquals(1, released[0]);
    }
}
