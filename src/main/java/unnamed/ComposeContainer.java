package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that hosts composed content. */
public abstract class ComposeContainer extends FrameLayout {
    public ComposeViewContext composeViewContext;

    public ComposeContainer(Context context) {
        super(context);
    }

    public final ComposeViewContext getComposeViewContext() {
        return composeViewContext;
    }
}
