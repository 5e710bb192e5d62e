/*
 * The single close command of a path.
 */
package unnamed;

public final class PathClose {
    public static final PathClose INSTANCE = new PathClose();
}
