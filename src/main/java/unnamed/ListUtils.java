/*
 * List helper function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    /** A new list: the given one plus the element. */
    public static List plus(List list, Object element) {
        // The given list is copied, so it stays unchanged.
        ArrayList result = new ArrayList<>(list);
        result.add(element);
        return result;
    }
}
