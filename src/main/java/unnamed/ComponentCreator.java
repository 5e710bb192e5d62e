package unnamed;

public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
