/*
 * Maps an input object to a CompletableTask.
 */
package unnamed;

public interface TaskStarter {
    CompletableTask startFrom(Object obj);
}
