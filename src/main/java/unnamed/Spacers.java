/*
 * Emits a Space view at the current position and applies the modifier to it.
 */
package unnamed;

import android.widget.Space;

public final class Spacers {
    public static void spacer(UiComposer composer, UiModifier modifier) {
        modifier.applyTo(composer.emit(Space.class));
    }
}
