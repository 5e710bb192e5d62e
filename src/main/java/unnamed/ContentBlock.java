package unnamed;

/** A function of two arguments: composable content (composer, flags) or a suspend block (scope, continuation). */
public interface ContentBlock {
    Object invoke(Object a, Object b);
}
