/*
 * Renders the seller registration form as a composer-driven lambda. If appConfig.signupOpen is
 * false it shows only a localized closed message. Otherwise it emits, in order: a header, an
 * optional error message, e-mail, password and phone fields, a country field with a clickable
 * drop-down box, a terms checkbox with a row of terms and privacy links, a marketing opt-in
 * checkbox, the register button, and a footer row with a login link. Field values live in
 * ValueState objects shared with the callback lambdas. Callbacks are cached in the composer's
 * remembered slots and rebuilt when the objects they capture change. Field errors come from one
 * map keyed by field name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements TriFunction so the composer can call invoke with a scope, the composer itself and
 * change flags.
 */
public final class RegisterScreenContent implements TriFunction {

    /**
     * Supplies signupOpen, which picks between the closed message and the form, and is captured by
     * the terms and privacy link callbacks.
     */
    public final AppConfig appConfig;
    public final ValueState emailState;
    public final ValueState passwordState;
    public final ValueState phoneState;
    public final ValueState termsAgreed;
    public final ValueState marketingOptIn;
    /**
     * Captured only by the register callback, together with formState and the field states.
     */
    public final EventScope registerScope;
    public final FormModel formState;
    public final NavigatorState navigator;
    public final NavigationHandler navigationHandler;
    /**
     * Holds a String; the message block is emitted only when it is not blank.
     */
    public final ValueState errorMessage;
    /**
     * Holds a Map from field keys such as "email", "password", "phone", "country_id" and "terms"
     * to error strings; a missing key yields null from get.
     */
    public final ValueState fieldErrors;
    /**
     * Holds the country name displayed in the country field.
     */
    public final ValueState countryName;
    /**
     * Captured once by the drop-down click callback.
     */
    public final ValueState pickerOpen;
    /**
     * Read as a Boolean and passed to the register button; also captured by the register callback.
     */
    public final ValueState busy;

    /**
     * Stores every captured state object unchanged; invoke reads them on each pass.
     */
    public RegisterScreenContent(AppConfig appConfig,
                                 ValueState emailState,
                                 ValueState passwordState,
                                 ValueState phoneState,
                                 ValueState termsAgreed,
                                 ValueState marketingOptIn,
                                 EventScope registerScope,
                                 FormModel formState,
                                 NavigatorState navigator,
                                 NavigationHandler navigationHandler,
                                 ValueState errorMessage,
                                 ValueState fieldErrors,
                                 ValueState countryName,
                                 ValueState pickerOpen,
                                 ValueState busy) {
        this.appConfig = appConfig;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.phoneState = phoneState;
        this.termsAgreed = termsAgreed;
        this.marketingOptIn = marketingOptIn;
        this.registerScope = registerScope;
        this.formState = formState;
        this.navigator = navigator;
        this.navigationHandler = navigationHandler;
        this.errorMessage = errorMessage;
        this.fieldErrors = fieldErrors;
        this.countryName = countryName;
        this.pickerOpen = pickerOpen;
        this.busy = busy;
    }

    /**
     * Emits the whole screen for one composer pass and returns MainDispatcher.INSTANCE as the
     * function result. Each remembered slot is read and updated in a fixed order. Adding, removing
     * or reordering a rememberedValue call shifts every later cached callback onto the wrong slot.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object flagsObject) {
        final ContentScope scope = (ContentScope) scopeObject;
        final UiComposer composer = (UiComposer) composerObject;
        final int changeFlags = ((Integer) flagsObject).intValue();
        // Dereferences scope so that a null scope fails here with NullPointerException; the scope
        // is not otherwise used.
        scope.getClass();
        // The first argument is bit 0 of changeFlags. The second is true unless the 0x11 bits
        // equal exactly 0x10. For flags 0x10 it is false, and for 0x11 or 0 it is true. When
        // shouldExecute returns false, skipToGroupEnd skips the whole body.
        if (composer.shouldExecute((changeFlags & 1), (changeFlags & 0x11) != 16)) {
            if (!appConfig.signupOpen) {
                // Each branch opens a group with its own integer key, so the composer can tell
                // which branch ran last time; the keys must stay distinct.
                composer.startGroup(1215771457);
                FormWidgets.message(Strings.localized("signup_closed", new FormatArg[0], composer), false,
                        null, composer, 0, 6);
                composer.endGroup(false);
            } else {
                // The open branch opens and closes an empty group with a different key so the
                // branch choice still leaves a marker, then emits the form outside that group.
                composer.startGroup(1215846415);
                composer.endGroup(false);
                CoroutineUtils.header(
                        Strings.localized("register_title_seller", new FormatArg[0], composer),
                        Strings.localized("register_subtitle", new FormatArg[0], composer),
                        composer, 0
                );
                final ValueState error = errorMessage;
                // Blank covers an empty string as well as whitespace; for a blank message only the
                // empty group with another key is emitted.
                if (!StringUtils.isBlank((String) error.getValue())) {
                    composer.startGroup(1215958015);
                    FormWidgets.message((String) error.getValue(), false, null,
                            composer, 0, 6
                    );
                    // The 14-unit spacer is inside the error group, so it disappears together with
                    // the message.
                    Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 14.0f));
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1216034895);
                    composer.endGroup(false);
                }
                // This single modifier instance is the base for every spacer, padding and
                // clickable below.
                final EmptyModifier modifier = EmptyModifier.INSTANCE;
                final ValueState email = emailState;
                final String emailValue = (String) email.getValue();
                final boolean emailChanged = composer.changed(email);
                Object emailSetter = composer.rememberedValue();
                final SlotMarker empty = ComposerDefaults.EMPTY;
                // The setter is rebuilt when the e-mail state object itself changes, or when the
                // slot still holds EMPTY on the first pass. Otherwise the cached lambda is reused,
                // which keeps the callback identity stable between passes.
                if (emailChanged || emailSetter == empty) {
                    emailSetter = new StateUpdateLambda(email, (byte) 15);
                    composer.updateRememberedValue(emailSetter);
                }
                final ParagraphConsumer onEmailChange = (ParagraphConsumer) emailSetter;
                final String emailLabel = Strings.localized("field_email", new FormatArg[0], composer);
                final ValueState errors = fieldErrors;
                // The e-mail error is looked up under "email", so the field shows an error only
                // when the map has that key.
                FormWidgets.textField(
                        emailValue, onEmailChange, emailLabel, null, 6, 0, null, (String) ((Map) errors.getValue())
                                .get("email"), false, false, false, 0, composer,
                        24576, 0, 3944
                );
                Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0f));
                final ValueState password = passwordState;
                final String passwordValue = (String) password.getValue();
                final String passwordLabel = Strings.localized("field_password", new FormatArg[0], composer);
                // The password error comes from the same map under "password".
                final String passwordError = ((Map<String, String>) errors.getValue()).get("password");
                final boolean passwordChanged = composer.changed(password);
                Object passwordSetter = composer.rememberedValue();
                // Same rebuild rule as the e-mail setter, applied to the password state with its
                // own slot.
                if (passwordChanged || passwordSetter == empty) {
                    passwordSetter = new StateUpdateLambda(password, (byte) 16);
                    composer.updateRememberedValue(passwordSetter);
                }
                // The password field is the only text field that passes true in the ninth
                // argument; the others pass false there.
                FormWidgets.textField(
                        passwordValue, (ParagraphConsumer) passwordSetter, passwordLabel, null, 0, 0, null,
                        passwordError, true, false, false,
                        0, composer, 100663296, 0, 3704
                );
                Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0f));
                final ValueState phone = phoneState;
                final String phoneValue = (String) phone.getValue();
                final boolean phoneChanged = composer.changed(phone);
                Object phoneSetter = composer.rememberedValue();
                // The phone setter follows the same rebuild rule, keyed on the phone state object.
                if (phoneChanged || phoneSetter == empty) {
                    phoneSetter = new StateUpdateLambda(phone, (byte) 17);
                    composer.updateRememberedValue(phoneSetter);
                }
                // The phone error is read under "phone".
                FormWidgets.textField(
                        phoneValue, (ParagraphConsumer) phoneSetter,
                        Strings.localized("field_phone", new FormatArg[0], composer), null, 4, 0, null,
                        ((Map<String, String>) errors.getValue()).get("phone"), false, false, false, 0,
                        composer, 24576, 0, 3944
                );
                Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0f));
                // Starts a box node that wraps the country field and its drop-down. The policy,
                // key hash, locals and materialized modifier are computed before startNode because
                // they are written into the node right after it is created or reused.
                final LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutKeys.boxContentAlignment, false);
                final int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocals boxLocals = composer.currentLocals();
                final UiModifier boxModifier = ModifierMaterializer.materialize(composer, modifier);
                UiNodeFactory.DEFAULT.getClass();
                composer.startNode();
                // On the first pass a new node is created; on later passes the existing node is
                // reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.uiNode);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(LayoutKeys.setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(LayoutKeys.setLocals, composer, boxLocals);
                NodeUpdates.set(LayoutKeys.setCompositeKeyHash, composer, boxKeyHash);
                // Commits the compound key hash for this box; the nested box and the rows below
                // set their key through NodeKeyUpdates.setCompositeKey instead.
                NodeUpdates.commitKeyHash(composer);
                NodeUpdates.set(LayoutKeys.setModifier, composer, boxModifier);
                final String countryValue = (String) countryName.getValue();
                final String countryLabel = Strings.localized("field_country", new FormatArg[0], composer);
                final String countryError = ((Map<String, String>) errors.getValue()).get("country_id");
                // This callback is created only when the slot is EMPTY. SimpleLambda captures
                // nothing but its byte, so there is no dependency to check for change.
                Object countryCallback = composer.rememberedValue();
                if (countryCallback == empty) {
                    countryCallback = new SimpleLambda((byte) 19);
                    composer.updateRememberedValue(countryCallback);
                }
                final ParagraphConsumer onCountryChange = (ParagraphConsumer) countryCallback;
                // The country error is read under "country_id", not "country".
                FormWidgets.textField(
                        countryValue, onCountryChange, countryLabel, null, 0, 0, null, countryError, false, false, false, 0,
                        composer, 805306416, 0, 3448
                );
                // Builds the drop-down's modifier from an alignment element inside the outer box,
                // then clips it to a 12-unit rounded shape.
                final UiModifier dropdownShape = FormWidgets.withShape(
                        new AlignedElement(LayoutKeys.dropdownAlignment, true), Shapes.rounded(12.0f));
                Object openPicker = composer.rememberedValue();
                // The picker-opening callback is created only on the first pass; it is not rebuilt
                // even if the pickerOpen object differs on a later pass.
                if (openPicker == empty) {
                    openPicker = new StateActionLambda(pickerOpen, (byte) 11);
                    composer.updateRememberedValue(openPicker);
                }
                // Makes the aligned, rounded area clickable with the cached callback, so a tap
                // anywhere on it runs openPicker.
                final UiModifier dropdownModifier = ObjectUtils.clickable(
                        dropdownShape, false, null, (ResultProvider) openPicker, 15
                );
                final LayoutPolicy dropdownPolicy = BoxLayouts.boxPolicy(LayoutKeys.dropdownBoxAlignment, false);
                final int dropdownKeyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocals dropdownLocals = composer.currentLocals();
                final UiModifier dropdownMaterialized = ModifierMaterializer.materialize(composer, dropdownModifier);
                // Opens a second node nested inside the country box; it holds the arrow icon.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.uiNode);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(LayoutKeys.setMeasurePolicy, composer, dropdownPolicy);
                NodeUpdates.set(LayoutKeys.setLocals, composer, dropdownLocals);
                NodeKeyUpdates.setCompositeKey(dropdownKeyHash, composer, LayoutKeys.setCompositeKeyHash, composer);
                NodeUpdates.set(LayoutKeys.setModifier, composer, dropdownMaterialized);
                // The drop-down arrow icon is built once and cached.
                VectorIcon arrowIcon = ObjectUtils.arrowDropDownIcon;
                // The icon is kept in a static field, so it is built on the first pass only and
                // shared across every instance and pass afterwards.
                if (arrowIcon == null) {
                    // Declares a 24-by-24 size and viewport, matching the coordinates the path
                    // nodes use.
                    final VectorIconBuilder builder = new VectorIconBuilder("Outlined.ArrowDropDown", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96
                    );
                    final int fillType = VectorDefaults.defaultFillType;
                    final SolidFill fill = new SolidFill(Colors.black);
                    // The capacity of 32 only presizes the list; five nodes are added.
                    final ArrayList pathNodes = new ArrayList<>(32);
                    // The nodes are added in drawing order: a move to (7,10), two line segments, a
                    // horizontal segment and a close.
                    pathNodes.add(new PathMove(7.0f, 10.0f));
                    pathNodes.add(new PathLineBy(5.0f, 5.0f));
                    pathNodes.add(new PathLineBy(5.0f, -5.0f));
                    pathNodes.add(new PathHorizontal(7.0f));
                    pathNodes.add(PathClose.INSTANCE);
                    VectorIconBuilder.addPath(builder, pathNodes, fill);
                    arrowIcon = builder.build();
                    // Stores the built icon so the null check above fails on every later pass.
                    ObjectUtils.arrowDropDownIcon = arrowIcon;
                }
                // The icon has 12 units of end padding and no content description.
                IconRenderer.icon(arrowIcon, null, Padding.padding(modifier, 0.0f, 0.0f, 12.0f, 0.0f, 11), 0L,
                        composer, 432, 8
                );
                // The first endGroup closes the drop-down node and the second closes the outer
                // country box; inner must close before outer.
                composer.endGroup(true);
                composer.endGroup(true);
                Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f));
                final ValueState terms = termsAgreed;
                final boolean termsValue = (Boolean) terms.getValue();
                final boolean termsChanged = composer.changed(terms);
                Object termsSetter = composer.rememberedValue();
                // The terms setter is rebuilt when the terms state object changes or the slot is
                // EMPTY.
                if (termsChanged || termsSetter == empty) {
                    termsSetter = new StateUpdateLambda(terms, (byte) 18);
                    composer.updateRememberedValue(termsSetter);
                }
                // The terms checkbox shows the error stored under "terms".
                CoroutineUtils.checkboxRow(
                        termsValue, (ParagraphConsumer) termsSetter,
                        Strings.localized("terms_agree", new FormatArg[0], composer),
                        ((Map<String, String>) errors.getValue()).get("terms"),
                        composer, 0, 0
                );
                // Gives the links row 40 units of start padding.
                final UiModifier linksModifier = Padding.padding(modifier, 40.0f, 0.0f, 0.0f, 0.0f, 14);
                final RowPolicy linksPolicy = RowLayouts.rowPolicy(Arrangements.defaultArrangement,
                        LayoutKeys.rowVerticalAlignment, composer, 0);
                final int linksKeyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocals linksLocals = composer.currentLocals();
                final UiModifier linksMaterialized = ModifierMaterializer.materialize(composer, linksModifier);
                // Opens the row node that holds the terms link, the separator and the privacy
                // link.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.uiNode);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(LayoutKeys.setMeasurePolicy, composer, linksPolicy);
                NodeUpdates.set(LayoutKeys.setLocals, composer, linksLocals);
                NodeKeyUpdates.setCompositeKey(linksKeyHash, composer, LayoutKeys.setCompositeKeyHash, composer);
                NodeUpdates.set(LayoutKeys.setModifier, composer, linksMaterialized);
                final String termsText = Strings.localized("terms", new FormatArg[0], composer);
                // The link colour and style are read from composition locals on each pass.
                final long termsColor = ((ColorPalette) composer.consume(ColorLocals.colors)).primary;
                final TextAppearance termsStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).linkStyle;
                final boolean termsHandlerChanged = composer.changedInstance(navigationHandler);
                final boolean termsConfigChanged = composer.changedInstance(appConfig);
                Object openTerms = composer.rememberedValue();
                // Uses the non-short-circuit | so both changedInstance calls run on every pass and
                // the composer's change checks stay in the same order. The callback is rebuilt
                // when either the handler or the config instance changes.
                if ((termsHandlerChanged | termsConfigChanged) || openTerms == empty) {
                    // The same lambda class serves both links; this one is built with tag 8 and
                    // the privacy link with tag 9.
                    openTerms = new LinkClickLambda(navigationHandler, appConfig, (byte) 8);
                    composer.updateRememberedValue(openTerms);
                }
                // Makes the text clickable before adding 4 units of vertical padding.
                final UiModifier termsModifier = Padding.paddingSymmetric(
                        ObjectUtils.clickable(modifier, false, null, (ResultProvider) openTerms, 15), 0.0f, 4.0f, 1);
                TextWidgets.text(termsText, termsModifier, termsColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        termsStyle, composer, 0, 0, 131064
                );
                // This muted colour is reused later for the footer's "have account" text.
                final long mutedColor = Strings.mutedColor;
                final TextAppearance dotStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).linkStyle;
                final UiModifier dotModifier = Padding.paddingSymmetric(modifier, 0.0f, 4.0f, 1);
                // A middle-dot separator padded with two spaces on each side, drawn in the muted
                // colour between the two links.
                TextWidgets.text("  \u00b7  ", dotModifier, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, dotStyle, composer, 54, 0, 131064
                );
                final String privacyText = Strings.localized("privacy_policy", new FormatArg[0], composer);
                final long privacyColor = ((ColorPalette) composer.consume(ColorLocals.colors)).primary;
                final TextAppearance privacyStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).linkStyle;
                final boolean privacyHandlerChanged = composer.changedInstance(navigationHandler);
                final boolean privacyConfigChanged = composer.changedInstance(appConfig);
                Object openPrivacy = composer.rememberedValue();
                // Same rebuild rule as the terms link, with its own slot.
                if ((privacyHandlerChanged | privacyConfigChanged) || openPrivacy == empty) {
                    openPrivacy = new LinkClickLambda(navigationHandler, appConfig, (byte) 9);
                    composer.updateRememberedValue(openPrivacy);
                }
                TextWidgets.text(privacyText, Padding.paddingSymmetric(ObjectUtils.clickable(modifier, false, null,
                        (ResultProvider) openPrivacy, 15
                ), 0.0f, 4.0f, 1), privacyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        privacyStyle, composer, 0, 0, 131064
                );
                // Closes the links row node.
                composer.endGroup(true);
                final ValueState marketing = marketingOptIn;
                final boolean marketingValue = (Boolean) marketing.getValue();
                final boolean marketingChanged = composer.changed(marketing);
                Object marketingSetter = composer.rememberedValue();
                // The marketing setter is rebuilt when its state object changes or the slot is
                // EMPTY.
                if (marketingChanged || marketingSetter == empty) {
                    marketingSetter = new StateUpdateLambda(marketing, (byte) 19);
                    composer.updateRememberedValue(marketingSetter);
                }
                // No error key is passed for marketing, so this checkbox never shows an error.
                CoroutineUtils.checkboxRow(
                        marketingValue, (ParagraphConsumer) marketingSetter,
                        Strings.localized("marketing_opt_in", new FormatArg[0], composer), null,
                        composer, 0, 8
                );
                Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0f));
                final String registerLabel = Strings.localized("register_button", new FormatArg[0], composer);
                // The change checks are split over two statements but joined with |, so all nine
                // checks run on every pass. Any one that reports a change rebuilds the register
                // callback.
                boolean inputsChanged = composer.changedInstance(registerScope)
                        | composer.changedInstance(formState)
                        | composer.changed(email)
                        | composer.changed(password)
                        | composer.changed(phone);
                inputsChanged = inputsChanged
                        | composer.changed(navigator)
                        | composer.changed(terms)
                        | composer.changed(marketing)
                        | composer.changedInstance(navigationHandler);
                Object registerAction = composer.rememberedValue();
                // The rebuilt callback captures the scope, form model, busy flag, error message,
                // field errors, handler, every input state and the navigator. So it reads the
                // current values when clicked, not the values at build time.
                if (inputsChanged || registerAction == empty) {
                    registerAction = new RegisterClickLambda(registerScope, formState, busy, error, errors,
                            navigationHandler, email, password, phone, navigator, terms, marketing
                    );
                    composer.updateRememberedValue(registerAction);
                }
                // Enabled once an e-mail is given, the password has at least six characters and the terms are accepted.
                FormWidgets.primaryButton(
                        registerLabel, (ResultProvider) registerAction, null, (Boolean) busy.getValue(),
                        !StringUtils.isBlank((String) email.getValue()) &&
                                ((String) password.getValue()).length() >= 6 && (Boolean) terms.getValue(),
                        null, composer, 0, 36
                );
                // The footer begins after a 10-unit gap below the register button.
                Spacers.spacer(composer, SizeModifiers.height(modifier, 10.0f));
                final FillModifier fillWidth = SizeModifiers.fillWidth;
                final VerticalAlignment centerAlignment = LayoutKeys.centerAlignment;
                // The footer row fills the width and centres its children.
                final RowPolicy footerPolicy = RowLayouts.rowPolicy(Arrangements.centeredArrangement, centerAlignment,
                        composer, 54);
                final int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocals footerLocals = composer.currentLocals();
                final UiModifier footerModifier = ModifierMaterializer.materialize(composer, fillWidth);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.uiNode);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(LayoutKeys.setMeasurePolicy, composer, footerPolicy);
                NodeUpdates.set(LayoutKeys.setLocals, composer, footerLocals);
                NodeKeyUpdates.setCompositeKey(footerKeyHash, composer, LayoutKeys.setCompositeKeyHash, composer);
                NodeUpdates.set(LayoutKeys.setModifier, composer, footerModifier);
                // The "have account" prompt has no modifier or style and uses the muted colour
                // from the links row.
                TextWidgets.text(Strings.localized("have_account", new FormatArg[0], composer),
                        null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262138
                );
                final boolean loginHandlerChanged = composer.changedInstance(navigationHandler);
                Object openLogin = composer.rememberedValue();
                // The login callback is rebuilt only when the navigation handler instance changes.
                if (loginHandlerChanged || openLogin == empty) {
                    openLogin = new NavigationLambda(navigationHandler, (byte) 12);
                    composer.updateRememberedValue(openLogin);
                }
                // The button's content comes from the shared TextButtons.loginContent.
                TextButtons.textButton(
                        (ResultProvider) openLogin, null, false, null, null, null, TextButtons.loginContent,
                        composer, 805306368, 510
                );
                // Closes the footer row node, the last node the form emits.
                composer.endGroup(true);
            }
        } else composer.skipToGroupEnd();
        return MainDispatcher.INSTANCE;
    }

}
