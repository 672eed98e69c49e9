/*
 * Holds a mutable three-dimensional point of doubles, with a getter and setter per axis, a factory
 * for the origin, and a text form built through StringHelper with the invariant culture object.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;

public final class Point3D {
    private double x;

    public double getX() {
        return x;
    }

    public void setX(double value) {
        x = value;
    }

    private double y;

    public double getY() {
        return y;
    }

    public void setY(double value) {
        y = value;
    }

    private double z;

    public double getZ() {
        return z;
    }

    public void setZ(double value) {
        z = value;
    }

    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Builds a new origin on each call, so a caller that changes the result through a setter
     * leaves other callers' points unchanged.
     */
    public static Point3D getTrivial() {
        return new Point3D(0.0, 0.0, 0.0);
    }

    @Override
    public String toString() {
        return StringHelper.format(CultureInfo.getInvariantCulture(), "{{X={0},Y={1},Z={2}}}",
                new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
    }
}
