/*
 * Looks up a view's view-model store owner through LifecycleOwnerHelper.find, using the matching
 * tag id.
 */
package unnamed;

import android.view.View;

import com.sybevex.publisher.R;

public final class ViewModelStoreHelper {
    public static Object get(View view) {
        return LifecycleOwnerHelper.find(view, R.id.view_tree_view_model_store_owner);
    }
}
