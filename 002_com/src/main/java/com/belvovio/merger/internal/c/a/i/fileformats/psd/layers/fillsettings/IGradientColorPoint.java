package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;

/**
 * Read-only view of a gradient color stop; setters exist only on implementing classes.
 */
public interface IGradientColorPoint
{
	/**
	 * Color in point
	 */
	Color getColor();

	/**
	 * Location of point
	 */
	int getLocation();

	/**
	 * Pseudo value, that determines how transition between two points would be calculated
	 */
	int getMedianPointLocation();
}
