/*
 * A gradient color stop: a color with an integer location and an integer median point location,
 * each readable and writable.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;

public interface IGradientColorPoint
{
    Color getColor();

    void setColor(Color value);

    int getLocation();

    void setLocation(int value);

    int getMedianPointLocation();

    void setMedianPointLocation(int value);
}
