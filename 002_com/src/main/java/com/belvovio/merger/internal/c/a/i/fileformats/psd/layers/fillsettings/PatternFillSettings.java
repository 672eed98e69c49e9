package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.Color;
import com.belvovio.merger.internal.core.api.imaging.internal.filldata.PatternOffsets;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.MathHelper;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.StringHelper;
import com.belvovio.merger.internal.core.api.imaging.internal.util.NumberConverter;
import com.belvovio.merger.internal.core.api.imaging.internal.util.StringSwitchMap;

/**
 * Represents settings for pattern fill layers.
 */
public class PatternFillSettings extends BaseFillSettings implements IPatternFillSettings
{
	/**
	 * Constructor - use create() instead.
	 */
	PatternFillSettings()
	{
	}

	/**
	 * Creates FillSettings instance.
	 * 
	 * @return The settings.
	 */
	public static PatternFillSettings create()
	{
		return new PatternFillSettings();
	}

	private static final StringSwitchMap patternKeys = new StringSwitchMap("PntT", "Clr ", "Ptrn", "Scl ", "Lnkd", "phase", "Nm  ", "Idnt");
	/**
	 * Defaults: linked to the layer, 100% scale, aligned with the layer.
	 */
	private boolean linked = true;
	private double scale = 100.0;
	private boolean alignWithLayer = true;
	private String pointType;
	private String patternName;
	private String patternId;
	private PatternOffsets offsets = new PatternOffsets();

	/**
	 * Gets the offsets.
	 */
	public final PatternOffsets getOffsets()
	{
		// Returns the live object, so edits made through it bypass change events.
		return offsets;
	}

	/**
	 * Sets the offsets.
	 */
	public final void setOffsets(PatternOffsets value)
	{
		// Reference comparison: an equal but distinct PatternOffsets still raises a change. The
		// caller's object is kept, not copied.
		if (offsets != value)
		{
			offsets = value;
			raiseChanged();
		}
	}

	private Color color = new Color();

	/**
	 * Gets color of pattern fill layer.
	 */
	public final Color getColor()
	{
		return color;
	}

	/**
	 * Sets color of pattern fill layer.
	 */
	public final void setColor(Color value)
	{
		// Equal colors raise no change event; the value is copied into the existing color.
		if (Color.op_Inequality(color, value))
		{
			value.CloneTo(color);
			raiseChanged();
		}
	}

	/**
	 * Gets pattern image data.
	 */
	private int[] patternData;

	/**
	 * Returns type of fill settings
	 */
	@Override
	public int getFillType()
	{
		// 2 marks pattern fill; solid color returns 0 and gradient 1.
		return 2;
	}

	/**
	 * Gets a value indicating whether pattern is linked to a layer.
	 */
	public final boolean getLinked()
	{
		return linked;
	}

	/**
	 * Sets a value indicating whether pattern is linked to a layer.
	 */
	public final void setLinked(boolean value)
	{
		if (this.linked != value)
		{
			this.linked = value;
			raiseChanged();
		}
	}

	/**
	 * Gets scale in % (default 100%).
	 */
	public final double getScale()
	{
		return scale;
	}

	/**
	 * Sets scale in % (default 100%).
	 */
	public final void setScale(double value)
	{
		// Differences up to 0.00001 count as no change, e.g. setting 100.000005 over 100 keeps 100
		// and raises nothing.
		if (MathHelper.abs(this.scale - value) > 0.00001)
		{
			this.scale = value;
			raiseChanged();
		}
	}

	/**
	 * Gets a value indicating whether to align to a layer.
	 */
	public final boolean getAlignWithLayer()
	{
		return alignWithLayer;
	}

	/**
	 * Sets a value indicating whether to align to a layer.
	 */
	public final void setAlignWithLayer(boolean value)
	{
		// Unlike the other setters, this always raises a change, even when the value is unchanged.
		alignWithLayer = value;
		raiseChanged();
	}

	/**
	 * Gets the point type.
	 */
	public final String getPointType()
	{
		return pointType;
	}

	/**
	 * Sets the point type.
	 */
	public final void setPointType(String value)
	{
		if (!StringHelper.areEqual(pointType, value))
		{
			pointType = value;
			raiseChanged();
		}
	}

	/**
	 * Gets the name of the pattern.
	 */
	public final String getPatternName()
	{
		return patternName;
	}

	/**
	 * Sets the name of the pattern.
	 */
	public final void setPatternName(String value)
	{
		if (!StringHelper.areEqual(patternName, value))
		{
			patternName = value;
			raiseChanged();
		}
	}

	/**
	 * Gets the pattern id.
	 */
	public final String getPatternId()
	{
		return patternId;
	}

	/**
	 * Sets the pattern id.
	 */
	public final void setPatternId(String value)
	{
		if (!StringHelper.areEqual(patternId, value))
		{
			patternId = value;
			raiseChanged();
		}
	}

	private int patternWidth;

	private int patternHeight;

	/**
	 * Gets horizontal offset in % (default 0%).
	 */
	public final int getHorizontalOffset()
	{
		// The stored offset is a double and is rounded on read, e.g. 12.6 reads as 13.
		return NumberConverter.toInt(MathHelper.round(offsets.getHorizontal()));
	}

	/**
	 * Sets horizontal offset in % (default 0%).
	 */
	public final void setHorizontalOffset(int value)
	{
		// Compares against the unrounded stored value, so setting 13 over a stored 12.6 replaces
		// it and raises a change.
		if (MathHelper.abs(offsets.getHorizontal() - value) > 0.00001)
		{
			offsets.setHorizontal(value);
			raiseChanged();
		}
	}

	/**
	 * Gets vertical offset in % (default 0%).
	 */
	public final int getVerticalOffset()
	{
		return NumberConverter.toInt(MathHelper.round(offsets.getVertical()));
	}

	/**
	 * Sets vertical offset in % (default 0%).
	 */
	public final void setVerticalOffset(int value)
	{
		if (MathHelper.abs(offsets.getVertical() - value) > 0.00001)
		{
			offsets.setVertical(value);
			raiseChanged();
		}
	}

	/**
	 * Sets the pattern data.
	 */
	public final void setPatternData(int[] value)
	{
		// Reference comparison: a different array with the same contents still raises a change,
		// while in-place edits to the current array do not.
		if (patternData != value)
		{
			patternData = value;
			raiseChanged();
		}
	}
	/**
	 * Sets the pattern width.
	 */
	public final void setPatternWidth(int value)
	{
		if (patternWidth != value)
		{
			patternWidth = value;
			raiseChanged();
		}
	}

	/**
	 * Sets the pattern height.
	 */
	public final void setPatternHeight(int value)
	{
		if (patternHeight != value)
		{
			patternHeight = value;
			raiseChanged();
		}
	}
}
