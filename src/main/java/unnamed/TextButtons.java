/*
 * Builds a clickable, padded row node that lays out its content inside it, and supplies the log-in
 * label as that content.
 */
package unnamed;

import com.sybevex.publisher.R;

public final class TextButtons {
    /** The "log in" label of the footer's button. */
    public static final TriFunction loginContent = (scope, composer, flags) -> {
        UiComposer ui = (UiComposer) composer;
        // Only the text and the palette's primary colour are given; the zero and null arguments
        // leave the rest unset.
        TextWidgets.text(ui.context().getString(R.string.log_in), null,
                ((ColorPalette) ui.consume(ColorLocals.colors)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, ui, 0, 0, 0);
        return MainDispatcher.INSTANCE;
    };

    /** A clickable row node holding its content. */
    public static void textButton(ResultProvider onClick, UiModifier modifier, boolean enabled, Object shape,
                                  Object colors, Object contentPadding, TriFunction content, UiComposer composer,
                                  int flags, int mask) {
        composer.openNode(new RowPolicy(LayoutKeys.centerAlignment.gravity));
        // Mask bit 4 forces enabled, so mask 4 with enabled false still passes true; a null
        // modifier starts from EmptyModifier.
        Padding.paddingSymmetric(ObjectUtils.clickable(modifier != null ? modifier : EmptyModifier.INSTANCE,
                (mask & 4) != 0 || enabled, null, onClick, 0), 12f, 8f, 0).applyTo(composer.currentNode());
        // Runs while the row is open, so the views it emits become the row's children.
        content.invoke(ContentScope.COLUMN, composer, 0);
        // Pops the row and drops any children a previous pass left beyond those emitted now.
        composer.endGroup(true);
    }
}
