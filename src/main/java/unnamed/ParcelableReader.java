/*
 * Reads a ResultParcel from a bundle.
 */
package unnamed;

import android.os.Bundle;

public final class ParcelableReader {
    public static ResultParcel readResult(String key, Bundle bundle) {
        // This typed form of getParcelable exists only from API 33 on.
        return bundle.getParcelable(key, ResultParcel.class);
    }
}
