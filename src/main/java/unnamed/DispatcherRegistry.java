package unnamed;

public final class DispatcherRegistry {
    public static DispatcherHandle current = Scope.io;
}
