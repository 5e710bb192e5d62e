package unnamed;

import android.view.Gravity;

/** Horizontal arrangements of a row, as gravities. */
public final class Arrangements {
    public static final Integer defaultArrangement = Gravity.START;
    public static final Integer centeredArrangement = Gravity.CENTER_HORIZONTAL;
}
