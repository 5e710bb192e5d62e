package unnamed;

/** Kind 11: opens the country picker by setting its state true. */
public final class StateActionLambda implements ResultProvider {
    public final ValueState state;
    public final byte kind;

    public StateActionLambda(ValueState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return MainDispatcher.INSTANCE;
    }
}
