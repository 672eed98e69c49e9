/*
 * Holds the settings used to stroke a line: a brush, width, start and end caps, join style, miter
 * limit, opacity, and dash and compound arrays. Every constructor ends in the (Brush, float)
 * constructor, which rejects a null brush; the colour constructors first wrap the colour in a
 * SolidBrush. Constructors that take caps or a join style set them after that call, so the values
 * passed in replace the defaults of 0. Dash style and dash array are kept in step: styles 0 to 4
 * select a shared static pattern, and setting an array switches the style to 5. copy() returns a
 * field-by-field clone, so the brush and the arrays are shared with the original.
 */
package com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class Pen2 implements Cloneable
{
    /**
     * These patterns are shared by every pen that selects the matching style, and getDashArray
     * hands out the array itself, so writing into a returned array changes it for all of those
     * pens.
     */
    private static final float[] dashPattern31 = { 3.0F, 1.0F };
    private static final float[] dashPattern3111 = { 3.0F, 1.0F, 1.0F, 1.0F };
    private static final float[] dashPattern311111 = { 3, 1, 1, 1, 1, 1 };
    private static final float[] dashPattern11 = { 1, 1 };
    /**
     * Both the dash array and the compound array start as this empty array, and their setters
     * reject null, so those two getters never return null.
     */
    private static final float[] emptyDashPattern = new float[0];
    private int lineCap;
    private Brush brush;
    /**
     * No constructor sets this, so it starts at 0.0F until setOpacity is called.
     */
    private float opacity;
    private float width;
    private float dashOffset;
    private int joinStyle;
    private int startCap;
    private int endCap;
    private float[] compoundArray = emptyDashPattern;
    private int compoundIndex = 0;
    private float miterLimit = 10.0F;
    private float[] dashArray = emptyDashPattern;
    /**
     * Style 0 matches the empty starting dashArray; setDashStyle and setDashArray keep the pair
     * consistent.
     */
    private int dashStyle = 0;
    private boolean strokeAdjusted;

    /**
     * Width defaults to 1.0F here and in Pen2(Brush).
     */
    public Pen2(DrColor color)
    {
        this(color, 1.0F);
    }

    public Pen2(DrColor color, float width)
    {
        this(new SolidBrush(color), width);
    }

    public Pen2(DrColor color, float width, int endCap)
    {
        this(new SolidBrush(color), width);
        this.endCap = endCap;
    }

    public Pen2(DrColor color, float width, int joinStyle, int startCap)
    {
        this(new SolidBrush(color), width);
        this.joinStyle = joinStyle;
        this.startCap = startCap;
    }

    public Pen2(DrColor color, float width, int joinStyle, int startCap, int endCap)
    {
        this(new SolidBrush(color), width);
        this.joinStyle = joinStyle;
        this.startCap = startCap;
        this.endCap = endCap;
    }

    public Pen2(Brush brush)
    {
        this(brush, 1.0F);
    }

    public Pen2(Brush brush, int joinStyle, int startCap) {
        this(brush, 1.0F);
        this.joinStyle = joinStyle;
        this.startCap = startCap;
    }

    /**
     * All other constructors reach this one, so a null brush is rejected on every construction
     * path.
     */
    public Pen2(Brush brush, float width) {
        if (brush == null) {
            throw new ArgumentNullException2("brush");
        }
        this.brush = brush;
        this.width = width;
    }

    /**
     * Delegates to cloneObject; the cast cannot fail because Object.clone keeps the runtime class.
     */
    public Pen2 copy() {
        return (Pen2)cloneObject();
    }

    public int getLineCap() {
        return this.lineCap;
    }

    public void setLineCap(int value) {
        this.lineCap = value;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    public float getDashOffset() {
        return this.dashOffset;
    }

    public void setDashOffset(float value) {
        this.dashOffset = value;
    }

    public int getJoinStyle() {
        return this.joinStyle;
    }

    public void setJoinStyle(int value) {
        this.joinStyle = value;
    }

    public int getStartCap() {
        return this.startCap;
    }

    public void setStartCap(int value) {
        this.startCap = value;
    }

    public int getEndCap() {
        return this.endCap;
    }

    public void setEndCap(int value) {
        this.endCap = value;
    }

    public Brush getBrush() {
        return this.brush;
    }

    /**
     * Unlike the constructor, this setter does no null check.
     */
    public void setBrush(Brush value) {
        this.brush = value;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public void setOpacity(float value) {
        this.opacity = value;
    }

    public int getCompoundIndex() {
        return this.compoundIndex;
    }

    public void setCompoundIndex(int value) {
        this.compoundIndex = value;
    }

    public int getDashStyle() {
        return this.dashStyle;
    }

    /**
     * The value is stored before the switch. For an unknown value such as 7, dashStyle keeps 7 and
     * dashArray keeps its previous array when the exception is thrown.
     */
    public void setDashStyle(int value) {
        this.dashStyle = value;
        switch (this.dashStyle) {
            case 0:
                this.dashArray = emptyDashPattern;
                break;
            case 1:
                this.dashArray = dashPattern31;
                break;
            case 2:
                this.dashArray = dashPattern11;
                break;
            case 3:
                this.dashArray = dashPattern3111;
                break;
            case 4:
                this.dashArray = dashPattern311111;
                break;
            case 5:
                // custom style: the current dash array is kept
                break;
            default:
                throw new ArgumentException2("Unknown dash style.");
        }
    }

    public float[] getDashArray() {
        return this.dashArray;
    }

    /**
     * The caller's array is stored without copying, and the style becomes 5, so a later
     * setDashStyle(5) keeps this array.
     */
    public void setDashArray(float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        this.dashArray = value;
        this.dashStyle = 5;
    }

    public boolean isStrokeAdjusted() {
        return this.strokeAdjusted;
    }

    public void setStrokeAdjusted(boolean value) {
        this.strokeAdjusted = value;
    }

    public float[] getCompoundArray() {
        return this.compoundArray;
    }

    /**
     * Stored as given, and not checked against compoundIndex.
     */
    public void setCompoundArray(float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        this.compoundArray = value;
    }

    @Override
    public String toString() {
        // Puts the brush's own string form and the width, converted through
        // TypeCast.toInvariantString, into the text.
        return StringHelper.format("DrPen, Brush = \"{0}\", width = \"{1}\"", new Object[] { getBrush(), TypeCast.toInvariantString(Float.valueOf(getWidth())) });
    }

    /**
     * Pen2 implements Cloneable, so Object.clone does not throw here. Wrapping the checked
     * exception lets copy() be declared without a throws clause.
     */
    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException cloneNotSupportedEx) {
            throw new IllegalStateException(cloneNotSupportedEx);
        }
    }
}
