package unnamed;

import okhttp3.Request;

/** Kind 7, the only one used: a request builder (url, headers, method and body). */
public final class StateWrapper {
    public UrlBuilder url;
    private final Request.Builder request = new Request.Builder();

    public StateWrapper(byte kind) {
    }

    /** Sets the header, replacing any earlier value. */
    public final StateWrapper header(String name, String value) {
        request.header(name, value);
        return this;
    }

    public final StateWrapper method(String method, ByteArrayBody body) {
        request.method(method, body);
        return this;
    }

    public final Request build() {
        return request.url(url.url).build();
    }
}
