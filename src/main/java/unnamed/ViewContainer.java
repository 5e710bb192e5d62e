/*
 * Abstract ViewGroup base for subclasses that host layered views.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Holds view-based layers; each places its own view. */
public abstract class ViewContainer extends ViewGroup {
    public ViewContainer(Context context) {
        super(context);
    }

    /**
     * Does nothing, so this class never positions the children added to it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
