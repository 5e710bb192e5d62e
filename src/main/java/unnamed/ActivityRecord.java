package unnamed;

public final class ActivityRecord {
    public ResultRegistry registry;
    public String key;
}
