// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by plain ints (java.awt.Dimension for fromJava/toJava).
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import java.awt.Dimension;

/** .NET System.Drawing.Size (a value type: Clone copies). */
public class Size {
    public static final Size Empty = new Size();

    private int width;
    private int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public boolean isEmpty() {
        return width == 0 && height == 0;
    }

    public static Size fromJava(Dimension d) {
        return d == null ? new Size() : new Size(d.width, d.height);
    }

    public static Dimension toJava(Size s) {
        return new Dimension(s.width, s.height);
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
