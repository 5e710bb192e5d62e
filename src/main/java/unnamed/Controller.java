package unnamed;

public final class Controller {
    public Handle handle;
}
