/*
 * Marker for the two kinds of insets animation: API 30 and older.
 */
package unnamed;

public interface InsetsAnimationImpl {
}
