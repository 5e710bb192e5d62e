/*
 * Global state holding the default text styles, with 14sp underlined links.
 */
package unnamed;

public final class TypographyLocals {
    public static final StateHolder typography = StateFlows.create(new TextStyles(new TextAppearance(14f, true)));
}
