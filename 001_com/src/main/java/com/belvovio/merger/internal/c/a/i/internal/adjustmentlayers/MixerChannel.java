/*
 * Gives named access to components 0, 1 and 2 of one mixer channel, its red, green and blue
 * weights, over the raw bytes handed to the package-private constructor.
 */
package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

public class MixerChannel extends MixerChannelBase
{
	MixerChannel(byte[] data)
	{
		super(data);
	}

	public final short getRed()
	{
		return getComponent(0);
	}

	public final void setRed(short value)
	{
		setComponent(0, value);
	}

	public final short getGreen()
	{
		return getComponent(1);
	}

	public final void setGreen(short value)
	{
		setComponent(1, value);
	}

	public final short getBlue()
	{
		return getComponent(2);
	}

	public final void setBlue(short value)
	{
		setComponent(2, value);
	}
}
