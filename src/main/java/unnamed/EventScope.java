package unnamed;

/** A coroutine scope: the context its jobs run on. */
public final class EventScope {
    public final DispatcherHandle context;

    public EventScope(DispatcherHandle context) {
        this.context = context;
    }
}
