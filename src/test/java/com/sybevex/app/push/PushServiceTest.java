/*
 * Robolectric tests for PushService. Each test starts a BackendStandIn server, points
 * ApiConfig.baseUrl at it and resets UserSession's holders. It then delivers messaging intents
 * straight to the service and checks the notifications posted through ShadowNotificationManager,
 * the push tokens the backend recorded, and the session state.
 */
package com.sybevex.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import backend.BackendStandIn;

import com.sybevex.app.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.ApiConfig;
import unnamed.PushConfigStore;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start(0);
        ApiConfig.baseUrl = backend.baseUrl();
        UserSession.badgeState.updateState(null, null);
        UserSession.isRefreshing.updateState(null, Boolean.FALSE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void logIn() {
        backend.tokens.put("t1", "a@b.c");
        // The backend accepts t1 for this account, and saving it makes the session logged in.
        PushConfigStore.session().saveToken("t1");
    }

    private static void deliver(Intent intent) {
        // create followed by startCommand runs the service once, as if the system had delivered
        // the intent.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    private static void deliver(String... pairs) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // pairs alternate extra names and values; an odd count throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        deliver(intent);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static String shown(int id, String key) {
        return notifications().getNotification(id).extras.getCharSequence(key).toString();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, which is about five seconds, without running the
        // main looper. It then asserts, so a timeout fails the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void messageShowsNotificationThatOpensItsPath() throws Exception {
        logIn();
        deliver("title", "New order", "body", "Order 5", "path", "/orders/5", "tag", "o5");
        // With a tag, the notification id is the tag's hash code, so o5 is looked up by
        // o5.hashCode().
        Notification notification = notifications().getNotification("o5".hashCode());
        assertEquals("New order", shown("o5".hashCode(), Notification.EXTRA_TITLE));
        assertEquals("Order 5", shown("o5".hashCode(), Notification.EXTRA_TEXT));
        // Not sent to a topic: the sync runs with the session token.
        await(() -> Boolean.TRUE.equals(UserSession.isRefreshing.getValue()));
        // The saved intent behind the tap's PendingIntent launches MainActivity, which moves its
        // path into badgeState.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals("/orders/5", UserSession.badgeState.getValue());
    }

    @Test
    public void newTokenIsSentWhenLoggedInElseKept() throws Exception {
        // Before login, the new token is only saved under push_token in the session preferences.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "p1"));
        assertEquals("p1", UserSession.getStore().prefs.getString("push_token", null));
        logIn();
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "p2"));
        await(() -> backend.pushTokens.contains("p2"));
        // Only p2 reaches the backend; the token saved while logged out is not sent when the next
        // one arrives.
        assertEquals(1, backend.pushTokens.size());
    }

    @Test
    public void filterRules() {
        // With no session, a message lacking the topic scope posts nothing, and neither does a
        // topic message for the buyer role.
        deliver("body", "private");
        deliver("scope", "topic", "role", "buyer", "body", "b");
        assertEquals(0, notifications().size());
        // A blank role is shown; id = identity*31 + no type + body hash.
        deliver("scope", "topic", "role", " ", "identity", "2", "body", "a");
        // Worked id: identity 2 gives 62, and adding the hash of a gives the id looked up here.
        assertEquals("a", shown(2 * 31 + "a".hashCode(), Notification.EXTRA_TEXT));
        // Body from message, title from the notification part.
        deliver("scope", "topic", "tag", "t", "message", "m", "gcm.n.title", "T");
        assertEquals("m", shown("t".hashCode(), Notification.EXTRA_TEXT));
        assertEquals("T", shown("t".hashCode(), Notification.EXTRA_TITLE));
        deliver("scope", "topic", "tag", "u", "gcm.notification.body", "nb");
        assertEquals("nb", shown("u".hashCode(), Notification.EXTRA_TEXT));
        // With no body in any form, the text is the empty string.
        deliver("scope", "topic", "tag", "v");
        assertEquals("", shown("v".hashCode(), Notification.EXTRA_TEXT));
        // The same tag replaces the earlier notification.
        deliver("scope", "topic", "tag", "t", "body", "again");
        assertEquals("again", shown("t".hashCode(), Notification.EXTRA_TEXT));
        // Four ids remain: the blank-role one and tags t, u and v, since the second t message
        // replaced the first.
        assertEquals(4, notifications().size());
    }
}
