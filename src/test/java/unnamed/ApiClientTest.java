/*
 * Robolectric tests that call ApiClient directly against a BackendStandIn server. They check what
 * the server recorded (method, path, query, body and headers) and the ApiResponse code, data and
 * offline flag. Setup points ApiConfig.baseUrl at the server and clears any saved token, so each
 * test decides whether a bearer token exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start(0);
        ApiConfig.baseUrl = backend.baseUrl();
        PushConfigStore.session().saveToken(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ApiResponse get(Map query, int mask) {
        // Every GET goes to the sync endpoint with a null third argument; only the query and mask
        // vary.
        return (ApiResponse) ApiClient.getRequest("sync", query, null, mask);
    }

    @Test
    public void postAndGetReachTheBackend() throws Exception {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("email", "ann@example.com");
        form.put("password", "secret1");
        form.put("phone", "555");
        form.put("country_id", 3);
        form.put("terms", true);
        form.put("marketing", null);
        // The leading slash in /register still yields /api/v1/app/register. The body starts with
        // role seller, followed by the form fields in insertion order, and a null value stays as
        // JSON null.
        ApiResponse posted = (ApiResponse) ApiClient.sendPost("/register", form, false, null);
        assertEquals(201, posted.code);
        assertFalse(posted.offline);
        String token = posted.data.getString("token");
        assertEquals("POST", backend.lastMethod);
        assertEquals("/api/v1/app/register", backend.lastPath);
        assertNull(backend.lastQuery);
        assertEquals("{\"role\":\"seller\",\"email\":\"ann@example.com\",\"password\":\"secret1\",\"phone\":\"555\","
                + "\"country_id\":3,\"terms\":true,\"marketing\":null}", backend.lastBody);
        Map<String, String> headers = backend.lastHeaders;
        assertEquals("application/json", headers.get("accept"));
        assertEquals("seller", headers.get("x-app-role"));
        assertEquals("apk", headers.get("x-app-channel"));
        assertEquals("2", headers.get("x-app-version"));
        assertEquals(ApiConfig.userAgent, headers.get("user-agent"));
        assertTrue(headers.get("content-type").startsWith("application/json"));

        PushConfigStore.session().saveToken(token);
        // A doubled leading slash also maps to /api/v1/app/sync, and mask 6 sends the saved token.
        ApiResponse got = (ApiResponse) ApiClient.getRequest("//sync", null, null, 6);
        assertEquals(200, got.code);
        assertEquals(0, got.data.getInt("alerts"));
        assertEquals("GET", backend.lastMethod);
        assertEquals("/api/v1/app/sync", backend.lastPath);
        // A GET records an empty body.
        assertEquals("", backend.lastBody);
        assertEquals("Bearer " + token, backend.lastHeaders.get("authorization"));
        // Exactly one sync reached the server.
        assertEquals(1, backend.syncs.get());
    }

    @Test
    public void queryValuesArePercentEncodedAndNullsSkipped() {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("q", "a b+&=#%é");
        query.put("skipped", null);
        query.put("page", 2);
        get(query, 0);
        // Worked encoding: space gives %20, + gives %2B, & gives %26, = gives %3D, # gives %23, %
        // gives %25, and é gives its UTF-8 bytes %C3%A9. The null entry is dropped, 2 becomes the
        // text 2, and the order follows the map.
        assertEquals("q=a%20b%2B%26%3D%23%25%C3%A9&page=2", backend.lastQuery);
    }

    @Test
    public void tokenIsSentOnlyOnAuthenticatedCalls() {
        backend.tokens.put("t1", "ann@example.com");
        PushConfigStore.session().saveToken("t1");
        // Mask 2 omits the authorization header even with a token saved, so the server answers
        // 401; mask 6, which adds bit 4, sends it.
        assertEquals(401, get(null, 2).code);
        assertNull(backend.lastHeaders.get("authorization"));
        assertEquals(200, get(null, 6).code);
        assertEquals("Bearer t1", backend.lastHeaders.get("authorization"));
        // postWithDefaults with mask 0 sends the token as well.
        ApiClient.postWithDefaults("push-token", Map.of("token", "p1"), null, 0);
        assertEquals("Bearer t1", backend.lastHeaders.get("authorization"));
    }

    @Test
    public void unauthorizedLogsOutOnlyWhenATokenWasSent() {
        PushConfigStore.session().saveToken("stale");
        // A 401 on a call that sent no token leaves the saved token alone.
        assertEquals(401, get(null, 2).code);
        assertEquals("stale", PushConfigStore.session().token());
        ApiResponse response = get(null, 6);
        assertEquals(401, response.code);
        assertEquals("Unauthenticated.", response.data.optString("message"));
        // A 401 on a call that did send the token clears it, which logs the session out.
        assertNull(PushConfigStore.session().token());
    }

    @Test
    public void unreachableServerGivesOfflineResult() {
        backend.stop();
        ApiResponse response = get(null, 2);
        // An unreachable server yields code 0, no data and offline true, and the call returns
        // normally.
        assertEquals(0, response.code);
        assertNull(response.data);
        assertTrue(response.offline);
    }
}
