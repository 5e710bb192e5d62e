/*
 * A view that owns a popup's composition and can dispose of it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public final class PopupHostView extends View {
    public final WindowManager windowManager;
    public Disposable composition;

    public PopupHostView(Context context) {
        super(context);
        this.windowManager = context.getSystemService(WindowManager.class);
    }

    public final void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            // Setting this to null makes a second call do nothing.
            composition = null;
        }
    }
}
