package unnamed;

import android.view.ActionMode;

public final class ActionModeHolder {
    public final ToolbarState toolbarState = new ToolbarState();
    public ActionMode actionMode;
}
