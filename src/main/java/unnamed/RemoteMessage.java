package unnamed;

import android.os.Bundle;

/** A delivered push message: its extras, the data taken from them and the notification part. */
public final class RemoteMessage {
    public final Bundle bundle;
    public DataMap data;
    public SplashScreenDelegate notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
