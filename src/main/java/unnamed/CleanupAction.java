package unnamed;

public interface CleanupAction extends Runnable {
}
