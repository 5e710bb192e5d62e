/*
 * Covers the app's topic subscription at startup and TaskHandler.continueFrom, which turns a
 * finished task's state into a result or a specific exception. The second test reuses one handler
 * and one task, changing a single field between calls. Each assertion checks the next rule in
 * turn: an unfinished task, a canceled one, a stored exception, then the result bundle's error,
 * unregistered and registration_id keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.sybevex.app.App;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskHandlerTest {
    @Test
    public void appSubscribesToSellerTopic() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // This waits for the startup subscription to finish, bounded by 5000, before the stored
        // preferences are read.
        assertTrue(app.subscription.await(5000));
        SharedPreferences prefs = app.getSharedPreferences("topics", 0);
        assertEquals("", prefs.getString("queue", null));
        // Once the work is done, the queue must be empty text and the subscribed set must hold
        // only la_seller.
        assertEquals(Set.of("la_seller"), prefs.getStringSet("subscribed", null));
    }

    /**
     * This runs continueFrom, requires an IOException and returns its message, so each rule can be
     * compared as text.
     */
    private static String ioMessage(TaskHandler handler, CompletableTask task) {
        return assertThrows(IOException.class, () -> handler.continueFrom(task)).getMessage();
    }

    @Test
    public void continueFromRules() {
        // Kind 0 ignores the task and gives -1 even for null.
        assertEquals(-1, new TaskHandler((byte) 0).continueFrom(null));
        TaskHandler handler = new TaskHandler((byte) 1);
        CompletableTask task = new CompletableTask();
        assertThrows(IllegalStateException.class, () -> handler.continueFrom(task));
        task.complete = true;
        // A canceled task must throw CancellationException even though complete is set.
        task.canceled = true;
        assertThrows(CancellationException.class, () -> handler.continueFrom(task));
        task.canceled = false;
        task.exception = new IOException("io");
        assertEquals("io", ioMessage(handler, task));
        // Any exception that is not an IOException must come back wrapped in TaskFailedException
        // with the same cause.
        task.exception = new IllegalArgumentException();
        assertSame(task.exception, assertThrows(TaskFailedException.class, () -> handler.continueFrom(task)).getCause());
        task.exception = null;
        // With no exception and no result bundle, the message is SERVICE_NOT_AVAILABLE, and the
        // same holds for an empty bundle.
        assertEquals("SERVICE_NOT_AVAILABLE", ioMessage(handler, task));
        Bundle bundle = new Bundle();
        task.result = bundle;
        assertEquals("SERVICE_NOT_AVAILABLE", ioMessage(handler, task));
        bundle.putString("error", "RST");
        // The error "RST" maps to INSTANCE_ID_RESET, while other error text such as BUSY passes
        // through unchanged.
        assertEquals("INSTANCE_ID_RESET", ioMessage(handler, task));
        bundle.putString("error", "BUSY");
        assertEquals("BUSY", ioMessage(handler, task));
        bundle.putString("unregistered", "u");
        // "unregistered" wins even though error BUSY is still in the bundle.
        assertEquals("u", handler.continueFrom(task));
        bundle.putString("registration_id", "r");
        // "registration_id" wins over both "unregistered" and "error".
        assertEquals("r", handler.continueFrom(task));
    }
}
