// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by plain floats.
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

/** .NET System.Drawing.SizeF (a value type: Clone copies). */
public class SizeF {
    private float width;
    private float height;

    public SizeF() {
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public SizeF Clone() {
        return new SizeF(width, height);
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
        return "{Width=" + width + ", Height=" + height + "}";
    }
}
