/*
 * Holds wrap mode codes 0 to 4 as int constants and registers matching name and value pairs with
 * the shared Enum registry under Integer.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusWrapMode extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusWrapMode.class, Integer.class)
	{
		{
			addConstant("WrapModeTile", 0L);
			addConstant("WrapModeTileFlipX", 1L);
			addConstant("WrapModeTileFlipY", 2L);
			addConstant("WrapModeTileFlipXY", 3L);
			addConstant("WrapModeClamp", 4L);
		}
	});}

	/**
	 * Reading these constants is inlined at compile time and does not trigger the static
	 * registration.
	 */
	public static final int WrapModeTile = 0;
	public static final int WrapModeTileFlipX = 1;
	public static final int WrapModeTileFlipY = 2;
	public static final int WrapModeTileFlipXY = 3;
	public static final int WrapModeClamp = 4;

	private EmfPlusWrapMode()
	{
	}
}
