/*
 * Gradient opacity stop that keeps its opacity, location and median-point location in a wrapped
 * GradientTransparencyPointData. Every accessor passes straight through to that object, and create
 * builds a default point and then applies all three values through the setters.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.internal.filldata.GradientTransparencyPointData;

public class GradientTransparencyPoint implements IGradientTransparencyPoint
{

	public GradientTransparencyPoint()
	{
		// The field initializer has already created point, so this call only sets the median
		// default of 50.
		point.setMedianPointLocation(50);
	}

	public static GradientTransparencyPoint create(double opacity, int loc, int mpLoc)
	{
		GradientTransparencyPoint newObj = new GradientTransparencyPoint();
		newObj.setOpacity(opacity);
		newObj.setLocation(loc);
		newObj.setMedianPointLocation(mpLoc);
		return newObj;
	}

	private GradientTransparencyPointData point = new GradientTransparencyPointData();

	@Override
	public final double getOpacity()
	{
		return point.getOpacity();
	}

	public final void setOpacity(double value)
	{
		// The opacity is stored as given; no range check is done here.
		point.setOpacity(value);
	}

	@Override
	public final int getLocation()
	{
		return point.getLocation();
	}

	public final void setLocation(int value)
	{
		point.setLocation(value);
	}

	@Override
	public final int getMedianPointLocation()
	{
		return point.getMedianPointLocation();
	}

	public final void setMedianPointLocation(int value)
	{
		point.setMedianPointLocation(value);
	}

}
