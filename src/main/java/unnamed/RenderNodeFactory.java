package unnamed;

import android.view.View;

public final class RenderNodeFactory {
    // Throws where the hidden class or method is missing
    public Object create(View owner) throws Exception {
        return Class.forName("android.view.RenderNode")
                .getMethod("create", String.class, View.class).invoke(null, "layer", owner);
    }
}
