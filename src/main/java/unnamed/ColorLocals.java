package unnamed;

public final class ColorLocals {
    public static final StateHolder colors = StateFlows.create(new ColorPalette(0xFF1565C0L));
}
