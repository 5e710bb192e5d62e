/*
 * Helper functions for the HTTP code: a bounds check, a seconds-to-milliseconds conversion and
 * charset detection from a byte-order mark at the start of a source.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.ByteString;

public final class HttpUtils {
    // Byte-order marks, the four-byte ones before the two-byte ones they start with.
    private static final String[] BOMS = {"efbbbf", "0000feff", "fffe0000", "feff", "fffe"};
    /**
     * Matched to BOMS by index: the mark at BOMS[i] names the charset at BOM_CHARSETS[i].
     */
    private static final String[] BOM_CHARSETS = {"UTF-8", "UTF-32BE", "UTF-32LE", "UTF-16BE", "UTF-16LE"};

    /** Throws ArrayIndexOutOfBoundsException unless offset and count lie within size. */
    public static void checkBounds(long size, long offset, long count) {
        // A negative offset or count sets the sign bit of their OR, so one test catches both;
        // comparing size - offset with count avoids overflowing offset + count. For example, size
        // 10, offset 8 and count 3 throw, because 2 < 3.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " count=" + count);
        }
    }

    public static int timeoutMillis(long seconds) {
        // For example, 30 seconds gives 30000; products above Integer.MAX_VALUE wrap when cast.
        return (int) (seconds * 1000);
    }

    /** The charset a byte-order mark names (the mark is skipped), else the given one. */
    public static Charset detectCharset(ByteSource source, Charset fallback) throws IOException {
        for (int i = 0; i < BOMS.length; i++) {
            ByteString bom = ByteString.decodeHex(BOMS[i]);
            // rangeEquals only looks at the start of the source, so on a mismatch nothing is
            // consumed and the next mark is tried.
            if (source.source.rangeEquals(0, bom)) {
                source.source.skip(bom.size());
                return Charset.forName(BOM_CHARSETS[i]);
            }
        }
        return fallback;
    }
}
