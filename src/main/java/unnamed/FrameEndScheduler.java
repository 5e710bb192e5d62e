package unnamed;

/** The host's frame-end hook: recomposes through the parent. */
public final class FrameEndScheduler implements Runnable {
    public final CompositionParent parent;

    public FrameEndScheduler(CompositionParent parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.recompose();
    }
}
