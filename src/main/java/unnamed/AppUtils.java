package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sybevex.app.MainActivity;
import com.sybevex.publisher.R;

import java.util.HashMap;
import java.util.concurrent.Future;

public final class AppUtils {
    /** Posts a notification whose tap opens MainActivity at the path. */
    public static void showNotification(Context context, int id, String title, String body, String path) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("push",
                context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("la_path", path)
                .putExtra("la_alerts", true);
        // The id as request code keeps each notification's extras apart.
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, new Notification.Builder(context, "push")
                .setSmallIcon(R.drawable.common_full_open_on_phone)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /** Keeps the push token and posts it to the backend with the session token, in the background. */
    public static Future<Object> saveAndSendPushToken(String token) {
        if (token == null) {
            return null;
        }
        UserSession.getStore().prefs.edit().putString("push_token", token).apply();
        HashMap<String, Object> body = new HashMap<>();
        body.put("token", token);
        return CoroutineUtils.launch(UserSession.scope, null, null,
                (scope, continuation) -> ApiClient.sendPost("push-token", body, true, null), 0);
    }
}
