/*
 * Makes a row policy from the arrangement bits ORed with the alignment's gravity.
 */
package unnamed;

public final class RowLayouts {
    public static RowPolicy rowPolicy(Integer arrangement, VerticalAlignment alignment, UiComposer composer, int flags) {
        return new RowPolicy(arrangement | alignment.gravity);
    }
}
