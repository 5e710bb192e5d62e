/*
 * Copies the status code and body of an OkHttp response and closes that response.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final int code;
    public final ResponseContent body;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        code = response.code();
        // The body is null when OkHttp gives none; otherwise it is wrapped in a ResponseContent.
        body = response.body() == null ? null : new ResponseContent(response.body());
    }

    @Override
    public final void close() {
        response.close();
    }
}
