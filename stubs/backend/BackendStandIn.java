// Stands in for the seller API, which can't be had: a small in-memory server on loopback.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn {
    private static final String API = "/api/v1/app/";

    /** The last request seen: raw path and query, body text, headers by lower-case name. */
    public volatile String lastMethod, lastPath, lastQuery, lastBody;
    public volatile Map<String, String> lastHeaders;
    /** Session token -> e-mail. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();
    public final AtomicInteger syncs = new AtomicInteger();
    private final HttpServer server;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static BackendStandIn start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendStandIn backend = new BackendStandIn(server);
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), String.join(",", values)));
            lastMethod = exchange.getRequestMethod();
            lastPath = exchange.getRequestURI().getRawPath();
            lastQuery = exchange.getRequestURI().getRawQuery();
            lastBody = body;
            lastHeaders = headers;
            JSONObject out = new JSONObject();
            int code = answer(lastMethod + " " + lastPath, headers, parse(body), out);
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(bytes);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    /** Fills out and returns the status code. */
    private int answer(String route, Map<String, String> headers, JSONObject in, JSONObject out) throws JSONException {
        if (headers.get("x-app-role") == null || headers.get("x-app-channel") == null || headers.get("x-app-version") == null) {
            out.put("message", "Missing X-App headers.");
            return 400;
        }
        if (route.equals("POST " + API + "register")) {
            return register(in, out);
        }
        boolean push = route.equals("POST " + API + "push-token");
        if (!push && !route.equals("GET " + API + "sync")) {
            out.put("message", "Not found.");
            return 404;
        }
        String auth = headers.get("authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.containsKey(auth.substring(7))) {
            out.put("message", "Unauthenticated.");
            return 401;
        }
        if (push) {
            pushTokens.add(text(in, "token"));
        } else {
            syncs.incrementAndGet();
            out.put("alerts", 0);
        }
        return 200;
    }

    private int register(JSONObject in, JSONObject out) throws JSONException {
        JSONObject errors = new JSONObject();
        String email = text(in, "email");
        if (!email.contains("@")) {
            errors.put("email", "The email must be a valid email address.");
        } else if (tokens.containsValue(email)) {
            errors.put("email", "The email has already been taken.");
        }
        if (text(in, "password").length() < 6) {
            errors.put("password", "The password must be at least 6 characters.");
        }
        if (text(in, "phone").trim().isEmpty()) {
            errors.put("phone", "The phone field is required.");
        }
        if (in.isNull("country_id")) {
            errors.put("country_id", "The country field is required.");
        }
        if (!in.optBoolean("terms")) {
            errors.put("terms", "The terms must be accepted.");
        }
        if (errors.length() > 0) {
            out.put("message", "The given data was invalid.");
            out.put("errors", errors);
            return 422;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        out.put("token", token);
        return 201;
    }

    /** The field as text; missing or null gives "". */
    private static String text(JSONObject in, String name) {
        return in.isNull(name) ? "" : in.optString(name);
    }

    /** The body as a JSON object; anything else counts as an empty one. */
    private static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
