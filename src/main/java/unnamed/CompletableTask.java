package unnamed;

/** A task's outcome, read and written under lock. */
public final class CompletableTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public final void setResult(Object result) {
        synchronized (lock) {
            this.result = result;
            complete = true;
            lock.notifyAll();
        }
    }

    /** Waits up to millis for completion; says whether it came. */
    public final boolean await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (lock) {
            for (long left = millis; !complete && left > 0; left = end - System.currentTimeMillis()) {
                lock.wait(left);
            }
            return complete;
        }
    }
}
