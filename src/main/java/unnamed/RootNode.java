package unnamed;

import android.view.ViewGroup;

/** The root the composition writes its nodes into. */
public final class RootNode {
    public final ViewGroup view;

    public RootNode(ViewGroup view) {
        this.view = view;
    }
}
