package unnamed;

/** Marks a constructor overload. */
public interface ConstructionToken {
}
