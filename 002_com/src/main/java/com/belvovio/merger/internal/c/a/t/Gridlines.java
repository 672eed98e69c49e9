package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.c.Color;

/**
 * Represents an individual Gantt chart gridline.
 * 
 */
public class Gridlines
{
    private int interval;

    private Color intervalColor = new Color();

    private int intervalPattern;

    private Color normalColor = new Color();

    private int normalPattern;

    private int type;

    /**
     * Sets the number of days between repeating interval marks. The
     * range is 0 to 99; values outside it reset the interval to 0.
     * 
     * @param value
     */
    public final void setInterval(int value)
    {
        if (value < 0 || value > 99)
            interval = 0;
        else
            interval = value;
    }

    /**
     * Sets the color of interval marks.
     * 
     * @param value
     */
    void setIntervalColor(Color value)
    {
        intervalColor = value.copy();
    }

    /**
     * Sets the interval mark pattern.
     * 
     * @param value
     */
    public final void setIntervalPattern(int value)
    {
        intervalPattern = value;
    }

    /**
     * Sets the color of the gridline.
     * 
     * @param value
     */
    void setNormalColor(Color value)
    {
        normalColor = value.copy();
    }

    /**
     * Sets the pattern of the normal line/mark.
     * 
     * @param value
     */
    public final void setNormalPattern(int value)
    {
        normalPattern = value;
    }

    /**
     * Sets the gridline type.
     * 
     * @param value
     */
    public final void setType(int value)
    {
        type = value;
    }
}
