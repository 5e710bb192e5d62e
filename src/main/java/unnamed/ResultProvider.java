package unnamed;

/** A function of no arguments. */
public interface ResultProvider {
    Object invoke();
}
