package unnamed;

/** The setting side of a task. */
public final class TaskSource {
    public final CompletableTask task = new CompletableTask();

    public final void setResult(Object result) {
        task.setResult(result);
    }
}
