/*
 * Looks up a string resource by name at run time, formats it with the given arguments and also
 * holds a fixed muted colour.
 */
package unnamed;

import android.content.Context;

public final class Strings {
    public static final long mutedColor = 0xFF6B7280L;

    /** The app's string resource of that name. */
    public static String localized(String name, FormatArg[] args, UiComposer composer) {
        Context context = composer.context();
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id, (Object[]) args);
    }
}
