package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The register form's states, and the call that posts it. */
public final class FormModel {
    public final ValueState email = new ValueState("");
    public final ValueState password = new ValueState("");
    public final ValueState phone = new ValueState("");
    public final ValueState termsAgreed = new ValueState(Boolean.FALSE);
    public final ValueState marketingOptIn = new ValueState(Boolean.FALSE);
    public final ValueState errorMessage = new ValueState("");
    public final ValueState fieldErrors = new ValueState(Collections.emptyMap());
    public final ValueState countryName = new ValueState("");
    public final ValueState pickerOpen = new ValueState(Boolean.FALSE);
    public final ValueState busy = new ValueState(Boolean.FALSE);
    public final NavigatorState navigator = new NavigatorState();

    /** Posts the form to the backend without a token. */
    public final ApiResponse register(String email, String password, String phone, Integer countryId,
                                      boolean terms, boolean marketing) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("phone", phone);
        body.put("country_id", countryId);
        body.put("terms", terms);
        body.put("marketing", marketing);
        return (ApiResponse) ApiClient.sendPost("register", body, false, null);
    }
}
