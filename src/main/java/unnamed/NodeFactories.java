/*
 * Holds the default UI node factory.
 */
package unnamed;

public final class NodeFactories {
    public static final UiNodeFactory uiNode = UiNodeFactory.DEFAULT;
}
