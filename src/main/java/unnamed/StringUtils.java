/*
 * Treats null, empty and whitespace-only text alike as blank.
 */
package unnamed;

public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
