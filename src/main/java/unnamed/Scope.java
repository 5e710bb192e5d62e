package unnamed;

import java.util.concurrent.Executors;

/** The I/O context: a pool of daemon threads. */
public final class Scope {
    public static final DispatcherHandle io = new DispatcherHandle(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io");
        thread.setDaemon(true);
        return thread;
    }));
}
