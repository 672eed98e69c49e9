/*
 * Holds a snapshot of a line's fill, which supports only solid, gradient and pattern fills.
 * copyFrom accepts types -1 and 0 without copying any sub-format, copies the matching part for
 * types 1 to 3, and throws ArgumentException for anything else. equals compares only the part the
 * type selects. The solid colour is written into the held ColorValue rather than replacing it.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.s.ColorValue;
import com.belvovio.merger.internal.c.a.s.internal.typing.TypeCheck;

public class LineFillFormatEffectiveData implements ILineFillFormatEffectiveData
{
    byte fillType = -1;
    ColorValue solidFill = new ColorValue();
    GradientFormatEffectiveData gradientFormat;
    PatternFormatEffectiveData patternFormat;
    boolean rotateWithShape;

    LineFillFormatEffectiveData()
    {
        initialize();
    }

    private void initialize()
    {
        this.gradientFormat = new GradientFormatEffectiveData();
        this.patternFormat = new PatternFormatEffectiveData();
        this.rotateWithShape = false;
    }

    final void copyFrom(ILineFillFormatEffectiveData toCopy)
    {
        // The type is stored before the switch, so an unsupported source type stays stored even
        // though ArgumentException follows and rotateWithShape is not updated.
        this.fillType = toCopy.getFillType();

        switch (toCopy.getFillType())
        {
            case 0:
            case -1:
                break;

            case 1:
                ((LineFillFormatAdapter) toCopy).getColorFormat().copyColorTo(this.solidFill);
                break;

            case 2:
                this.gradientFormat.copyFrom(toCopy.getGradientFormat());
                break;

            case 3:
                this.patternFormat.copyFrom(toCopy.getPatternFormat());
                break;

            case 4:
            case 5:
            default:
                // Types 4 and 5, and any value not listed, throw ArgumentException.
                throw new ArgumentException();
        }
        this.rotateWithShape = toCopy.getRotateWithShape();
    }

    @Override
    public final byte getFillType()
    {
        return this.fillType;
    }

    ColorValue getSolidFill()
    {
        return this.solidFill;
    }

    @Override
    public final IGradientFormatEffectiveData getGradientFormat()
    {
        return this.gradientFormat;
    }

    @Override
    public final IPatternFormatEffectiveData getPatternFormat()
    {
        return this.patternFormat;
    }

    @Override
    public final boolean getRotateWithShape()
    {
        return this.rotateWithShape;
    }

    @Override
    public boolean equals(Object o)
    {
        LineFillFormatEffectiveData that = TypeCheck.asType(o, LineFillFormatEffectiveData.class);

        if (that == null)
        {
            // A null argument or an argument of another type gives false here, with no fallback to
            // identity.
            return false;
        }

        if (this.fillType != that.fillType)
        {
            return false;
        }

        switch (this.fillType)
        {
            case 1:
                // For type 1, only the colour is compared, through ColorValue.areEqual.
                return ColorValue.areEqual(this.solidFill, that.solidFill);

            case 2:
                return this.gradientFormat.equals(that.gradientFormat) && this.rotateWithShape == that.rotateWithShape;

            case 3:
                return this.patternFormat.equals(that.patternFormat) && this.rotateWithShape == that.rotateWithShape;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return 23453;
    }
}
