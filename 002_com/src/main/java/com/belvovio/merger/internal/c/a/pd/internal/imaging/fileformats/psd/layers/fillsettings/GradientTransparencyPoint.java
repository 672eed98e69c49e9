/*
 * Wraps a GradientTransparencyPointData and forwards opacity, location and median to it, so the
 * point and its data object share one state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.GradientTransparencyPointData;

public class GradientTransparencyPoint implements IGradientTransparencyPoint
{
    private GradientTransparencyPointData data;
    @Override
    public final double getOpacity()
    {
        return this.data.getOpacity();
    }

    @Override
    public final void setOpacity(double value)
    {
        this.data.setOpacity(value);
    }

    @Override
    public final int getLocation()
    {
        return this.data.getLocation();
    }

    @Override
    public final void setLocation(int value)
    {
        this.data.setLocation(value);
    }

    @Override
    public final int getMedianPointLocation()
    {
        return this.data.getMedianPointLocation();
    }

    @Override
    public final void setMedianPointLocation(int value)
    {
        this.data.setMedianPointLocation(value);
    }

    /**
     * Starts with a new data object and sets its median to 50. Opacity and location keep the data
     * object's own defaults.
     */
    public GradientTransparencyPoint()
    {
        this.data = new GradientTransparencyPointData();
        this.data.setMedianPointLocation(50);
    }

    /**
     * Keeps the caller's data object itself, so later edits through either reference affect both.
     * GradientFillSettings creates its added points this way.
     */
    GradientTransparencyPoint(GradientTransparencyPointData data)
    {
        this.data = data;
    }

    public static GradientTransparencyPoint fromData(GradientTransparencyPointData data)
    {
        return new GradientTransparencyPoint(data);
    }

    /**
     * Builds the point through the public constructor, then overwrites the default median of 50
     * with the given value.
     */
    public static GradientTransparencyPoint withValues(double opacity, int location, int median)
    {
        GradientTransparencyPoint point = new GradientTransparencyPoint();
        point.setOpacity(opacity);
        point.setLocation(location);
        point.setMedianPointLocation(median);
        return point;
    }
}
