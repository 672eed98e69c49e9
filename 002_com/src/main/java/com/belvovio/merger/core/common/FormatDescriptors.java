/*
 * Builds the load options for each engine, and the image and archive descriptors, from a core
 * format code and an optional password. The load-format helpers fall back to each engine's AUTO
 * constant for unknown codes instead of throwing, unlike FormatCodes. Opening a document can
 * therefore still be tried where saving to that format is refused. Every method is static and
 * stateless.
 */
package com.belvovio.merger.core.common;

import com.belvovio.merger.core.formats.archive.ArchiveOptions;
import com.belvovio.merger.core.formats.archive.FileFormatDescriptor;

import java.io.InputStream;

/**
 * Builds the engines' load options for a core format code (FileTypeRegistry ids).
 */
public final class FormatDescriptors
{
	private FormatDescriptors()
	{
	}

	/**
	 * The Words load options take the load format and password in the constructor, so no setter
	 * call is needed.
	 */
	public static com.belvovio.merger.internal.c.a.w.LoadOptions createWordsLoadOptions(long fileFormat, String password)
	{
		return new com.belvovio.merger.internal.c.a.w.LoadOptions(toWordsLoadFormat(fileFormat), password, null);
	}

	public static com.belvovio.merger.internal.c.a.c.LoadOptions createCellsLoadOptions(long fileFormat, String password)
	{
		// The Cells options take the format in the constructor, and the password is set
		// afterwards.
		com.belvovio.merger.internal.c.a.c.LoadOptions options = new com.belvovio.merger.internal.c.a.c.LoadOptions(toCellsLoadFormat(fileFormat));
		options.setPassword(password);
		return options;
	}

	public static com.belvovio.merger.internal.c.a.s.LoadOptions createPresentationLoadOptions(long fileFormat, String password)
	{
		com.belvovio.merger.internal.c.a.s.LoadOptions options = new com.belvovio.merger.internal.c.a.s.LoadOptions(toPresentationLoadFormat(fileFormat));
		options.setPassword(password);
		return options;
	}

	/** EPUB, XPS, PS and TeX are converted to PDF on load; everything else is read as PDF. */
	public static com.belvovio.merger.internal.c.a.pd.LoadOptions createPdfLoadOptions(long fileFormat, String password)
	{
		// The switch picks the subclass by code, so 30 to 33 are opened through their conversion
		// options. Only the default branch gets the password.
		switch ((int) fileFormat)
		{
			// Codes 30 to 33 return new option objects with no further settings.
			case 30: return new com.belvovio.merger.internal.c.a.pd.EpubLoadOptions();
			case 31: return new com.belvovio.merger.internal.c.a.pd.XpsLoadOptions();
			case 32: return new com.belvovio.merger.internal.c.a.pd.PsLoadOptions();
			case 33: return new com.belvovio.merger.internal.c.a.pd.LatexLoadOptions();
			default:
			{
				// Every code not listed, including 29, reads as PDF with the password set.
				com.belvovio.merger.internal.c.a.pd.LoadOptions options = new com.belvovio.merger.internal.c.a.pd.LoadOptions();
				options.setPassword(password);
				return options;
			}
		}
	}

	public static com.belvovio.merger.internal.c.a.d.LoadOptions createDiagramLoadOptions(long fileFormat, String password)
	{
		return new com.belvovio.merger.internal.c.a.d.LoadOptions();
	}

	public static com.belvovio.merger.internal.c.a.n.LoadOptions createPageLoadOptions(long fileFormat, String password)
	{
		com.belvovio.merger.internal.c.a.n.LoadOptions options = new com.belvovio.merger.internal.c.a.n.LoadOptions();
		options.setDocumentPassword(password);
		return options;
	}

	/** The format and password of an archive. */
	public static FileFormatDescriptor createFormatDescriptor(long fileFormat, String password)
	{
		// The first argument of ArchiveOptions is passed as null. The descriptor carries only the
		// format code and the password.
		return new ArchiveOptions(null, fileFormat, password);
	}

	/**
	 * Gives the same result as createFormatDescriptor for the same arguments.
	 */
	public static FileFormatDescriptor getDescriptor(long fileFormat, String password)
	{
		return createFormatDescriptor(fileFormat, password);
	}

	/** Imaging options of the image format; the image is written out by an explicit save. */
	public static com.belvovio.merger.internal.c.a.i.ImageOptionsBase createImageOptions(long fileFormat, InputStream stream)
	{
		// Picks the writer options by code. For example, 47 and 48 both give TiffOptions, and 51
		// and 52 both give SvgOptions.
		switch ((int) fileFormat)
		{
			case 44: return new com.belvovio.merger.internal.c.a.i.imageoptions.BmpOptions();
			case 46: return new com.belvovio.merger.internal.c.a.i.imageoptions.GifOptions();
			case 47:
			case 48: return new com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions();
			case 49:
			case 50: return new com.belvovio.merger.internal.c.a.i.imageoptions.JpegOptions();
			case 51:
			case 52: return new com.belvovio.merger.internal.c.a.i.imageoptions.SvgOptions();
			// Code 45 and every unknown code land here, so PNG is the default image output.
			default: return new com.belvovio.merger.internal.c.a.i.imageoptions.PngOptions();
		}
	}

	public static com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions createRasterizationOptions(long fileFormat)
	{
		return new com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions();
	}

	/**
	 * Codes 11, 12 and 13 are all read as TEXT, the same way the Words save mapping treats them.
	 */
	private static int toWordsLoadFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 0: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOC;
			case 1: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOCM;
			case 2: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOCX;
			case 3: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOT;
			case 4: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOTM;
			case 5: return com.belvovio.merger.internal.c.a.w.LoadFormat.DOTX;
			case 6: return com.belvovio.merger.internal.c.a.w.LoadFormat.RTF;
			case 7: return com.belvovio.merger.internal.c.a.w.LoadFormat.ODT;
			case 8: return com.belvovio.merger.internal.c.a.w.LoadFormat.OTT;
			case 9: return com.belvovio.merger.internal.c.a.w.LoadFormat.HTML;
			case 10: return com.belvovio.merger.internal.c.a.w.LoadFormat.MHTML;
			case 11:
			case 12:
			case 13: return com.belvovio.merger.internal.c.a.w.LoadFormat.TEXT;
			// Codes outside 0 to 13, such as PDF's 29, fall back to AUTO instead of failing.
			default: return com.belvovio.merger.internal.c.a.w.LoadFormat.AUTO;
		}
	}

	/**
	 * Codes 20 and 26 both read as EXCEL_97_TO_2003, the same pairing the save side uses.
	 */
	private static int toCellsLoadFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 12: return com.belvovio.merger.internal.c.a.c.LoadFormat.CSV;
			case 13: return com.belvovio.merger.internal.c.a.c.LoadFormat.TSV;
			case 20:
			case 26: return com.belvovio.merger.internal.c.a.c.LoadFormat.EXCEL_97_TO_2003;
			case 21: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLSX;
			case 22: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLSM;
			case 23: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLSB;
			case 24: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLTM;
			case 25: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLTX;
			case 27: return com.belvovio.merger.internal.c.a.c.LoadFormat.ODS;
			case 28: return com.belvovio.merger.internal.c.a.c.LoadFormat.XLAM;
			default: return com.belvovio.merger.internal.c.a.c.LoadFormat.AUTO;
		}
	}

	/**
	 * Codes outside 14 to 19 give Auto.
	 */
	private static int toPresentationLoadFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 14: return com.belvovio.merger.internal.c.a.s.LoadFormat.Ppt;
			case 15: return com.belvovio.merger.internal.c.a.s.LoadFormat.Pps;
			case 16: return com.belvovio.merger.internal.c.a.s.LoadFormat.Pptx;
			case 17: return com.belvovio.merger.internal.c.a.s.LoadFormat.Ppsx;
			case 18: return com.belvovio.merger.internal.c.a.s.LoadFormat.Odp;
			case 19: return com.belvovio.merger.internal.c.a.s.LoadFormat.Otp;
			default: return com.belvovio.merger.internal.c.a.s.LoadFormat.Auto;
		}
	}
}
