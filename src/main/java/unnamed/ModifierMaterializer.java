/*
 * Turns a modifier into its concrete form.
 */
package unnamed;

public final class ModifierMaterializer {
    /** This stand-in's modifiers need no composition to become concrete. */
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        // The modifier is returned unchanged.
        return modifier;
    }
}
