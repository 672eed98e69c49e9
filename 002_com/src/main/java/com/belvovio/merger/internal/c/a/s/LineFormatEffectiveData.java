/*
 * Holds a snapshot of a line's format: width, dash style and custom pattern, cap, join, style,
 * alignment, miter limit, arrowheads at both ends, and the line fill. copyFrom overwrites every
 * field from the source and then hands fill copying to the held LineFillFormatEffectiveData. That
 * fill copy can throw for unsupported fill types after every other field is already set. The
 * Object overload of equals checks the type and forwards to the typed overload, which compares the
 * fill first and then each field.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.numerics.NumberCompare;
import com.belvovio.merger.internal.c.a.s.internal.typing.TypeCheck;
import com.belvovio.merger.internal.c.a.s.ms.System.int_;
import java.util.Arrays;

public class LineFormatEffectiveData implements ILineFormatEffectiveData, ILineParamSource
{
    /**
     * The fill object is created once in the constructor and filled in place by each copyFrom, so
     * getFillFormat returns the same object across copies.
     */
    private LineFillFormatEffectiveData fillFormat;

    /**
     * These defaults hold until copyFrom runs: width 0.75, cap and join 2, miter limit 10,
     * arrowhead widths and lengths 1, and the other bytes 0.
     */
    private double width = 0.75;

    private byte dashStyle = 0;

    /**
     * null means there is no custom pattern; copyFrom keeps a null source as null, and
     * Arrays.equals treats two nulls as equal.
     */
    private float[] customDashPattern = null;

    private byte capStyle = 2;

    private byte style = 0;

    private byte alignment = 0;

    private byte joinStyle = 2;

    private float miterLimit = 10.0f;

    private byte beginArrowheadStyle = 0;

    private byte endArrowheadStyle = 0;

    private byte beginArrowheadWidth = 1;

    private byte endArrowheadWidth = 1;

    private byte beginArrowheadLength = 1;

    private byte endArrowheadLength = 1;

    LineFormatEffectiveData()
    {
        this.fillFormat = new LineFillFormatEffectiveData();
    }

    final void copyFrom(ILineFormatEffectiveData toCopy)
    {
        this.width = toCopy.getWidth();
        this.dashStyle = toCopy.getDashStyle();
        if (toCopy.getCustomDashPattern() != null)
        {
            // A new array is always allocated at the source's length, so this object never holds
            // the source's array itself.
            this.customDashPattern = new float[toCopy.getCustomDashPattern().length];
            int_.do__6(toCopy.getCustomDashPattern()).copyTo(int_.do__6(this.customDashPattern), toCopy.getCustomDashPattern().length);
        }
        else
        {
            this.customDashPattern = null;
        }

        this.capStyle = toCopy.getCapStyle();
        this.style = toCopy.getStyle();
        this.alignment = toCopy.getAlignment();
        this.joinStyle = toCopy.getJoinStyle();
        this.miterLimit = toCopy.getMiterLimit();

        this.beginArrowheadStyle = toCopy.getBeginArrowheadStyle();
        this.endArrowheadStyle = toCopy.getEndArrowheadStyle();
        this.beginArrowheadWidth = toCopy.getBeginArrowheadWidth();
        this.endArrowheadWidth = toCopy.getEndArrowheadWidth();
        this.beginArrowheadLength = toCopy.getBeginArrowheadLength();
        this.endArrowheadLength = toCopy.getEndArrowheadLength();

        // The fill is copied last, so if it throws ArgumentException for an unsupported fill type,
        // every other field has already been overwritten.
        this.fillFormat.copyFrom(toCopy.getFillFormat());
    }

    @Override
    public boolean equals(Object o)
    {
        if (TypeCheck.isInstance(o, LineFormatEffectiveData.class))
        {
            // Only LineFormatEffectiveData arguments reach the typed overload, which avoids its
            // ClassCastException.
            return equals((ILineFormatEffectiveData) o);
        }
        return false;
    }

    /**
     * The argument is cast, so a different ILineFormatEffectiveData implementation throws
     * ClassCastException. A null argument gives false. Width and miter limit are compared through
     * NumberCompare, and the rest exactly, including dash style and the custom dash pattern
     * element by element.
     */
    @Override
    public final boolean equals(ILineFormatEffectiveData that)
    {
        LineFormatEffectiveData thatLine = (LineFormatEffectiveData) that;
        if (thatLine == null)
        {
            return false;
        }
        // The fill comparison comes first, so a fill mismatch returns false before any numeric
        // check runs.
        return this.fillFormat.equals(thatLine.fillFormat) &&
                NumberCompare.doublesEqual(this.width, thatLine.width) &&
                this.dashStyle == thatLine.dashStyle &&
                Arrays.equals(this.customDashPattern, thatLine.customDashPattern) &&
                this.alignment == thatLine.alignment &&
                this.style == thatLine.style &&
                this.joinStyle == thatLine.joinStyle &&
                this.capStyle == thatLine.capStyle &&
                NumberCompare.floatsEqual(this.miterLimit, thatLine.miterLimit) &&
                this.getBeginArrowheadStyle() == thatLine.getBeginArrowheadStyle() &&
                this.getBeginArrowheadLength() == thatLine.getBeginArrowheadLength() &&
                this.getBeginArrowheadWidth() == thatLine.getBeginArrowheadWidth() &&
                this.getEndArrowheadStyle() == thatLine.getEndArrowheadStyle() &&
                this.getEndArrowheadLength() == thatLine.getEndArrowheadLength() &&
                this.getEndArrowheadWidth() == thatLine.getEndArrowheadWidth();
    }

    @Override
    public final ILineFillFormatEffectiveData getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final double getWidth()
    {
        return this.width;
    }

    @Override
    public final byte getDashStyle()
    {
        return this.dashStyle;
    }

    @Override
    public final float[] getCustomDashPattern()
    {
        // The held array itself is returned, so a caller that modifies it changes this object's
        // pattern.
        return this.customDashPattern;
    }

    @Override
    public final byte getCapStyle()
    {
        return this.capStyle;
    }

    @Override
    public final byte getStyle()
    {
        return this.style;
    }

    @Override
    public final byte getAlignment()
    {
        return this.alignment;
    }

    @Override
    public final byte getJoinStyle()
    {
        return this.joinStyle;
    }

    @Override
    public final float getMiterLimit()
    {
        return this.miterLimit;
    }

    @Override
    public final byte getBeginArrowheadStyle()
    {
        return this.beginArrowheadStyle;
    }

    @Override
    public final byte getEndArrowheadStyle()
    {
        return this.endArrowheadStyle;
    }

    @Override
    public final byte getBeginArrowheadWidth()
    {
        return this.beginArrowheadWidth;
    }

    @Override
    public final byte getEndArrowheadWidth()
    {
        return this.endArrowheadWidth;
    }

    @Override
    public final byte getBeginArrowheadLength()
    {
        return this.beginArrowheadLength;
    }

    @Override
    public final byte getEndArrowheadLength()
    {
        return this.endArrowheadLength;
    }

    @Override
    public int hashCode()
    {
        // The hash is constant, so equal objects always share a hash.
        return 23456;
    }
}
