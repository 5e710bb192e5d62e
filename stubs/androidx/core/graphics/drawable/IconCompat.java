// Stand-in for AndroidX core's IconCompat: only resource icons.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Icon;

public final class IconCompat {
    private final int resId;

    private IconCompat(int resId) {
        this.resId = resId;
    }

    public static IconCompat createWithResource(int resId) {
        return new IconCompat(resId);
    }

    public int getResId() {
        return resId;
    }

    /**
     * Always resource type; AndroidX returns each icon's type.
     */
    public int getType() {
        return Icon.TYPE_RESOURCE;
    }
}
