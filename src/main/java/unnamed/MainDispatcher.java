/*
 * Holds the single unit value.
 */
package unnamed;

/** The unit value that lambdas and composable functions return. */
public final class MainDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher();
}
