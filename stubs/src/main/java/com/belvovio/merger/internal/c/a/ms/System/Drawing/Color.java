// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.awt.Color (ARGB int).
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

/** .NET System.Drawing.Color as an ARGB value; new Color() is Color.Empty (ARGB 0). */
public class Color {
    private final int argb;

    public Color() {
        this(0);
    }

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color getTransparent() {
        return new Color(0x00FFFFFF);
    }

    public static Color fromJava(java.awt.Color c) {
        return c == null ? new Color() : new Color(c.getRGB());
    }

    public static java.awt.Color toJava(Color c) {
        return new java.awt.Color(c.argb, true);
    }

    public int toArgb() {
        return argb;
    }

    public Color Clone() {
        return new Color(argb);
    }

    @Override
    public boolean equals(Object o) {
        // Compares only ARGB, so Transparent equals a color with the same ARGB value; .NET Equals
        // also compares named and known-color state.
        return o instanceof Color && ((Color) o).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
