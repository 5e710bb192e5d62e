package unnamed;

/** Kind 19: ignores typing into the read-only country field. */
public final class SimpleLambda implements ParagraphConsumer {
    public final byte kind;

    public SimpleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        return MainDispatcher.INSTANCE;
    }
}
