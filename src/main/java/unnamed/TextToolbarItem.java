/*
 * Lists the text selection toolbar actions. Each constant carries an identifier, a label string
 * resource and an icon theme attribute, all fixed when the enum loads.
 */
package unnamed;

import android.os.Build;

import com.sybevex.publisher.R;

public enum TextToolbarItem {
    Cut(ToolbarItemIds.cut, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(
        ToolbarItemIds.copy, android.R.string.copy,
        android.R.attr.actionModeCopyDrawable
    ),
    Paste(
        ToolbarItemIds.paste, android.R.string.paste,
        android.R.attr.actionModePasteDrawable
    ),
    SelectAll(
        ToolbarItemIds.selectAll, android.R.string.selectAll,
        android.R.attr.actionModeSelectAllDrawable
    ),
    /**
     * At API 26 or lower the label is the app's own string resource, otherwise the platform
     * autofill string. The choice is made once, when the enum class loads.
     */
    Autofill(
        ToolbarItemIds.autofill, Build.VERSION.SDK_INT <= Build.VERSION_CODES.O
            ? R.string.androidx_compose_foundation_autofill
            : android.R.string.autofill,
        0
    );


    /**
     * Taken from the matching ToolbarItemIds field for each item.
     */
    public final Object identifier;
    public final int labelResId;
    /**
     * Holds a theme attribute, not a drawable id; Autofill uses 0, unlike every other item.
     */
    public final int iconResId;

    private TextToolbarItem(
        Object identifier, int labelResId, int iconResId
    ) {
        this.identifier = identifier;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }
}
