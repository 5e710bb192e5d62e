package unnamed;

/** Makes layout nodes; UiComposer.openNode places their views. */
public final class UiNodeFactory {
    public static final UiNodeFactory DEFAULT = new UiNodeFactory();
}
