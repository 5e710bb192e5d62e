/*
 * Collects an icon's sizes and path. addPath replays path nodes onto one android Path and records
 * the fill color, and build wraps the current state in a VectorIcon.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class VectorIconBuilder {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    public final Path path = new Path();
    public long color;

    public VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight,
                             long tint, int blendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Adds the path nodes, tracking the current point for the relative and horizontal steps. */
    public static void addPath(VectorIconBuilder builder, List nodes, SolidFill fill) {
        Path path = builder.path;
        // The current point starts at 0,0 on every call and does not carry over from an earlier
        // addPath.
        float x = 0f;
        float y = 0f;
        for (Object node : nodes) {
            if (node instanceof PathMove) {
                x = ((PathMove) node).x;
                y = ((PathMove) node).y;
                path.moveTo(x, y);
            } else if (node instanceof PathLineBy) {
                // Example: a move to (2,3) and then a line by (1,1) draws to (3,4); a horizontal
                // step to 10 then draws to (10,4), keeping y.
                x += ((PathLineBy) node).dx;
                y += ((PathLineBy) node).dy;
                path.lineTo(x, y);
            } else if (node instanceof PathHorizontal) {
                x = ((PathHorizontal) node).x;
                path.lineTo(x, y);
            } else if (node == PathClose.INSTANCE) {
                path.close();
            }
        }
        // Each call overwrites the color, so the last fill wins.
        builder.color = fill.color;
    }

    public final VectorIcon build() {
        return new VectorIcon(name, width, height, viewportWidth, viewportHeight, path, color);
    }
}
