/*
 * Settings for joining images into one. The result format code and the layout order are fixed,
 * while the canvas colour can be changed after construction.
 */
package com.belvovio.merger.core.internaldomain.options;

import java.awt.Color;

/**
 Options of an image join: result format and order (0 = side by side, 1 = stacked).
 */
public class JoinGroupOptions
{
	private final long fileFormat;
	private final int order;
	private Color backgroundColor = Color.WHITE;

	public JoinGroupOptions(long fileFormat, int order)
	{
		this.fileFormat = fileFormat;
		this.order = order;
	}

	public final long getFileFormat()
	{
		return fileFormat;
	}

	public final int getOrder()
	{
		return order;
	}

	/** The canvas colour; white unless set. */
	public final Color getBackgroundColor()
	{
		return backgroundColor;
	}

	public final void setBackgroundColor(Color value)
	{
		// There is no null check, so a null colour is stored as given.
		backgroundColor = value;
	}
}
