package unnamed;

/** The continuation of a suspended call. Calls block instead of suspending, so it is only passed along. */
public final class SuspendContinuation {
}
