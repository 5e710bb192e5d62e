package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28 adds the cutout mode: content may reach into short-edge cutouts. */
public class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }
}
