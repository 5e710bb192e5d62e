/*
 * Bundles a Bundle, a LinkedHashMap, a HashSet and four HashMaps, each created empty per instance,
 * exposed as public final fields with no locking.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final Bundle pendingResults = new Bundle();
    public final LinkedHashMap parsedResults = new LinkedHashMap();
    public final HashSet launchedKeys = new HashSet();
    public final HashMap codesByKey = new HashMap();
    public final HashMap keysByCode = new HashMap();
    public final HashMap callbacks = new HashMap();
    public final HashMap lifecycleEntries = new HashMap();
}
