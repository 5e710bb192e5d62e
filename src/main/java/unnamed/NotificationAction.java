package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.sybevex.publisher.R;

public final class NotificationAction {

    public IconCompat icon;
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public boolean allowGeneratedReplies;

    /**
     * Every action uses the open-on-phone icon and allows generated replies. The title is passed
     * through NotificationBuilder.limitLength.
     */
    public NotificationAction(String title, PendingIntent actionIntent) {
        final boolean allowGeneratedRepliesParameter = true;
        IconCompat icon = IconCompat.a(R.drawable.common_full_open_on_phone);
        final Bundle extras = new Bundle();

        this.allowGeneratedReplies = allowGeneratedRepliesParameter;
        this.icon = icon;
        // iconResId is set only when c() returns 2. Otherwise it keeps its default of 0.
        if (icon != null && icon.c() == 2) {
            this.iconResId = icon.b();
        }
        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.allowGeneratedReplies = allowGeneratedRepliesParameter;
    }

}
