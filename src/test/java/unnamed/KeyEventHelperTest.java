package unnamed;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyEventHelperTest {
    @Test
    public void delegateMakesAutoGroupImportant() {
        var group = new FrameLayout(RuntimeEnvironment.getApplication());
        var holder = new DelegateHolder();
        KeyEventHelper.setAccessibilityDelegateCompat(group, holder);
        assertEquals(1, group.getImportantForAccessibility());
        assertSame(holder.delegate, group.getAccessibilityDelegate());
    }
}
