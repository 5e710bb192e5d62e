/*
 * Checks every TextToolbarItem at API 26. Each label must resolve to text that is not empty, and
 * each nonzero icon id must resolve as a theme attribute to a drawable. The five items must have
 * distinct identifiers, and Autofill must use the app's own autofill label.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;

import com.sybevex.publisher.R;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TextToolbarItemTest {
    @Test
    public void itemsResolveWithAppAutofillLabelAtApi26() {
        Context ctx = RuntimeEnvironment.getApplication();
        HashSet<Object> ids = new HashSet<>();
        // Only this test loads the enum, so its labels are fixed at API 26
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        for (TextToolbarItem item : TextToolbarItem.values()) {
            ids.add(item.identifier);
            assertFalse(ctx.getString(item.labelResId).isEmpty());
            // An iconResId of 0 means no icon. Any other value is looked up as a style attribute.
            assertTrue(item.iconResId == 0 || ctx.obtainStyledAttributes(new int[] {item.iconResId}).getDrawable(0) != null);
        }
        // The HashSet drops duplicates, so a size of 5 requires five distinct identifiers.
        assertEquals(5, ids.size());
        assertEquals(R.string.androidx_compose_foundation_autofill, TextToolbarItem.Autofill.labelResId);
    }
}
