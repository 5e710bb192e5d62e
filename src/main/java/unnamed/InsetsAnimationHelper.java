/*
 * Picks a window-insets animation implementation by platform level and attaches insets animation
 * callbacks to views. The constructor wraps a platform animation object on API 30 and above, and
 * uses a legacy implementation below that. setCallback follows the same split. On API 30+ it wraps
 * the callback in a proxy and hands it to the view. On older levels it stores a legacy listener in
 * a view tag and may also install it as the view's apply-insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import com.sybevex.publisher.R;

public final class InsetsAnimationHelper {

    /**
     * Holds the implementation chosen by the constructor; it is assigned in both branches, so it
     * is never left null after construction.
     */
    public InsetsAnimationImpl impl;

    public InsetsAnimationHelper(
            int typeMask, Interpolator interpolator, long durationMillis) {
        // Build.VERSION_CODES.R is API 30, the first level where the platform insets-animation
        // classes exist, so only that branch may touch them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.impl = new InsetsAnimationApi30(ApiHelper.newInsetsAnimation(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new InsetsAnimationLegacy(typeMask, interpolator, durationMillis);
        }
    }

    public static void setCallback(View view, InsetsAnimationCallback callback) {
        InsetsAnimationProxyCallback proxyCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (callback != null) {
                proxyCallback = new InsetsAnimationProxyCallback(callback);
            } else proxyCallback = null;
            // A null callback passes null here, which clears any callback already set on the view.
            view.setWindowInsetsAnimationCallback(proxyCallback);
            return;
        }
        LegacyInsetsListener listener;
        if (callback != null) {
            listener = new LegacyInsetsListener(view, callback);
        } else listener = null;
        // The listener is stored under a tag even when null, so a later call with null clears the
        // stored listener.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The listener becomes the view's apply-insets listener only when neither of the two other
        // tags is set, so an apply-insets dispatcher already recorded on the view is not replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }

}
