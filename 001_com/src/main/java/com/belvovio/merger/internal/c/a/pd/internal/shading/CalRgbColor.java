/*
 * Holds a three-component color at component indexes 0, 1 and 2 of the ComponentColor array, plus
 * an enabled flag that only the four-argument constructor can set and that otherwise stays false;
 * getRange returns one 0..1 pair and getType reports 2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

/**
 * A three-component color value with an additional flag.
 */
public class CalRgbColor extends ComponentColor {

    /**
     * Static, so every CalRgbColor returns this same array object from getRange; changing its
     * contents would change the range seen by all instances.
     */
    private static double[] defaultValues = new double[] { 0, 1.0 };

    public CalRgbColor() {
        setComponents(
                new double[] { 0, 0, 0 });
    }

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public CalRgbColor(double r, double g, double b) {
        // this() must run first so the three-element array exists before setR, setG and setB write
        // into indexes 0..2.
        this();
        setR(r);
        setG(g);
        setB(b);
    }

    public CalRgbColor(double r, double g, double b, boolean enabled) {
        this();
        setR(r);
        setG(g);
        setB(b);
        this.enabled = enabled;
    }

    public double getR() {
        return getComponents()[0];
    }

    public void setR(double r) {
        setComponent(r, 0);
    }

    public double getG() {
        return getComponents()[1];
    }

    public void setG(double g) {
        setComponent(g, 1);
    }

    public double getB() {
        return getComponents()[2];
    }

    public void setB(double b) {
        setComponent(b, 2);
    }

    @Override
    protected double[] getRange() {
        return defaultValues;
    }

    @Override
    public int getType() {
        return 2;
    }

}
