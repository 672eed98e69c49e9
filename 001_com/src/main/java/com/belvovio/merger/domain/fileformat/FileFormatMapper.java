/*
 * Holds two fixed lookup tables built once when the class loads: one from numeric identifiers to
 * file types, and one from file types to the long format codes that the core readers take. Forward
 * lookups read a table directly. The reverse lookups scan every entry and throw ArgumentException
 * when nothing matches. The two numberings are separate, so TXT has identifier 7 but format code
 * 11. Every type that has an identifier also has a format code, while MHTML and ERR have a code
 * but no identifier.
 */
package com.belvovio.merger.domain.fileformat;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.util.Iterator;

/// <summary>
/// Maps file types to identifiers and internal format codes.
/// </summary>
public class FileFormatMapper {

	/**
	 * Each type appears under exactly one identifier, and no identifier repeats, so the reverse
	 * scan in toId has a single answer per listed type.
	 */
	private static final Dictionary<Integer, FileType> idToFileType;

	/**
	 * Created in its declaration, which runs before the static block below because static
	 * initializers run in textual order. init() depends on that: if this field were declared after
	 * the block, it would still be null when init() runs.
	 */
	private static Dictionary<FileType, Long> fileTypeToFormatCode = new Dictionary<com.belvovio.merger.domain.FileType, Long>();

	static {

		idToFileType = new Dictionary<Integer, FileType>();

		// archives
		idToFileType.addItem(39, FileType.ZIP);
		idToFileType.addItem(181, FileType.SevenZ);
		idToFileType.addItem(38, FileType.TAR);
		idToFileType.addItem(40, FileType.RAR);

		// visio
		idToFileType.addItem(48, FileType.VSDX);
		idToFileType.addItem(70, FileType.VSSX);
		idToFileType.addItem(73, FileType.VSDM);
		idToFileType.addItem(71, FileType.VSTX);
		idToFileType.addItem(75, FileType.VSTM);
		idToFileType.addItem(74, FileType.VSSM);
		idToFileType.addItem(51, FileType.VSX);
		idToFileType.addItem(52, FileType.VTX);
		idToFileType.addItem(54, FileType.VDX);

		// images
		idToFileType.addItem(27, FileType.EPUB);
		idToFileType.addItem(30, FileType.TIF);
		idToFileType.addItem(29, FileType.TIFF);
		idToFileType.addItem(32, FileType.JPG);
		idToFileType.addItem(31, FileType.JPEG);
		idToFileType.addItem(33, FileType.PNG);
		idToFileType.addItem(34, FileType.GIF);
		idToFileType.addItem(35, FileType.BMP);
		idToFileType.addItem(61, FileType.EMF);
		idToFileType.addItem(173, FileType.EMZ);

		idToFileType.addItem(92, FileType.PS);
		idToFileType.addItem(55, FileType.SVG);
		idToFileType.addItem(170, FileType.SVGZ);

		idToFileType.addItem(25, FileType.HTML);
		idToFileType.addItem(46, FileType.MHT);

		idToFileType.addItem(72, FileType.ONE);
		idToFileType.addItem(22, FileType.PDF);
		idToFileType.addItem(28, FileType.XPS);
		idToFileType.addItem(67, FileType.TEX);

		// pptx
		idToFileType.addItem(17, FileType.PPT);
		idToFileType.addItem(19, FileType.PPTX);
		idToFileType.addItem(18, FileType.PPS);
		idToFileType.addItem(20, FileType.PPSX);
		idToFileType.addItem(21, FileType.ODP);
		idToFileType.addItem(63, FileType.OTP);
		idToFileType.addItem(81, FileType.PPTM);

		// excel
		idToFileType.addItem(11, FileType.XLS);
		idToFileType.addItem(12, FileType.XLSX);
		idToFileType.addItem(13, FileType.XLSM);
		idToFileType.addItem(153, FileType.XLAM);
		idToFileType.addItem(14, FileType.XLSB);
		idToFileType.addItem(15, FileType.CSV);
		idToFileType.addItem(100, FileType.TSV);
		idToFileType.addItem(9, FileType.ODS);

		// doc
		idToFileType.addItem(0, FileType.DOC);
		idToFileType.addItem(2, FileType.DOCX);
		idToFileType.addItem(1, FileType.DOCM);
		idToFileType.addItem(3, FileType.DOT);
		idToFileType.addItem(5, FileType.DOTX);
		idToFileType.addItem(4, FileType.DOTM);
		idToFileType.addItem(6, FileType.RTF);
		idToFileType.addItem(7, FileType.TXT);
		idToFileType.addItem(8, FileType.ODT);
		idToFileType.addItem(10, FileType.OTT);

		// new Excel
		idToFileType.addItem(84, FileType.XLTM);
		idToFileType.addItem(83, FileType.XLTX);
		idToFileType.addItem(110, FileType.XLT);

		idToFileType.addItem(200, FileType.WAV);

		// init() runs last, so both tables are complete before any public method can be called,
		// and nothing in this class adds to them afterwards.
		init();
	}

	/// <summary>
	/// Gets the file type for the identifier.
	/// </summary>
	/// <param name="id">The identifier.</param>
	/// <returns>FileType.</returns>
	public static FileType fromId(Integer id) {
		// Direct lookup by identifier; for example, 22 gives PDF and 0 gives DOC.
		return idToFileType.get_Item(id);
	}

	/// <summary>
	/// Gets the identifier for the file type.
	/// </summary>
	/// <param name="type">The file type.</param>
	/// <returns>System.Int32.</returns>
	/// <exception cref="ArgumentException">Can't find key associated with {fileType}.</exception>
	public static Integer toId(FileType type) {

		// Linear scan over all identifier entries; enum constants compare by identity, so == is
		// enough. Types with no identifier, such as MHTML and ERR, fall through to the exception.
		Iterator<KeyValuePair<Integer, FileType>> enumerator = idToFileType
				.iterator();
		try {
			while (enumerator.hasNext()) {
				KeyValuePair<Integer, FileType> pair = enumerator.next();
				if (pair.getValue() == type) {
					return pair.getKey();
				}
			}
		} finally {
			// The iterator is disposed whether a match returns early or the scan runs out,
			// provided it supports disposal.
			if (Operators.is(enumerator, IDisposable.class)) {
				((IDisposable) enumerator).dispose();
			}
		}
		throw new ArgumentException("Can't find key associated with "
				+ "{fileType}" + ".");
	}

	/// <summary>
	/// Fills the file type to format code map.
	/// </summary>
	private static void init() {

		// Codes 0 to 6 coincide with the identifiers of the same types (DOCM 1, DOTX 5, RTF 6);
		// the numberings diverge after that, for example ODT with identifier 8 but code 7.
		fileTypeToFormatCode.addItem(FileType.DOC, 0L);
		fileTypeToFormatCode.addItem(FileType.DOCM, 1L);
		fileTypeToFormatCode.addItem(FileType.DOCX, 2L);
		fileTypeToFormatCode.addItem(FileType.DOT, 3L);
		fileTypeToFormatCode.addItem(FileType.DOTM, 4L);
		fileTypeToFormatCode.addItem(FileType.DOTX, 5L);
		fileTypeToFormatCode.addItem(FileType.RTF, 6L);

		fileTypeToFormatCode.addItem(FileType.ODT, 7L);
		fileTypeToFormatCode.addItem(FileType.OTT, 8L);
		fileTypeToFormatCode.addItem(FileType.HTML, 9L);
		fileTypeToFormatCode.addItem(FileType.MHT, 10L);
		// MHT and MHTML share code 10, so fromFormatCode(10) returns whichever of the two the
		// iteration reaches first.
		fileTypeToFormatCode.addItem(FileType.MHTML, 10L);

		// PS sits out of numeric order among the fixed formats. The codes are those of
		// domain.conversion.FileTypeRegistry, which all of core uses. Codes 54 and 58 are assigned
		// to no type. PPTM, EMF and EMZ have no code in core: they take 60 to 62, which no
		// registry lists, so jobs on them are reported as not supported.
		fileTypeToFormatCode.addItem(FileType.PS, 32L);

		fileTypeToFormatCode.addItem(FileType.TXT, 11L);
		fileTypeToFormatCode.addItem(FileType.CSV, 12L);
		fileTypeToFormatCode.addItem(FileType.TSV, 13L);
		// ERR shares code 11 with TXT, the same case for fromFormatCode as code 10.
		fileTypeToFormatCode.addItem(FileType.ERR, 11L);

		fileTypeToFormatCode.addItem(FileType.PPT, 14L);
		fileTypeToFormatCode.addItem(FileType.PPS, 15L);
		fileTypeToFormatCode.addItem(FileType.PPTX, 16L);
		fileTypeToFormatCode.addItem(FileType.PPSX, 17L);
		fileTypeToFormatCode.addItem(FileType.ODP, 18L);
		fileTypeToFormatCode.addItem(FileType.OTP, 19L);
		fileTypeToFormatCode.addItem(FileType.PPTM, 60L);

		fileTypeToFormatCode.addItem(FileType.XLS, 20L);
		fileTypeToFormatCode.addItem(FileType.XLSX, 21L);
		fileTypeToFormatCode.addItem(FileType.XLSM, 22L);
		fileTypeToFormatCode.addItem(FileType.XLSB, 23L);

		fileTypeToFormatCode.addItem(FileType.XLTM, 24L);
		fileTypeToFormatCode.addItem(FileType.XLTX, 25L);
		fileTypeToFormatCode.addItem(FileType.XLT, 26L);

		fileTypeToFormatCode.addItem(FileType.ODS, 27L);

		fileTypeToFormatCode.addItem(FileType.XLAM, 28L);

		// Fixed formats
		fileTypeToFormatCode.addItem(FileType.PDF, 29L);
		fileTypeToFormatCode.addItem(FileType.EPUB, 30L);
		fileTypeToFormatCode.addItem(FileType.XPS, 31L);

		fileTypeToFormatCode.addItem(FileType.TEX, 33L);

		// visio
		fileTypeToFormatCode.addItem(FileType.VSDX, 34L);
		// Visio codes run 34 to 42 in their own order, unrelated to the Visio identifiers, which
		// range from 48 to 75.
		fileTypeToFormatCode.addItem(FileType.VSDM, 35L);
		fileTypeToFormatCode.addItem(FileType.VSSX, 36L);
		fileTypeToFormatCode.addItem(FileType.VSSM, 37L);
		fileTypeToFormatCode.addItem(FileType.VTX, 38L);
		fileTypeToFormatCode.addItem(FileType.VSTM, 39L);
		fileTypeToFormatCode.addItem(FileType.VDX, 40L);
		fileTypeToFormatCode.addItem(FileType.VSTX, 41L);
		fileTypeToFormatCode.addItem(FileType.VSX, 42L);

		fileTypeToFormatCode.addItem(FileType.ONE, 43L);

		// images
		fileTypeToFormatCode.addItem(FileType.BMP, 44L);
		fileTypeToFormatCode.addItem(FileType.PNG, 45L);
		fileTypeToFormatCode.addItem(FileType.GIF, 46L);

		fileTypeToFormatCode.addItem(FileType.TIF, 47L);
		fileTypeToFormatCode.addItem(FileType.TIFF, 48L);

		fileTypeToFormatCode.addItem(FileType.JPG, 49L);
		fileTypeToFormatCode.addItem(FileType.JPEG, 50L);

		fileTypeToFormatCode.addItem(FileType.SVG, 51L);
		fileTypeToFormatCode.addItem(FileType.SVGZ, 52L);
		fileTypeToFormatCode.addItem(FileType.EMF, 61L);
		fileTypeToFormatCode.addItem(FileType.EMZ, 62L);

		// zip
		fileTypeToFormatCode.addItem(FileType.ZIP, 53L);

		// 7z
		fileTypeToFormatCode.addItem(FileType.SevenZ, 55L);

		// TAR
		fileTypeToFormatCode.addItem(FileType.TAR, 56L);

		// RAR
		fileTypeToFormatCode.addItem(FileType.RAR, 57L);

		// WAV
		fileTypeToFormatCode.addItem(FileType.WAV, 59L);
	}

	public static FileType fromFormatCode(long formatCode) {

		// Each boxed Long is unboxed for the == comparison against the primitive argument, so
		// values match by number rather than by reference. A code absent from the table, such as
		// 100, ends in ArgumentException.
		Iterator<KeyValuePair<FileType, Long>> enumerator = fileTypeToFormatCode
				.iterator();
		try {
			while (enumerator.hasNext()) {
				KeyValuePair<FileType, Long> pair = enumerator.next();
				if (pair.getValue() == formatCode) {
					return pair.getKey();
				}
			}
		} finally {
			// Disposal mirrors toId and happens on both the return path and the throw path.
			if (Operators.is(enumerator, IDisposable.class)) {
				((IDisposable) enumerator).dispose();
			}
		}
		throw new ArgumentException("Can't find key associated with "
				+ "{fileFormat}" + ".");
	}

	public static long getFormatCode(FileType type) throws Exception {
		// Checking with containsKey first makes an unmapped type raise
		// FileTypeNotSupportedException naming the type, which is the exception that
		// DocumentConverter's loaders pass up to their callers.
		if (!fileTypeToFormatCode.containsKey(type)) {
			throw new FileTypeNotSupportedException(StringExtensions.format(
					"Can't detect fileformat for '{0}' filetype", type));
		}
		// The stored Long is unboxed into the long result; for example, PDF yields 29 and PPTM
		// yields 60.
		return fileTypeToFormatCode.get_Item(type);
	}
}
