/*
 * Parses the header and the first image file directory of TIFF data into dimensions, resolution
 * and pixel-format fields. It then judges whether those fields fit one of five accepted layouts:
 * bilevel, grayscale, palette color, RGB or CMYK. The constructor records the stream position as
 * the base for every file offset and runs readTiffFields once; after that the object is only
 * queried. Every multi-byte read goes through readTiffInt16 or readTiffInt32, which apply the byte
 * order taken from the header mark. Fields whose tag is missing keep their declared defaults, and
 * those defaults steer the layout checks.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

@Exported
@DocReference(docId = "T:Aspose.Html.Common.Images.TiffDataReader")
public class TiffDataReader
{
	@Documented
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.DefaultNumberOfInks")
	private static final int DEFAULT_NUMBER_OF_INKS = 4;
	@Documented
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.DefaultSamplesPerPixel")
	private static final int DEFAULT_SAMPLES_PER_PIXEL = 1;
	/**
	 * Starts as a single zero entry and is replaced only for a nonzero count, so index 0 always
	 * exists; a missing field reads as 0 bits, which only the bilevel check accepts.
	 */
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mBitsPerSample")
	private int[] bitsPerSample = new int[]{0};
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mCompression")
	private int compression = TiffCompression.NONE;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mHeight")
	private long height;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mInkSet")
	private int inkSet = TiffInkSet.CMYK;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mNumberOfInks")
	private int numberOfInks = DEFAULT_NUMBER_OF_INKS;
	/**
	 * Starts as UNSPECIFIED, which no layout check accepts, so data without this field never
	 * conforms.
	 */
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mPhotometricInterpretation")
	private int photometricInterpretation = TiffPhotometricInterpretation.UNSPECIFIED;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mPlanarConfiguration")
	private int planarConfiguration = 1;
	/**
	 * Starts at 2, which passes the resolution-unit test in isConformXpsSpecification when the
	 * field is absent.
	 */
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mResolutionUnit")
	private int resolutionUnit = 2;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mSamplesPerPixel")
	private int samplesPerPixel = DEFAULT_SAMPLES_PER_PIXEL;
	/**
	 * Stream position at construction; every offset read from the file is added to it, so TIFF
	 * data that begins partway into a stream resolves correctly.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mTiffDataOffset")
	private final long tiffDataOffset;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mWidth")
	private long width;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mXResolution")
	private double xResolution;
	@Internal2
	@DocReference(docId = "F:Aspose.Html.Common.Images.TiffDataReader.mYResolution")
	private double yResolution;

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.ImageHeight")
	public final int getImageHeight()
	{
		// Low 32 bits of zero mean the height was missing or zero, and 100 is reported instead;
		// for example, a file with no height field gives 100.
		return (height & 0xFFFFFFFFL) != 0 ? (int) height : 100;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.ImageWidth")
	public final int getImageWidth()
	{
		// Same fallback to 100 as getImageHeight when no nonzero width was read.
		return (width & 0xFFFFFFFFL) != 0 ? (int) width : 100;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.ImageXResolution")
	public final double getImageXResolution()
	{
		return xResolution;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.ImageYResolution")
	public final double getImageYResolution()
	{
		return yResolution;
	}

	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsBitsPerSampleValid")
	private boolean isBitsPerSampleValid()
	{
		// The first entry must be 8 or 16 and every entry must equal it: {8, 8, 8} passes, while
		// {8, 8, 16} and {4} fail.
		boolean isBitsPerSampleValid = ((bitsPerSample[0] & 0xFFFF) == 8) || ((bitsPerSample[0] & 0xFFFF) == 16);
		for (int i = 0; i < bitsPerSample.length; i++)
		{
			isBitsPerSampleValid = isBitsPerSampleValid && (bitsPerSample[i] == bitsPerSample[0]);
		}
		return isBitsPerSampleValid;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsConformXpsSpecification")
	public final boolean isConformXpsSpecification()
	{
		boolean isConformXpsSpecification;
		// Only resolution units 1, 2 and 3 are accepted.
		if (resolutionUnit != 1 && resolutionUnit != 2 && resolutionUnit != 3)
		{
			return false;
		}

		// One matching layout is enough.
		isConformXpsSpecification = isValidBilevelTiff() || isValidGrayscaleTiff() || isValidPaletteColorTiff() || isValidRgbTiff() || isValidCmykTiff();
		return isConformXpsSpecification;
	}

	/**
	 * Allowing 0 bits per sample lets data with no bits-per-sample field qualify, since the array
	 * then still holds its initial zero.
	 */
	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsValidBilevelTiff")
	private boolean isValidBilevelTiff()
	{
		// Bilevel: black/white-is-zero, bits per sample 0 or 1, uncompressed, RLE, CCITT3/4, LZW or PackBits.
		boolean isValidBilevelTiff =
				(photometricInterpretation == TiffPhotometricInterpretation.BLACK_IS_ZERO || photometricInterpretation == TiffPhotometricInterpretation.WHITE_IS_ZERO)
						&& (((bitsPerSample[0] & 0xFFFF) == 0) || ((bitsPerSample[0] & 0xFFFF) == 1)) && (compression == TiffCompression.NONE || compression == TiffCompression.RLE || compression == TiffCompression.CCITT3
						|| compression == TiffCompression.CCITT4 || compression == TiffCompression.LZW || compression == TiffCompression.PACK_BITS);
		return isValidBilevelTiff;
	}

	/**
	 * With no ink set, ink count or planar field, the defaults (CMYK ink set, 4 inks, layout 1)
	 * already pass; samplesPerPixel 4 with bits {8, 8, 8, 8} and LZW compression qualifies, but
	 * only three bits entries fail the length test.
	 */
	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsValidCmykTiff")
	private boolean isValidCmykTiff()
	{
		// CMYK: chunky planar layout, CMYK ink set with 4 inks, one valid bits value per sample,
		// uncompressed, LZW, JPEG or PackBits.
		boolean isValidCmykTiff = photometricInterpretation == TiffPhotometricInterpretation.CMYK && planarConfiguration == 1 && inkSet == TiffInkSet.CMYK
				&& numberOfInks == DEFAULT_NUMBER_OF_INKS && (bitsPerSample.length == (samplesPerPixel & 0xFFFF)) && isBitsPerSampleValid()
				&& (compression == TiffCompression.NONE || compression == TiffCompression.LZW
				|| compression == TiffCompression.JPEG || compression == TiffCompression.PACK_BITS);
		return isValidCmykTiff;
	}

	/**
	 * Only the first bits entry is checked, and the entry count is not compared with
	 * samplesPerPixel.
	 */
	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsValidGrayscaleTiff")
	private boolean isValidGrayscaleTiff()
	{
		// Grayscale: black/white-is-zero, 4, 8 or 16 bits per sample, uncompressed, RLE or PackBits.
		boolean isValidGrayscaleTiff = (photometricInterpretation == TiffPhotometricInterpretation.BLACK_IS_ZERO
				|| photometricInterpretation == TiffPhotometricInterpretation.WHITE_IS_ZERO)
				&& (((bitsPerSample[0] & 0xFFFF) == 4) || ((bitsPerSample[0] & 0xFFFF) == 8) || ((bitsPerSample[0] & 0xFFFF) == 16))
				&& (compression == TiffCompression.NONE || compression == TiffCompression.RLE || compression == TiffCompression.PACK_BITS);

		return isValidGrayscaleTiff;
	}

	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsValidPaleteColorTiff")
	private boolean isValidPaletteColorTiff()
	{
		// Palette color: RGB palette, 1, 4 or 8 bits per sample, uncompressed, LZW or PackBits.
		boolean isValidPaletteColorTiff = (photometricInterpretation == TiffPhotometricInterpretation.RGB_PALETTE) &&
				(((bitsPerSample[0] & 0xFFFF) == 1) || ((bitsPerSample[0] & 0xFFFF) == 4) || ((bitsPerSample[0] & 0xFFFF) == 8)) &&
				(compression == TiffCompression.NONE || compression == TiffCompression.LZW || compression == TiffCompression.PACK_BITS);
		return isValidPaletteColorTiff;
	}

	/**
	 * Three samples with bits {8, 8, 8} and JPEG compression pass; the same bits with
	 * samplesPerPixel left at 1 fail, since the array length must equal the masked sample count.
	 */
	@PropertyMarker
	@Internal2
	@DocReference(docId = "P:Aspose.Html.Common.Images.TiffDataReader.IsValidRgbTiff")
	private boolean isValidRgbTiff()
	{
		// RGB: chunky planar layout, one valid bits value per sample, uncompressed, LZW, JPEG or PackBits.
		boolean isValidRgbTiff = (photometricInterpretation == TiffPhotometricInterpretation.RGB) &&
				(planarConfiguration == 1) &&
				(bitsPerSample.length == (samplesPerPixel & 0xFFFF)) && isBitsPerSampleValid() &&
				(compression == TiffCompression.NONE || compression == TiffCompression.LZW || compression == TiffCompression.JPEG || compression == TiffCompression.PACK_BITS);
		return isValidRgbTiff;
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.#ctor(BigEndianBinaryReader)")
	public TiffDataReader(BigEndianBinaryReader reader)
	{
		// Taken before any header byte is read, because readTiffFields seeks relative to this
		// position.
		tiffDataOffset = reader.getBaseStream().getPosition();
		readTiffFields(reader);
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.#ctor(byte[])")
	public TiffDataReader(byte[] data)
	{
		// Offsets are then measured from the starting position of the new memory stream.
		this(new BigEndianBinaryReader(new MemoryStream2(data)));
	}

	@Exported
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.IsTiff(byte[])")
	public static boolean isTiff(byte[] data)
	{
		// Only the two-byte order mark is checked, not the signature after it; each mark has equal
		// high and low bytes, so it reads the same in either byte order.
		final int LittileEndian = 0x4949;
		final int BigEndian = 0x4D4D;
		MemoryStream2 stream = new MemoryStream2(data);
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			short b = reader.readInt16();
			return (b == LittileEndian || b == BigEndian);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	@Internal2
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.ReadTiffFields(BigEndianBinaryReader)")
	private void readTiffFields(BigEndianBinaryReader reader)
	{
		final int BigEndian = 0x4D4D;
		final int Signature = 42;
		// Any mark other than the big-endian one, even a meaningless one, selects swapped reads;
		// the symmetric mark reads the same whatever the reader's own byte order.
		boolean isBigEndian = reader.readInt16() == BigEndian;
		// A wrong signature leaves every field at its default, so width and height report 100 and
		// the layout checks see only defaults.
		if ((readTiffInt16(reader, isBigEndian) & 0xFFFF) != Signature)
		{
			return;
		}
		long firstImageFileDirectoryOffset = readTiffInt32(reader, isBigEndian);
		// Offsets are unsigned 32-bit values relative to the recorded start; offset 8 with a start
		// of 0 puts the directory at byte 8.
		reader.getBaseStream().setPosition(tiffDataOffset + (firstImageFileDirectoryOffset & 0xFFFF_FFFFL));
		int directoryEntryCount = readTiffInt16(reader, isBigEndian);
		// Position of the first entry; each entry is 12 bytes: tag, type, value count, then a
		// 4-byte value or offset.
		long abs = reader.getBaseStream().getPosition();
		for (int i = 0; i < (directoryEntryCount & 0xFFFF); i++)
		{
			// Re-seek on every pass because following a value offset moves the stream away; abs
			// steps by 12, giving entries at 10, 22 and 34 for a directory at 8.
			reader.getBaseStream().setPosition(abs);
			abs += 12;
			int tag = readTiffInt16(reader, isBigEndian);
			int fieldType = readTiffInt16(reader, isBigEndian);
			long numberOfValues = readTiffInt32(reader, isBigEndian);
			// Values that do not fit into the entry are stored at an offset.
			if (((fieldType & 0xFFFF) == 1) || ((fieldType & 0xFFFF) == 2))
			{
				// Types 1 and 2 take one byte per value, so up to 4 fit in the value field; more
				// means it holds an offset.
				if ((numberOfValues & 0xFFFF_FFFFL) > 4)
				{
					long valueOffset = readTiffInt32(reader, isBigEndian);
					reader.getBaseStream().setPosition(tiffDataOffset + (valueOffset & 0xFFFF_FFFFL));
				}
			}
			else if ((fieldType & 0xFFFF) == 3)
			{
				// Type 3 takes two bytes per value, so more than 2 are stored at an offset; three
				// bits-per-sample values {8, 8, 8} are read there.
				if ((numberOfValues & 0xFFFF_FFFFL) > 2)
				{
					long valueOffset = readTiffInt32(reader, isBigEndian);
					reader.getBaseStream().setPosition(tiffDataOffset + (valueOffset & 0xFFFF_FFFFL));
				}
			}
			else if ((fieldType & 0xFFFF) == 4)
			{
				if ((numberOfValues & 0xFFFF_FFFFL) > 1)
				{
					long valueOffset = readTiffInt32(reader, isBigEndian);
					reader.getBaseStream().setPosition(tiffDataOffset + (valueOffset & 0xFFFF_FFFFL));
				}
			}
			else if ((fieldType & 0xFFFF) == 5)
			{
				// Type 5 values hold two 32-bit parts (see readTiffRational), so they always sit
				// at an offset.
				long valueOffset = readTiffInt32(reader, isBigEndian);
				reader.getBaseStream().setPosition(tiffDataOffset + (valueOffset & 0xFFFF_FFFFL));
			}

			// For other types and for values that fit, the stream still points at the entry's
			// value field; unlisted tags are skipped.
			switch (tag)
			{
				case 256:
					width = ((fieldType & 0xFFFF) == 3) ? (readTiffInt16(reader, isBigEndian) & 0xFFFF) : readTiffInt32(reader, isBigEndian);
					break;
				case 257:
					height = ((fieldType & 0xFFFF) == 3) ? (readTiffInt16(reader, isBigEndian) & 0xFFFF) : readTiffInt32(reader, isBigEndian);
					break;
				case 258:
					// A zero count keeps the initial {0}, so index 0 stays valid.
					if ((numberOfValues & 0xFFFF_FFFFL) != 0)
					{
						bitsPerSample = readTiffInt16Array(reader, isBigEndian, numberOfValues);
					}
					break;
				case 259:
					compression = (readTiffInt16(reader, isBigEndian) & 0xFFFF);
					break;
				case 262:
					photometricInterpretation = (readTiffInt16(reader, isBigEndian) & 0xFFFF);
					break;
				case 277:
					samplesPerPixel = readTiffInt16(reader, isBigEndian);
					break;
				case 282:
					xResolution = readTiffRational(reader, isBigEndian);
					break;
				case 283:
					yResolution = readTiffRational(reader, isBigEndian);
					break;
				case 284:
					planarConfiguration = (readTiffInt16(reader, isBigEndian) & 0xFFFF);
					break;
				case 296:
					resolutionUnit = (readTiffInt16(reader, isBigEndian) & 0xFFFF);
					break;
				case 332:
					inkSet = (readTiffInt16(reader, isBigEndian) & 0xFFFF);
					break;
				case 334:
					numberOfInks = readTiffInt16(reader, isBigEndian);
					break;
				default:
					break;
			}
		}
	}

	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.ReadTiffInt16(BigEndianBinaryReader,bool)")
	private static int readTiffInt16(BigEndianBinaryReader reader, boolean isBigEndian)
	{
		// When the header mark was not the big-endian one, the raw value goes through swapUInt16
		// before use.
		int value = reader.readUInt16();
		if (!isBigEndian)
		{
			value = LinkedList2.swapUInt16(value);
		}
		return value;
	}

	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.ReadTiffInt16Array(BigEndianBinaryReader,bool,uint)")
	private static int[] readTiffInt16Array(BigEndianBinaryReader reader, boolean isBigEndian, long number)
	{
		// Bytes left from the current position; each value needs 2, so 10 remaining bytes allow at
		// most 5 values.
		long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
		// Rejects negative counts, counts too large for an int array and counts needing more bytes
		// than remain, before allocating; the exception propagates out of the constructor.
		if (number < 0 || number > Integer.MAX_VALUE || number > remaining / 2)
		{
			throw new IllegalArgumentException("The number of TIFF values exceeds the available data.");
		}
		int[] array = new int[(int) number];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = readTiffInt16(reader, isBigEndian);
		}
		return array;
	}

	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.ReadTiffInt32(BigEndianBinaryReader,bool)")
	private static long readTiffInt32(BigEndianBinaryReader reader, boolean isBigEndian)
	{
		long value = reader.readUInt32();
		if (!isBigEndian)
		{
			value = LinkedList2.swapUInt32(value);
		}
		return value;
	}

	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.TiffDataReader.ReadTiffRational(BigEndianBinaryReader,bool)")
	private static double readTiffRational(BigEndianBinaryReader reader, boolean isBigEndian)
	{
		long numerator = readTiffInt32(reader, isBigEndian);
		long denominator = readTiffInt32(reader, isBigEndian);

		// Unsigned integer division truncates: 300/1 gives 300, 7/2 gives 3 and 1/3 gives 0; a
		// zero denominator gives 0 instead of throwing.
		long doubleValue = ((denominator & 0xFFFF_FFFFL) != 0) ? (numerator & 0xFFFF_FFFFL) / (denominator & 0xFFFF_FFFFL) : 0;
		doubleValue &= 0xFFFF_FFFFL;
		return doubleValue & 0xFFFF_FFFFL;
	}
}
