package com.sybevex.app.push;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.CoroutineUtils;
import unnamed.DataMap;
import unnamed.NotificationParser;
import unnamed.NumberUtils;
import unnamed.ObjectUtils;
import unnamed.RemoteMessage;
import unnamed.SplashScreenDelegate;
import unnamed.StringUtils;
import unnamed.SyncTask;
import unnamed.UserSession;

/**
 * Handles incoming data messages and token updates.
 */
public final class PushService extends FirebaseMessagingService {
    /**
     * Builds and shows a notification from a data message. Messages that are not for a topic are
     * dropped when logged out, and so are roles other than seller.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Bundle bundle = message.bundle;
        DataMap data = message.data;
        // Get all data from the message, skipping the reserved keys
        if (data == null) {
            DataMap collected = new DataMap(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, text);
                    }
                }
            }
            message.data = collected;
        }
        HashMap map = new HashMap<>(message.data);
        // Public only when scope is exactly "topic". A missing scope counts as private.
        boolean isPublic = ObjectUtils.areEqual(map.get("scope"), "topic");

        // Messages not sent to a topic are only shown when logged in
        if (!isPublic) {
            if (!UserSession.isLoggedIn()) {
                return;
            }
        }
        // Only messages without a role or for sellers are shown
        String role = (String) map.get("role");
        // A blank role is treated the same as a missing one.
        if (role == null || StringUtils.isBlank(role) || role.equals("seller")) {
            // Extract body/title from data or fallback to notification
            String body = (String) map.get("body");
            String tag = "";
            // Body falls back in this order: body, then message, then the notification body, then
            // an empty string. It is never null, so body.hashCode below is safe.
            if (body == null) {
                body = (String) map.get("message");
                if (body == null) {
                    // The notification is parsed lazily and cached on the message, so the title
                    // lookup reuses it. The title itself may remain null.
                    if (message.notification == null && NotificationParser.isNotification(bundle)) {
                        message.notification = new SplashScreenDelegate(new NotificationParser(bundle));
                    }
                    SplashScreenDelegate notification = message.notification;
                    if (notification != null) {
                        body = (String) notification.body;
                    } else {
                        body = null;
                    }
                    if (body == null) {
                        body = "";
                    }
                }
            }
            String title = (String) map.get("title");
            if (title == null) {
                if (message.notification == null && NotificationParser.isNotification(bundle)) {
                    message.notification = new SplashScreenDelegate(new NotificationParser(bundle));
                }
                SplashScreenDelegate notification = message.notification;
                if (notification != null) {
                    title = (String) notification.title;
                } else {
                    title = null;
                }
            }
            String path = (String) map.get("path");
            String tagValue = (String) map.get("tag");
            if (tagValue != null) {
                tag = tagValue;
            }

            // Derive a unique ID based on the message content
            int id;
            // A non-blank tag gives a stable id, so a repeat with the same tag replaces the
            // earlier notification. Otherwise the id is identity*31 + type hash + body hash, with
            // int overflow wrapping. Example: identity "2", no type, body "a" gives 62 + 0 + 97 =
            // 159. A non-numeric identity counts as 0.
            if (!StringUtils.isBlank(tag)) {
                id = tag.hashCode();
            } else {
                String identity = (String) map.get("identity");
                Integer parsed;
                int identityValue;
                if (identity != null && (parsed = NumberUtils.toIntOrNull(identity)) != null) {
                    identityValue = parsed;
                } else {
                    identityValue = 0;
                }
                String type = (String) map.get("type");
                id = identityValue * 31 + (type != null ? type.hashCode() : 0) + body.hashCode();
            }

            // Display the notification
            AppUtils.showNotification(getApplicationContext(), id, title, body, path);

            // For messages not sent to a topic, launch a sync
            if (!isPublic) {
                // Only non-topic messages reach this point while logged in, so the sync never runs
                // for a logged-out user.
                CoroutineUtils.launch(UserSession.scope, null, null, new SyncTask(2, null, (byte) 2), 3);
            }
        }
    }

    /**
     * Same handling as onNewToken. While logged out, the token is written asynchronously under push_token.
     */
    @Override
    public final void d(String token) {
        // Send the token when logged in, otherwise keep it for later
        if (UserSession.isLoggedIn()) {
            AppUtils.saveAndSendPushToken(token);
            return;
        }
        SharedPreferences prefs = UserSession.getStore().prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("push_token", token);
        editor.apply();
    }

    /**
     * Same handling as d. While logged out, the token is kept in push_token.
     */
    @Override
    public final void onNewToken(String token) {
        // Send the token when logged in, otherwise keep it for later
        if (UserSession.isLoggedIn()) {
            AppUtils.saveAndSendPushToken(token);
            return;
        }
        SharedPreferences prefs = UserSession.getStore().prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("push_token", token);
        editor.apply();
    }
}
