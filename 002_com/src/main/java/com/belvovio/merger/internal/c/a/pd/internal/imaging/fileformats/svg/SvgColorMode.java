package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Specifies the color mode to use with color transforms.
 */
public final class SvgColorMode extends Enum
{
	/**
	 * The greyscale color mode.
	 */
	public static final int Grayscale = 0;
	/**
	 * The YCbCr color mode.
	 */
	public static final int YCbCr = 1;
	/**
	 * The CMYK color mode.
	 */
	public static final int Cmyk = 2;
	/**
	 * The YCCK color mode.
	 */
	public static final int Ycck = 3;
	/**
	 * The RGB color mode.
	 */
	public static final int Rgb = 4;

	/**
	 * The values run from 0 to 4 with no gaps and must match the int constants; Grayscale is 0,
	 * the value an unset int holds.
	 */
	static
	{
		Enum
				.register(new SimpleEnum(SvgColorMode.class,	Integer.class) {
					{
						addConstant("Grayscale", 0L);
						addConstant("YCbCr", 1L);
						addConstant("Cmyk", 2L);
						addConstant("Ycck", 3L);
						addConstant("Rgb", 4L);
					}
				});
	}

	private SvgColorMode()
	{
	}
}
