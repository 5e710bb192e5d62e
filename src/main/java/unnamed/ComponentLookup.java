package unnamed;

/** Looks up components; Firebase hands it in. */
public interface ComponentLookup {
}
