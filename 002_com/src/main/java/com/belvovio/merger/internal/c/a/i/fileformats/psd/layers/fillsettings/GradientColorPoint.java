/*
 * Gradient color stop whose color, location and median-point location all live in a wrapped
 * GradientColorPointData. Each getter reads from that object and each setter writes to it, and
 * create sets all three values through those setters.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;
import com.belvovio.merger.internal.core.api.imaging.internal.filldata.GradientColorPointData;

public class GradientColorPoint implements IGradientColorPoint
{

	public GradientColorPoint()
	{
		// Fields initialize before this body runs, so point already exists here; the median
		// defaults to 50 until a setter changes it.
		point.setMedianPointLocation(50);
	}

	public static GradientColorPoint create(Color color, int loc, int mpLoc)
	{
		GradientColorPoint newObj = new GradientColorPoint();
		newObj.setColor(color);
		newObj.setLocation(loc);
		newObj.setMedianPointLocation(mpLoc);
		return newObj;
	}

	private GradientColorPointData point = new GradientColorPointData();

	@Override
	public final Color getColor()
	{
		return point.getColor();
	}

	public final void setColor(Color value)
	{
		// value.Clone() is stored rather than value itself, so a null value throws here.
		point.setColor(value.Clone());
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
