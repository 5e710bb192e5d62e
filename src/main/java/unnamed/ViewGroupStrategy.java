/*
 * Adds one plain View to a ViewContainer when constructed and removes that same view on release,
 * so each instance owns exactly one child.
 */
package unnamed;

import android.view.View;

public final class ViewGroupStrategy implements CompositionStrategy {
    public final ViewContainer container;
    public final View view;

    public ViewGroupStrategy(ViewContainer container) {
        this.container = container;
        this.view = new View(container.getContext());
        container.addView(view);
    }

    @Override
    public void release() {
        container.removeView(view);
    }
}
