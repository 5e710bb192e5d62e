package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Layers keep no caches, so there is nothing to trim. */
public final class ConfigurationListener implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
