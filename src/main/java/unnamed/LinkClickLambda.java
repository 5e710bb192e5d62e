/*
 * Opens a link from the app config when clicked.
 */
package unnamed;

/** Kind 8 opens the terms, kind 9 the privacy policy. */
public final class LinkClickLambda implements ResultProvider {
    public final NavigationHandler navigationHandler;
    public final AppConfig config;
    public final byte kind;

    public LinkClickLambda(NavigationHandler navigationHandler, AppConfig config, byte kind) {
        this.navigationHandler = navigationHandler;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 8 opens the privacy address, not only kind 9.
        navigationHandler.open(kind == 8 ? config.termsUrl : config.privacyUrl);
        return MainDispatcher.INSTANCE;
    }
}
