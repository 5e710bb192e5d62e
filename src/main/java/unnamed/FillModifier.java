package unnamed;

import android.view.ViewGroup;

/** Fills the parent's width. */
public final class FillModifier extends UiModifier {
    public FillModifier() {
        super(null, view -> view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
