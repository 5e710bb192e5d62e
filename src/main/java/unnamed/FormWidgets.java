/*
 * Builds the form's Android widgets (text, text field, button) during a composition pass and adds
 * shaping to modifiers. Each function asks the UiComposer for a view of the needed class, then
 * sets the view's properties from the parameters on every pass. The text field keeps its change
 * callback in the view's tag, so one watcher, attached on the first pass, always calls the latest
 * callback. The static UiComposer.composing flag separates text the code sets during a pass from
 * text the user types.
 */
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class FormWidgets {
    public static void message(String text, boolean centered, UiModifier modifier, UiComposer composer, int flags, int mask) {
        TextView view = composer.emit(TextView.class);
        view.setText(text);
    }

    /**
     * Returns a modifier that adds a step after the given one: the view takes the outline and
     * clips its drawing to it.
     */
    public static UiModifier withShape(UiModifier modifier, ViewOutlineProvider shape) {
        return new UiModifier(modifier, view -> {
            view.setOutlineProvider(shape);
            view.setClipToOutline(true);
        });
    }

    /**
     * An EditText: hint = label, text = value, error, keyboard (4 phone, 6 e-mail), password. Typing
     * calls onValueChange. A set bit of mask i means parameter i takes its default.
     */
    public static void textField(String value, ParagraphConsumer onValueChange, String label, UiModifier modifier,
                                 int keyboardType, int imeAction, Object placeholder, String error, boolean password,
                                 boolean enabled, boolean singleLine, int maxLines, UiComposer composer,
                                 int flags, int flags1, int mask) {
        // The composer returns the same EditText on later passes, so every step below must be
        // correct when it runs again.
        EditText field = composer.emit(EditText.class);
        // The field always fills its parent's width.
        field.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A null tag means the field has no watcher yet, so the watcher is added only once; later
        // passes only replace the tag.
        if (field.getTag() == null) {
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!UiComposer.composing) {
                        ((ParagraphConsumer) field.getTag()).invoke(s.toString());
                    }
                }
            });
        }
        // Set on every pass, so the single watcher calls the callback from the latest pass.
        field.setTag(onValueChange);
        // Mask bit 8 defaults password to off, and bit 4 defaults the keyboard to plain text;
        // password takes priority over the keyboard type, so a password field with keyboardType 6
        // still gets a password type.
        int type = (mask & 256) == 0 && password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : (mask & 16) != 0 ? InputType.TYPE_CLASS_TEXT
                : keyboardType == 6 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : keyboardType == 4 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT;
        // The type changes only when it differs, so a pass with the same type leaves the field
        // alone.
        if (field.getInputType() != type) {
            field.setInputType(type);
        }
        field.setHint(label);
        // Only a differing value replaces the text, so a value equal to what the user typed leaves
        // the cursor where it is; value must not be null, as its length is read.
        if (!field.getText().toString().equals(value)) {
            field.setText(value);
            // Moves the cursor to the end, for example to 5 for "hello".
            field.setSelection(value.length());
        }
        // getError returns a CharSequence, so it is turned into a String before the comparison,
        // and a null error matches a field with no error.
        if (!ObjectUtils.areEqual(error, field.getError() == null ? null : field.getError().toString())) {
            field.setError(error);
        }
        // Mask bit 9 defaults enabled to true.
        field.setEnabled((mask & 512) != 0 || enabled);
        if (modifier != null) {
            modifier.applyTo(field);
        }
    }

    /** A Button: the label, enabled unless busy, and a busy mark while busy. */
    public static void primaryButton(String label, ResultProvider onClick, UiModifier modifier, boolean busy,
                                     boolean enabled, Object colors, UiComposer composer, int flags, int mask) {
        Button button = composer.emit(Button.class);
        // While busy the label gets a trailing mark, for example "Register" becomes "Register …".
        button.setText(busy ? label + " …" : label);
        // A busy button cannot be tapped, so the click callback cannot run a second time while
        // busy.
        button.setEnabled(enabled && !busy);
        // Each pass replaces the listener, so a tap runs the latest callback.
        button.setOnClickListener(clicked -> onClick.invoke());
    }
}
