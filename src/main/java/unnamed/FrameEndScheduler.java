/*
 * Holds the composition parent that the host's frame-end hook works with.
 */
package unnamed;

/** The host's frame-end hook: the parent that recomposes it. */
public final class FrameEndScheduler {
    public final CompositionParent parent;

    public FrameEndScheduler(CompositionParent parent) {
        this.parent = parent;
    }
}
