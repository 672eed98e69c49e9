/*
 * Adapts a native DrawingSolidBrush to the ISolidBrush interface. NativeWrapper keeps the wrapped
 * brush, getColor converts its drawing color through ColorConverter on each call, and getType
 * returns 0 for every instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.core.NativeWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.ISolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.nativecolors.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing.DrawingSolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.ServiceRegistry;

public class ColorBrush extends NativeWrapper<DrawingSolidBrush> implements ISolidBrush
{
	public ColorBrush(DrawingSolidBrush value)
	{
		super(value);
	}
	@Override
	public ServiceRegistry getColor()
	{
		return ColorConverter.fromDrawingColor(this.getNativeObject().getColor());
	}
	@Override
	public int getType()
	{
		return 0;
	}
}
