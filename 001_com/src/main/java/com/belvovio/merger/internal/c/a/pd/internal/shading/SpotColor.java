/*
 * Holds a single-component spot color value at index 0, with range 0..1, an optional name, and
 * type code 1024.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

/**
 * Represents Spot Color space values
 */
public class SpotColor extends ComponentColor {

    private static double[] defaultRange = new double[] { 0, 1.0 };

    public SpotColor() {
        setComponents(new double[] {
            0
        });
    }

    public SpotColor(double value) {
        this();
        setValue(value);
    }

    public double getValue() {
        return getComponents()[0];
    }

    public void setValue(double val) {
        setComponent(val, 0);
    }

    /**
     * No constructor sets it, so it stays null until setName is called.
     */
    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String sName) {
        name = sName;
    }

    @Override
    protected double[] getRange() {
        return defaultRange;
    }

    @Override
    public int getType() {
        return 1024;
    }

}
