package unnamed;

public interface ClickCallback extends ResultProvider {
}
