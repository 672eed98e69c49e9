package com.belvovio.merger.internal.c.a.t;

/**
 * Represents a risk pattern for a particular task.
 */
public class RiskPattern {

    private int minPercent;
    private int maxPercent;
    private int lowerPercent;
    private int upperPercent;
    private Task task;

    /**
     * Gets the minimum percent.
     */
    public int getMinPercent() {
        return minPercent;
    }

    /**
     * Gets the maximum percent.
     */
    public int getMaxPercent() {
        return maxPercent;
    }

    /**
     * Returns half of value range represented by the RiskPattern.
     */
    double getHalfRange() {
        return (getUpperValue() - getLowerValue()) / 2.0;
    }

    /**
     * Returns central value of the range represented by the RiskPattern.
     */
    double getCenter() {
        return (getLowerValue() + getUpperValue()) / 2.0;
    }

    double getBaseValue() {
        return task.getProperty(MeasureKeys.BASE_VALUE).getMeasure().toDouble();
    }

    /**
     * Returns the lower bound of the range represented by the RiskPattern.
     */
    double getLowerValue() {
        return ((double) getBaseValue()) * (double) this.lowerPercent / 100.0;
    }

    /**
     * Returns the upper bound of the range represented by the RiskPattern.
     */
    double getUpperValue() {
        return ((double) getBaseValue()) * (double) this.upperPercent / 100.0;
    }

    public Task getTask() {
        return this.task;
    }


}
