/*
 * Serves two roles. Built with an activity, it applies the post-splash theme and holds the first
 * draw; built from a parsed notification, it only carries title and body.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import com.sybevex.publisher.R;

/**
 * The splash screen below API 31. The same class carries a push message's notification part
 * (title and body).
 */
public class SplashScreenDelegate {
    public Activity activity;
    public SplashCondition keepCondition;
    public Object title;
    public Object body;

    public SplashScreenDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so the splash methods only work on instances made with an activity.
     */
    public SplashScreenDelegate(NotificationParser notification) {
        this.title = notification.title;
        this.body = notification.body;
    }

    public void applyPostSplashTheme() {
        TypedValue value = new TypedValue();
        // The theme changes only when the attribute resolves to a non-zero resource id; otherwise
        // the current theme stays.
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }

    public void setupPreDraw(SplashCondition condition) {
        // Stored before the listener is added, because the listener reads keepCondition on every
        // pre-draw.
        this.keepCondition = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this, content, (byte) 1));
    }
}
