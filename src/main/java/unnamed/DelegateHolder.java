package unnamed;

import android.view.View;

public final class DelegateHolder {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();
}
