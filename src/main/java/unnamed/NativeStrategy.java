/*
 * Keeps a render node made by a RenderNodeFactory and gives it back to the context factory when
 * released.
 */
package unnamed;

import android.view.View;

/** Below API 29: the hidden android.view.RenderNode, by reflection. */
public final class NativeStrategy implements CompositionStrategy {
    public final Object node;
    public final RenderContextFactory contexts;

    public NativeStrategy(View view, RenderNodeFactory nodes, RenderContextFactory contexts) throws Exception {
        // Creating the node may throw, and any exception propagates from the constructor.
        this.node = nodes.create(view);
        this.contexts = contexts;
    }

    @Override
    public void release() {
        contexts.discard(node);
    }
}
