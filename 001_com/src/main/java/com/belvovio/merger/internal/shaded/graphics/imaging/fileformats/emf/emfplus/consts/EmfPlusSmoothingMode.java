/*
 * Holds smoothing mode codes 0 to 5 as byte constants and registers matching name and value pairs,
 * typed as Byte, with the shared Enum registry.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusSmoothingMode extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusSmoothingMode.class, Byte.class)
	{
		{
			addConstant("SmoothingModeDefault", 0L);
			addConstant("SmoothingModeHighSpeed", 1L);
			addConstant("SmoothingModeHighQuality", 2L);
			addConstant("SmoothingModeNone", 3L);
			addConstant("SmoothingModeAntiAlias8x4", 4L);
			addConstant("SmoothingModeAntiAlias8x8", 5L);
		}
	});}

	/**
	 * Being compile-time constants, these fields are inlined where they are read, which does not
	 * initialize the class or run the registration above.
	 */
	public static final byte SmoothingModeDefault = 0;
	public static final byte SmoothingModeHighSpeed = 1;
	public static final byte SmoothingModeHighQuality = 2;
	public static final byte SmoothingModeNone = 3;
	public static final byte SmoothingModeAntiAlias8x4 = 4;
	public static final byte SmoothingModeAntiAlias8x8 = 5;

	private EmfPlusSmoothingMode()
	{
	}
}
