package unnamed;

/** A context that coroutine scopes are made on. */
public interface CoroutineScopeProvider extends java.util.concurrent.Executor {
}
