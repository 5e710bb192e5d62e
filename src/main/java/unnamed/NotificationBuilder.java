/*
 * Truncates notification text.
 */
package unnamed;

public final class NotificationBuilder {
    public static CharSequence limitLength(CharSequence text) {
        // Text longer than 5120 characters is cut to its first 5120; null and shorter text are
        // returned as they are.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
