/*
 * Holds string format flags as long bit values and registers them, marked with @Flags and as a
 * FlaggedEnum backed by Long, with the shared Enum registry. Each value is a distinct power of
 * two, so flags combine with bitwise OR and are tested with AND; for example RightToLeft plus
 * NoWrap gives 1 | 4096 = 4097.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.internal.annotations.Flags;
import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

@Flags
public final class EmfPlusStringFormatFlags extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.FlaggedEnum(EmfPlusStringFormatFlags.class, Long.class)
	{
		{
			addConstant("StringFormatDirectionRightToLeft", 1L);
			addConstant("StringFormatDirectionVertical", 2L);
			addConstant("StringFormatNoFitBlackBox", 4L);
			addConstant("StringFormatDisplayFormatControl", 32L);
			addConstant("StringFormatNoFontFallback", 1024L);
			addConstant("StringFormatMeasureTrailingSpaces", 2048L);
			addConstant("StringFormatNoWrap", 4096L);
			addConstant("StringFormatLineLimit", 8192L);
			addConstant("StringFormatNoClip", 16384L);
			// 2147483648 is 2 to the 31st, one past the largest int, so this flag fits only the
			// long fields used here and the Long registry type.
			addConstant("StringFormatBypassGdi", 2147483648L);
		}
	});}

	public static final long StringFormatDirectionRightToLeft = 1L;
	public static final long StringFormatDirectionVertical = 2L;
	public static final long StringFormatNoFitBlackBox = 4L;
	public static final long StringFormatDisplayFormatControl = 32L;
	public static final long StringFormatNoFontFallback = 1024L;
	public static final long StringFormatMeasureTrailingSpaces = 2048L;
	public static final long StringFormatNoWrap = 4096L;
	public static final long StringFormatLineLimit = 8192L;
	public static final long StringFormatNoClip = 16384L;
	public static final long StringFormatBypassGdi = 2147483648L;

	private EmfPlusStringFormatFlags()
	{
	}
}
