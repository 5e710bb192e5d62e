package unnamed;

/** API 35 sets the window up as API 30 does. */
public final class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
