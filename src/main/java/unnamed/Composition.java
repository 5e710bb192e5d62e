package unnamed;

public final class Composition {
    public final CompositionStrategy strategy;
    public boolean disposed;

    public Composition(CompositionStrategy strategy) {
        this.strategy = strategy;
    }

    public final void release() {
        strategy.release();
    }
}
