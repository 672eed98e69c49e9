/*
 * Maps each core format code to the save format constant of one engine, with one switch per
 * engine. The same code can appear in several engines: 9, 29 and 31 map to each engine's HTML, PDF
 * and XPS constants, so the caller must already know which engine holds the document. Any code an
 * engine can't write goes through notSupported, which builds a FileTypeNotSupportedException
 * naming the format.
 */
package com.belvovio.merger.core.common;

import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Maps core format codes (FileTypeRegistry ids) to the save formats of the engines.
 */
public final class FormatCodes
{
	/**
	 * The private constructor stops instances; the class has only static methods.
	 */
	private FormatCodes()
	{
	}

	/**
	 * Takes the Words engine's save format for a code in 0 to 13 or 29 to 32. For example, 2 gives
	 * DOCX and 14 throws.
	 */
	public static int toWordsSaveFormat(long fileFormat)
	{
		// The long code is cast to int so that it can drive an int switch.
		switch ((int) fileFormat)
		{
			case 0: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOC;
			case 1: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOCM;
			case 2: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOCX;
			case 3: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOT;
			case 4: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOTM;
			case 5: return com.belvovio.merger.internal.c.a.w.SaveFormat.DOTX;
			case 6: return com.belvovio.merger.internal.c.a.w.SaveFormat.RTF;
			case 7: return com.belvovio.merger.internal.c.a.w.SaveFormat.ODT;
			case 8: return com.belvovio.merger.internal.c.a.w.SaveFormat.OTT;
			case 9: return com.belvovio.merger.internal.c.a.w.SaveFormat.HTML;
			case 10: return com.belvovio.merger.internal.c.a.w.SaveFormat.MHTML;
			// Codes 11, 12 and 13 all save as TEXT. The Cells mapper instead treats 12 and 13 as
			// CSV and TSV.
			case 11:
			case 12:
			case 13: return com.belvovio.merger.internal.c.a.w.SaveFormat.TEXT;
			case 29: return com.belvovio.merger.internal.c.a.w.SaveFormat.PDF;
			case 30: return com.belvovio.merger.internal.c.a.w.SaveFormat.EPUB;
			case 31: return com.belvovio.merger.internal.c.a.w.SaveFormat.XPS;
			case 32: return com.belvovio.merger.internal.c.a.w.SaveFormat.PS;
			default: throw notSupported(fileFormat);
		}
	}

	/**
	 * Covers the presentation codes 14 to 19 plus the shared HTML, PDF, XPS and TIFF codes. Any
	 * other code throws.
	 */
	public static int toPresentationSaveFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 14: return com.belvovio.merger.internal.c.a.s.SaveFormat.Ppt;
			case 15: return com.belvovio.merger.internal.c.a.s.SaveFormat.Pps;
			case 16: return com.belvovio.merger.internal.c.a.s.SaveFormat.Pptx;
			case 17: return com.belvovio.merger.internal.c.a.s.SaveFormat.Ppsx;
			case 18: return com.belvovio.merger.internal.c.a.s.SaveFormat.Odp;
			case 19: return com.belvovio.merger.internal.c.a.s.SaveFormat.Otp;
			case 9: return com.belvovio.merger.internal.c.a.s.SaveFormat.Html;
			case 29: return com.belvovio.merger.internal.c.a.s.SaveFormat.Pdf;
			case 31: return com.belvovio.merger.internal.c.a.s.SaveFormat.Xps;
			// 47 and 48 both give Tiff, as they also do in toDiagramSaveFormat.
			case 47:
			case 48: return com.belvovio.merger.internal.c.a.s.SaveFormat.Tiff;
			default: throw notSupported(fileFormat);
		}
	}

	/**
	 * Covers the spreadsheet codes 20 to 28, the delimited-text codes 12 and 13, and HTML and PDF.
	 */
	public static int toCellsSaveFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 12: return com.belvovio.merger.internal.c.a.c.SaveFormat.CSV;
			case 13: return com.belvovio.merger.internal.c.a.c.SaveFormat.TSV;
			// 20 and 26 share EXCEL_97_TO_2003, so saving either one writes the same format.
			case 20:
			case 26: return com.belvovio.merger.internal.c.a.c.SaveFormat.EXCEL_97_TO_2003;
			case 21: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLSX;
			case 22: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLSM;
			case 23: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLSB;
			case 24: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLTM;
			case 25: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLTX;
			case 27: return com.belvovio.merger.internal.c.a.c.SaveFormat.ODS;
			case 28: return com.belvovio.merger.internal.c.a.c.SaveFormat.XLAM;
			case 9: return com.belvovio.merger.internal.c.a.c.SaveFormat.HTML;
			case 29: return com.belvovio.merger.internal.c.a.c.SaveFormat.PDF;
			default: throw notSupported(fileFormat);
		}
	}

	/**
	 * Covers the diagram codes 34 to 42 and the shared page formats. It also covers the raster and
	 * vector image codes 44 to 51, so a diagram can be written out as a picture.
	 */
	public static int toDiagramSaveFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 34: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSDX;
			case 35: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSDM;
			case 36: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSSX;
			case 37: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSSM;
			case 38: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VTX;
			case 39: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSTM;
			case 40: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VDX;
			case 41: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSTX;
			case 42: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.VSX;
			case 9: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.HTML;
			case 29: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.PDF;
			case 31: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.XPS;
			case 44: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.BMP;
			case 45: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.PNG;
			case 46: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.GIF;
			case 47:
			case 48: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.TIFF;
			// 49 and 50 both map to JPEG. No code here maps to the SVG writer other than 51.
			case 49:
			case 50: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.JPEG;
			case 51: return com.belvovio.merger.internal.c.a.d.SaveFileFormat.SVG;
			default: throw notSupported(fileFormat);
		}
	}

	/**
	 * This method returns the SaveFormat type of the PDF engine itself rather than an int. It
	 * covers PDF, EPUB, XPS, PS and TeX, and the conversion targets 0, 2, 9, 16, 21 and 51.
	 */
	public static com.belvovio.merger.internal.c.a.pd.SaveFormat toPdfSaveFormat(long fileFormat)
	{
		switch ((int) fileFormat)
		{
			case 29: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Pdf;
			case 30: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Epub;
			case 31: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Xps;
			case 32: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Ps;
			case 33: return com.belvovio.merger.internal.c.a.pd.SaveFormat.TeX;
			// Code 2 gives DocX and code 0 gives Doc, so the PDF engine can convert into the
			// word-processing formats.
			case 2: return com.belvovio.merger.internal.c.a.pd.SaveFormat.DocX;
			case 0: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Doc;
			case 9: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Html;
			case 16: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Pptx;
			case 21: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Excel;
			case 51: return com.belvovio.merger.internal.c.a.pd.SaveFormat.Svg;
			default: throw notSupported(fileFormat);
		}
	}

	/**
	 * The method returns the exception rather than throwing it, so each switch can write "throw
	 * notSupported(...)" and the compiler sees every branch end. FormatNames.getName fills the
	 * readable name into the message.
	 */
	private static FileTypeNotSupportedException notSupported(long fileFormat)
	{
		return new FileTypeNotSupportedException(StringExtensions.format(
				"Saving to the '{0}' document type is not supported", FormatNames.getName(fileFormat)));
	}
}
