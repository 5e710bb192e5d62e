/*
 * Opens addresses in an outside viewer and opens app pages under ApiConfig.baseUrl.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens pages: those that are not screens of this app are pages under the backend's address. */
public final class NavigationHandler {
    public final Activity activity;

    public NavigationHandler(Activity activity) {
        this.activity = activity;
    }

    public final void open(String url) {
        // The intent is started on the UI thread, so open can be called from a background thread
        // such as the register request's.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    public final void openPage(String path) {
        // For example, "/login" is added to the end of the base address.
        open(ApiConfig.baseUrl + path);
    }
}
