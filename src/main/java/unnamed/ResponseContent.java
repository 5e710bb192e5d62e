/*
 * Wraps an OkHttp ResponseBody and hands out its source as a ByteSource and its media type as a
 * ContentType.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** A response's body. */
public final class ResponseContent {
    private final ResponseBody body;

    public ResponseContent(ResponseBody body) {
        this.body = body;
    }

    public final ByteSource source() {
        return new ByteSource(body.source());
    }

    /**
     * Null when the body declares no content type.
     */
    public final ContentType contentType() {
        MediaType type = body.contentType();
        return type == null ? null : new ContentType(type);
    }
}
