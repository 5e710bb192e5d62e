/*
 * Shared helpers: equality that accepts null, the lateinit error and a click modifier.
 */
package unnamed;

public final class ObjectUtils {
    /** The drop-down arrow, built once. */
    public static VectorIcon arrowDropDownIcon;

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, and a single null never equals a value.
        return a == null ? b == null : a.equals(b);
    }

    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** Makes the view run onClick when tapped; mask bit 1 means enabled by default. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, Object onClickLabel,
                                       ResultProvider onClick, int mask) {
        // Worked out once, when the modifier is made, not each time it is applied.
        boolean on = (mask & 2) != 0 || enabled;
        return new UiModifier(modifier, view -> {
            view.setOnClickListener(clicked -> onClick.invoke());
            view.setEnabled(on);
        });
    }
}
