package unnamed;

import android.content.Context;

import com.sybevex.publisher.R;

/** Whether sign-up is open, and the terms and privacy pages. */
public final class AppConfig {
    public boolean signupOpen;
    public final String termsUrl = ApiConfig.baseUrl + "/terms";
    public final String privacyUrl = ApiConfig.baseUrl + "/privacy";

    public AppConfig(Context context) {
        this.signupOpen = context.getResources().getBoolean(R.bool.signup_open);
    }
}
