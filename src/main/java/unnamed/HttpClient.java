/*
 * Builds one OkHttp client whose timeouts come from a ClientBuilder.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The HTTP client: an OkHttp client with the builder's timeouts. */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(ClientBuilder builder) {
        // The builder's timeouts are read as milliseconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
