// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by plain floats.
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

/** .NET System.Drawing.SizeF. */
public class SizeF {
    private float width;
    private float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SizeF && ((SizeF) o).width == width && ((SizeF) o).height == height;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        // A whole width such as 1 prints as 1.0 here, unlike .NET SizeF, which prints 1.
        return "{Width=" + width + ", Height=" + height + "}";
    }
}
