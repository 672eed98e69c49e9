package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;

/**
 * An interface for solid fill layers.
 */
public interface IColorFillSettings extends IFillSettings
{
	/**
	 * Sets the color for solid fill layer.
	 *
	 * @param value The value.
	 */
	void setColor(Color value);
}
