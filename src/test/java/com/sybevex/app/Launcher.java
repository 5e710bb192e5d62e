/*
 * Runs the app once under Robolectric. BackendStandIn starts and ApiConfig.baseUrl is pointed at
 * it. MainActivity is created and resumed, the main looper runs for one second of virtual time,
 * and the content view tree is printed before the backend stops.
 */
package com.sybevex.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ApiConfig;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the host would, against the backend stand-in, and prints what is on the screen. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() {
        BackendStandIn backend = BackendStandIn.start(0);
        // Set before the activity is built, so its first requests already go to this backend.
        ApiConfig.baseUrl = backend.baseUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor advances Robolectric's clock by one second and runs the main-looper tasks due in
        // that time, letting posted UI work settle.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Backend stand-in at " + backend.baseUrl() + "; the screen:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        backend.stop();
    }

    /**
     * Prints one line per view, indented two spaces per level, for example Button text="Register"
     * enabled=false. EditText also reports hint and error because it is a TextView, and children
     * follow their parent in order.
     */
    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" text=\"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
            if (text.getError() != null) {
                line.append(" error=\"").append(text.getError()).append('"');
            }
        }
        if (view instanceof CompoundButton) {
            line.append(" checked=").append(((CompoundButton) view).isChecked());
        }
        System.out.println(line.append(" enabled=").append(view.isEnabled()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
