/*
 * Percent-encodes a range of a string, one code point at a time, for use in URLs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class UrlEncoding {
    /**
     * Percent-encodes input[start, end): characters of encodeSet, '%', '+', controls and non-ASCII
     * (as UTF-8). Mask bit 0 means start 0, bit 1 the input's end.
     */
    public static String canonicalize(String input, int start, int end, String encodeSet, int mask) {
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = input.length();
        }
        StringBuilder out = new StringBuilder();
        // The loop steps by code point, so a surrogate pair is read and encoded as one character.
        for (int i = start; i < end; ) {
            int codePoint = input.codePointAt(i);
            int size = Character.charCount(codePoint);
            if (codePoint < 0x20 || codePoint >= 0x7f || codePoint == '%' || codePoint == '+' || encodeSet.indexOf(codePoint) >= 0) {
                // Each UTF-8 byte of an encoded character becomes %XX: é gives bytes C3 A9, so
                // %C3%A9, and a space listed in encodeSet gives %20.
                for (byte b : input.substring(i, i + size).getBytes(StandardCharsets.UTF_8)) {
                    // Masking with 15 after the shift drops the sign that negative bytes carry, so
                    // 0xC3 still yields the digits C and 3.
                    out.append('%').append("0123456789ABCDEF".charAt((b >> 4) & 15)).append("0123456789ABCDEF".charAt(b & 15));
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += size;
        }
        return out.toString();
    }
}
