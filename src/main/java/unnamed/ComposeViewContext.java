package unnamed;

/** What a host view composes under: its parent and a reference count. */
public final class ComposeViewContext {
    public final CompositionParent parent;
    public int references = 1;

    public ComposeViewContext(CompositionParent parent) {
        this.parent = parent;
    }

    public final CompositionParent parent() {
        return parent;
    }

    public final void retain() {
        references++;
    }
}
