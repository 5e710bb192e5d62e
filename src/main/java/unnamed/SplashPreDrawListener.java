/*
 * Registered on a view's tree observer, it cancels each draw while the keep condition holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Holds the first draw while the splash condition says so, then removes itself. */
public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashScreenDelegate splash;
    public final View view;
    public final byte kind;

    public SplashPreDrawListener(SplashScreenDelegate splash, View view, byte kind) {
        this.splash = splash;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        if (splash.keepCondition.shouldKeepOnScreen()) {
            // Returning false cancels this frame's drawing; the listener stays, so the condition
            // is asked again on the next pass.
            return false;
        }
        // Removes itself from the view's current observer before letting the draw through.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
