package unnamed;

public final class Colors {
    public static final long black = 0xFF000000L;
}
