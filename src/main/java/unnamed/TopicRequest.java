package unnamed;

/** A topic operation (S subscribes) encoded as op!topic. */
public final class TopicRequest {
    public final String encoded;

    public TopicRequest(String op, String topic) {
        encoded = op + "!" + topic;
    }
}
