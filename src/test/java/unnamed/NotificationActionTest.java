/*
 * Checks that a NotificationAction gets the open-on-phone icon and allows generated replies. It
 * must also cut its title to 5120 characters while shorter titles stay unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import com.sybevex.publisher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionTest {
    @Test
    public void openOnPhoneActionWithCappedTitle() {
        // 6000 characters exceed the cap, so 880 must be dropped.
        var action = new NotificationAction("x".repeat(6000), null);
        assertEquals(R.drawable.common_full_open_on_phone, action.iconResId);
        assertEquals(5120, action.title.length());
        assertTrue(action.allowGeneratedReplies);
        assertEquals("Open", new NotificationAction("Open", null).title);
    }
}
