package com.belvovio.merger.legacy.domain.format;

import com.belvovio.merger.utils.common.Public;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/// <summary>
/// Provides file formats supported by belvovio.merger and their string representations.
/// </summary>
@Public
public final class FileFormat
{
	/**
	 * Formats are long constants, not an enum; the private constructor prevents creating
	 * instances.
	 */
	private FileFormat()
	{
	}

	/// <summary> Undefined file format.</summary>
	public static final long Undefined = -1;
	/// <summary> DOC file format.</summary>
	public static final long Doc = 0;
	/// <summary> DOCM file format.</summary>
	public static final long Docm = 1;
	/// <summary> DOCX file format.</summary>
	public static final long Docx = 2;
	/// <summary> DOT file format.</summary>
	public static final long Dot = 3;
	/// <summary> DOTM file format.</summary>
	public static final long Dotm = 4;
	/// <summary> DOTX file format.</summary>
	public static final long Dotx = 5;
	/// <summary> RTF file format.</summary>
	public static final long Rtf = 6;
	/// <summary> ODT file format.</summary>
	public static final long Odt = 7;
	/// <summary> OTT file format.</summary>
	public static final long Ott = 8;
	/// <summary> HTML file format.</summary>
	public static final long Html = 9;
	/// <summary> TXT file format.</summary>
	public static final long Txt = 10;
	/// <summary> CSV file format.</summary>
	public static final long Csv = 11;
	/// <summary> TSV file format.</summary>
	public static final long Tsv = 12;
	/// <summary> PPT file format.</summary>
	public static final long Ppt = 13;
	/// <summary> PPS file format.</summary>
	public static final long Pps = 14;
	/// <summary> PPTX file format.</summary>
	public static final long Pptx = 15;
	/// <summary> PPSX file format.</summary>
	public static final long Ppsx = 16;
	/// <summary> ODP file format.</summary>
	public static final long Odp = 17;
	/// <summary> OTP file format.</summary>
	public static final long Otp = 18;
	/// <summary> XLS file format.</summary>
	public static final long Xls = 19;
	/// <summary> XLSX file format.</summary>
	public static final long Xlsx = 20;
	/// <summary> XLSM file format.</summary>
	public static final long Xlsm = 21;
	/// <summary> XLSB file format.</summary>
	public static final long Xlsb = 22;
	/// <summary> XLTM file format.</summary>
	public static final long Xltm = 23;
	/// <summary> XLTX file format.</summary>
	public static final long Xltx = 24;
	/// <summary> XLT file format.</summary>
	public static final long Xlt = 25;
	/// <summary> ODS file format.</summary>
	public static final long Ods = 26;
	/// <summary> PDF file format.</summary>
	public static final long Pdf = 27;
	/// <summary> EPUB file format.</summary>
	public static final long Epub = 28;
	/// <summary> XPS file format.</summary>
	public static final long Xps = 29;
	/// <summary> PS file format.</summary>
	public static final long Ps = 30;
	/// <summary> TEX file format.</summary>
	public static final long Tex = 31;
	/// <summary> VSDX file format.</summary>
	public static final long Vsdx = 32;
	/// <summary> VSDM file format.</summary>
	public static final long Vsdm = 33;
	/// <summary> VSSX file format.</summary>
	public static final long Vssx = 34;
	/// <summary> VSSM file format.</summary>
	public static final long Vssm = 35;
	/// <summary> VTX file format.</summary>
	public static final long Vtx = 36;
	/// <summary> VSTM file format.</summary>
	public static final long Vstm = 37;
	/// <summary> VDX file format.</summary>
	public static final long Vdx = 38;
	/// <summary> VSTX file format.</summary>
	public static final long Vstx = 39;
	/// <summary> VSX file format.</summary>
	public static final long Vsx = 40;
	/// <summary> OneNote file format.</summary>
	public static final long One = 41;
	
	/// <summary> BMP file format.</summary>
	public static final long Bmp = 42;
	
	/// <summary> PNG file format.</summary>
	public static final long Png = 43;
	
	/// <summary> TIFF file format.</summary>
	public static final long Tiff = 44;

	/**
	 * Builds a new HashMap on every call, so callers may change the result without affecting
	 * anyone else. Keys are lowercase with no leading dot.
	 */
	public static Map<String, Long> extensions()
	{
		Map<String, Long> result = new java.util.HashMap<String, Long>();
		// Undefined has its own key, so fileExtension(-1L) returns "undefined" rather than null.
		result.put("undefined", com.belvovio.merger.legacy.domain.format.FileFormat.Undefined);

		result.put("doc", com.belvovio.merger.legacy.domain.format.FileFormat.Doc);

		result.put("docm", com.belvovio.merger.legacy.domain.format.FileFormat.Docm);

		result.put("docx", com.belvovio.merger.legacy.domain.format.FileFormat.Docx);

		result.put("dot", com.belvovio.merger.legacy.domain.format.FileFormat.Dot);

		result.put("dotm", com.belvovio.merger.legacy.domain.format.FileFormat.Dotm);

		result.put("dotx", com.belvovio.merger.legacy.domain.format.FileFormat.Dotx);

		result.put("rtf", com.belvovio.merger.legacy.domain.format.FileFormat.Rtf);

		result.put("odt", com.belvovio.merger.legacy.domain.format.FileFormat.Odt);

		result.put("ott", com.belvovio.merger.legacy.domain.format.FileFormat.Ott);

		result.put("html", com.belvovio.merger.legacy.domain.format.FileFormat.Html);

		result.put("txt", com.belvovio.merger.legacy.domain.format.FileFormat.Txt);

		result.put("csv", com.belvovio.merger.legacy.domain.format.FileFormat.Csv);

		result.put("tsv", com.belvovio.merger.legacy.domain.format.FileFormat.Tsv);

		result.put("ppt", com.belvovio.merger.legacy.domain.format.FileFormat.Ppt);

		result.put("pps", com.belvovio.merger.legacy.domain.format.FileFormat.Pps);

		result.put("pptx", com.belvovio.merger.legacy.domain.format.FileFormat.Pptx);

		result.put("ppsx", com.belvovio.merger.legacy.domain.format.FileFormat.Ppsx);

		result.put("odp", com.belvovio.merger.legacy.domain.format.FileFormat.Odp);

		result.put("otp",  com.belvovio.merger.legacy.domain.format.FileFormat.Otp);

		result.put("xls",  com.belvovio.merger.legacy.domain.format.FileFormat.Xls);

		result.put("xlsx",  com.belvovio.merger.legacy.domain.format.FileFormat.Xlsx);

		result.put("xlsm",  com.belvovio.merger.legacy.domain.format.FileFormat.Xlsm);

		result.put("xlsb",  com.belvovio.merger.legacy.domain.format.FileFormat.Xlsb);

		result.put("xltm",  com.belvovio.merger.legacy.domain.format.FileFormat.Xltm);

		result.put("xltx",  com.belvovio.merger.legacy.domain.format.FileFormat.Xltx);

		result.put("xlt",  com.belvovio.merger.legacy.domain.format.FileFormat.Xlt);

		result.put("ods",  com.belvovio.merger.legacy.domain.format.FileFormat.Ods);

		result.put("pdf",  com.belvovio.merger.legacy.domain.format.FileFormat.Pdf);

		result.put("epub",  com.belvovio.merger.legacy.domain.format.FileFormat.Epub);

		result.put("xps",  com.belvovio.merger.legacy.domain.format.FileFormat.Xps);

		result.put("ps",  com.belvovio.merger.legacy.domain.format.FileFormat.Ps);

		result.put("tex",  com.belvovio.merger.legacy.domain.format.FileFormat.Tex);

		result.put("vsdx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vsdx);

		result.put("vsdm",  com.belvovio.merger.legacy.domain.format.FileFormat.Vsdm);

		result.put("vssx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vssx);

		result.put("vssm",  com.belvovio.merger.legacy.domain.format.FileFormat.Vssm);

		result.put("vtx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vtx);

		result.put("vstm",  com.belvovio.merger.legacy.domain.format.FileFormat.Vstm);

		result.put("vdx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vdx);

		result.put("vstx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vstx);

		result.put("vsx",  com.belvovio.merger.legacy.domain.format.FileFormat.Vsx);

		result.put("one",  com.belvovio.merger.legacy.domain.format.FileFormat.One);

		result.put("bmp", com.belvovio.merger.legacy.domain.format.FileFormat.Bmp);

		result.put("png", com.belvovio.merger.legacy.domain.format.FileFormat.Png);

		// Only "tiff" is mapped; "tif" and uppercase keys find nothing in this map.
		result.put("tiff", com.belvovio.merger.legacy.domain.format.FileFormat.Tiff);

		return result;
	}

	/// <summary>
	/// Gets the file format extensions, which is supported by <see cref="FileFormat"/>.
	/// </summary>
	/// <param name="fileFormat">File format of document.</param>
	/// <returns>The extension which corresponds to specified <see cref="FileFormat"/>.</returns>
	/// 
	@Public
	public static String fileExtension(Long fileFormat)
	{
		// A linear scan over a freshly built map on each call. The values are all distinct, so at
		// most one key matches and the HashMap iteration order does not change the result.
		for (Map.Entry<String, Long> entry : extensions().entrySet())
		{
			// Objects.equals compares boxed Long values by equals, not by reference, so 27L still
			// matches Pdf when the two Long objects are different. A null argument matches
			// nothing.
			if (Objects.equals(fileFormat, entry.getValue()))
			{
				return entry.getKey();
			}
		}
		// Returned for any value that is not one of the constants above, and for null.
		return null;
	}
}
