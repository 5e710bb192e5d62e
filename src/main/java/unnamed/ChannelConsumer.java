package unnamed;

/** Kind 23: the snapshot observer that sends each state change into the channel. */
public final class ChannelConsumer implements ParagraphConsumer {
    public final EventChannel channel;
    public final byte kind;

    public ChannelConsumer(EventChannel channel, byte kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object changed) {
        channel.trySend(MainDispatcher.INSTANCE);
        return MainDispatcher.INSTANCE;
    }
}
