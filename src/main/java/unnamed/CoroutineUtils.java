package unnamed;

import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.Closeable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Coroutine builders as plain executor calls: a suspension blocks its background thread. */
public final class CoroutineUtils {
    /** Runs block.invoke(scope, null) on the context, or on the scope's own one. */
    public static Future<Object> launch(EventScope scope, DispatcherHandle context, Object start, ContentBlock block, int mask) {
        FutureTask<Object> job = new FutureTask<>(() -> block.invoke(scope, null));
        (context != null ? context : scope.context).execute(job);
        return job;
    }

    public static Future<Object> startJob(EventScope scope, DispatcherHandle context, Object start, ContentBlock block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** Runs the block on the context and hands its result back to the waiting caller. */
    public static Object runOn(DispatcherHandle context, ContentBlock block, SuspendContinuation continuation) {
        FutureTask<Object> job = new FutureTask<>(() -> block.invoke(Scopes.of(context), continuation));
        context.execute(job);
        try {
            return job.get();
        } catch (ExecutionException e) {
            throw CoroutineUtils.<RuntimeException>sneaky(e.getCause());
        } catch (InterruptedException e) {
            throw CoroutineUtils.<RuntimeException>sneaky(e);
        }
    }

    /** Closes the resource; a failure while closing is kept beside the first one. */
    public static void closeWithCause(Closeable resource, Throwable cause) {
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** The screen's title and subtitle. */
    public static void header(String title, String subtitle, UiComposer composer, int flags) {
        TextView titleView = composer.emit(TextView.class);
        titleView.setText(title);
        titleView.setTextSize(24f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        composer.emit(TextView.class).setText(subtitle);
    }

    /** A CheckBox with its label and error; toggling it calls onCheckedChange. */
    public static void checkboxRow(boolean checked, ParagraphConsumer onCheckedChange, String label, String error,
                                   UiComposer composer, int flags, int mask) {
        CheckBox box = composer.emit(CheckBox.class);
        box.setText(label);
        box.setChecked(checked);
        box.setError(error);
        box.setOnCheckedChangeListener((button, isChecked) -> {
            if (!UiComposer.composing) {
                onCheckedChange.invoke(isChecked);
            }
        });
    }
}
