/*
 * Checks that InsetsAnimationHelper picks its implementation and installs callbacks by API level.
 * At the starting SDK level the helper must pick InsetsAnimationApi30 and take progress through
 * the platform animation dispatch. After SDK_INT is set to 29, it must pick InsetsAnimationLegacy
 * and reach the callback through applied insets instead. calls counts how many progress events
 * reach the callback.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.sybevex.publisher.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InsetsAnimationHelperTest {
    @Test
    public void animationAndCallbackByApiLevel() {
        assertTrue(new InsetsAnimationHelper(8, null, 100).impl instanceof InsetsAnimationApi30);
        int[] calls = {0};
        var callback = new InsetsAnimationCallback() {
            @Override
            public WindowInsets onProgress(WindowInsets insets) {
                calls[0]++;
                return insets;
            }
        };
        var insets = new WindowInsets.Builder().build();
        var view = new View(RuntimeEnvironment.getApplication());
        var claimed = new View(RuntimeEnvironment.getApplication());
        InsetsAnimationHelper.setCallback(view, callback);
        view.dispatchWindowInsetsAnimationProgress(insets, List.of());
        InsetsAnimationHelper.setCallback(view, null);
        view.dispatchWindowInsetsAnimationProgress(insets, List.of());
        // SDK_INT changed by reflection stays changed for the rest of this test, so every later
        // call sees 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        assertTrue(new InsetsAnimationHelper(8, null, 100).impl instanceof InsetsAnimationLegacy);
        InsetsAnimationHelper.setCallback(view, callback);
        view.dispatchApplyWindowInsets(insets);
        claimed.setTag(R.id.tag_on_apply_window_listener, 1);
        InsetsAnimationHelper.setCallback(claimed, callback);
        claimed.dispatchApplyWindowInsets(insets);
        // Four dispatches are made, but only two progress calls are expected in total.
        assertEquals(2, calls[0]);
        // Even on a view whose apply-insets tag was already set, the legacy listener must be
        // stored under the animation-callback tag.
        assertTrue(claimed.getTag(R.id.tag_window_insets_animation_callback) instanceof LegacyInsetsListener);
    }
}
