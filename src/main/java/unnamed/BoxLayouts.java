package unnamed;

public final class BoxLayouts {
    public static LayoutPolicy boxPolicy(Integer alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, alignment);
    }
}
