/*
 * Parses media type text into a ContentType.
 */
package unnamed;

import okhttp3.MediaType;

public final class MediaTypes {
    /** Throws IllegalArgumentException when the text is no media type. */
    public static ContentType parse(String text) {
        return new ContentType(MediaType.get(text));
    }
}
