/*
 * Reads and writes the session token in the app's preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/** The session's store in the app's preferences: the token and the push token kept while logged out. */
public final class PushConfigStore {
    public final SharedPreferences prefs;

    public PushConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PushConfigStore session() {
        return UserSession.getStore();
    }

    public final String token() {
        // Null when no token is stored.
        return prefs.getString("token", null);
    }

    /** Keeps the session token; null logs out. */
    public final void saveToken(String token) {
        // commit writes before it returns; a null token removes the key.
        prefs.edit().putString("token", token).commit();
    }
}
