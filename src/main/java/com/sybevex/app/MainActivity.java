/*
 * Prepares the main screen: it installs a splash screen suited to the SDK level, creates an
 * UpdateManager whose status starts at INITIAL, sets up edge-to-edge system bars, applies push
 * extras from the launch intent to shared UserSession state, and shows Compose content. Push
 * extras are read in onCreate and again in onNewIntent, then removed so the same intent is not
 * handled twice. onResume reads the updater that onCreate assigns, so getUpdater may only be
 * called after onCreate has run.
 */
package com.sybevex.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.sybevex.publisher.R;

import unnamed.ComponentActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeView;
import unnamed.ContentViewDefaults;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeImpl;
import unnamed.InstallStatus;
import unnamed.LifecycleOwnerHelper;
import unnamed.MainContent;
import unnamed.ObjectUtils;
import unnamed.SavedStateRegistryHelper;
import unnamed.SplashScreenController;
import unnamed.SplashScreenDelegate;
import unnamed.StartTimestamp;
import unnamed.StateFlows;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.SystemBarStyle;
import unnamed.UpdateManager;
import unnamed.UpdateStatus;
import unnamed.UserSession;
import unnamed.ViewModelStoreHelper;

/*
 * The Main Activity (entry point) of the Application.
 */
public final class MainActivity extends ComponentActivity {
    public static final int STABLE;
    public UpdateManager updater;

    static {
        STABLE = 0;
    }

    // Helper to handle Push Intents
    public static void handleIntentExtras(Intent intent) {
        // A null intent returns at once, leaving badge and refresh state untouched.
        if (intent == null) {
            return;
        }
        // Handle Badge Path (ensure it's not blank)
        String path = intent.getStringExtra("la_path");
        if (path != null) {
            // A blank path counts as absent, so a value such as "  " leaves badgeState unchanged
            // and only a path with visible characters is pushed.
            if (StringUtils.isBlank(path)) {
                path = null;
            }
            if (path != null) {
                UserSession.badgeState.updateState(null, path);
            }
        }
        // Handle Alert Trigger
        if (intent.getBooleanExtra("la_alerts", false)) {
            // A missing la_alerts extra defaults to false, so refreshing is only set when the
            // sender explicitly sent true.
            UserSession.isRefreshing.updateState(null, Boolean.TRUE);
        }
        // Clear extras so they are not processed again
        intent.removeExtra("la_path");
        intent.removeExtra("la_alerts");
    }

    public final UpdateManager getUpdater() {
        UpdateManager updater = this.updater;
        // When onCreate has not yet assigned the field, this throws instead of returning null.
        if (updater == null) {
            ObjectUtils.throwUninitializedProperty("updater");
            throw null;
        }
        return updater;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK level is read once and used both for the splash choice and for the edge-to-edge
        // implementation.
        int sdk = Build.VERSION.SDK_INT;
        SplashScreenDelegate splashScreen;
        // API 31 and above get SplashScreenController, while older releases use the base delegate.
        if (sdk >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreenController(this);
        } else {
            splashScreen = new SplashScreenDelegate(this);
        }
        // This runs before super.onCreate, so the post-splash theme is already in place when the
        // base activity sets itself up.
        splashScreen.applyPostSplashTheme();
        super.onCreate(savedInstanceState);

        // Initialize update manager
        UpdateManager updateManager = new UpdateManager();
        updateManager.activity = this;
        // status and statusFlow refer to the same state object, so the value that onResume reads
        // through status is the one observers see.
        updateManager.statusFlow = updateManager.status = StateFlows.create(UpdateStatus.INITIAL);
        this.updater = updateManager;

        // elapsedRealtime counts from boot and does not change when the wall clock is changed, so
        // the splash timing is not thrown off by clock changes.
        long start = SystemClock.elapsedRealtime();
        splashScreen.setupPreDraw(new StartTimestamp(start));

        // Edge-to-edge with transparent status bar and scrimmed navigation bar
        DarkModeDetector statusBarDetector = new DarkModeDetector((byte) 25);
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, statusBarDetector);
        DarkModeDetector navigationBarDetector = new DarkModeDetector((byte) 25);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(-419430401, -2145707237, navigationBarDetector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Each detector is evaluated against the decor view's resources, and the two results are
        // passed to setUp so bar contents can contrast with the current mode.
        boolean statusBarDark = (Boolean) statusBarDetector.invoke(resources);
        boolean navigationBarDark = (Boolean) navigationBarDetector.invoke(resources);
        // The implementation is cached in a static field, so the SDK check runs once per process
        // and later activities reuse the result.
        EdgeToEdgeImpl impl = EdgeToEdge.impl;
        if (impl == null) {
            // Levels are checked from newest to oldest, so a device gets the highest
            // implementation it supports; for example API 33 gets EdgeToEdgeApi30.
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= Build.VERSION_CODES.R) {
                impl = new EdgeToEdgeApi30();
            } else if (sdk >= Build.VERSION_CODES.Q) {
                impl = new EdgeToEdgeApi29();
            } else if (sdk >= Build.VERSION_CODES.P) {
                impl = new EdgeToEdgeApi28();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdge.impl = impl;
        }
        impl.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        impl.adjustLayoutInDisplayCutoutMode(getWindow());

        handleIntentExtras(getIntent());

        MainContent content = new MainContent(this);
        ComposableLambda composable = new ComposableLambda(1698052093, true, content);
        // Reuse the compose view if the content was already set
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // Register this activity as the view tree owners where none is set
        // Each owner tag is set only when none is present, so owners already on the decor view are
        // kept. This has to happen before setContentView attaches the view.
        if (LifecycleOwnerHelper.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreHelper.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateRegistryHelper.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentViewDefaults.DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, whose extras
        // handleIntentExtras then removes.
        setIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Handle return from "Install unknown apps" settings
        UpdateManager updateManager = getUpdater();
        // checkInstallPermission only runs when an install is PENDING and the package manager now
        // reports that this app may request installs.
        if (ObjectUtils.areEqual(((StateHolder) updateManager.status).getValue(), InstallStatus.PENDING)
                && ((MainActivity) updateManager.activity).getPackageManager().canRequestPackageInstalls()) {
            updateManager.checkInstallPermission();
        }
    }
}
