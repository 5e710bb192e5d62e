/*
 * Builds the root screen on each composition pass. It remembers the form model, config, IO scope
 * and navigation handler across passes, opens a column with 24 of padding on every side and fills
 * it with the register content. After the column is closed, it shows the country dialog when the
 * form's pickerOpen state is true. The dialog writes the chosen country into the form, and closing
 * it resets pickerOpen so the dialog can be opened again.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.sybevex.publisher.R;

import java.util.function.Supplier;

/** The app's root content: the register form in a column, and the country picker while it is open. */
public final class MainContent implements ContentBlock {
    public final Activity activity;
    public AlertDialog picker;

    public MainContent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        UiComposer composer = (UiComposer) composerObject;
        // The remember calls must run in the same order on every pass, because each one reads the
        // composer's next remembered value.
        FormModel form = remember(composer, FormModel::new);
        AppConfig config = remember(composer, () -> new AppConfig(activity));
        EventScope scope = remember(composer, () -> Scopes.of(Scope.io));
        NavigationHandler navigationHandler = remember(composer, () -> new NavigationHandler(activity));
        composer.openNode(new LayoutPolicy(LayoutPolicy.COLUMN, Gravity.TOP));
        Padding.padding(EmptyModifier.INSTANCE, 24f, 24f, 24f, 24f, 0).applyTo(composer.currentNode());
        new RegisterScreenContent(config, form.email, form.password, form.phone, form.termsAgreed, form.marketingOptIn,
                scope, form, form.navigator, navigationHandler, form.errorMessage, form.fieldErrors, form.countryName,
                form.pickerOpen, form.busy).invoke(ContentScope.COLUMN, composer, 1);
        composer.endGroup(true);
        // The picker == null check stops a later pass from showing a second dialog while one is
        // already open.
        if (Boolean.TRUE.equals(form.pickerOpen.getValue()) && picker == null) {
            String[] names = activity.getResources().getStringArray(R.array.countries);
            picker = new AlertDialog.Builder(activity)
                    .setTitle(R.string.field_country)
                    .setItems(names, (dialog, which) -> {
                        // Ids start at 1: the first country, index 0, gets id 1.
                        form.navigator.countryId = which + 1;
                        form.countryName.setValue(names[which]);
                    })
                    .setOnDismissListener(dialog -> {
                        // Choosing an item also closes the dialog, so this runs both after a
                        // choice and after a cancel; it clears the state so the next open builds a
                        // new dialog.
                        picker = null;
                        form.pickerOpen.setValue(Boolean.FALSE);
                    })
                    .show();
        }
        return MainDispatcher.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T> T remember(UiComposer composer, Supplier<T> create) {
        Object value = composer.rememberedValue();
        // EMPTY means nothing is stored yet, so the value is created once and stored for later
        // passes.
        if (value == ComposerDefaults.EMPTY) {
            value = create.get();
            composer.updateRememberedValue(value);
        }
        return (T) value;
    }
}
