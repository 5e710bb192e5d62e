/*
 * Holds the data for one notification action: an icon, a title, a pending intent, an extras bundle
 * and a generated-replies flag. The constructor always uses the same drawable resource for the
 * icon and always enables generated replies. The title is passed through
 * NotificationBuilder.limitLength before it is stored.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.sybevex.publisher.R;

public final class NotificationAction {

    /**
     * Set only by the constructor, always to the fixed drawable resource icon.
     */
    public IconCompat icon;
    /**
     * Stays 0 unless the icon reports the resource type.
     */
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    /**
     * The constructor always sets this to true.
     */
    public boolean allowGeneratedReplies;

    public NotificationAction(String title, PendingIntent actionIntent) {
        final boolean allowGeneratedRepliesParameter = true;
        // Every action gets this same icon, whatever the title or intent.
        IconCompat icon = IconCompat.createWithResource(R.drawable.common_full_open_on_phone);
        this.allowGeneratedReplies = allowGeneratedRepliesParameter;
        this.icon = icon;
        // iconResId is set only for a resource icon. Otherwise it keeps its default of 0.
        if (icon != null && icon.getType() == Icon.TYPE_RESOURCE) {
            this.iconResId = icon.getResId();
        }
        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        // A fresh, empty Bundle per action, so actions never share extras.
        this.extras = new Bundle();
        this.allowGeneratedReplies = allowGeneratedRepliesParameter;
    }

}
