/*
 * Creates an empty builder for WindowInsets.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
