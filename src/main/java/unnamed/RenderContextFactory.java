/*
 * Invokes a public no-argument discardDisplayList on any object reflectively, rethrowing failures
 * as IllegalStateException.
 */
package unnamed;

public final class RenderContextFactory {
    public void discard(Object node) {
        try {
            node.getClass().getMethod("discardDisplayList").invoke(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
