// Stand-in for the Imaging engine's Color (internal.c.a.i.Color).
// Plain ARGB value, turned into a java.awt.Color by the Graphics stand-in.
package com.belvovio.merger.internal.c.a.i;

public final class Color {
    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color fromArgb(int argb) {
        return new Color(argb);
    }

    java.awt.Color toAwt() {
        return new java.awt.Color(argb, true);
    }
}
