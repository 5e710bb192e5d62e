package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class ApiHelper {
    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
