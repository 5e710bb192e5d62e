/*
 * Captures one request's method, path, query, body and auth flag at construction, and passes them
 * unchanged to ApiClient.request when invoked. The scope and continuation arguments are not read,
 * and the call returns whatever ApiClient.request returns.
 */
package unnamed;

import java.util.Map;

/** The suspend block of one request: runs ApiClient.request. */
public final class RequestSpec implements ContentBlock {
    private final String method;
    private final String path;
    private final Map query;
    private final Map body;
    private final boolean authenticated;

    public RequestSpec(String method, String path, Map query, Map body, boolean authenticated, SuspendContinuation continuation) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.authenticated = authenticated;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ApiClient.request(method, path, query, body, authenticated);
    }
}
