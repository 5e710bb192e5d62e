package unnamed;

import android.graphics.RenderNode;

public final class UniqueIdStrategy implements CompositionStrategy {
    public final RenderNode node = new RenderNode("layer");

    @Override
    public void release() {
        node.discardDisplayList();
    }
}
