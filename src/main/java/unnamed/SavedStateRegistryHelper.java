/*
 * Finds the object stored under the saved-state registry owner id for a view, through
 * LifecycleOwnerHelper.find.
 */
package unnamed;

import android.view.View;

import com.sybevex.publisher.R;

public final class SavedStateRegistryHelper {
    public static Object get(View view) {
        return LifecycleOwnerHelper.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
