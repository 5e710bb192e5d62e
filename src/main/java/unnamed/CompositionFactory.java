package unnamed;

public final class CompositionFactory {
    public final CompositionParent parent;
    public final LayoutNodeOwner owner;

    public CompositionFactory(CompositionParent parent, LayoutNodeOwner owner) {
        this.parent = parent;
        this.owner = owner;
    }
}
