/*
 * Wraps an OkHttp HttpUrl with a list of already-encoded query names and values. parse fills in
 * the URL. build appends the pairs to a copy and returns it in a fresh UrlBuilder with no list,
 * and newBuilder copies only the URL.
 */
package unnamed;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/** A URL and the encoded query pairs to add to it (names and values alternate). */
public final class UrlBuilder {
    public HttpUrl url;
    public ArrayList encodedQuery;

    /** Parses the URL, relative to base when one is given; throws IllegalArgumentException when malformed. */
    public final UrlBuilder parse(UrlBuilder base, String input) {
        // HttpUrl.get throws on a malformed absolute URL, while resolve returns null; the check
        // below turns that null into the same exception.
        url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    /** The URL with the added pairs. */
    public final UrlBuilder build() {
        HttpUrl.Builder builder = url.newBuilder();
        for (int i = 0; encodedQuery != null && i < encodedQuery.size(); i += 2) {
            builder.addEncodedQueryParameter((String) encodedQuery.get(i), (String) encodedQuery.get(i + 1));
        }
        UrlBuilder built = new UrlBuilder();
        built.url = builder.build();
        return built;
    }

    public final UrlBuilder newBuilder() {
        UrlBuilder copy = new UrlBuilder();
        copy.url = url;
        return copy;
    }
}
