/*
 * Receives the current insets during an insets animation and returns the insets to pass on.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsAnimationCallback {
    public abstract WindowInsets onProgress(WindowInsets insets);
}
