/*
 * A callback that is given a CompletableTask and returns a value computed from it.
 */
package unnamed;

public interface TaskContinuation {
    Object continueFrom(CompletableTask task);
}
