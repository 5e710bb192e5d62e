/*
 * Value object carrying an icon's name, size in dp, viewport, a filled Path and its color;
 * VectorIconBuilder.build creates it.
 */
package unnamed;

import android.graphics.Path;

/** A vector icon: one filled path in a viewport, shown at a size in dp. */
public final class VectorIcon {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    /**
     * This is the builder's own Path object, not a copy, so later changes to it show here too.
     */
    public final Path path;
    public final long color;

    public VectorIcon(String name, float width, float height, float viewportWidth, float viewportHeight, Path path, long color) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.path = path;
        this.color = color;
    }
}
