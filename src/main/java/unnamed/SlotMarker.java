package unnamed;

/** Marks a slot that holds nothing yet. */
public final class SlotMarker {
}
