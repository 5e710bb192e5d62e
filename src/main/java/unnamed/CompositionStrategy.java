package unnamed;

public interface CompositionStrategy {
    void release();
}
