/*
 * Implements several small callback interfaces in one class. Only continueFrom reads kind. Kind 0
 * returns -1. Any other kind reads a finished task's Bundle and returns a registration value or
 * throws IOException. startFrom queues a topic request for the subscriber, registers a task to
 * complete later and may start a sync. The static helpers build exception messages by string
 * concatenation. Those that throw checked exceptions pass them through rethrowUnchecked so they
 * escape without a throws clause.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class TaskHandler
        implements TaskContinuation, TaskStarter, ComponentCreator, BooleanCheck, DoubleTransform {

    /**
     * The only kind value with its own case in continueFrom.
     */
    public static final int KIND_NONE = 0;
    /**
     * Selects continueFrom's behaviour: KIND_NONE returns -1, and every other value, including 9,
     * parses the task's Bundle.
     */
    public final byte kind;

    public TaskHandler(byte kind) {
        this.kind = kind;
    }

    public TaskHandler(ConstructionToken unused) {
        // The token constructor always yields kind 9, which continueFrom treats like any non-zero
        // kind.
        this.kind = KIND_NONE + 9;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message comes first, then the file, for example "open failed: " and "a.txt" give "open
     * failed: a.txt". The exception is caught and passed to rethrowUnchecked so the checked
     * FileNotFoundException leaves undeclared.
     */
    public static void throwFileNotFound(Object file, String message) {
        try {
            throw new FileNotFoundException(new StringBuilder(message).append(file).toString());
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Same pattern as throwFileNotFound: the IOException escapes this method unchanged although it
     * is not declared.
     */
    public static void throwIo(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void throwIllegalStateCode(String message, int code) {
        throw new IllegalStateException(new StringBuilder(message).append(code).toString());
    }

    public static void throwFormatted(String message, Object o1, Object o2) {
        throw new DetailException(new StringBuilder(message).append(o1).append(o2).toString());
    }

    public static void throwRuntime(String message, Object o, Throwable t) {
        throw new RuntimeException(new StringBuilder(message).append(o).toString(), t);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Appends a closing double quote after the value; prefix "p" and value 5 give the message p5".
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('"').toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStateDetail(Object detail, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(detail).toString());
    }

    public static void throwChecked(String message) throws CheckedFailureException {
        throw new CheckedFailureException(message);
    }

    public static void throwIllegalStateMessage(Object message, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(message).toString());
    }

    public static void throwIllegalStateValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Converts a finished task into a registration string.
     */
    @Override
    public final Object continueFrom(CompletableTask task) {
        try {
            switch (kind) {
                case KIND_NONE:
                    // Returns the boxed Integer -1, not a String.
                    return -1;
                default:
                    final Object result;
                    // Reads the completion, cancel, exception and result fields under the task's
                    // lock so they form one consistent snapshot.
                    synchronized (task.lock) {
                        if (!task.complete) {
                            throw new IllegalStateException("Task is not yet complete");
                        }
                        if (task.canceled) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        // An IOException from the task is rethrown as is; any other exception is
                        // wrapped in TaskFailedException.
                        if (IOException.class.isInstance(task.exception)) {
                            throw IOException.class.cast(task.exception);
                        }
                        if (task.exception != null) {
                            throw new TaskFailedException(task.exception);
                        }
                        result = task.result;
                    }
                    // Keys are tried in order: "registration_id", then "unregistered", then
                    // "error". The first non-null value from the first two is returned.
                    Bundle bundle = (Bundle) result;
                    String value = null;
                    if (bundle != null) {
                        value = bundle.getString("registration_id");
                        if (value == null) {
                            value = bundle.getString("unregistered");
                            if (value == null) {
                                value = bundle.getString("error");
                                // An error of "RST" becomes IOException "INSTANCE_ID_RESET", any
                                // other error such as "X" becomes IOException "X", and a Bundle
                                // with none of the three keys is logged and becomes
                                // "SERVICE_NOT_AVAILABLE".
                                if ("RST".equals(value)) {
                                    throwIo("INSTANCE_ID_RESET");
                                } else if (value != null) {
                                    throwIo(value);
                                } else {
                                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                    throwIo("SERVICE_NOT_AVAILABLE");
                                }
                            }
                        }
                    } else {
                        // A null result also becomes IOException "SERVICE_NOT_AVAILABLE".
                        throwIo("SERVICE_NOT_AVAILABLE");
                    }
                    // Reached only when one of the first two keys was present, so the returned
                    // value is non-null.
                    return value;
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException propagate as themselves, not wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Queues a subscription request and returns a task that completes when that request is
     * processed.
     */
    @Override
    public final CompletableTask startFrom(Object obj) {
        final TopicSubscriber subscriber = (TopicSubscriber) obj;
        subscriber.getClass();
        // The request is always built from the same two fixed strings.
        final TopicRequest request = new TopicRequest("S", "la_seller");
        final PendingTopicStore store = subscriber.store;
        // Takes the store lock and then the queue's item lock; code that takes both must use this
        // order.
        synchronized (store) {
            final PersistedQueue queue = store.queue;
            final String encoded = request.encoded;
            queue.getClass();
            // Only non-empty entries without a separator are queued.
            if (!TextUtils.isEmpty(encoded) && !encoded.contains(",")) {
                synchronized (queue.items) {
                    // The executor runs only when add reports a change; a repeated entry schedules
                    // nothing new.
                    if (queue.items.add(encoded)) {
                        queue.executor.execute(new SwitchRunnable(queue, (byte) 13));
                    }
                }
            }
        }
        final TaskSource taskSource = new TaskSource();
        // Each pending request key maps to a deque of TaskSources, so repeated calls for the same
        // key each get their own task in arrival order.
        synchronized (subscriber.pending) {
            final String key = request.encoded;
            final ArrayDeque arrayDeque;
            if (subscriber.pending.containsKey(key)) {
                arrayDeque = subscriber.pending.get(key);
            } else {
                arrayDeque = new ArrayDeque<>();
                subscriber.pending.put(key, arrayDeque);
            }
            arrayDeque.add(taskSource);
        }
        final CompletableTask completableTask = taskSource.task;
        // A sync is started only when the store has a next entry and no sync is running; the flag
        // is read under the subscriber's lock.
        if (subscriber.store.peekNext() != null) {
            final boolean syncRunning;
            synchronized (subscriber) {
                syncRunning = subscriber.syncRunning;
            }
            if (!syncRunning) {
                subscriber.scheduleSync(0L);
            }
        }
        return completableTask;
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Delegates construction entirely to the registrar's factory.
        return FirebaseInstallationsRegistrar.createInstallations(lookup);
    }

    @Override
    public final boolean check() {
        // Always reports false.
        return false;
    }

    @Override
    public final double apply(double n) {
        // Returns its input unchanged.
        return n;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // At call sites T is inferred as an unchecked type, so the cast is not checked and any
        // throwable is thrown as itself. The RuntimeException return type only lets callers write
        // throw, because this method never returns.
        throw (T) t;
    }

}
