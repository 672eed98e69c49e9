/*
 * Wraps a GradientColorPointData and forwards every property read and write to it. A point made by
 * wrap shares and edits the caller's data object. The public constructor creates fresh data with a
 * median location of 50. create starts from that and then sets color, location and median.
 * setColor stores a clone of the given color, while getColor returns whatever the data holds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradients.GradientColorPointData;

/**
 * Represents gradient color point
 */
public class GradientColorPoint
        implements IGradientColorPoint
{
    public GradientColorPoint()
    {
        this.colorPoint = new GradientColorPointData();
        // 50 is the default median when a point is built without data.
        this.colorPoint.setMedianPointLocation(50);
    }

    public static GradientColorPoint create(final Color color, final int location, final int medianPointLocation)
    {
        GradientColorPoint result = new GradientColorPoint();
        result.setColor(color);
        result.setLocation(location);
        result.setMedianPointLocation(medianPointLocation);
        return result;
    }

    /**
     * Keeps the given data object itself, so edits through this point change it directly.
     */
    GradientColorPoint(GradientColorPointData colorPointData){
        colorPoint = colorPointData;
    }

    private GradientColorPointData colorPoint;

    public static GradientColorPoint wrap(GradientColorPointData data){
        return new GradientColorPoint(data);
    }

    @Override
    public final Color getColor()
    {
        return this.colorPoint.getColor();
    }

    @Override
    public final void setColor(Color value)
    {
        this.colorPoint.setColor( value.Clone() );
    }

    @Override
    public final int getLocation()
    {
        return this.colorPoint.getLocation();
    }

    @Override
    public final void setLocation(int value)
    {
        this.colorPoint.setLocation(value);
    }

    @Override
    public final int getMedianPointLocation()
    {
        return this.colorPoint.getMedianPointLocation();
    }

    @Override
    public final void setMedianPointLocation(int value)
    {
        this.colorPoint.setMedianPointLocation(value);
    }
}
