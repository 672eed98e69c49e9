package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.core.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.merger.internal.core.api.imaging.internal.descriptors.ColorDescriptorReader;
import com.belvovio.merger.internal.core.api.imaging.internal.util.StringSwitchMap;

/**
 * Represents settings for solid fill.
 */
public class ColorFillSettings extends BaseFillSettings implements IColorFillSettings
{
	/**
	 * Private constructor - use create() instead.
	 */
	private ColorFillSettings()
	{
	}

	/**
	 * Creates FillSettings instance.
	 * 
	 * @return The settings.
	 */
	public static ColorFillSettings create()
	{
		return new ColorFillSettings();
	}

	/**
	 * Holds the descriptor passed to the most recent load.
	 */
	private DescriptorStructure descriptor;

	/**
	 * setColor and load copy into this instance instead of replacing it, so it is never
	 * reassigned.
	 */
	private Color color = new Color();

	/**
	 * Gets the current color of solid fill layer.
	 */
	public final Color getColor()
	{
		return color;
	}

	/**
	 * Sets the color for solid fill layer.
	 */
	@Override
	public final void setColor(Color value)
	{
		// Equal colors raise no change event.
		if (Color.op_Inequality(color, value))
		{
			value.CloneTo(color);
			raiseChanged();
		}
	}

	/**
	 * Returns type of fill settings
	 */
	@Override
	public int getFillType()
	{
		// 0 marks solid color fill; gradient settings return 1 and pattern settings 2.
		return 0;
	}

	private static final StringSwitchMap colorKey = new StringSwitchMap("Clr ");

	public final void load(OSTypeStructure data)
	{
		// Throws ClassCastException unless data is a DescriptorStructure.
		descriptor = (DescriptorStructure)data;

		for (OSTypeStructure item : descriptor.getStructures())
		{
			String keyName = item.getKeyName().getClassName();

			// Only items whose class name is "Clr " are read, each cast to DescriptorStructure; if
			// several match, the last wins. load raises no change event.
			if (colorKey.indexOf(keyName) == 0)
			{
				ColorDescriptorReader.read((DescriptorStructure)item).CloneTo(color);
			}
		}
	}
}
