package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationLegacy implements InsetsAnimationImpl {
    public static final PathInterpolator defaultInterpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationLegacy(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
