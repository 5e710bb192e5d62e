package unnamed;

/** A mutable state flow. */
public final class StateHolder {
    private Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    public final synchronized Object getValue() {
        return value;
    }

    /** Sets the value when the current one equals expected; a null expected sets it unconditionally. */
    public final synchronized boolean updateState(Object expected, Object value) {
        if (expected != null && !ObjectUtils.areEqual(expected, this.value)) {
            return false;
        }
        this.value = value;
        return true;
    }
}
