/*
 * Holds a shared fill-width modifier and builds modifiers that set a view's height in dp, which
 * needs layout params to be set already.
 */
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillWidth = new FillModifier();

    public static UiModifier height(UiModifier modifier, float dp) {
        return new UiModifier(modifier, view -> view.getLayoutParams().height = UiModifier.px(view, dp));
    }
}
