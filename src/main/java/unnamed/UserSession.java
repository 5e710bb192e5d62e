/*
 * Holds app-wide session state: two shared state holders, a scope, and a PushConfigStore over the
 * private session preferences.
 */
package unnamed;

import android.content.Context;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    /** The path a notification asked to open. */
    public static final StateHolder badgeState = StateFlows.create(null);
    public static final StateHolder isRefreshing = StateFlows.create(Boolean.FALSE);
    public static final EventScope scope = Scopes.of(Scope.io);
    private static PushConfigStore store;

    /**
     * Must run before getStore or isLoggedIn, which otherwise see a null store.
     */
    public static void init(Context context) {
        store = new PushConfigStore(context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    public static PushConfigStore getStore() {
        return store;
    }

    public static boolean isLoggedIn() {
        // Logged in means only that the store holds a non-null token.
        return store.token() != null;
    }
}
