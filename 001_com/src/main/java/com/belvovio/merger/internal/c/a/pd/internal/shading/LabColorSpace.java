/*
 * Holds a Lab color with L, a and b at component indexes 0, 1 and 2, and reports type 64. The
 * four-argument constructor also requires a color space of type 64. It copies that space's a and b
 * bounds into this instance's range array, so getRange follows the space while L keeps 0..100.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.CieLabColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;

/**
 * A color value expressed in the Lab color space.
 */
public class LabColorSpace extends ComponentColor {

    /**
     * Held per instance. Pairs are min/max for L, a and b: L 0..100, a and b
     * -100..100. The four-argument constructor replaces this array, which changes getRange for
     * that instance only.
     */
    private double[] labRange = new double[] { 0, 100, -100, 100, -100, 100 };

    public LabColorSpace() {
        // Each start value is the low end of its default range: L 0, a -100, b -100.
        setComponents(
                new double[] { 0, -100, -100 });
    }

    public LabColorSpace(double l, double a, double b) {
        this();
        setL(l);
        setA(a);
        setB(b);
    }

    public LabColorSpace(double l, double a, double b, ColorSpace cs) {
        this();
        if (cs == null) {
            throw new ArgumentNullException("colorSpace");
        }
        // 64 is the same type code getType returns here, and this check runs before the cast to
        // CieLabColorSpace on the next statement.
        if (cs.getColorSpaceType() != 64) {
            throw new ArgumentException("colorSpace should be Lab");
        }
        CieLabColorSpace labCs = (CieLabColorSpace) cs;
        // Example: if the space's getRange gives [-128, 127, -128, 127], labRange becomes [0, 100,
        // -128, 127, -128, 127]. The array is replaced before setL, setA and setB run.
        labRange = new double[] { 0, 100, labCs.getRange()[0], labCs.getRange()[1],
                labCs.getRange()[2], labCs.getRange()[3] };
        setL(l);
        setA(a);
        setB(b);
    }

    public double getL() {
        return getComponents()[0];
    }

    public void setL(double l) {
        setComponent(l, 0);
    }

    public double getA() {
        return getComponents()[1];
    }

    public void setA(double a) {
        setComponent(a, 1);
    }

    public double getB() {
        return getComponents()[2];
    }

    public void setB(double b) {
        setComponent(b, 2);
    }

    @Override
    protected double[] getRange() {
        return labRange;
    }

    @Override
    public int getType() {
        return 64;
    }

}
