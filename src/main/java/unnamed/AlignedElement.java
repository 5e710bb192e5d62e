package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Places a view in its box by the alignment; matchParentSize makes it cover the box. */
public final class AlignedElement extends UiModifier {
    public AlignedElement(Integer gravity, boolean matchParentSize) {
        super(null, view -> {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = gravity;
            if (matchParentSize) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        });
    }
}
