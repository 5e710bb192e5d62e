package unnamed;

public final class ComposerDefaults {
    public static final SlotMarker EMPTY = new SlotMarker();
}
