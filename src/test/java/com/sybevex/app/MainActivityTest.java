/*
 * Robolectric tests that drive MainActivity end to end against a BackendStandIn server. Each test
 * starts the server, points ApiConfig.baseUrl at it, resets the session's static holders and then
 * launches the activity with an intent. The UI helpers act on a snapshot of the content view tree
 * that idle rebuilds after running the main looper, so type and click idle after acting, and await
 * polls in real time for work done off the main thread. The tests cover the sign-up form, splash
 * handling, intent extras, composition reuse, the install-permission flow, sign-up outcomes, the
 * country picker, links and the closed sign-up state.
 */
package com.sybevex.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.window.SplashScreenView;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sybevex.publisher.R;

import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.ComposeViewContext;
import unnamed.ComposeViewSetup;
import unnamed.CompositionParent;
import unnamed.HostedComposition;
import unnamed.InstallStatus;
import unnamed.MainContent;
import unnamed.SplashScreenDelegate;
import unnamed.StartTimestamp;
import unnamed.StateHolder;
import unnamed.UpdateStatus;
import unnamed.UserSession;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    BackendStandIn backend;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Parent-before-child list of every view under the content frame. It stays stale until the
     * next idle, so a find after an unidled change sees the old tree.
     */
    List<View> views = new ArrayList<>();

    @Before
    public void start() {
        backend = BackendStandIn.start(0);
        ApiConfig.baseUrl = backend.baseUrl();
        // These holders are static, so without this reset a path or refresh flag from an earlier
        // test could satisfy the extras assertions.
        UserSession.badgeState.updateState(null, null);
        UserSession.isRefreshing.updateState(null, false);
    }

    @After
    public void stop() {
        backend.stop();
    }

    void launch(Intent intent) {
        // setup drives the activity through create, start and resume; idle then runs whatever
        // those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    void idle() {
        // Runs every task queued on the main looper before the snapshot is retaken.
        shadowOf(activity.getMainLooper()).idle();
        views.clear();
        collect(activity.findViewById(android.R.id.content));
    }

    void collect(View view) {
        views.add(view);
        // Preorder walk: index 0 is the content frame, 1 its first child, and 2 that child's first
        // child.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i));
        }
    }

    <T extends View> T find(Class<T> type, String text) {
        // Returns the first match in snapshot order. A null text matches any view of the type;
        // otherwise the text must equal the view's text or an EditText's hint, which still matches
        // after typing changes the text. A non-null text needs a TextView type, because the view
        // is cast to TextView.
        for (View view : views) {
            if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText()))
                    || view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint())))) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    void type(String field, String text) {
        find(EditText.class, field).setText(text);
        idle();
    }

    boolean shows(String text) {
        return views.stream().anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries 25 ms apart, about five seconds. It idles each time, so results posted
        // from background work reach the UI and the snapshot.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Rechecked after the loop, so a timeout fails the test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    void fillForm(String email, String phone) {
        // The password secret1 has seven characters, above the six that Register needs; the
        // country is left empty.
        type("E-mail", email);
        type("Password", "secret1");
        type("Phone", phone);
        click(find(CheckBox.class, "I accept the terms"));
    }

    void chooseCountry() {
        // Clicking the parent of the first ImageView opens the country dialog. Item 1 is the
        // country later shown as France and sent as country_id 2.
        click((View) find(ImageView.class, null).getParent());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        idle();
        // Picking an item must close the dialog.
        assertFalse(picker.isShowing());
    }

    String nextUrl() {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once and a second call gives null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getDataString();
    }

    @Test
    public void launchShowsTheSignUpScreenAndTypingEnablesRegister() {
        launch(new Intent());
        for (String text : new String[]{"Become a seller", "Create your seller account", "Terms", "Privacy policy",
                "Have an account?", "Log in"}) {
            find(TextView.class, text);
        }
        find(EditText.class, "Country");
        find(CheckBox.class, "Send me news and offers");
        // Register is disabled before any input.
        assertFalse(find(Button.class, "Register").isEnabled());
        fillForm("a@b.c", "");
        // With phone and country empty, a five-character password keeps Register disabled and a
        // six-character one enables it.
        type("Password", "12345");
        assertFalse(find(Button.class, "Register").isEnabled());
        type("Password", "123456");
        assertTrue(find(Button.class, "Register").isEnabled());
    }

    @Test
    public void splashHoldsTheFirstDrawAndUnhooksOnceItsViewIsFixed() {
        // The reported API level is forced to 32 before launch, so the activity takes whatever
        // path it uses for that level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        launch(new Intent());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(activity, decor.getTag(R.id.view_tree_lifecycle_owner));
        // The decor gets a hierarchy-change listener at launch; adding a SplashScreenView clears
        // it, so the listener is gone once the splash view appears.
        assertNotNull(ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
        decor.addView(new SplashScreenView(activity));
        assertNull(ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
        new SplashScreenDelegate(activity).setupPreDraw(new StartTimestamp(SystemClock.elapsedRealtime()));
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        // dispatchOnPreDraw returns true when a listener cancels the draw. Right after
        // setupPreDraw the draw is held, and once the clock has advanced one second it is let
        // through.
        assertTrue(observer.dispatchOnPreDraw());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(observer.dispatchOnPreDraw());
    }

    @Test
    public void launchAndNewIntentExtrasReachTheSession() {
        // The extras la_path and la_alerts are copied into UserSession on launch and then removed
        // from the activity's intent.
        launch(new Intent().putExtra("la_path", "/orders/7").putExtra("la_alerts", true));
        assertEquals("/orders/7", UserSession.badgeState.getValue());
        assertEquals(true, UserSession.isRefreshing.getValue());
        assertFalse(activity.getIntent().hasExtra("la_path"));
        Intent blank = new Intent().putExtra("la_path", " ");
        // A new intent always replaces getIntent, but a blank path leaves badgeState as it was,
        // while a non-blank one replaces it.
        controller.newIntent(blank);
        assertSame(blank, activity.getIntent());
        assertEquals("/orders/7", UserSession.badgeState.getValue());
        controller.newIntent(new Intent().putExtra("la_path", "/chat"));
        assertEquals("/chat", UserSession.badgeState.getValue());
    }

    @Test
    public void setComposeContentReusesItsHostAndComposition() {
        launch(new Intent());
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View host = view.getChildAt(0);
        // The composition is stored as a tag on the host view, which is the ComposeView's only
        // child.
        HostedComposition composition = (HostedComposition) host.getTag(R.id.wrapped_composition_tag);
        ComposableLambda content = new ComposableLambda(1, true, new MainContent(activity));
        // Calling setComposeContent a second time on the same view returns the existing
        // composition and adds no second host.
        assertSame(composition, ComposeViewSetup.setComposeContent(view, new ComposeViewContext(CompositionParent.DEFAULT), content));
        assertSame(host, view.getChildAt(0));
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void installContinuesOnceUnknownAppsAreAllowed() {
        launch(new Intent());
        StateHolder status = (StateHolder) activity.getUpdater().status;
        assertEquals(UpdateStatus.INITIAL, status.getValue());
        // While unknown-app installs are denied, the check moves status to PENDING and opens the
        // settings page for this package.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        activity.getUpdater().checkInstallPermission();
        assertEquals(InstallStatus.PENDING, status.getValue());
        assertEquals("package:com.sybevex.publisher", nextUrl());
        // Resuming while installs are still denied starts nothing new.
        controller.pause().resume();
        assertNull(nextUrl());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // Once installs are allowed, the next resume starts the installer with the APK MIME type
        // and a URI ending in /update.apk, and status becomes INSTALLING.
        controller.pause().resume();
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getDataString().endsWith("/update.apk"));
        assertEquals(InstallStatus.INSTALLING, status.getValue());
    }

    @Test
    public void signUpKeepsTheTokenSendsThePushTokenAndOpensThePanel() throws InterruptedException {
        launch(new Intent());
        // commit writes synchronously, so the stored push token is present before registration
        // succeeds, and it is sent once afterwards.
        UserSession.getStore().prefs.edit().putString("push_token", "push-1").commit();
        fillForm("new@shop.test", "+49 30 1234");
        chooseCountry();
        // There is no idle here because await idles while it polls.
        find(Button.class, "Register").performClick();
        await(UserSession::isLoggedIn);
        // The backend maps each issued token to the account's e-mail, which ties the saved token
        // to this sign-up.
        assertEquals("new@shop.test", backend.tokens.get(UserSession.getStore().token()));
        await(() -> backend.pushTokens.contains("push-1"));
        assertEquals(1, backend.pushTokens.size());
        // After sign-up the activity opens the seller panel at baseUrl plus /seller.
        assertEquals(backend.baseUrl() + "/seller", nextUrl());
    }

    @Test
    public void rejectedSignUpShowsTheMessageAndFieldErrors() throws InterruptedException {
        // Seeding an account with this e-mail makes the backend reject the sign-up as already
        // taken.
        backend.tokens.put("t", "taken@shop.test");
        launch(new Intent());
        fillForm("taken@shop.test", "");
        click(find(Button.class, "Register"));
        // The server's summary message appears as text, and its per-field errors land on the
        // matching EditTexts: phone and country are empty here, while the password gets no error.
        await(() -> shows("The given data was invalid."));
        assertEquals("The email has already been taken.", String.valueOf(find(EditText.class, "E-mail").getError()));
        assertNotNull(find(EditText.class, "Phone").getError());
        assertNotNull(find(EditText.class, "Country").getError());
        assertNull(find(EditText.class, "Password").getError());
        assertFalse(UserSession.isLoggedIn());
        // With the server gone, the same click produces the offline message instead.
        backend.stop();
        click(find(Button.class, "Register"));
        await(() -> shows("No connection. Try again."));
    }

    @Test
    public void countryChoiceShowsTheNameAndSendsItsId() throws InterruptedException {
        launch(new Intent());
        chooseCountry();
        EditText country = find(EditText.class, "Country");
        assertEquals("France", country.getText().toString());
        // Text typed over a chosen country does not stick: after the next idle the field shows the
        // chosen name again.
        country.setText("Typed");
        fillForm("x", "1");
        assertEquals("France", find(EditText.class, "Country").getText().toString());
        click(find(Button.class, "Register"));
        await(() -> backend.lastBody != null);
        // The request carries the chosen country's id, 2, not its name.
        assertTrue(backend.lastBody.contains("\"country_id\":2"));
    }

    @Test
    public void linksAndLogInOpenTheirPages() {
        launch(new Intent());
        click(find(TextView.class, "Terms"));
        assertEquals(backend.baseUrl() + "/terms", nextUrl());
        click(find(TextView.class, "Privacy policy"));
        assertEquals(backend.baseUrl() + "/privacy", nextUrl());
        // Log in is clicked through its parent, which handles the click.
        click((View) find(TextView.class, "Log in").getParent());
        assertEquals(backend.baseUrl() + "/login", nextUrl());
    }

    @Test
    public void signUpClosedComposesOnlyItsMessage() {
        launch(new Intent());
        // Index 2 in the preorder snapshot is the host view under the ComposeView, which carries
        // the composition tag; slot 1 of that composition holds the AppConfig.
        HostedComposition composition = (HostedComposition) views.get(2).getTag(R.id.wrapped_composition_tag);
        ((AppConfig) composition.slots.get(1)).signupOpen = false;
        // Recomposing with signupOpen false replaces the form, leaving five views in the whole
        // tree.
        composition.compose();
        idle();
        find(TextView.class, "Sign-up is closed at the moment.");
        assertEquals(5, views.size());
    }
}
