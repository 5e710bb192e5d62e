/*
 * Runs the splash screen for an activity through SplashScreenDelegate. applyPostSplashTheme
 * switches the activity to the theme named by an attribute. Below API 33 it also watches the decor
 * view's children with a hierarchy listener built in the constructor. setupPreDraw stores the keep
 * condition and registers a new pre-draw listener on the content view, removing the previous one
 * first. applyWindowInsets asks the splash view's root for its system window insets, starting from
 * an empty insets object.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.sybevex.app.MainActivity;
import com.sybevex.publisher.R;

public final class SplashScreenController extends SplashScreenDelegate {

	public SplashPreDrawListener preDrawListener;
	/**
	 * Built once per controller and bound to the activity; attached to the decor view only below
	 * API 33.
	 */
	public final SplashHierarchyListener hierarchyChangeListener;

	public SplashScreenController(MainActivity activity) {
		super(activity);
		hierarchyChangeListener = new SplashHierarchyListener(this, activity);
	}

	public static void applyWindowInsets(SplashScreenView splashScreenView) {
		// Throws NullPointerException at once for a null splash view.
		splashScreenView.getClass();
		final WindowInsets.Builder builder = InsetsBuilders.newBuilder();
		final WindowInsets insets = builder.build();
		insets.getClass();
		// A rectangle covering the whole int range is passed as the output rectangle to
		// computeSystemWindowInsets.
		final Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE,
				Integer.MAX_VALUE
		);
		final WindowInsets computed = splashScreenView.getRootView()
				.computeSystemWindowInsets(insets, rect);
		if (insets == computed) {
			rect.isEmpty();
		}
	}

	@Override
	public final void applyPostSplashTheme() {
		// Reads the current activity theme to resolve the post-splash attribute.
		final Resources.Theme theme = activity.getTheme();
		theme.getClass();
		final TypedValue typedValue = new TypedValue();
		// With resolveRefs true the attribute resolves to a final resource; a resourceId of 0
		// means no theme resource, and then the theme is left unchanged.
		if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
			final int resourceId = typedValue.resourceId;
			if (resourceId != 0) activity.setTheme(resourceId);
		}
		// TIRAMISU is API 33; only lower levels get the hierarchy listener.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			final View decorView = activity.getWindow().getDecorView();
			// Fails fast on a null decor view before the cast to ViewGroup.
			decorView.getClass();
			((ViewGroup) decorView).setOnHierarchyChangeListener(this.hierarchyChangeListener);
		}
	}

	@Override
	public final void setupPreDraw(SplashCondition condition) {
		// Stores the condition before registering the listener, so the listener always sees it.
		this.keepCondition = condition;
		final View contentView = activity.findViewById(android.R.id.content);
		final ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
		// Removing from an observer that is no longer alive throws IllegalStateException, hence
		// the isAlive check.
		if (this.preDrawListener != null && viewTreeObserver.isAlive()) {
			viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
		}
		// A new listener replaces the old one on each call, so at most one listener from this
		// controller stays registered.
		this.preDrawListener = new SplashPreDrawListener(this, contentView, (byte) 1);
		viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
	}

}
