/*
 * Wraps a DispatcherHandle context in an EventScope; any other type fails the cast.
 */
package unnamed;

public final class Scopes {
    public static EventScope of(CoroutineScopeProvider context) {
        return new EventScope((DispatcherHandle) context);
    }
}
