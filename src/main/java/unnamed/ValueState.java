/*
 * Holds one value in a volatile field, so a read on any thread sees the latest write.
 */
package unnamed;

/** A snapshot state: a real change tells SnapshotState's observers. */
public final class ValueState {
    private volatile Object value;

    public ValueState(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        // Setting an equal value a second time notifies no one.
        if (!ObjectUtils.areEqual(this.value, value)) {
            this.value = value;
            SnapshotState.notifyObservers(this);
        }
    }
}
