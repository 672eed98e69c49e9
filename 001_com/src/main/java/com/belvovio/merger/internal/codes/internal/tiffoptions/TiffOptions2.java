/*
 * Holds TIFF encoding options as a set of tag fields keyed by numeric id, with typed getters and
 * setters layered over them. Each setter goes through storeIntTag, storeLongTag, storeByteTag or
 * storeRationalTag, which obtain a field of the right kind from getOrCreateTag, fill in its values
 * and register it with addTag. Getters read back the first value or the whole array and fall back
 * to a default when the tag is absent or held as another field kind. Tags are kept in both an
 * ordered list and an id map, and a per-id cache of unsigned 32-bit arrays is cleared by every
 * addTag. createWriter hands the finished options to a writer chosen by fill order, compression
 * and photometric interpretation.
 */
package com.belvovio.merger.internal.codes.internal.tiffoptions;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codes.internal.filters.ScanlineFilter;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.errors.TiffImageException;
import com.belvovio.merger.internal.codes.internal.streams.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.tiff.TableLayoutBuilder;
import com.belvovio.merger.internal.codes.internal.tiff.TiffRational;
import com.belvovio.merger.internal.codes.internal.factories.ProcessOptions;
import com.belvovio.merger.internal.codes.internal.factories.ShortFieldFactory;
import com.belvovio.merger.internal.codes.internal.imageoptions.ColorPalette;
import com.belvovio.merger.internal.codes.internal.imageoptions.FilterRuleBase;
import com.belvovio.merger.internal.codes.internal.imageoptions.ResolutionSetting;
import com.belvovio.merger.internal.codes.internal.colors.ChartColor;
import com.belvovio.merger.internal.codes.internal.fields.TiffAsciiField;
import com.belvovio.merger.internal.codes.internal.fields.TiffByteField;
import com.belvovio.merger.internal.codes.internal.fields.TiffLongField;
import com.belvovio.merger.internal.codes.internal.fields.TiffShortField;
import com.belvovio.merger.internal.codes.internal.enums.TiffCompressions;
import com.belvovio.merger.internal.codes.internal.enums.TiffExtraSamples;
import com.belvovio.merger.internal.codes.internal.enums.TiffPhotometrics;
import com.belvovio.merger.internal.codes.internal.enums.TiffPlanarConfigs;
import com.belvovio.merger.internal.codes.internal.enums.TiffPredictors;
import com.belvovio.merger.internal.codes.internal.enums.TiffResolutionUnits;
import com.belvovio.merger.internal.codes.internal.palettes.IColorPalette;
import com.belvovio.merger.internal.codes.ms.System.Array;
import com.belvovio.merger.internal.codes.ms.System.Convert;
import com.belvovio.merger.internal.codes.ms.System.EnumHelper;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Type;

public class TiffOptions2 extends FilterRuleBase {
	/**
	 * Id-to-field index used for every lookup; whenever both this map and the tags list are
	 * locked, the list is locked first, so nested locking keeps one order.
	 */
	private final Dictionary<Integer, TableLayoutBuilder> tagsById = new Dictionary<Integer, TableLayoutBuilder>();

	/**
	 * Fields in insertion order, one entry per id, since addTag only appends ids that are new;
	 * getTags returns a snapshot of this list.
	 */
	private final List<TableLayoutBuilder> tags = new List<TableLayoutBuilder>();
	/**
	 * Results of readLongTag per tag id, filled by getLongValues and emptied by invalidateCache; a
	 * cached entry can be null when the tag was missing.
	 */
	private final Dictionary<Integer, long[]> longValuesCache = new Dictionary<Integer, long[]>();
	/* 'II' little endian byte order */
	private int byteOrder = 0x4949;
	/* Whether the color palette has alpha values. */
	private boolean usesAlphaColorMap;
	/* Whether tiled output is used. */
	private boolean isTiled = false;
	/**
	 * Each instance starts from a copy of the default attributes; the copy constructor then
	 * overwrites it with copyTo from the source options.
	 */
	private ChartColor tiffAttributes = ChartColor.getDefault().copy();
	/* Maximum buffer size. 100MB by default*/
	private int maxBufferSize = 100 * 1024 * 1024;
	/* Fill order, 1 by default. */
	private int fillOrder = 1;

	/**
	 * Only a true value lets getLongValues serve from longValuesCache; addTag resets it through
	 * invalidateCache.
	 */
	private boolean isCacheValid = false;

	/**
	 * Photometric interpretation is set to 0 first so that every format starts from the same base
	 * before the switch overrides it. Each setter checks its value against the matching enum, and
	 * setBitsPerSample also sets samples per pixel to the array length, so format 3 ends with 4
	 * samples and 32 bits per pixel. Formats with no case, such as 13, keep only the base value.
	 * The byte order is assigned last.
	 */
	public TiffOptions2(int format, int byteOrder) {
		// Apply default options for the format
		setPhotometricInterpretation(0);
		switch (format) {
			case 1:
				setCompression(5);
				break;
			case 2:
				setCompression(5);
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 3:
				setCompression(5);
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8, 8});
				setExtraSamples(2);
				break;
			case 4:
				setCompression(5);
				setPhotometricInterpretation(5);
				setBitsPerSample(new int[]{8, 8, 8, 8});
				break;
			case 5:
				setCompression(3);
				break;
			case 6:
				setCompression(4);
				break;
			case 7:
				setCompression(8);
				break;
			case 8:
				setCompression(8);
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 9:
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8, 8});
				setExtraSamples(2);
				break;
			case 10:
				setCompression(2);
				break;
			case 11:
				setCompression(7);
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 12:
				setCompression(7);
				setPhotometricInterpretation(6);
				setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 14:
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 15:
				setPhotometricInterpretation(2);
				setBitsPerSample(new int[]{8, 8, 8, 8});
				setExtraSamples(2);
				break;
			default:
				break;
		}

		this.byteOrder = byteOrder;
	}

	public TiffOptions2(int format) {
		// Defaults to 0x4949, the same value the byteOrder field starts with.
		this(format, 0x4949);
	}

	public TiffOptions2(TiffOptions2 options) {
		// The base class receives the source before the null check runs.
		super(options);
		if (options == null) {
			throw new ArgumentNullException("options");
		}

		// Each source tag is deep-cloned through addAllTags, so changing a tag value here does not
		// reach the source's tag objects.
		if (options.tags != null) {
			addAllTags(options.tags.toArray(new TableLayoutBuilder[0]));
		}

		byteOrder = options.byteOrder;
		usesAlphaColorMap = options.usesAlphaColorMap;
		isTiled = options.isTiled();
		// The attributes are copied into this instance's own object rather than shared with the
		// source.
		options.tiffAttributes.copyTo(tiffAttributes);
		maxBufferSize = options.maxBufferSize;
		fillOrder = options.fillOrder;
		// Copy base settings
		if (options.getBaseSetting() != null) {
			setBaseSetting(options.getBaseSetting());
		}
		if (options.getResolutionSettings() != null) {
			setResolutionSettings(options.getResolutionSettings());
		}
		if (options.getExtendedSetting() != null) {
			setExtendedSetting(options.getExtendedSetting());
		}
		if (options.getAdditionalSetting() != null) {
			setAdditionalSetting(options.getAdditionalSetting());
		}
		// The scanline filter object is shared by reference with the source.
		this.scanlineFilter = options.scanlineFilter;
	}

	/**
	 * Builds the options purely from existing fields; each element is deep-cloned through
	 * addAllTags, and no per-format defaults are applied.
	 */
	public TiffOptions2(TableLayoutBuilder[] arrTiffFields) {
		if (arrTiffFields == null) {
			throw new ArgumentNullException("tags");
		}

		addAllTags(arrTiffFields);
	}

	/**
	 * Fill order mode used for packing.
	 *
	 * @return The fill order.
	 */
	public final int getFillOrder() {
		return fillOrder;
	}

	public final int getMaxBufferSize() {
		return maxBufferSize;
	}

	public final boolean isTiled() {
		return isTiled;
	}

	public final ChartColor getTiffAttributes() {
		return tiffAttributes;
	}

	@Override
	public ScanlineFilter getScanlineFilter() {
		return this.scanlineFilter;
	}

	@Override
	public void setScanlineFilter(ScanlineFilter value) {
		this.scanlineFilter = value;
	}

	/**
	 * YCbCrSubSampling
	 * <p>
	 * <p> Specifies the subsampling factors used for the chrominance
	 * components of a YCbCr image. The specified integers are
	 * horizontal sampling factor and vertical sampling factor.</p>
	 * <p>The valid combination of horizontal subsampling (YCbCrSubsampleHoriz)
	 * and vertical subsampling (YCbCrSubsampleVert)
	 * values are specified below:</p>
	 * <pre>
	 * 1.YCbCrSubsampleHoriz must be 1, 2, or 4.
	 * 2.YCbCrSubsampleVert must be 1, 2, or 4.
	 * 3.YCbCrSubsampleVert shall always be less than or equal to YCbCrSubsampleHoriz
	 * </pre>
	 */
	public final int[] getYCbCrSubsampling() {
		// Read only as a short field; if tag 530 is missing or held as another field kind the pair
		// {2, 2} is used, which passes every check below.
		int[] value = getIntArrayTag(530);
		if (value == null) {
			value = new int[]{2, 2};
		}

		if (value.length != 2) {
			throw new TiffImageException(
					"Invalid field length. YCbCrSubsampling field must consist of two values.");
		}
		// Each factor is masked to 16 bits and must be 1, 2 or 4; for example {4, 2} passes, while
		// {3, 1} fails here and {2, 4} fails the vertical-versus-horizontal check that follows.
		if ((value[0] & 0xffff) != 1 && (value[0] & 0xffff) != 2 && (value[0] & 0xffff) != 4
				|| (value[1] & 0xffff) != 1 && (value[1] & 0xffff) != 2 && (value[1] & 0xffff) != 4) {
			throw new TiffImageException(
					StringHelper.format("Invalid YCbCrSubsampling value [{0},{1}]",
							new Object[]{Integer.valueOf(value[0]), Integer.valueOf(value[1])}));
		}

		if ((value[1] & 0xffff) > (value[0] & 0xffff)) {
			throw new TiffImageException(StringHelper
					.format(
							"YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}",
							new Object[]{Integer.valueOf(value[1]), Integer.valueOf(value[0])}));
		}

		return value;
	}

	public final void setYCbCrSubsampling(int[] value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		// The array is stored without validation; the rules are enforced only when
		// getYCbCrSubsampling reads it back.
		storeIntTag(530, value);
	}

	/**
	 * Returns YCbCrCoefficients field of image. Standard coefficients are used in case field is not set by user.
	 *
	 * @return the coefficients, or null when the photometric interpretation is not 6
	 */
	public final TiffRational[] getYCbCrCoefficients() {
		// Coefficients are reported only for photometric interpretation 6; any other value yields
		// null even when tag 529 is stored.
		if (getPhotometricInterpretation() == 6) {
			TiffRational[] result = getRationalArrayTag(529);
			if (result != null) {
				if (result.length != 3) {
					throw new TiffImageException("Invalid count of rational coefficient values. Must be equal to 3.");
				}
			} else {
				// return default coefficients
				return new TiffRational[]{new TiffRational(299L, 1000L),
						new TiffRational(587L, 1000L),
						new TiffRational(114L, 1000L)};
			}
			return result;
		}

		return null;
	}

	/**
	 * Returns whether tiles exist for the image
	 *
	 * @return true if the tile tags are present and hold values
	 */
	public final boolean hasTileData() {
		// All four tag ids must be present; for 322 and 323 the value must also cast to a
		// non-empty int array, so a field that stores its values in another array type counts as
		// having no tiles.
		if (!(containsTag(324) && containsTag(325) && containsTag(322) && containsTag(323))) {
			return false;
		}

		int[] tileOffsets = ObjectConverter.safeCast(getTag(322).getValue(), int[].class);
		if (tileOffsets == null || tileOffsets.length == 0) {
			return false;
		}

		int[] tileByteCounts = ObjectConverter.safeCast(getTag(323).getValue(), int[].class);
		if (tileByteCounts == null || tileByteCounts.length == 0) {
			return false;
		}

		return true;
	}

	public final boolean containsTag(int id) {
		synchronized (tagsById) {
			return tagsById.containsKey(id);
		}
	}

	/**
	 * TIFF byte order.
	 *
	 * @return The byte order.
	 */
	public final int getByteOrder() {
		return byteOrder;
	}

	public final void setByteOrder(int value) {
		byteOrder = value;
	}

	public final byte[] getIccProfileBytes() {
		// Wraps the bytes of tag 34675; when that tag is absent getIccProfile returns null, and
		// this method calls toArray on that result.
		return this.getIccProfile().toArray();
	}

	public MemoryStream2 getIccProfile() {
		MemoryStream2 result = null;
		// Any array value of tag 34675 is converted element by element through Convert.toByte,
		// whatever its field kind.
		byte[] value = this.readByteTag(34675);
		if (value != null) {
			result = new MemoryStream2(value);
		}

		return result;
	}

	/**
	 * The bits per sample.
	 * <p>
	 * the default value is 1
	 * </p>
	 */
	public final int[] getBitsPerSample() {
		// With no tag 258 the default {1} is returned. When fewer values are stored than samples
		// per pixel and photometric interpretation is 2 or 6, the array is widened and the last n
		// entries are set to 8, where n is the number of values in the extra-samples field. For
		// example {8,8,8} with 4 samples and one extra sample becomes {8,8,8,8}; without an
		// extra-samples field it becomes {8,8,8,0}.
		int[] value = this.getIntArrayTag(258);
		if (value == null) {
			value = new int[]{1};
		} else if (value.length < (getSamplesPerPixel() & 0xffff) && (getPhotometricInterpretation() == 2 ||
				getPhotometricInterpretation() == 6)) {
			int[] newValue = new int[getSamplesPerPixel() & 0xffff];
			Array.copy(value, newValue, value.length);

			TableLayoutBuilder extraSamples = this.getTag(338);
			int samplesOffset = 0;
			if (ObjectConverter.isInstance(extraSamples, TiffShortField.class)) {
				TiffShortField extraSampleTag = ObjectConverter.safeCast(extraSamples, TiffShortField.class);
				samplesOffset = extraSampleTag.getValues() != null ? extraSampleTag.getValues().length : 0;
			}

			// Walks from newValue.length - samplesOffset to the last index, filling only the
			// trailing extra-sample slots.
			for (int i = samplesOffset; i > 0; i--) {
				newValue[newValue.length - i] = 8;
			}

			value = newValue;
		}

		return value;
	}

	public final void setBitsPerSample(int[] value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		if (value.length == 0) {
			throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
		}

		// Samples per pixel is rewritten from the array length on every call, so {8,8,8} sets 3; a
		// later setSampleFormat must then supply exactly three values.
		storeIntTag(258, value);

		// set default samples per pixel values
		storeCheckedIntTag(277, null, (value.length & 0xffff));

	}

	/**
	 * the compression scheme
	 * <p>
	 * The data compression technique used for the image.
	 * The default value is 1.
	 * </p>
	 */
	public final int getCompression() {
		// Missing tag gives 1; the stored short is masked to its unsigned 16-bit value.
		return this.getIntTag(259, 1) & 0xffff;
	}

	public final void setCompression(int value) {
		// Values are masked to 16 bits and then must be defined in TiffCompressions, otherwise
		// ArgumentOutOfRangeException is thrown.
		storeCheckedIntTag(259, ObjectConverter.toType(TiffCompressions.class), (value & 0xffff));
	}

	/**
	 * Colour Map Data.
	 * <p>
	 * All the Red values come first, followed by the Green values,
	 * then the Blue values. The number of values for
	 * each color is 2**BitsPerSample.</p>
	 */
	public final int[] getColorMap() {
		return this.getIntArrayTag(320);
	}

	public final void setColorMap(int[] value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		// A color map is accepted only while samples per pixel is 1, so setBitsPerSample must not
		// have stored more than one value beforehand.
		if ((getSamplesPerPixel() & 0xffff) != 1) {
			throw new TiffImageException("The color map may be defined for samples per pixel equal to 1 only.");
		}

		int bps = getBitsPerPixel();
		if (bps == 0) {
			throw new TiffImageException("The bits per sample are not defined.");
		}

		// The map needs three channels of 2 to the power of the bits per pixel entries; for 8 bits
		// that is 3 * 256 = 768 values, and with the default {1} it is 6.
		int requiredCapacity = ObjectConverter.toInt(Double.valueOf(3.0 * MathHelper.pow(2.0, bps)), 14);
		if (value.length != requiredCapacity) {
			throw new ArgumentOutOfRangeException(
					"value",
					"The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
		}

		this.storeIntTag(320, value);
	}

	@Override
	public IColorPalette getPalette() {
		// A new palette is derived from tag 320 on each call, so changes to the returned palette
		// are not written back.
		return this.createColorPalette();
	}

	@Override
	public void setPalette(IColorPalette palette) {
		// A null or empty palette removes tag 320 instead of storing an empty map.
		if (palette != null && palette.getEntriesCount() != 0) {
			int[] srcColors = palette.getEntries();
			int srcColorCount = palette.getEntriesCount();
			int bps = this.getBitsPerPixel();
			if (bps == 0) {
				throw new TiffImageException("The bits per sample are not defined. Please specify the BitsPerSample first.");
			}

			// The map always has 2 to the power of the bits per pixel entries per channel; a
			// shorter palette leaves the remaining entries 0 and a longer one is cut off at count.
			// For example 4 bits gives 16 entries per channel and a 48-value array.
			int requiredCapacity = ObjectConverter.toInt(Double.valueOf(MathHelper.pow(2.0, bps)), 14);
			int[] dstColors = new int[3 * requiredCapacity];
			int count = MathHelper.min(srcColorCount, requiredCapacity);
			for (int i = 0; i < count; i++) {
				int srcColor = srcColors[i];
				// Colors are read as ARGB ints; red, green and blue go to three consecutive blocks
				// of the map and alpha is dropped, with only palette.hasAlpha() kept in
				// usesAlphaColorMap.
				byte r = (byte) ((srcColor >> 16) & 0xff);
				byte g = (byte) ((srcColor >> 8) & 0xff);
				byte b = (byte) (srcColor & 0xff);
				dstColors[i] = (int) r & 0xff;
				dstColors[i + requiredCapacity] = (int) g & 0xff;
				dstColors[i + requiredCapacity * 2] = (int) b & 0xff;
			}

			// The map is stored before the alpha flag is updated, so an exception from setColorMap
			// leaves usesAlphaColorMap unchanged.
			this.setColorMap(dstColors);
			usesAlphaColorMap = palette.hasAlpha();
		} else {
			this.removeTag(320);
		}
	}

	/**
	 * Extra Samples; 0 by default.
	 */
	public final int getExtraSamples() {
		return this.getIntTag(338, 0) & 0xffff;
	}

	public final void setExtraSamples(int value) {
		// Masked to 16 bits and checked against TiffExtraSamples before being stored as a
		// single-value short field.
		storeCheckedIntTag(338, ObjectConverter.toType(TiffExtraSamples.class), (value & 0xffff));
	}

	/**
	 * Returns whether Extra Samples tag exists in TIFF document
	 *
	 * @return Returns whether Extra Samples tag exists
	 */
	public final boolean isExtraSamplesDefined() {
		// Uses 0xffff as the missing-tag sentinel, so a stored value of 0xffff is also reported as
		// not defined.
		return 0xffff != (this.getIntTag(338, 0xffff) & 0xffff);
	}

	/**
	 * @return The tiff fill order tag value.
	 */
	public final int getFillOrderTag() {
		return this.getIntTag(266, 1) & 0xffff;
	}

	/**
	 * Ink names of the image.
	 */
	public final String getInkNames() {
		return this.getStringTag(333);
	}

	/**
	 * Photometric interpretation; 0 by default.
	 */
	public final int getPhotometricInterpretation() {
		// Unlike most short getters here, the value is returned unmasked.
		return this.getIntTag(262, 0);
	}

	public final void setPhotometricInterpretation(int value) {
		storeCheckedIntTag(262, ObjectConverter.toType(TiffPhotometrics.class), value);
	}

	/**
	 * Tiff Planar Configuration; 1 by default.
	 */
	public final int getPlanarConfiguration() {
		return this.getIntTag(284, 1) & 0xffff;
	}

	public final void setPlanarConfiguration(int value) {
		storeCheckedIntTag(284, ObjectConverter.toType(TiffPlanarConfigs.class), (value & 0xffff));
	}

	/**
	 * Resolution unit used for resolution; 2 by default.
	 */
	public final int getResolutionUnit() {
		return this.getIntTag(296, 2) & 0xffff;
	}

	public final void setResolutionUnit(int value) {
		storeCheckedIntTag(296, ObjectConverter.toType(TiffResolutionUnits.class), (value & 0xffff));
	}

	/**
	 * Returns the number of Rows per strip.
	 */
	public final long getRowsPerStrip() {
		// A missing tag yields 4294967295, the largest unsigned 32-bit value; the stored value may
		// be a byte, short or long field because getLongOrDefault converts any array element.
		return getLongOrDefault(278, 4294967295L);
	}

	public final void setRowsPerStrip(long value) {
		// Stored with storeLongTagWithSize, so the field kind follows the magnitude, for example a
		// short field for 16 rows and a long field for 70000.
		this.storeLongTagWithSize(278, new long[]{value}, false);
	}

	/**
	 * the Sample format.
	 * <p>
	 * This field specifies how to interpret each data sample in a pixel.
	 * By default each sample has the value 1.
	 * </p>
	 */
	public final int[] getSampleFormat() {
		int[] sampleFormat = this.getIntArrayTag(339);
		int[] result;
		if (sampleFormat == null) {
			// Without tag 339 one entry of 1 is produced per sample, so 3 samples give {1, 1, 1}.
			result = new int[this.getSamplesPerPixel()];
			for (int i = 0; i < result.length; i++) {
				result[i] = 1;
			}
		} else {
			result = new int[sampleFormat.length];
			for (int i = 0; i < sampleFormat.length; i++) {
				result[i] = sampleFormat[i] & 0xffff;
			}
		}

		return result;
	}

	public final void setSampleFormat(int[] value) {
		// The length must equal the current samples per pixel, so setBitsPerSample has to run
		// first to fix that count.
		validateArrayLength(Array.wrap(value), getSamplesPerPixel() & 0xffff, "samples per pixel.");

		int[] intData = new int[value.length];// values are masked to 16 bits
		for (int i = 0; i < value.length; i++) {
			intData[i] = value[i] & 0xffff;
		}

		storeIntTag(339, intData);
	}

	/**
	 * Returns samples per pixel for the image
	 *
	 * @return Samples per pixel
	 */
	public final int getSamplesPerPixel() {
		return this.getIntTag(277, 1);
	}

	/**
	 * a field specifying the strip byte counts.
	 */
	public final long[] getStripByteCounts() {
		// Converted through readLongTag on each call; getLongValues offers the cached variant of
		// the same read.
		return this.readLongTag(279);
	}

	public final void setStripByteCounts(long[] value) {
		this.storeLongTagWithSize(279, value, false);
	}

	/**
	 * a field specifying the strip offsets.
	 */
	public final long[] getStripOffsets() {
		return this.readLongTag(273);
	}

	public final void setStripOffsets(long[] value) {
		this.storeLongTagWithSize(273, value, false);
	}

	@Override
	public ResolutionSetting getResolutionSettings() {
		// get resolution info
		return super.getResolutionSettings();
	}

	@Override
	public void setResolutionSettings(ResolutionSetting value) {
		// set resolution info
		super.setResolutionSettings(value);

		// set resolution for TIFF format
		if (value != null) {
			// Each resolution becomes a rational with the converted value over 1, stored in tags
			// 282 and 283.
			this.setXResolution(
					new TiffRational(ObjectConverter.toLong(Double.valueOf(value.getHorizontalResolution()), 14), 1L));
			this.setYResolution(
					new TiffRational(ObjectConverter.toLong(Double.valueOf(value.getVerticalResolution()), 14), 1L));
		} else {
			// A null setting passes null on to both setters rather than removing the tags.
			this.setXResolution((TiffRational) null);
			this.setYResolution((TiffRational) null);
		}

	}

	/**
	 * X-Axis resolution
	 * <p>
	 * The number X of pixels per ResolutionUnit in the ImageWidth direction.
	 * </p>
	 */
	public final TiffRational getXResolution() {
		return this.getRationalTag(282);
	}

	public final void setXResolution(TiffRational value) {
		storeCheckedRationalTag(282, null, value);
	}

	/**
	 * Y-Axis resolution
	 * <p>
	 * The number Y of pixels per ResolutionUnit.
	 * </p>
	 */
	public final TiffRational getYResolution() {
		return this.getRationalTag(283);
	}

	public final void setYResolution(TiffRational value) {
		storeCheckedRationalTag(283, null, value);
	}

	/**
	 * T4 Options; 0 by default.
	 */
	public final long getT4Options() {
		// Read only as a long field and masked to its unsigned 32-bit value; a missing tag, or one
		// held as another field kind, gives 0.
		return this.getLongTag(292, 0L) & 0xffffffffL;
	}

	/**
	 * Predictor; 1 by default.
	 */
	public final int getPredictor() {
		return this.getIntTag(317, 1) & 0xffff;
	}

	public final void setPredictor(int value) {
		// Masked to 16 bits and checked against TiffPredictors before storing.
		storeCheckedIntTag(317, ObjectConverter.toType(TiffPredictors.class), (value & 0xffff));
	}

	public final long getImageLength() {
		// A missing or empty tag gives 0; the value is read as unsigned 32-bit whatever field kind
		// holds it.
		return getLongOrDefault(257, 0L);
	}

	public final void setImageLength(long value) {
		// Uses the same magnitude-based field choice as setRowsPerStrip.
		storeLongTagWithSize(257, new long[]{value}, false);
	}

	public final long getImageWidth() {
		return getLongOrDefault(256, 0L);
	}

	public final void setImageWidth(long value) {
		storeLongTagWithSize(256, new long[]{value}, false);
	}

	public final TableLayoutBuilder[] getTags() {
		synchronized (this.tags) {
			// Returns a copy of the list taken under its lock, so later adds or removes do not
			// change the returned array.
			return this.tags.toArray(new TableLayoutBuilder[0]);
		}
	}

	public final void setTags(TableLayoutBuilder[] value) {
		synchronized (this.tags) {
			synchronized (this.tagsById) {
				// Both collections are cleared and refilled while holding both locks; each field
				// goes through addTag, which also empties the long-value cache. A null array
				// leaves no tags.
				this.tags.clear();
				this.tagsById.clear();
				if (value != null) {
					for (int i = 0; i < value.length; i++) {
						TableLayoutBuilder field = value[i];
						this.addTag(field);
					}
				}

			}

		}

	}

	/**
	 * Returns sum of bits per sample of each samples.
	 */
	public final int getBitsPerPixel() {
		// Goes through getBitsPerSample, so the widened array for photometric 2 or 6 is summed;
		// for example {8,8,8} gives 24 and the default {1} gives 1.
		int[] bitsPerSample = this.getBitsPerSample();
		int sum = 0;
		if (bitsPerSample != null) {
			for (int i = 0; i < bitsPerSample.length; i++) {
				sum += bitsPerSample[i] & 0xffff;
			}

		}

		return sum;
	}

	/**
	 * Removes tag from list
	 *
	 * @param id the tag identifier
	 * @return True if the tag was found and removed, false otherwise.
	 */

	public final boolean removeTag(int id) {
		synchronized (this.tags) {
			synchronized (this.tagsById) {
				// The field is removed from both the map and the list so the two stay in step.
				if (tagsById.containsKey(id)) {
					TableLayoutBuilder field = tagsById.get_Item(id);
					tagsById.removeItemByKey(id);
					tags.removeItem(field);
					return true;
				}

			}

		}

		return false;
	}

	/**
	 * Creates writer on base current options.
	 */
	public final void createWriter() {
		// Writes without retaining the colorspace; the boolean result of the write is discarded.
		this.createImageWriter(false);
	}

	/**
	 * Add TIFF tag
	 *
	 * @param tagToAdd the tag to add
	 */

	public final void addTag(TableLayoutBuilder tagToAdd) {
		// invalidate cache
		this.invalidateCache();

		if (tagToAdd == null) {
			throw new ArgumentNullException("tagToAdd");
		}

		synchronized (this.tags) {
			synchronized (this.tagsById) {
				// The list is appended only for a new id, so it keeps one entry per id while the
				// map entry is always replaced.
				if (!this.tagsById.containsKey(tagToAdd.getTagId())) {
					this.tags.addItem(tagToAdd);
				}

				this.tagsById.set_Item(tagToAdd.getTagId(), tagToAdd);
			}

		}

	}

	/**
	 * Returns tag by unique identifier
	 *
	 * @param tagId the tag identifier
	 * @return the tag, or null if it is not present
	 */
	public final TableLayoutBuilder getTag(int tagId) {
		TableLayoutBuilder tag;
		synchronized (this.tagsById) {
			if (this.tagsById.containsKey(tagId)) {
				tag = this.tagsById.get_Item(tagId);
			} else {
				tag = null;
			}

		}

		return tag;
	}

	/**
	 * On a miss the tag is read, cached and the cache marked valid; a missing tag caches null,
	 * which is then returned on later calls until the next addTag.
	 */
	public final long[] getLongValues(int tagId) {
		synchronized (this.longValuesCache) {

			long[] result;
			if (this.isCacheValid && this.longValuesCache.containsKey(tagId)) {
				result = this.longValuesCache.get_Item(tagId);
			} else {
				result = this.readLongTag(tagId);

				// cache tags
				this.isCacheValid = true;
				this.longValuesCache.set_Item(tagId, result);
			}

			return result;
		}

	}

	private void invalidateCache() {
		synchronized (this.longValuesCache) {
			this.isCacheValid = false;
			longValuesCache.clear();
		}

	}

	private IColorPalette createColorPalette() {
		IColorPalette result = null;
		final int[] colorMap = this.getColorMap();
		if (colorMap == null) {
			return result;
		}

		// If any entry exceeds 255 the whole map is treated as 16-bit and every entry is reduced
		// to its high byte, for example 0xFF00 becomes 0xFF and 0x00FF becomes 0.
		boolean harmony = false;
		for (int i = 0; i < colorMap.length; i++) {
			if ((colorMap[i] & 0xffff) > 255) {
				harmony = true;
				break;
			}

		}

		int[] unityTable = colorMap;
		if (harmony) {
			// scale 16-bit values down to 8 bits
			unityTable = new int[colorMap.length];
			for (int i = 0; i < unityTable.length; i++) {
				int val = (colorMap[i] & 0xffff);
				byte b = (byte) ((val >> 8) & 0xff);
				unityTable[i] = (int) b & 0xffff;
			}

		}

		// The map is split into three equal channel blocks; for 6 values the count is 2 and color
		// 0 takes red, green and blue from positions 0, 2 and 4.
		int count = unityTable.length / 3;
		if (count > 0) {
			int[] argbTable = new int[count];
			for (int i = 0; i < argbTable.length; i++) {
				// Alpha is always fully opaque; only the usesAlphaColorMap flag is passed to the
				// palette.
				byte a = (byte) 0xff;
				byte r = (byte) unityTable[i];
				byte g = (byte) unityTable[i + count];
				byte b = (byte) unityTable[i + (count << 1)];
				int argb = ((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
				argbTable[i] = argb;
			}

			result = new ColorPalette(argbTable, this.usesAlphaColorMap);
		}

		return result;
	}

	/**
	 * Throws ArgumentNullException for a null wrapper and ArgumentOutOfRangeException when the
	 * length differs from the expected count.
	 */
	private void validateArrayLength(Array array, int length, String lengthFieldName) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}

		if (array.getLength() != length) {
			throw new ArgumentOutOfRangeException(
					"array",
					StringHelper.concat(new String[]{"The array length is not valid. Expected length equal to ",
							lengthFieldName}));
		}

	}

	private long[] readLongTag(int tagId) {
		long[] result = null;
		TableLayoutBuilder field = this.getTag(tagId);
		if (field != null) {
			// Any array value is accepted whatever its field kind, and each element is converted
			// through Convert.toUInt32; a missing tag or a non-array value gives null.
			if (ObjectConverter.isInstance(field.getValue(), Array.class)) {
				Array array = ObjectConverter.safeCast(field.getValue(), Array.class);
				result = new long[array.getLength()];
				for (int i = 0; i < array.getLength(); i++) {
					result[i] = Convert.toUInt32(array.getValue(i));
				}

			}

		}

		return result;
	}

	private byte[] readByteTag(int tagId) {
		byte[] result = null;
		TableLayoutBuilder field = this.getTag(tagId);
		if (field != null) {
			if (ObjectConverter.isInstance(field.getValue(), Array.class)) {
				Array array = ObjectConverter.safeCast(field.getValue(), Array.class);
				result = new byte[array.getLength()];
				for (int i = 0; i < array.getLength(); i++) {
					result[i] = Convert.toByte(array.getValue(i));
				}

			}

		}

		return result;
	}

	/**
	 * Stores array as an appropriate TIFF tag - BYTE, SHORT or LONG.
	 */
	private void storeLongTagWithSize(int id, long[] value, boolean isShortMode) {
		// calculate maximum value
		long maxValue = 0;
		// The maximum is found by unsigned 32-bit comparison, so a negative long counts as a large
		// unsigned value.
		for (int i = 0; i < value.length; i++) {
			if ((value[i] & 0xffffffffL) > (maxValue & 0xffffffffL)) {
				maxValue = value[i];
			}

		}

		// long or bytes?
		if (!isShortMode || (maxValue & 0xffffffffL) > 255) {
			// make short array
			if ((maxValue & 0xffffffffL) <= 65535) {
				int[] intArr = new int[value.length];
				for (int i = 0; i < value.length; i++) {
					intArr[i] = (int) (value[i] & 0xffff);
				}

				TableLayoutBuilder field = this.getTag(id);
				// A stored field of another type code is removed first, because getOrCreateTag
				// only reuses a field of the requested kind.
				if (field != null && field.getTagType() != 3) {
					this.removeTag(id);
				}

				this.storeIntTag(id, intArr);
			} else {
				// long array
				TableLayoutBuilder field = this.getTag(id);
				if (field != null && field.getTagType() != 4) {
					this.removeTag(id);
				}

				this.storeLongTag(id, value);
			}

		} else {
			// make byte array
			byte[] byteArr = new byte[value.length];
			for (int i = 0; i < value.length; i++) {
				// Only reached in short mode with all values at most 255, so the narrowing cast
				// keeps each value.
				byteArr[i] = (byte) value[i];
			}

			// Fix wrong tag type with same ID in document
			TableLayoutBuilder field = this.getTag(id);
			if (field != null && field.getTagType() != 1) {
				this.removeTag(id);
			}

			this.storeByteTag(id, byteArr);
		}

	}

	private void addAllTags(TableLayoutBuilder[] tags) {
		for (TableLayoutBuilder tag : tags) {
			// Each tag is deep-cloned before registering, so the caller's field objects are not
			// shared with these options.
			this.addTag(tag.deepClone());
		}
	}

	/**
	 * Stores byte array
	 */
	private void storeByteTag(int id, byte[] value) {
		// create field and set bytes
		TiffByteField field = (TiffByteField) this.getOrCreateTag(id,
				new com.belvovio.merger.internal.codes.internal.factories.ByteFieldFactory());
		// The field is either the existing one of the same kind or a new one, and addTag registers
		// it under its id.
		field.setValues(value);

		// add field
		this.addTag(field);
	}

	/**
	 * Stores short array
	 */
	private void storeIntTag(int id, int[] value) {
		// create field and set shorts
		TiffShortField field = (TiffShortField) this.getOrCreateTag(id, new ShortFieldFactory());
		field.setValues(value);

		// add field
		this.addTag(field);
	}

	/**
	 * Stores long array
	 */
	private void storeLongTag(int id, long[] value) {
		// create field and set longs
		TiffLongField field = (TiffLongField) this.getOrCreateTag(id, new ProcessOptions());
		field.setValues(value);

		// add field
		this.addTag(field);
	}

	/**
	 * Stores array of rational values
	 */
	private void storeRationalTag(int id, TiffRational[] value) {
		// create field and set rational values
		com.belvovio.merger.internal.codes.internal.fields.TiffRationalField field =
				(com.belvovio.merger.internal.codes.internal.fields.TiffRationalField) this.getOrCreateTag(id,
						new com.belvovio.merger.internal.codes.internal.factories.RationalFieldFactory());
		field.setValues(value);

		// add field
		this.addTag(field);
	}

	/**
	 * Stores checked and defined value of TIFF field.
	 */
	private void storeCheckedIntTag(int id, Type enumType, int value) {
		// A null enum type skips the check, as used for samples per pixel.
		if (enumType != null && !EnumHelper.isDefined(enumType, value)) {
			throw new ArgumentOutOfRangeException("value", "The value is not defined.");
		}

		// The value is stored as a single-element short array.
		storeIntTag(id, new int[]{value});
	}

	private void storeCheckedRationalTag(int id, Type enumType, TiffRational value) {
		// Every caller in this class passes a null enum type, so the rational is stored without a
		// definition check.
		if (enumType != null && !EnumHelper.isDefined(enumType, value)) {
			throw new ArgumentOutOfRangeException("value", "The value is not defined.");
		}

		storeRationalTag(id, new TiffRational[]{value});
	}

	private int[] getIntArrayTag(int tagId) {
		int[] result = null;
		// Only short fields are read; a tag held as another field kind gives null.
		TiffShortField tag = ObjectConverter.safeCast(this.getTag(tagId), TiffShortField.class);
		if (tag != null) {
			result = tag.getValues();
		}

		return result;
	}

	private int getIntTag(int tagId, int defaultValue) {
		int result = defaultValue;
		TiffShortField tag = ObjectConverter.safeCast(this.getTag(tagId), TiffShortField.class);
		// An empty or missing values array falls back to the default.
		if ((tag != null) && (tag.getValues() != null) && (tag.getValues()).length > 0) {
			result = tag.getValues()[0];
		}

		return result;
	}

	private long getLongTag(int tagId, long defaultValue) {
		long result = defaultValue;
		// Only long fields are read here, unlike getLongOrDefault, which accepts any array.
		TiffLongField tag = ObjectConverter.safeCast(this.getTag(tagId), TiffLongField.class);
		if ((tag != null) && (tag.getValues() != null) && (tag.getValues()).length > 0) {
			result = tag.getValues()[0];
		}

		return result;
	}

	private long getLongOrDefault(int id, long defaultValue) {
		long result = defaultValue;
		TableLayoutBuilder field = this.getTag(id);
		if (field != null
				&& (field.getValue() != null)
				&& ObjectConverter.isInstance(field.getValue(), Array.class)
				&& (ObjectConverter.safeCast(field.getValue(), Array.class)).getLength() > 0) {
			// Only the first element is used and it is converted to an unsigned 32-bit value.
			result = Convert.toUInt32(ObjectConverter.safeCast(field.getValue(), Array.class).getValue(0));
		}

		return result;
	}

	/**
	 * Returns first rational value
	 *
	 * @param tagId the tag identifier
	 * @return the first rational value, or null
	 */
	private TiffRational getRationalTag(int tagId) {
		TiffRational result = null;
		com.belvovio.merger.internal.codes.internal.fields.TiffRationalField tag =
				ObjectConverter.safeCast(this.getTag(tagId),
						com.belvovio.merger.internal.codes.internal.fields.TiffRationalField.class);
		if ((tag != null) && (tag.getValues() != null) && (tag.getValues()).length > 0) {
			result = tag.getValues()[0];
		}

		return result;
	}

	/**
	 * Returns array rational values
	 *
	 * @param tagId the tag identifier
	 * @return a copy of the rational values, or null
	 */
	private TiffRational[] getRationalArrayTag(int tagId) {
		TiffRational[] result = null;
		com.belvovio.merger.internal.codes.internal.fields.TiffRationalField tag =
				ObjectConverter.safeCast(this.getTag(tagId),
						com.belvovio.merger.internal.codes.internal.fields.TiffRationalField.class);
		if ((tag != null) && (tag.getValues() != null) && (tag.getValues()).length > 0) {
			// The values are copied into a new array so callers cannot alter the stored field's
			// array through the result.
			result = new TiffRational[tag.getValues().length];
			Array.copy(tag.getValues(), result, tag.getValues().length);
		}

		return result;
	}

	private String getStringTag(int tagId) {
		String result = null;
		// Only ASCII fields are read; any other field kind gives null.
		TiffAsciiField tag = ObjectConverter.safeCast(this.getTag(tagId), TiffAsciiField.class);
		if (tag != null) {
			result = tag.getText();
		}

		return result;
	}

	private TableLayoutBuilder getOrCreateTag(int tagId, com.belvovio.merger.internal.codes.internal.creation.TiffFieldFactory factory) {
		// A new candidate field is always built from the factory with the id masked to 16 bits, so
		// the factory decides the field kind.
		TableLayoutBuilder result = factory.create(tagId & 0xffff);
		synchronized (this.tags) {
		synchronized (this.tagsById) {
			if (this.tagsById.containsKey(tagId)) {
				// tag already exists; reuse it when it has the same type
				TableLayoutBuilder existingField = this.tagsById.get_Item(tagId);
				// An existing field of the same type code is reused; one of a different type code
				// is removed so the caller's addTag can register the new candidate.
				if (existingField.getTagType() == result.getTagType()) {
					result = existingField;
				} else {
					this.removeTag(tagId);
				}

			}

			return result;
		}
		}

	}

	static com.belvovio.merger.internal.codes.internal.writers.TiffWriter createTiffWriter(TiffOptions2 options) {
		// A fill order of 0 takes precedence over every compression setting.
		if (options.getFillOrder() == 0) {
			return new com.belvovio.merger.internal.codes.internal.writers.TiffFillOrderWriter(options);
		}

		// writers for compression 7
		if (options.getCompression() == 7) {
			// Only compression 7 with photometric interpretation 1, 2 or 6 gets a dedicated
			// writer; every other combination falls through to the default writer.
			switch (options.getPhotometricInterpretation()) {
				case 1:
					return new com.belvovio.merger.internal.codes.internal.writers.TiffGrayscaleWriter(options);
				case 2:
					return new com.belvovio.merger.internal.codes.internal.writers.TiffRgbWriter(options);
				case 6:
					return new com.belvovio.merger.internal.codes.internal.writers.TiffYCbCrWriter(options);
				default:
					break;
			}

		}

		return new com.belvovio.merger.internal.codes.internal.writers.TiffDefaultWriter(options);
	}

	private boolean createImageWriter(boolean retainColorspace) {
		// A new writer is created for each call, so the options are read at write time.
		return createTiffWriter(this).write(retainColorspace);
	}
}
