package unnamed;

import java.util.HashMap;

/** A push message's data. */
public final class DataMap extends HashMap<String, String> {
    public DataMap(int capacity) {
        super(capacity);
    }
}
