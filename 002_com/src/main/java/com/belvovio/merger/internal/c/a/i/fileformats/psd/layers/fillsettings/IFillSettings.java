package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

/**
 * An interface for all fill layers.
 */
public interface IFillSettings
{
	/**
	 * Gets the type of the fill.
	 */
	int getFillType();
}
