package unnamed;

/** Kinds 15 to 19: sets its state to the value given. */
public final class StateUpdateLambda implements ParagraphConsumer {
    public final ValueState state;
    public final byte kind;

    public StateUpdateLambda(ValueState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return MainDispatcher.INSTANCE;
    }
}
