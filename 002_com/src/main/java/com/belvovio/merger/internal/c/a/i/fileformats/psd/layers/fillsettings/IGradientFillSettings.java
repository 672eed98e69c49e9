package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

/**
 * An interface for gradient fill layers.
 */
public interface IGradientFillSettings extends IFillSettings
{

}
