package unnamed;

public final class ActivityHolder {
    public ActivityRecord launcher;
}
