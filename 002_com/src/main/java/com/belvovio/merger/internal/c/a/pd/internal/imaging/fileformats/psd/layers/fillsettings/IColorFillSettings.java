package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;

/**
 This interface is used to set fill settings for layer to solid color.
 */
public interface IColorFillSettings extends IFillSettings
{
    /**
     Color of fill.
     */
    Color getColor();

    /**
     * Sets the fill color that getColor reads back.
     */
    void setColor(Color value);
}
