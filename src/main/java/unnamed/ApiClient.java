/*
 * Builds, sends and decodes JSON HTTP requests to the app API under ApiConfig.baseUrl +
 * "/api/v1/app/", adding fixed headers and an optional bearer token from the stored session.
 * getRequest, postWithDefaults and sendPost do no networking themselves: they pack method, path,
 * query, body and auth flag into a RequestSpec and hand it to CoroutineUtils.runOn on Scope.io.
 * request does the blocking work and turns the outcome into an ApiResponse: status code, parsed
 * JSON or null, and a flag set only for I/O failures. The shared httpClient and
 * unauthorizedHandler are static and set up once in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ApiClient {
    /**
     * Built once in the static initializer with timeoutMillis(20) for connect and
     * timeoutMillis(40) for read and write, and shared by every request.
     */
    public static final HttpClient httpClient;
    /**
     * Invoked when a request that sent a token gets a 401; public and non-final, so other code can
     * replace it.
     */
    public static ResultProvider unauthorizedHandler;

    public static ApiResponse request(String method, String path, Map query,
                                      Map body, boolean authenticated) {
        try {
            var normalizedPath = path;
            // Strips every leading slash so the path joins "app/" without a double slash; for
            // example "//orders" becomes "orders", giving base + "/api/v1/app/orders".
            while (normalizedPath.length() > 0 && normalizedPath.charAt(0) == '/') {
                normalizedPath = normalizedPath.substring(1);
            }

            var url = ApiConfig.baseUrl + "/api/v1/app/" + normalizedPath;
            var parser = new UrlBuilder();
            parser.parse(null, url);
            var urlBuilder = parser.build().newBuilder();

            // Each query parameter is percent-encoded and appended as a name/value pair
            for (Map.Entry entry : (Set<Map.Entry>) query.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Entries with a null value are skipped completely, so neither the name nor the
                // value reaches the URL.
                if (value != null) {
                    String valueText = value.toString();
                    // encodedQuery holds alternating name and value entries and is created lazily
                    // on the first non-null parameter.
                    ArrayList encodedQuery = urlBuilder.encodedQuery;
                    if (encodedQuery == null) {
                        encodedQuery = new ArrayList<>();
                        urlBuilder.encodedQuery = encodedQuery;
                    }
                    encodedQuery.add(UrlEncoding.canonicalize(key, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 219));
                    encodedQuery.add(valueText != null ? UrlEncoding.canonicalize(valueText, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 219) : null);
                }
            }

            var fullUrl = urlBuilder.build();
            // The token is only read for authenticated calls; a null token means no Authorization
            // header and no 401 callback below.
            var token = authenticated ? PushConfigStore.session().token() : null;

            var requestBuilder = new StateWrapper((byte) 7);
            requestBuilder.url = fullUrl;
            requestBuilder.header("Accept", "application/json");
            requestBuilder.header("X-App-Role", "seller");
            requestBuilder.header("X-App-Channel", "apk");
            requestBuilder.header("X-App-Version", "2");
            requestBuilder.header("User-Agent", ApiConfig.userAgent);

            if (token != null) {
                requestBuilder.header("Authorization", "Bearer " + token);
            }

            // Only an exact "POST" gets a body; for any other method the body map is ignored and
            // only the query is sent.
            if (method.equals("POST")) {
                var bodyJson = new JSONObject();
                // "role" is put before the caller's entries, so a body key "role" overwrites it;
                // for example body {role: "x"} sends "x".
                bodyJson.put("role", "seller");
                if (body != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) body.entrySet()) {
                        Object v = entry.getValue();
                        // org.json drops a key put with a plain null, so JSONObject.NULL keeps the
                        // key as an explicit JSON null.
                        bodyJson.put((String) entry.getKey(), v != null ? v : JSONObject.NULL);
                    }
                }

                var bodyString = bodyJson.toString();
                ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
                Charset encoding = TextCharsets.UTF_8;
                // The parsed type already declares utf-8, so the else branch normally runs and
                // UTF-8 is used; the other branch appends a charset and leaves mediaType null if
                // re-parsing fails.
                Charset declaredCharset = mediaType.charset(null);
                if (declaredCharset == null) {
                    String withCharset = mediaType + "; charset=utf-8";
                    mediaType = null;
                    try {
                        mediaType = MediaTypes.parse(withCharset);
                    } catch (IllegalArgumentException ignored) {
                    }
                } else {
                    encoding = declaredCharset;
                }
                var bytes = bodyString.getBytes(encoding);
                int length = bytes.length;
                HttpUtils.checkBounds(bytes.length, 0L, length);
                requestBuilder.method("POST", new ByteArrayBody(mediaType, length, bytes));
            }

            try {
                HttpResponse response = new HttpCall(httpClient, requestBuilder.build()).execute();
                ApiResponse result;
                try {
                    ResponseContent responseBody = response.body;
                    String bodyText;
                    if (responseBody == null) {
                        bodyText = null;
                    } else {
                        ByteSource source = responseBody.source();
                        try {
                            ContentType contentType = responseBody.contentType();
                            Charset charset;
                            if (contentType == null || (charset = contentType.charset(TextCharsets.UTF_8)) == null) {
                                charset = TextCharsets.UTF_8;
                            }
                            // Falls back to UTF-8 when there is no content type or it names no
                            // charset; the choice then passes through HttpUtils.detectCharset
                            // before the whole body is read as text.
                            bodyText = source.readString(HttpUtils.detectCharset(source, charset));
                        } catch (Throwable t) {
                            // On failure the source is closed with the error attached and the
                            // error rethrown; on success it is closed just after this block.
                            CoroutineUtils.closeWithCause(source, t);
                            throw t;
                        }
                        source.close();
                    }

                    // An empty or missing body becomes "", which JSONObject rejects, so data stays
                    // null; the same happens for non-JSON text or a top-level JSON array.
                    JSONObject data = null;
                    try {
                        String jsonText;
                        if (bodyText != null) {
                            jsonText = bodyText;
                        } else {
                            jsonText = "";
                        }
                        data = new JSONObject(jsonText);
                    } catch (Exception ignored) {
                    }

                    // The handler runs only when a token was sent, and the 401 response is still
                    // returned to the caller with its code.
                    if (response.code == 401 && token != null) {
                        unauthorizedHandler.invoke();
                    }

                    result = new ApiResponse(response.code, data, false);
                } catch (Throwable t) {
                    // The response is closed with the cause attached on failure and closed
                    // normally after the result is built otherwise.
                    CoroutineUtils.closeWithCause(response, t);
                    throw t;
                }
                response.close();
                return result;
            } catch (IOException ignored) {
                return new ApiResponse(0, null, true);
            } catch (Exception ignored) {
                return new ApiResponse(0, null, false);
            }
        } catch (Throwable unexpected) {
            // Failures outside the inner try, such as building the URL or the JSON body, leave
            // this method unchanged through sneakyThrow.
            throw sneakyThrow(unexpected);
        }
    }

    public static Object getRequest(String path, Map query, SuspendContinuation continuation, int defaultMask) {
        // Bit 2 of defaultMask replaces the query with EmptyValue.INSTANCE and bit 4 turns on
        // authentication; for example mask 6 sends an empty query with a token, while mask 0 uses
        // the given query without one.
        Map effectiveQuery = (defaultMask & 2) != 0 ? EmptyValue.INSTANCE : query;
        boolean authenticated = (defaultMask & 4) != 0;
        return CoroutineUtils.runOn(Scope.io, new RequestSpec("GET", path, effectiveQuery, null, authenticated, null), continuation);
    }

    public static Object postWithDefaults(String path, Map body, SuspendContinuation continuation, int defaultMask) {
        // Always authenticated; bit 2 of defaultMask replaces the body with EmptyValue.INSTANCE.
        return sendPost(path, (defaultMask & 2) != 0 ? EmptyValue.INSTANCE : body, true, continuation);
    }

    public static Object sendPost(String path, Map body, boolean authenticated, SuspendContinuation continuation) {
        // A POST always sends an empty query; all data goes in the JSON body.
        return CoroutineUtils.runOn(Scope.io, new RequestSpec("POST", path, EmptyValue.INSTANCE, body, authenticated, null), continuation);
    }

    static {
        var builder = new ClientBuilder();
        builder.connectTimeout = HttpUtils.timeoutMillis(20L);
        builder.readTimeout = HttpUtils.timeoutMillis(40L);
        builder.writeTimeout = HttpUtils.timeoutMillis(40L);
        httpClient = new HttpClient(builder);
        unauthorizedHandler = new UnauthorizedHandler((byte) 21);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
