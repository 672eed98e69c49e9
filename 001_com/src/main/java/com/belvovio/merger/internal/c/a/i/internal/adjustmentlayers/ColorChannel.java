/*
 * Defines the integer channel indices 0, 1 and 2 for red, green and blue, and registers those
 * names with the enum support through a definition built once in the static initializer.
 */
package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class ColorChannel extends Enum
{
	public static final int RED = 0;
	public static final int GREEN = 1;
	public static final int BLUE = 2;

	private static final class ColorChannelDefinition extends SimpleEnum
	{
		ColorChannelDefinition()
		{
			super(ColorChannel.class, Integer.class);

			addConstant("Red", ColorChannel.RED);
			addConstant("Green", ColorChannel.GREEN);
			addConstant("Blue", ColorChannel.BLUE);
		}
	}

	/**
	 Initializes the {@link ColorChannel} class.
	 */
	static
	{
		register(new ColorChannelDefinition());
	}

	/**
	 * Private, so the class is used only through its static constants.
	 */
	private ColorChannel()
	{
	}
}
