package unnamed;

import org.json.JSONObject;

/** A backend answer: code 0 when there was none (offline when the server was unreachable). */
public final class ApiResponse {
    public final int code;
    public final JSONObject data;
    public final boolean offline;

    public ApiResponse(int code, JSONObject data, boolean offline) {
        this.code = code;
        this.data = data;
        this.offline = offline;
    }
}
