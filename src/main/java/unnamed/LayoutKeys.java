/*
 * Holds the shared gravities and the node setters that NodeUpdates.set calls with the composer and
 * a value.
 */
package unnamed;

import android.view.Gravity;

/** Alignments and the setters that NodeUpdates applies to the open node. */
public final class LayoutKeys {
    public static final Integer boxContentAlignment = Gravity.TOP | Gravity.START;
    public static final Integer dropdownAlignment = Gravity.CENTER;
    public static final Integer dropdownBoxAlignment = Gravity.CENTER_VERTICAL | Gravity.END;
    public static final VerticalAlignment rowVerticalAlignment = new VerticalAlignment(Gravity.TOP);
    public static final VerticalAlignment centerAlignment = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    /**
     * The value must be a LayoutPolicy and the composer a UiComposer, or the casts throw; the
     * policy opens a new node.
     */
    public static final ContentBlock setMeasurePolicy = (composer, policy) -> {
        ((UiComposer) composer).openNode((LayoutPolicy) policy);
        return MainDispatcher.INSTANCE;
    };
    public static final ContentBlock setLocals = (composer, locals) -> MainDispatcher.INSTANCE;
    public static final ContentBlock setCompositeKeyHash = (composer, hash) -> MainDispatcher.INSTANCE;
    /**
     * The modifier is applied to the composer's current node, so a node must already be open.
     */
    public static final ContentBlock setModifier = (composer, modifier) -> {
        ((UiModifier) modifier).applyTo(((UiComposer) composer).currentNode());
        return MainDispatcher.INSTANCE;
    };
}
