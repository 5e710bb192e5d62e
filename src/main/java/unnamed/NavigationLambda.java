/*
 * Opens the log-in page when clicked.
 */
package unnamed;

/** Kind 12: opens the log-in page. */
public final class NavigationLambda implements ResultProvider {
    public final NavigationHandler navigationHandler;
    public final byte kind;

    public NavigationLambda(NavigationHandler navigationHandler, byte kind) {
        this.navigationHandler = navigationHandler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Always opens "/login", whatever the kind.
        navigationHandler.openPage("/login");
        return MainDispatcher.INSTANCE;
    }
}
