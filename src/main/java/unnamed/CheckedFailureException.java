package unnamed;

public final class CheckedFailureException extends Exception {
    public CheckedFailureException(String message) {
        super(message);
    }
}
