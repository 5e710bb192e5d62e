package unnamed;

public interface CompositionHolder {
    void dispose(Composition composition);

    Composition createWrapper();
}
