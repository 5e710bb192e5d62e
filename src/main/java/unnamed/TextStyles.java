/*
 * An immutable holder of one appearance, the one used for links.
 */
package unnamed;

public final class TextStyles {
    public final TextAppearance linkStyle;

    public TextStyles(TextAppearance linkStyle) {
        this.linkStyle = linkStyle;
    }
}
