package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.c.Color;

/**
 * Specifies the style of an individual Gantt chart bar.
 * 
 */
public class GanttBarStyle
{
    public GanttBarStyle() {
        setRightField(188743729);
    }

    private boolean enabled;

    private int bottomField;

    private int endShape;

    private Color endColor = new Color();

    private int endShapeType;

    private int from;

    private int insideField;

    private int leftField;

    private int middleFillPattern;

    private int middleShape;

    private Color middleColor = new Color();

    private String name;

    private int rightField;

    private int row = 1;

    private String showFor;

    private int startShape;

    public final void setStartShape(int value)
    {
        startShape = value;
    }

    private Color startColor = new Color();

    private int startShapeType;

    private int to;

    private int topField;

    private static final Dictionary<Integer, Integer> shapeTypeMap = createShapeTypeMap();

    static final GanttBarStyle defaultStyle;

    private static final Dictionary<Integer, Integer> fillPatternMap = createFillPatternMap();

    /**
     * Sets the field to display at the bottom of the Schedule Bar.
     * 
     * @param value
     */
    public final void setBottomField(int value)
    {
        bottomField = value;
    }

    /**
     * Sets the shape of the end date of the Schedule Bar.
     * 
     * @param value
     */
    public final void setEndShape(int value)
    {
        endShape = value;
    }

    void setEndColor(Color value)
    {
        endColor = value.copy();
    }

    /**
     * Sets the blends and fades the end point&#39;s color.
     * 
     * @param value
     */
    public final void setEndShapeType(int value)
    {
        endShapeType = value;
    }

    /**
     * Sets which date to use to start the schedule bar.
     * 
     * @param value
     */
    public final void setFrom(int value)
    {
        from = value;
    }

    /**
     * Sets the field to display inside the schedule bar.
     * 
     * @param value
     */
    public final void setInsideField(int value)
    {
        insideField = value;
    }

    /**
     * Sets the field to the left of the schedule bar.
     * 
     * @param value
     */
    public final void setLeftField(int value)
    {
        leftField = value;
    }

    /**
     * Sets the middle fill of the schedule bar.
     * 
     * @param value
     */
    public final void setMiddleFillPattern(int value)
    {
        middleFillPattern = value;
    }

    /**
     * Sets the middle shape of the schedule bar. Only applicable when the middle
     * part of the schedule bar is used.
     * 
     * @param value
     */
    public final void setMiddleShape(int value)
    {
        middleShape = value;
    }

    void setMiddleColor(Color value)
    {
        middleColor = value.copy();
    }

    /**
     * Gets the name for the schedule bar template.
     * 
     * @return
     */
    public final String getName()
    {
        return name;
    }

    /**
     * Sets the name for the schedule bar template.
     * 
     * @param value
     */
    public final void setName(String value)
    {
        name = value;
    }

    /**
     * Gets an indication of whether the schedule bar is enabled.
     * 
     * @return
     */
    final boolean getEnabled()
    {
        return enabled;
    }

    final void setEnabled(boolean value)
    {
        enabled = value;
    }

    /**
     * Sets the field to the right of the schedule bar.
     * 
     * @param value
     */
    public final void setRightField(int value)
    {
        rightField = value;
    }

    /**
     * Sets the position of the schedule bar in the Gantt Chart View row. Only values 1 to 4 are valid;
     * any other value resets it to 1.
     * 
     * @param value
     */
    public final void setRow(int value)
    {
        if (value > 4 || value < 1)
        {
            row = 1;
        }
        else
        {
            row = value;
        }
    }

    /**
     * Sets whether the schedule bar is displayed for All task Types, Detail Tasks only or Summary tasks only.
     * 
     * @param value
     */
    public final void setShowFor(String value)
    {
        showFor = value;
    }

    void setStartColor(Color value)
    {
        startColor = value.copy();
    }

    public final void setStartShapeType(int value)
    {
        startShapeType = value;
    }

    /**
     * Sets which date to use to end the schedule bar.
     * 
     * @param value
     */
    public final void setTo(int value)
    {
        to = value;
    }

    /**
     * Sets the field for the top of the schedule bar.
     * 
     * @param value
     */
    public final void setTopField(int value)
    {
        topField = value;
    }

    private static Dictionary<Integer, Integer> createShapeTypeMap()
    {
        Dictionary<Integer, Integer> shapeTypeMap = new Dictionary<Integer, Integer>(26);
        shapeTypeMap.addItem(0, 0);
        shapeTypeMap.addItem(14, 6);
        shapeTypeMap.addItem(8, 1);
        shapeTypeMap.addItem(9, 1);
        shapeTypeMap.addItem(10, 1);
        shapeTypeMap.addItem(19, 1);
        shapeTypeMap.addItem(18, 1);
        shapeTypeMap.addItem(17, 1);
        shapeTypeMap.addItem(13, 1);
        shapeTypeMap.addItem(16, 1);
        shapeTypeMap.addItem(15, 1);
        shapeTypeMap.addItem(3, 1);
        shapeTypeMap.addItem(2, 2);
        shapeTypeMap.addItem(1, 1);
        shapeTypeMap.addItem(21, 4);
        shapeTypeMap.addItem(23, 7);
        shapeTypeMap.addItem(11, 1);
        shapeTypeMap.addItem(22, 5);
        shapeTypeMap.addItem(24, 8);
        shapeTypeMap.addItem(12, 1);
        shapeTypeMap.addItem(20, 1);
        shapeTypeMap.addItem(5, 3);
        shapeTypeMap.addItem(7, 1);
        shapeTypeMap.addItem(6, 1);
        shapeTypeMap.addItem(4, 1);
        return shapeTypeMap;
    }

    private static Dictionary<Integer, Integer> createFillPatternMap()
    {
        Dictionary<Integer, Integer> fillPatternMap = new Dictionary<Integer, Integer>(8);
        fillPatternMap.addItem(0, 3);
        fillPatternMap.addItem(1, 0);
        fillPatternMap.addItem(2, 1);
        fillPatternMap.addItem(3, 4);
        fillPatternMap.addItem(4, 0);
        fillPatternMap.addItem(7, 5);
        fillPatternMap.addItem(6, 2);
        fillPatternMap.addItem(5, 2);
        return fillPatternMap;
    }

    static {
        defaultStyle = new GanttBarStyle();
        defaultStyle.setName(StringDecoder.decode(new byte[]{}));
        defaultStyle.setBottomField(0);
        defaultStyle.setEndShape(2);
        defaultStyle.setEndColor(Color.fromArgb(255, 0, 0, 0).copy());
        defaultStyle.setEndShapeType(0);
        defaultStyle.setFrom(188743715);
        defaultStyle.setInsideField(0);
        defaultStyle.setLeftField(0);
        defaultStyle.setMiddleFillPattern(1);
        defaultStyle.setMiddleShape(2);
        defaultStyle.setMiddleColor(Color.fromArgb(255, 0, 0, 0).copy());
        defaultStyle.setRightField(0);
        defaultStyle.setStartShape(2);
        defaultStyle.setStartShapeType(0);
        defaultStyle.setStartColor(Color.fromArgb(255, 0, 0, 0).copy());
        defaultStyle.setTo(188743716);
        defaultStyle.setTopField(0);
    }
}
