// Stand-in for Firebase messaging's service base (Firebase messaging can't be had here): hands delivered intents on.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {
    public abstract void onMessageReceived(RemoteMessage message);

    public abstract void d(String token);

    public abstract void onNewToken(String token);

    /** A new-token intent goes to onNewToken, any other intent's extras to onMessageReceived as a message; then the service stops. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any non-token intent becomes a message, handled at once; Firebase takes only its own
        // actions, on a worker thread.
        if (intent != null) {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
