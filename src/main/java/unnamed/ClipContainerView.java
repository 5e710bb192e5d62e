package unnamed;

import android.content.Context;

public final class ClipContainerView extends ViewContainer {
    public ClipContainerView(Context context) {
        super(context);
    }
}
