/*
 * Wraps an API 30 WindowInsetsAnimation as an InsetsAnimationImpl.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationApi30 implements InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationApi30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
