/*
 * Wraps one OkHttp request and the client that runs it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

/** One request on a client; execute() blocks and throws IOException when the server can't be reached. */
public final class HttpCall {
    private final HttpClient client;
    private final Request request;

    public HttpCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public final HttpResponse execute() throws IOException {
        // Each call to execute creates a new OkHttp call, so the same HttpCall can run more than
        // once.
        return new HttpResponse(client.client.newCall(request).execute());
    }
}
