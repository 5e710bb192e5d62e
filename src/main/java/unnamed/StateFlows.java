/*
 * A factory that makes a StateHolder starting at the given value.
 */
package unnamed;

public final class StateFlows {
    public static StateHolder create(Object value) {
        return new StateHolder(value);
    }
}
