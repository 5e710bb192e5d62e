package unnamed;

public final class UnhandledKeyListeners {
    // No listener type exists in this app: nothing to tell
    public static void onListenerFound() {
    }
}
