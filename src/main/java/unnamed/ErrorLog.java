package unnamed;

public final class ErrorLog {
    public static void error(String msg) {
        throw new IllegalStateException(msg);
    }
}
