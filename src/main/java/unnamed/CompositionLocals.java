package unnamed;

/** The composition locals in force at a node; this stand-in has one root set. */
public final class CompositionLocals {
    public static final CompositionLocals ROOT = new CompositionLocals();
}
