/*
 * Registered as a ViewGroup's hierarchy listener, it acts on the first SplashScreenView child that
 * is added, fixing that view's insets and then clearing the listener, so later children are
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

/** Waits for the SplashScreenView child of the decor view, fixes its insets and unhooks itself. */
public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashScreenController controller;
    public final Activity activity;

    public SplashHierarchyListener(SplashScreenController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Other children leave the listener in place; the parent is the ViewGroup it was
        // registered on, so the cast holds.
        if (child instanceof SplashScreenView) {
            SplashScreenController.applyWindowInsets((SplashScreenView) child);
            ((ViewGroup) parent).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
