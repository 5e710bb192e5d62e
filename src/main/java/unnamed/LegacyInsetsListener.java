/*
 * Sends insets to an InsetsAnimationCallback the moment they are applied to a view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Below API 30 there is no animation: the callback gets new insets at once. */
public final class LegacyInsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;

    public LegacyInsetsListener(View view, InsetsAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The callback's insets then go through the view's own default handling, and that result
        // is returned.
        return v.onApplyWindowInsets(callback.onProgress(insets));
    }
}
