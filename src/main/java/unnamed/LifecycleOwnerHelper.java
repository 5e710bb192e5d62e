/*
 * Finds an object stored under a view tag by walking up the view tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.sybevex.publisher.R;

/** Finds the lifecycle owner set as a tag on a view or its nearest parent that has one. */
public final class LifecycleOwnerHelper {
    public static Object get(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    static Object find(View view, int tag) {
        Object owner = view.getTag(tag);
        ViewParent parent = view.getParent();
        // The walk stops at the first tag that is found, or when the parent is not a View; it
        // returns null when no view has the tag.
        while (owner == null && parent instanceof View) {
            owner = ((View) parent).getTag(tag);
            parent = parent.getParent();
        }
        return owner;
    }
}
