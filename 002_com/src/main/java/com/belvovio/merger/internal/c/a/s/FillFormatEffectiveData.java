/*
 * Holds a snapshot of a shape's fill: the fill type, plus the settings for whichever kind of fill
 * that type selects. copyFrom reads the type from the source and copies only the matching
 * sub-format, so the other sub-formats keep their earlier contents. equals compares only the part
 * selected by the type. The gradient, picture and pattern holders are created once in the
 * constructor and are then filled in place.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.ColorValue;
import com.belvovio.merger.internal.c.a.s.internal.typing.TypeCheck;

public class FillFormatEffectiveData implements IFillFormatEffectiveData
{
    /**
     * The value -1 means nothing has been copied yet; it matches no case in copyFrom or equals.
     */
    byte fillType = -1;
    ColorValue solidFill = new ColorValue();
    GradientFormatEffectiveData gradientFormat;
    PictureFillFormatEffectiveData pictureFillFormat;
    PatternFormatEffectiveData patternFormat;
    boolean rotateWithShape;

    FillFormatEffectiveData()
    {
        initialize();
    }

    private void initialize()
    {
        this.gradientFormat = new GradientFormatEffectiveData();
        this.pictureFillFormat = new PictureFillFormatEffectiveData();
        this.patternFormat = new PatternFormatEffectiveData();
        this.rotateWithShape = false;
    }

    /**
     * rotateWithShape and the type are always taken from the source, but a type outside 1 to 4
     * copies no sub-format.
     */
    final void copyFrom(IFillFormatEffectiveData toCopy)
    {
        this.rotateWithShape = toCopy.getRotateWithShape();
        this.fillType = toCopy.getFillType();

        switch (this.fillType)
        {
            case 1:
                // A type-1 source must be a FillFormatAdapter, otherwise this throws
                // ClassCastException; the field is reassigned to the ColorValue that the adapter
                // returns.
                this.solidFill = ((FillFormatAdapter) toCopy).getSolidColor();
                break;

            case 2:
                this.gradientFormat.copyFrom(toCopy.getGradientFormat());
                break;

            case 3:
                this.patternFormat.copyFrom(toCopy.getPatternFormat());
                break;

            case 4:
                this.pictureFillFormat.copyFrom(toCopy.getPictureFillFormat());
                break;
        }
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
    public final IPictureFillFormatEffectiveData getPictureFillFormat()
    {
        return this.pictureFillFormat;
    }

    @Override
    public final boolean getRotateWithShape()
    {
        return this.rotateWithShape;
    }

    @Override
    public boolean equals(Object o)
    {
        // When asType gives null, the result falls back to Object.equals, which is identity.
        FillFormatEffectiveData that = TypeCheck.asType(o, FillFormatEffectiveData.class);

        if (that == null)
        {
            return super.equals(o);
        }

        if (this.fillType != that.fillType)
        {
            return false;
        }

        switch (this.fillType)
        {
            case 1:
                // For type 1, only the colour is compared.
                return this.solidFill.equals(that.solidFill.copy());

            case 2:
                return this.gradientFormat.equals(that.gradientFormat) && this.rotateWithShape == that.rotateWithShape;

            case 3:
                return this.patternFormat.equals(that.patternFormat) && this.rotateWithShape == that.rotateWithShape;

            case 4:
                return this.pictureFillFormat.equals(that.pictureFillFormat) && this.rotateWithShape == that.rotateWithShape;
        }

        // Types outside 1 to 4, including the initial -1, compare equal once the types match, so
        // two freshly built instances are equal.
        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash is constant, so equal objects always get equal hashes whatever equals compares.
        return 23454;
    }
}
