package unnamed;

public final class DetailException extends RuntimeException {
    public DetailException(String message) {
        super(message);
    }
}
