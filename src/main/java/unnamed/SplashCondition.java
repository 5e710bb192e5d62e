package unnamed;

/** Says whether the splash screen stays up. */
public interface SplashCondition {
    boolean shouldKeepOnScreen();
}
