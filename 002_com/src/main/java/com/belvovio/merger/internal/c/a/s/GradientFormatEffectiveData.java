/*
 * Holds a snapshot of a gradient: its stop list, tile flip, direction, linear angle and scaling,
 * shape, and primary and secondary colours. copyFrom overwrites the scalar fields, copies the
 * colours only for the two source classes it recognises, and refills the stop collection. equals
 * branches on gradient shape to decide which fields matter. The fill classes each create one
 * instance and then call copyFrom on it again and again.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.ColorValue;
import com.belvovio.merger.internal.c.a.s.internal.typing.TypeCheck;

public final class GradientFormatEffectiveData implements IGradientFormatEffectiveData
{
    /**
     * The stop collection is created once and reset before each refill.
     */
    private GradientStopCollectionEffectiveData gradientStops;

    private int tileFlip;

    private int gradientDirection;

    private float linearGradientAngle;

    private boolean linearGradientScaled;

    private byte gradientShape;

    /**
     * Both colours are copied into in place and never replaced; equals does not compare them.
     */
    private GradientColor primaryColor = new GradientColor();

    private GradientColor secondaryColor = new GradientColor();

    GradientFormatEffectiveData()
    {
        initialize();
    }

    /**
     * -1 and NaN mark unset values; a NaN angle never equals itself, so two shape-0 gradients that
     * both have a NaN angle compare unequal.
     */
    private void initialize()
    {
        this.gradientStops = new GradientStopCollectionEffectiveData();
        this.tileFlip = -1;
        this.gradientDirection = -1;
        this.linearGradientAngle = Float.NaN;
        this.linearGradientScaled = false;
        this.gradientShape = -1;

        this.gradientStops.reset();
    }

    final void copyFrom(IGradientFormatEffectiveData toCopy)
    {
        this.tileFlip = toCopy.getTileFlip();
        this.gradientDirection = toCopy.getGradientDirection();
        this.linearGradientAngle = toCopy.getLinearGradientAngle();
        this.linearGradientScaled = toCopy.getLinearGradientScaled();
        this.gradientShape = toCopy.getGradientShape();

        // For any other IGradientFormatEffectiveData implementation, both colours keep their
        // earlier values.
        if (TypeCheck.isInstance(toCopy, GradientFormatEffectiveData.class))
        {
            this.primaryColor.copyFrom(((GradientFormatEffectiveData) toCopy).primaryColor);
            this.secondaryColor.copyFrom(((GradientFormatEffectiveData) toCopy).secondaryColor);
        }
        else if (TypeCheck.isInstance(toCopy, GradientFormatAdapter.class))
        {
            this.primaryColor.copyFrom(((GradientFormatAdapter) toCopy).getPrimaryColor());
            this.secondaryColor.copyFrom(((GradientFormatAdapter) toCopy).getSecondaryColor());
        }
        // Resetting first keeps stops from an earlier copy out of the result, whatever copyFrom
        // does with entries already present.
        this.gradientStops.reset();
        this.gradientStops.copyFrom(toCopy.getGradientStops());
    }

    @Override
    public boolean equals(Object o)
    {
        GradientFormatEffectiveData that = TypeCheck.asType(o, GradientFormatEffectiveData.class);

        if (that == null)
        {
            return super.equals(o);
        }

        // Direction is checked before the shape switch, so it must match for every shape.
        if (this.gradientDirection != that.gradientDirection)
        {
            return false;
        }

        if (this.gradientShape != that.gradientShape)
        {
            return false;
        }

        switch (this.gradientShape)
        {
            // Shape 0 compares angle, scaling, tile flip, and each stop's position and colour by
            // index; for example, stops at 0 and 1 do not equal the same stops listed as 1 then 0.
            case 0:
            {
                if (this.linearGradientAngle != that.linearGradientAngle || this.linearGradientScaled != that.linearGradientScaled)
                {
                    return false;
                }

                if (this.tileFlip != that.tileFlip)
                {
                    return false;
                }

                if (this.gradientStops.size() != that.gradientStops.size())
                {
                    return false;
                }

                for (int i = 0; i < this.gradientStops.size(); i++)
                {
                    // The casts require every stop in both collections to be a
                    // GradientStopEffectiveData.
                    if (this.gradientStops.get_Item(i).getPosition() != that.gradientStops.get_Item(i).getPosition() ||
                            ColorValue.notEqual(((GradientStopEffectiveData) this.gradientStops.get_Item(i)).getStopColor(), ((GradientStopEffectiveData) that.gradientStops.get_Item(i)).getStopColor()))
                    {
                        return false;
                    }
                }
                return true;
            }

            case 1:
            case 2:
                // Direction has already matched above, so shapes 1 and 2 are always equal at this
                // point.
                return this.gradientDirection == that.gradientDirection;
        }

        // Any other shape value is equal once direction and shape match.
        return true;
    }

    @Override
    public int hashCode()
    {
        return 23456;
    }

    @Override
    public final int getTileFlip()
    {
        return this.tileFlip;
    }

    @Override
    public final int getGradientDirection()
    {
        return this.gradientDirection;
    }

    @Override
    public final float getLinearGradientAngle()
    {
        return this.linearGradientAngle;
    }

    @Override
    public final boolean getLinearGradientScaled()
    {
        return this.linearGradientScaled;
    }

    @Override
    public final byte getGradientShape()
    {
        return this.gradientShape;
    }

    @Override
    public final IGradientStopCollectionEffectiveData getGradientStops()
    {
        return this.gradientStops;
    }
}
