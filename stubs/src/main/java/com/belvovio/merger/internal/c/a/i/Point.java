// Stand-in for the Imaging engine's Point (internal.c.a.i.Point). Plain value (x, y in pixels).
package com.belvovio.merger.internal.c.a.i;

public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
