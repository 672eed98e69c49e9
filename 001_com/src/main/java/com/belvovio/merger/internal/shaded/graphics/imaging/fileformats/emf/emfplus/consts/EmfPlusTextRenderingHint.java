/*
 * Holds text rendering hint codes 0 to 5 as byte constants and registers matching name and value
 * pairs with the shared Enum registry, typed as Byte.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusTextRenderingHint extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusTextRenderingHint.class, Byte.class)
	{
		{
			addConstant("TextRenderingHintSystemDefault", 0L);
			addConstant("TextRenderingHintSingleBitPerPixelGridFit", 1L);
			addConstant("TextRenderingHintSingleBitPerPixel", 2L);
			addConstant("TextRenderingHintAntialiasGridFit", 3L);
			addConstant("TextRenderingHintAntialias", 4L);
			addConstant("TextRenderingHintClearTypeGridFit", 5L);
		}
	});}

	/**
	 * The values all fit in a signed byte, whose range is -128 to 127; a code above 127 would not
	 * fit these byte fields without a cast.
	 */
	public static final byte TextRenderingHintSystemDefault = 0;
	public static final byte TextRenderingHintSingleBitPerPixelGridFit = 1;
	public static final byte TextRenderingHintSingleBitPerPixel = 2;
	public static final byte TextRenderingHintAntialiasGridFit = 3;
	public static final byte TextRenderingHintAntialias = 4;
	public static final byte TextRenderingHintClearTypeGridFit = 5;

	private EmfPlusTextRenderingHint()
	{
	}
}
