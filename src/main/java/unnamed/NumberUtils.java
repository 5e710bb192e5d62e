/*
 * Parses an integer without throwing.
 */
package unnamed;

public final class NumberUtils {
    public static Integer toIntOrNull(String text) {
        try {
            // Null, blank or out-of-range text throws NumberFormatException and so gives null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
