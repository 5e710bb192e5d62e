package unnamed;

/** A function of three arguments. */
public interface TriFunction {
    Object invoke(Object scope, Object composer, Object flags);
}
