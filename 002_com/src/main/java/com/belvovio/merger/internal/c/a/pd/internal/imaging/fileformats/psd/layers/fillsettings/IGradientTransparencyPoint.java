/*
 * A gradient opacity stop: a double opacity with integer location and median point location, all
 * settable.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

public interface IGradientTransparencyPoint
{
    double getOpacity();

    void setOpacity(double value);

    int getLocation();

    void setLocation(int value);

    int getMedianPointLocation();

    void setMedianPointLocation(int value);
}
