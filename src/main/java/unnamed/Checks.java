package unnamed;

public final class Checks {
    public static void fail() {
        throw new IllegalStateException();
    }
}
