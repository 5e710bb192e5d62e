package unnamed;

import java.util.concurrent.Executor;

/** A coroutine context backed by an executor. */
public final class DispatcherHandle implements CoroutineScopeProvider {
    public final Executor executor;

    public DispatcherHandle(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
