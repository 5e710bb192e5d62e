package unnamed;

public interface BooleanCheck {
    boolean check();
}
