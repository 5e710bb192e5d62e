/*
 * Each modifier links to an outer one and adds one view effect. applyTo recurses to the outermost
 * link first, so a later effect can overwrite an earlier one.
 */
package unnamed;

import android.view.View;

import java.util.function.Consumer;

/** A chain of changes applied to a view, the outer ones first. */
public class UiModifier {
    public final UiModifier outer;
    public final Consumer<View> effect;

    public UiModifier(UiModifier outer, Consumer<View> effect) {
        this.outer = outer;
        this.effect = effect;
    }

    public final void applyTo(View view) {
        if (outer != null) {
            outer.applyTo(view);
        }
        if (effect != null) {
            effect.accept(view);
        }
    }

    public static int px(View view, float dp) {
        // Rounds dp times display density: 12dp at density 2.75 gives 33 pixels.
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
