/*
 * Draws a VectorIcon as an emitted ImageView.
 */
package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.widget.ImageView;

public final class IconRenderer {
    /** An ImageView showing the icon's path, scaled from its viewport to its size. */
    public static void icon(VectorIcon icon, String contentDescription, UiModifier modifier, long tint,
                            UiComposer composer, int flags, int mask) {
        ImageView view = composer.emit(ImageView.class);
        // The path is scaled from the viewport size, and the drawable's intrinsic size below sets
        // the size it is shown at.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(icon.path, icon.viewportWidth, icon.viewportHeight));
        // A tint of 0 means no tint, so the icon's own color is used; the cast keeps the low 32
        // bits as the ARGB color.
        drawable.getPaint().setColor((int) (tint != 0L ? tint : icon.color));
        drawable.setIntrinsicWidth(UiModifier.px(view, icon.width));
        drawable.setIntrinsicHeight(UiModifier.px(view, icon.height));
        view.setImageDrawable(drawable);
        view.setContentDescription(contentDescription);
        // Unlike textField, this needs a modifier that is not null.
        modifier.applyTo(view);
    }
}
