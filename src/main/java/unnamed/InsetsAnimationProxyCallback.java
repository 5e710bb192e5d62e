/*
 * Connects the platform's API 30 insets animation callback to an InsetsAnimationCallback.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

public final class InsetsAnimationProxyCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationCallback callback;

    public InsetsAnimationProxyCallback(InsetsAnimationCallback callback) {
        // With this dispatch mode, child views also receive the animation events.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.callback = callback;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
        // Only the insets go to the callback, not the list of running animations.
        return callback.onProgress(insets);
    }
}
