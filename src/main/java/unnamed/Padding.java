/*
 * Modifiers that set the padding of a view.
 */
package unnamed;

public final class Padding {
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        // Relative padding, so start and end swap in right-to-left layouts; each value is
        // converted with UiModifier.px.
        return new UiModifier(modifier, view -> view.setPaddingRelative(UiModifier.px(view, start),
                UiModifier.px(view, top), UiModifier.px(view, end), UiModifier.px(view, bottom)));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int mask) {
        // Horizontal padding is used for start and end, and vertical padding for top and bottom.
        return padding(modifier, horizontal, vertical, horizontal, vertical, 0);
    }
}
