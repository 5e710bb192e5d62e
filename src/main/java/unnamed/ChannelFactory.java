package unnamed;

public final class ChannelFactory {
    public static EventChannel create(int capacity, int overflow, ParagraphConsumer onUndelivered) {
        return new EventChannel(capacity, overflow);
    }
}
