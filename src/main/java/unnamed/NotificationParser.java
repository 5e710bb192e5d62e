/*
 * Reads the title and body from a push message bundle. The constructor looks up each value under
 * the long key prefix and then under the short one, and isNotification checks whether the bundle
 * has any key with either prefix.
 */
package unnamed;

import android.os.Bundle;

/** Reads a push message's notification part from its gcm.notification.* (or gcm.n.*) keys. */
public final class NotificationParser {
    public final String title;
    public final String body;

    public NotificationParser(Bundle bundle) {
        title = read(bundle, "title");
        body = read(bundle, "body");
    }

    public static boolean isNotification(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                // One key with either prefix is enough to count the message as a notification.
                return true;
            }
        }
        return false;
    }

    private static String read(Bundle bundle, String name) {
        String value = bundle.getString("gcm.notification." + name);
        // The long key takes priority; the value is null when neither key is present.
        return value != null ? value : bundle.getString("gcm.n." + name);
    }
}
