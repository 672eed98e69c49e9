/*
 * Holds the three string alignment codes, 0 to 2, as int constants and registers the same name and
 * value pairs with the shared Enum registry under Integer.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusStringAlignment extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusStringAlignment.class, Integer.class)
	{
		{
			addConstant("StringAlignmentNear", 0L);
			addConstant("StringAlignmentCenter", 1L);
			addConstant("StringAlignmentFar", 2L);
		}
	});}

	public static final int StringAlignmentNear = 0;
	public static final int StringAlignmentCenter = 1;
	public static final int StringAlignmentFar = 2;

	/**
	 * Private, so other classes cannot create instances.
	 */
	private EmfPlusStringAlignment()
	{
	}
}
