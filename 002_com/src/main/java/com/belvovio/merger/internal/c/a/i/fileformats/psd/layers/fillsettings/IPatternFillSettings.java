package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

/**
 * An interface for pattern fill layers.
 */
public interface IPatternFillSettings extends IFillSettings
{
}
