package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class DialogHolder extends Dialog {
    public final Disposable layout;

    public DialogHolder(Context context, Disposable layout) {
        super(context);
        this.layout = layout;
    }
}
