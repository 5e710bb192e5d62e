/*
 * Describes an insets animation for older platforms by its type mask, interpolator and duration in
 * milliseconds.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InsetsAnimationLegacy implements InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationLegacy(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
