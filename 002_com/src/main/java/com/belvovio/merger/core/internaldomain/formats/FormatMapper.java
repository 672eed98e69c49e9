/*
 * Static lookups that turn a preview's image save format code into the name or code each imaging
 * engine expects, plus a test for the archive format codes. Every image lookup falls back to PNG
 * for any code other than 0 and 2.
 */
package com.belvovio.merger.core.internaldomain.formats;

/**
 * Maps core codes to the engines' codes for previews, and tells which formats join with others.
 * The image save format of a preview is 0 BMP, 1 PNG, 2 JPEG (OptionsMapper).
 */
public final class FormatMapper
{
	private FormatMapper()
	{
	}

	/** Image format name as javax.imageio knows it. */
	public static String getImageFormatName(int saveFormat)
	{
		switch (saveFormat)
		{
			case 0:
				return "BMP";
			case 2:
				return "JPEG";
			// Code 1 and any unknown code, negative or large, give PNG.
			default:
				return "PNG";
		}
	}

	/** Cells ImageType of the image format: BMP 2, JPEG 4, PNG 5 (as SpreadsheetPageLoader uses 5 for PNG). */
	public static int getCellsImageType(int saveFormat)
	{
		switch (saveFormat)
		{
			case 0:
				return 2;
			case 2:
				return 4;
			default:
				// 5 is returned for PNG and for every code other than 0 and 2.
				return 5;
		}
	}

	/** Diagram SaveFileFormat of the image format. */
	public static int getDiagramSaveFormat(int saveFormat)
	{
		switch (saveFormat)
		{
			case 0:
				return com.belvovio.merger.internal.c.a.d.SaveFileFormat.BMP;
			case 2:
				return com.belvovio.merger.internal.c.a.d.SaveFileFormat.JPEG;
			default:
				return com.belvovio.merger.internal.c.a.d.SaveFileFormat.PNG;
		}
	}

	/** Archives (ZIP 53, 7z 55, TAR 56, RAR 57) join with documents of other formats. */
	public static boolean isCompatible(long fileFormat)
	{
		// Only these four codes return true; 54 and every other code return false.
		return fileFormat == 53L || fileFormat == 55L || fileFormat == 56L || fileFormat == 57L;
	}
}
