package unnamed;

/** Kind 21, the only one used: a 401 on a call that carried a token logs the session out. */
public final class UnauthorizedHandler implements ResultProvider {
    public UnauthorizedHandler(byte kind) {
    }

    @Override
    public final Object invoke() {
        PushConfigStore.session().saveToken(null);
        return MainDispatcher.INSTANCE;
    }
}
