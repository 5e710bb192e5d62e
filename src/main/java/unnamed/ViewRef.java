/*
 * Mutable holder for one View reference, which may be null.
 */
package unnamed;

import android.view.View;

public final class ViewRef {
    public View referent;
}
