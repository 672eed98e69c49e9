/*
 * Holds string trimming codes 0 to 5 as int constants and registers matching name and value pairs
 * with the shared Enum registry under Integer.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusStringTrimming extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusStringTrimming.class, Integer.class)
	{
		{
			addConstant("StringTrimmingNone", 0L);
			addConstant("StringTrimmingCharacter", 1L);
			addConstant("StringTrimmingWord", 2L);
			addConstant("StringTrimmingEllipsisCharacter", 3L);
			addConstant("StringTrimmingEllipsisWord", 4L);
			addConstant("StringTrimmingEllipsisPath", 5L);
		}
	});}

	/**
	 * The codes are consecutive from 0 to 5 with no gaps, matching the registration order above;
	 * both lists must keep the same name for each value.
	 */
	public static final int StringTrimmingNone = 0;
	public static final int StringTrimmingCharacter = 1;
	public static final int StringTrimmingWord = 2;
	public static final int StringTrimmingEllipsisCharacter = 3;
	public static final int StringTrimmingEllipsisWord = 4;
	public static final int StringTrimmingEllipsisPath = 5;

	private EmfPlusStringTrimming()
	{
	}
}
