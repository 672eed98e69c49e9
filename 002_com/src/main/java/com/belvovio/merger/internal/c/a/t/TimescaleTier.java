/*
 * Holds the settings of one timescale tier. Only setCount checks its input, and the other setters
 * store values as given.
 */
package com.belvovio.merger.internal.c.a.t;

public final class TimescaleTier
{
    private int alignment;
    private int count = 1;
    private int label;
    private boolean showTicks;
    private int unit;
    private boolean usesFiscalYear;

    /**
     * Goes through the private constructor with unit 2, so a new tier shows ticks, has unit 2 and
     * label 119, and starts with count 1 from its field initializer.
     */
    public TimescaleTier()
    {
        this(2);
    }

    private TimescaleTier(int unit)
    {
        setShowTicks(true);
        setUnit(unit);
        setLabel(119);
    }

    public final void setAlignment(int value)
    {
        alignment = value;
    }

    /**
     * Clamps the count to the range 1 to 50: zero or negative input becomes 1 and anything above
     * 50 becomes 50. For example, setCount(0) gives 1 and setCount(75) gives 50.
     */
    public final void setCount(int value)
    {
        this.count = value > 0 ? value : 1;
        if (this.count > 50)
        {
            this.count = 50;
        }
    }

    public final void setLabel(int value)
    {
        label = value;
    }

    public final void setShowTicks(boolean value)
    {
        showTicks = value;
    }

    public final void setUnit(int value)
    {
        unit = value;
    }

    public final void setUsesFiscalYear(boolean value)
    {
        usesFiscalYear = value;
    }
}
