package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

/**
 * Read-only view of a gradient opacity stop; setters exist only on implementing classes.
 */
public interface IGradientTransparencyPoint
{
	/**
	 * Opacity in point
	 */
	double getOpacity();

	/**
	 * Location of point
	 */
	int getLocation();

	/**
	 * Pseudo value, that determines how transition between two points would be calculated
	 */
	int getMedianPointLocation();
}
