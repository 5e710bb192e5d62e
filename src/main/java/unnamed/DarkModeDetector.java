package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Kind 25: tells from the resources whether night mode is on. */
public final class DarkModeDetector implements ParagraphConsumer {
    public final byte kind;

    public DarkModeDetector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resources) {
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
