/*
 * Handles the Register button. A tap that comes while the form is busy is ignored. Otherwise the
 * form is marked busy, and submit runs in the event scope: it clears old errors, calls
 * form.register and then either stores the token and opens the seller page, or shows the error
 * message and the errors for each field. The busy state is cleared when submit ends, even if it
 * throws.
 */
package unnamed;

import com.sybevex.publisher.R;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The Register button: posts the form in the background and shows the outcome. */
public final class RegisterClickLambda implements ClickCallback {
    public final EventScope scope;
    public final FormModel form;
    public final ValueState busy;
    public final ValueState errorMessage;
    public final ValueState fieldErrors;
    public final NavigationHandler navigationHandler;
    public final ValueState email;
    public final ValueState password;
    public final ValueState phone;
    public final NavigatorState navigator;
    public final ValueState terms;
    public final ValueState marketing;

    public RegisterClickLambda(EventScope scope, FormModel form, ValueState busy, ValueState errorMessage,
                               ValueState fieldErrors, NavigationHandler navigationHandler, ValueState email,
                               ValueState password, ValueState phone, NavigatorState navigator, ValueState terms,
                               ValueState marketing) {
        this.scope = scope;
        this.form = form;
        this.busy = busy;
        this.errorMessage = errorMessage;
        this.fieldErrors = fieldErrors;
        this.navigationHandler = navigationHandler;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.navigator = navigator;
        this.terms = terms;
        this.marketing = marketing;
    }

    @Override
    public final Object invoke() {
        // The check and the set happen under one lock, so two fast taps cannot both start a
        // request.
        synchronized (busy) {
            if (Boolean.TRUE.equals(busy.getValue())) {
                return MainDispatcher.INSTANCE;
            }
            busy.setValue(Boolean.TRUE);
        }
        CoroutineUtils.launch(scope, null, null, (s, continuation) -> {
            try {
                submit();
            } finally {
                // Cleared in finally, so an exception inside submit does not leave the button
                // disabled.
                busy.setValue(Boolean.FALSE);
            }
            return MainDispatcher.INSTANCE;
        }, 3);
        return MainDispatcher.INSTANCE;
    }

    private void submit() {
        // Old errors are cleared first, so errors from an earlier attempt are not shown with this
        // one.
        errorMessage.setValue("");
        fieldErrors.setValue(Collections.emptyMap());
        ApiResponse response = form.register((String) email.getValue(), (String) password.getValue(),
                (String) phone.getValue(), navigator.countryId, (Boolean) terms.getValue(), (Boolean) marketing.getValue());
        String token = response.data != null ? response.data.optString("token", null) : null;
        // Success needs a 2xx code and a token: 201 gives 201 / 100 = 2, but a 200 with no token
        // goes to the error path.
        if (response.code / 100 == 2 && token != null) {
            PushConfigStore store = UserSession.getStore();
            store.saveToken(token);
            // The push token stored while logged out is sent now that a session token exists.
            AppUtils.saveAndSendPushToken(store.prefs.getString("push_token", null));
            navigationHandler.openPage("/seller");
            return;
        }
        String message = response.data != null ? response.data.optString("message", null) : null;
        if (message == null) {
            // With no server message, the text depends on whether the server could be reached.
            message = navigationHandler.activity.getString(response.offline ? R.string.no_connection : R.string.register_failed);
        }
        Map<String, String> errors = new HashMap<>();
        JSONObject fields = response.data != null ? response.data.optJSONObject("errors") : null;
        if (fields != null) {
            // Copies each entry of "errors", from field name to message, into the map the form
            // shows.
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                errors.put(key, fields.optString(key));
            }
        }
        errorMessage.setValue(message);
        fieldErrors.setValue(errors);
    }
}
