// Stand-in for AndroidX core's IconCompat: only resource icons.
package androidx.core.graphics.drawable;

public final class IconCompat {
    private final int resId;

    private IconCompat(int resId) {
        this.resId = resId;
    }

    public static IconCompat a(int resId) {
        return new IconCompat(resId);
    }

    public int b() {
        return resId;
    }

    // The type: 2, a resource
    public int c() {
        return 2;
    }
}
