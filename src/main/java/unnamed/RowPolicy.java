/*
 * A LayoutPolicy fixed to the ROW kind, so UiComposer.openNode makes a horizontal LinearLayout.
 */
package unnamed;

public final class RowPolicy extends LayoutPolicy {
    public RowPolicy(int gravity) {
        super(ROW, gravity);
    }
}
