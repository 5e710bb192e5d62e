/*
 * An immutable text style, giving a size in sp and whether to underline; TextWidgets.text applies
 * both.
 */
package unnamed;

public final class TextAppearance {
    public final float sizeSp;
    public final boolean underline;

    public TextAppearance(float sizeSp, boolean underline) {
        this.sizeSp = sizeSp;
        this.underline = underline;
    }
}
