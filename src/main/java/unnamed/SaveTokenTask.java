/*
 * Hooks the channel so that each signal drains it on the scope's dispatcher, and any poll that
 * returns true leads to a recomposition.
 */
package unnamed;

/** Drains the change channel on its scope's thread and sends the apply notifications. */
public final class SaveTokenTask implements ContentBlock {
    public final EventChannel channel;

    public SaveTokenTask(EventChannel channel, SuspendContinuation continuation) {
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DispatcherHandle context = ((EventScope) scope).context;
        channel.receiver = () -> context.execute(this::drain);
        // Drains once straight away, covering anything that arrived before the receiver was set.
        drain();
        return MainDispatcher.INSTANCE;
    }

    private void drain() {
        if (channel.poll()) {
            SnapshotState.sendApplyNotifications();
        }
    }
}
