/*
 * Emits or reuses a TextView at the composer's position and writes only the given properties into
 * it.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public final class TextWidgets {
    /** A TextView with the text, colour (when given), style and modifier. */
    public static TextView text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
                                long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
                                int maxLines, int minLines, TextAppearance style, UiComposer composer, int flags,
                                int flags1, int mask) {
        TextView view = composer.emit(TextView.class);
        view.setText(text);
        // Zero means no colour was given, and a reused view then keeps its old colour; otherwise
        // the low 32 bits become the ARGB int.
        if (color != 0L) {
            view.setTextColor((int) color);
        }
        if (style != null) {
            view.setTextSize(style.sizeSp);
            // Sets or clears the underline explicitly, since a reused view may still carry it from
            // an earlier pass.
            view.setPaintFlags(style.underline ? view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                    : view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // Applied last, after emit has reset the layout params, so the modifier's changes to them
        // stick.
        if (modifier != null) {
            modifier.applyTo(view);
        }
        return view;
    }
}
