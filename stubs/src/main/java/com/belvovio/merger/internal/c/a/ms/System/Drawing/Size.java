// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by plain ints.
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

/** .NET System.Drawing.Size (a value type: Clone copies). */
public class Size {
    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Size Clone() {
        return new Size(width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "{Width=" + width + ", Height=" + height + "}";
    }
}
