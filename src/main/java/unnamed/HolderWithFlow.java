/*
 * Holds a StateHolder that starts with null.
 */
package unnamed;

public final class HolderWithFlow {
    public final StateHolder current = new StateHolder(null);
}
