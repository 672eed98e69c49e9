/*
 * Holds an X, Y, Z triple of floats as a mutable value struct with componentwise equality,
 * copying, and a text form that prints each component with the F4 specifier.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Text.msStringBuilder;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

class XyzNumber extends Struct<XyzNumber> {

    public float X;
    public float Y;
    public float Z;

    public XyzNumber() {
    }

    /**
     * Compares the three components with float ==, so a NaN component makes a value unequal even
     * to itself, while 0.0f equals -0.0f; neither argument may be null.
     */
    public static boolean op_Equality(XyzNumber x, XyzNumber y) {
        return x.X == y.X && x.Y == y.Y && x.Z == y.Z;
    }

    public static boolean op_Inequality(XyzNumber x, XyzNumber y) {
        return !(XyzNumber.op_Equality(x, y));
    }

    @Override
    public boolean equals(Object obj)  {
        // Returns false for null or any other type, since instanceof fails for both, and otherwise
        // delegates to op_Equality.
        return obj instanceof XyzNumber ? XyzNumber.op_Equality((XyzNumber) obj, this) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        final msStringBuilder builder = new msStringBuilder();
        builder.appendFormat("[X={0:F4};", X);
        builder.appendFormat(" Y={0:F4};", Y);
        builder.appendFormat(" Z={0:F4}]", Z);
        return builder.toString();
    }

    @Override
    public void CloneTo(XyzNumber o) {
        o.X = X;
        o.Y = Y;
        o.Z = Z;
    }

    @Override
    public XyzNumber Clone() {
        final XyzNumber o = new XyzNumber();
        CloneTo(o);
        return o;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Calls a.equals(b), so a must not be null.
     */
    public static boolean equals(XyzNumber a, XyzNumber b) {
        return a.equals(b);
    }
}
