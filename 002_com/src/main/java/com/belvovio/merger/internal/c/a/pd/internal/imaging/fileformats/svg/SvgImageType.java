package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Defines the specific image type
 */
public final class SvgImageType extends Enum
{
	/**
	 * The image data was loaded from .jpeg file
	 */
	public static final int Jpeg = 0;
	/**
	 * The image data was loaded from .png file
	 */
	public static final int Png = 1;
	/**
	 * The image data was loaded from .bmp file
	 */
	public static final int Bmp = 2;
	/**
	 * The image data was loaded from .gif file
	 */
	public static final int Gif = 3;
	/**
	 * The image data was loaded from .tiff file
	 */
	public static final int Tiff = 4;
	/**
	 * The type of image data wasn't detected
	 */
	public static final int Unknown = 5;

	/**
	 * Unknown is 5, not 0, so an unset int field (0) reads as Jpeg, not as Unknown.
	 */
	static
	{
		Enum
				.register(new SimpleEnum(SvgImageType.class,	Integer.class) {
					{
						addConstant("Jpeg", 0L);
						addConstant("Png", 1L);
						addConstant("Bmp", 2L);
						addConstant("Gif", 3L);
						addConstant("Tiff", 4L);
						addConstant("Unknown", 5L);
					}
				});
	}

	private SvgImageType()
	{
	}
}
