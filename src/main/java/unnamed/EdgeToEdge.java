package unnamed;

public final class EdgeToEdge {
    /** The implementation picked for this SDK level, once per process. */
    public static EdgeToEdgeImpl impl;
}
