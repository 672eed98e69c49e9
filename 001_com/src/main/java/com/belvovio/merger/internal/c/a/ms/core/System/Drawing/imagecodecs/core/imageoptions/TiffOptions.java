package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.Convert;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Type;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ResolutionSetting;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exceptions.imageformats.TiffImageException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffRational;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.Group3Options;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffAlphaStorage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffCompressions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffFillOrders;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffNewSubFileTypes;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffOrientations;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffPhotometrics;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffPlanarConfigs;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffPredictor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffResolutionUnits;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.enums.TiffThresholds;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.creators.TiffAsciiCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.creators.TiffByteCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.creators.TiffLongCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.creators.TiffRationalCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.instancefactory.creators.TiffShortCreator;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffASCIIType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffByteType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * TIFF image creation options.
 */
public class TiffOptions extends ImageOptionsBase {
    /**
     * The map and the list hold the same tags. The map gives lookup by tag id, and the list keeps
     * insertion order for getTags and the valid-tag count. Changes go through addTag, removeTag or
     * setTags, which update both together.
     */
    private final Dictionary<Integer, TiffDataType> propertiesToTagsHash = new Dictionary<Integer, TiffDataType>();
    private final List<TiffDataType> tags = new List<TiffDataType>();

    // store in Intel byte order by default
    private int tiffByteOrder = 18761;

    // Indicates that compact color palette have to be build
    private boolean useCompactPalette;


    /**
     * Creates the default tiff image options with Intel byte order. This constructor is not recommended, because the default behavior is not defined.
     */
    @Deprecated
    public TiffOptions() {

    }

    /**
     * Creates the tiff image options using the one of the specified presets.
     *
     * @param preset        The preset.
     * @param tiffByteOrder The tiff byte order.
     */
    public TiffOptions(int preset, int tiffByteOrder) {
        // Presets set tags only through the public setters. Enum checks therefore apply, and
        // setBitsPerSample also writes SamplesPerPixel.
        switch (preset) {
            case 1:
                // LZW compression
                setCompression(5);
                break;
            case 2:
                // RGB, 8 bits per sample
                // LZW compression
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 3:
                // RGB with alpha, 8 bits per sample
                // LZW compression
                setCompression(5);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setAlphaStorage(2);
                break;
            case 4:
                // CCITT Group 3
                setCompression(3);
                break;
            case 5:
                // CCITT Group 4
                setCompression(4);
                break;
            case 6:
                // Deflate compression
                setCompression(8);
                break;
            case 7:
                // RGB, 8 bits per sample
                // Deflate compression
                setCompression(8);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 8:
                // CCITT RLE
                setCompression(2);
                break;
            case 9:
                // RGB, 8 bits per sample
                // JPEG compression
                setCompression(7);
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 10:
                // YCbCr, 8 bits per sample
                // JPEG compression
                setCompression(7);
                setPhotometric(6);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 12:
                // RGB, 8 bits per sample
                // No Compression
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8});
                break;
            case 13:
                // RGB with alpha, 8 bits per sample
                // No Compression
                setPhotometric(2);
                setBitsPerSample(new int[]{8, 8, 8, 8});
                setAlphaStorage(2);
                break;
            // Any other preset, 11 included, adds no tags and leaves a fresh instance apart from
            // the byte order.
            default:
                break;

        }
        // The byte order is stored last; no preset touches it.
        this.tiffByteOrder = tiffByteOrder;
    }

    /**
     * Creates the tiff image options using the one of the specified presets.
     *
     * @param preset The preset.
     */
    public TiffOptions(int preset) {
        // Passes the same byte order value as the field initializer.
        this(preset, 18761);
    }

    /**
     * Creates the copy of the TIFF options with all tags inside.
     *
     * @param options The options instance.
     */
    public TiffOptions(final TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        if (options.tags != null) {
            // Each tag is added through deepClone() rather than by reference. Only tags are
            // copied, so the byte order and the compact-palette flag start at their defaults.
            this.addClonedTags(options.tags.toArray(new TiffDataType[0]));
        }
    }

    /**
     * Creates default TIFF options with the specified tags inside.
     *
     * @param tags The tags.
     */
    public TiffOptions(final TiffDataType[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tags");
        }

        this.addClonedTags(tags);
    }

    /**
     * Determines whether the TIFF options are valid to use.
     *
     * @return true if the tiff option is valid; otherwise false.
     */
    public boolean isValid() {
        // Runs the same checks as validate() but reports a failure as false instead of throwing.
        return this.validate(true);
    }

    /**
     * Gets the person who created the image. This property is not initialized by default.
     *
     * @return The 'Artist' property value.
     */
    public String getArtist() {
        return getAsciiValue(315);
    }

    /**
     * Sets the person who created the image. This property is not initialized by default.
     *
     * @param value The 'Artist' property value.
     */
    public void setArtist(final String value) {
        this.setAsciiValue(315, value);
    }

    /**
     * Determines whether the specified tag id is present inside.
     *
     * @param tagId The tag id.
     * @return true if the specified tag ID is present; otherwise false.
     */
    public boolean isTagPresent(final int tagId) {
        return this.propertiesToTagsHash.containsKey(tagId);
    }

    /**
     * Gets the byte order for the TIFF image to store.
     *
     * @return The byte order.
     */
    public int getByteOrder() {
        return this.tiffByteOrder;
    }

    /**
     * Sets the byte order for the TIFF image to store.
     *
     * @param tiffByteOrder The byte order.
     */
    public void setByteOrder(int tiffByteOrder) {
        this.tiffByteOrder = tiffByteOrder;
    }

    /**
     * Gets the number of bits per component. Allowed values are 1 for the bi-level picture, 4 - for a gray-scale or color-mapped image, 8 - for a gray-scale or color-mapped image, 24 - bitmap RGB.
     *
     * @return The 'BitsPerSample' property value.
     */
    public int[] getBitsPerSample() {
        // A missing tag yields the single-entry array {1} whatever SamplesPerPixel holds, so a
        // fresh instance reads as one 1-bit sample.
        int[] result = this.getShortValues(258);
        // the BitsPerSample is null. use default bitsperSample=1 on each sample.
        if (result == null) {
            // default for monochrome=1 bit per sample
            result = new int[]{1};
        } else if (result.length < (this.getSamplesPerPixel() & 0xffff) && this.getPhotometric() == 2) {
            // Reached only for RGB when fewer BitsPerSample entries are stored than
            // SamplesPerPixel. The array is widened to SamplesPerPixel, keeping the stored entries
            // in front. This arises when SamplesPerPixel comes from a tag added directly, since
            // setBitsPerSample keeps the two counts equal.
            int[] corrected = new int[this.getSamplesPerPixel() & 0xffff];

            // copy first items
            Array.copy(Array.boxing(result), Array.boxing(corrected), result.length);

            // fill value 8 for the last items, one per extra sample.
            TiffDataType testTag = this.getTagByType(338);
            // The number of trailing entries set to 8 is the count of values in tag 338, the tag
            // getAlphaStorage reads. Any slot between the copied entries and those trailing ones
            // stays 0. Example: stored {8,8,8}, SamplesPerPixel 4 and one value in tag 338 give
            // {8,8,8,8}; with no short tag 338 they give {8,8,8,0}.
            int missingCount = 0;
            if (Operators.is(testTag, TiffShortType.class)) {
                TiffShortType testShortArray = Operators.as(testTag, TiffShortType.class);

                if (testShortArray.getValues() != null) {
                    missingCount = testShortArray.getValues().length;
                }
            }

            for (int i = missingCount; i > 0; i--) {
                corrected[corrected.length - i] = 8;
            }

            result = corrected;
        }

        return result;
    }

    /**
     * Sets the number of bits per component. Allowed values are 1 for the bi-level picture, 4 - for a gray-scale or color-mapped image, 8 - for a gray-scale or color-mapped image, 24 - bitmap RGB.
     *
     * @param value The 'BitsPerSample' property value.
     */
    public void setBitsPerSample(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
        }

        this.setShortValues(258, value);
        // SamplesPerPixel (tag 277) is rewritten from the array length on every call, so the two
        // counts agree after this setter. No enum check applies to it.
        this.setSingleShortValue(277, null, value.length & 0xffff);
    }

    /**
     * Gets the compression scheme used on the image data. The default value is Uncompressed.
     *
     * @return The 'Compression' property value.
     */
    public int getCompression() {
        // A missing Compression tag reads as 1.
        return this.getSingleShortValue(259, 1) & 0xffff;
    }

    /**
     * Sets the compression scheme used on the image data. The default value is Uncompressed.
     *
     * @param value The 'Compression' property value.
     */
    public void setCompression(final int value) {
        this.setSingleShortValue(259, Operators.typeOf(TiffCompressions.class), value);
    }

    /**
     * Gets the information about the copyright claimed on the image. This property is not initialized by default.
     *
     * @return The 'Copyright' property value.
     */
    public String getCopyright() {
        return this.getAsciiValue(33432);
    }

    /**
     * Sets the information about the copyright claimed on the image. This property is not initialized by default.
     *
     * @param value The 'Copyright' property value.
     */
    public void setCopyright(final String value) {
        this.setAsciiValue(33432, value);
    }

    /**
     * Gets the array values of the photometric color palette. Both the color palette and ThreeBitMap or FourBitMap photometric should be specified. This property is not initialized by default.
     * ColorMap array is an array of 2**(BitsPerSample) 16-bit values. this array is a concatination of 3 color component arrays in the order of Red, Green and Blue.
     * <returns>The Colormap array</returns>
     */
    public int[] getColorMap() {
        return this.getShortValues(320);
    }

    /**
     * Sets the array values of the photometric color palette. Both the color palette and ThreeBitMap or FourBitMap photometric should be specified. This property is not initialized by default.
     * The length of ColorMap array must correspond to the following formula: 3 * (2**BitsPerSample).  this array is a concatination of 3 color component arrays in the order of Red, Green and Blue.
     * <param name="value">The colormap array to set</param>
     */
    public void setColorMap(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Only a single-sample layout may carry a color map, so a BitsPerSample array with more
        // entries makes this setter throw.
        if ((getSamplesPerPixel() & 0xffff) != 1) {
            throw new InvalidOperationException("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
        }

        int bitsPerSample = this.getBitsPerPixel();
        // Reached only when every BitsPerSample entry is 0, because a missing tag reads as {1}.
        if (bitsPerSample == 0) {
            throw new InvalidOperationException("TiffImageException: The bits per sample are not defined.");
        }

        // Bits per pixel is the sum of all BitsPerSample entries. One 8-bit sample needs 3 * 256 =
        // 768 entries, and one 4-bit sample needs 48. BitsPerSample therefore has to be set before
        // the color map.
        int length = (int) (3.0 * msMath.pow(2.0, bitsPerSample));

        if (value.length != length) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        this.setShortValues(320, value);
    }

    /**
     * Gets the color palette info for indexed formats, this property is ignored for RGB formats.
     * The methods returns the valid color palette info only when the color map tag is set for the tiff options
     *
     * @return The palette info.
     */
    @Override
    public IColorPalette getPalette() {
        return this.getCorrectedColorPalette();
    }

    /**
     * Sets the color palette info for indexed formats, this property is ignored for RGB formats.
     * The method converts the color palette into the color map array, adjusts itself using the palette.
     *
     * @param value The palette info to set.
     */
    @Override
    public void setPalette(IColorPalette value) {
        // The palette may be cleared.
        // Don't add the palette definition in such cases.
        if (value == null || value.getEntriesCount() == 0) {
            this.removeTag(320);
        } else {
            // build the tag value
            int[] argb = value.getArgb32Entries();
            int count = value.getEntriesCount();

            int maxLength;
            int bps = this.getBitsPerPixel();
            if (bps == 0) {
                throw new InvalidOperationException("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
            } else {
                // The map has 2^bits slots per channel, with bits taken as the sum of
                // BitsPerSample. With 4 bits there are 16 slots and 48 values. A 20-entry palette
                // keeps only its first 16 entries, and unfilled slots stay 0.
                maxLength = (int) msMath.pow(2.0, bps);
            }

            // The layout is three planes: all reds, then all greens, then all blues, each
            // maxLength long. With 16 slots, entry 0xFF336699 at index 0 stores 0x33 at [0], 0x66
            // at [16] and 0x99 at [32]. Alpha is discarded.
            int[] colorMap = new int[3 * maxLength];
            count = msMath.min(count, maxLength);

            for (int i = 0; i < count; i++) {
                int r = (argb[i] >> 0x10) & 0xff;
                int g = (argb[i] >> 8) & 0xff;
                int b = argb[i] & 0xff;

                // The cast binds before the mask, so each channel comes back unchanged in 0-255.
                // Values stay 8-bit rather than being scaled to 16-bit. Since
                // getCorrectedColorPalette rescales only when an entry exceeds 255, they read back
                // as written.
                colorMap[i] = (byte) r & 0xFF;
                colorMap[i + maxLength] = (byte) g & 0xFF;
                colorMap[i + maxLength * 2] = (byte) b & 0xFF;
            }

            this.setColorMap(colorMap);
            // This runs after setColorMap, so a rejected map leaves the flag unchanged. Clearing
            // the palette above also leaves the flag as it was.
            useCompactPalette = value.isCompactPalette();
        }
    }

    /**
     * Gets the date and time of image creation. The format should be "YYYY:MM:DD HH:MM:SS" with only one space character between the date and the time. All the fields should be present.
     *
     * @return The 'DateTime' property value.
     */
    public String getDateTime() {
        return this.getAsciiValue(306);
    }

    /**
     * Sets the date and time of image creation. The format should be "YYYY:MM:DD HH:MM:SS" with only one space character between the date and the time. All the fields should be present.
     *
     * @param value The 'DateTime' property value.
     */
    public void setDateTime(final String value) {
        this.setAsciiValue(306, value);
    }

    /**
     * Gets the document name. This property is not initialized by default.
     *
     * @return The 'DocumentName' property value.
     */
    public String getDocumentName() {
        return this.getAsciiValue(269);
    }

    /**
     * Sets the document name. This property is not initialized by default.
     *
     * @param value The 'DocumentName' property value.
     */
    public void setDocumentName(final String value) {
        this.setAsciiValue(269, value);
    }

    /**
     * Gets the alpha storage data type. This property is not initialized by default.
     *
     * @return The 'AlphaStorage' property value.
     */
    public int getAlphaStorage() {
        return this.getSingleShortValue(338, 0) & 0xffff;
    }

    /**
     * Sets the alpha storage data type. This property is not initialized by default.
     *
     * @param value The 'AlphaStorage' property value.
     */
    public void setAlphaStorage(final int value) {
        this.setSingleShortValue(338, Operators.typeOf(TiffAlphaStorage.class), value);
    }

    /**
     * Gets the logical order of bits within a byte. Tiff class support logical order of bit = 1 only.
     *
     * @return The 'FillOrder' property value.
     */
    public int getFillOrder() {
        return this.getSingleShortValue(266, 1) & 0xffff;
    }

    /**
     * Sets the logical order of bits within a byte. Tiff class support logical order of bit = 1 only.
     *
     * @param value The 'FillOrder' property value.
     */
    public void setFillOrder(final int value) {
        this.setSingleShortValue(266, Operators.typeOf(TiffFillOrders.class), value);
    }

    /**
     * Gets the halftone hints. This property is not initialized by default.
     *
     * @return The 'HalfToneHints' property value.
     */
    public int[] getHalfToneHints() {
        return this.getShortValues(321);
    }

    /**
     * Sets the halftone hints. This property is not initialized by default.
     *
     * @param value The 'HalfToneHints' property value.
     */
    public void setHalfToneHints(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("value", "Halftone hints array length must be equal to 2.");
        }

        this.setShortValues(321, value);
    }

    /**
     * Gets the info about the image. This property is not initialized by default.
     *
     * @return The 'ImageDescription' property value.
     */
    public String getImageDescription() {
        return this.getAsciiValue(270);
    }

    /**
     * Sets the info about the image. This property is not initialized by default.
     *
     * @param value The 'ImageDescription' property value.
     */
    public void setImageDescription(final String value) {
        this.setAsciiValue(270, value);
    }

    /**
     * Gets the text names of inks. This property is not initialized by default.
     *
     * @return The 'InkNames' property value.
     */
    public String getInkNames() {
        return this.getAsciiValue(333);
    }

    /**
     * Sets the text names of inks. This property is not initialized by default.
     *
     * @param value The 'InkNames' property value.
     */
    public void setInkNames(final String value) {
        this.setAsciiValue(333, value);
    }

    /**
     * Gets the scanner manufacturer. This property is not initialized by default.
     *
     * @return The 'MakeName' property value.
     */
    public String getScannerManufacturer() {
        return this.getAsciiValue(271);
    }

    /**
     * Sets the scanner manufacturer. This property is not initialized by default.
     *
     * @param value The 'MakeName' property value.
     */
    public void setScannerManufacturer(final String value) {
        this.setAsciiValue(271, value);
    }

    /**
     * Gets the maximum values of each color component. This property is not initialized by default.
     * The number of elements must be equal to SamplesPerPixel.
     *
     * @return The 'MaxSampleValue' property value.
     */
    public int[] getMaxSampleValue() {
        int[] value = this.getShortValues(281);
        // With no stored tag, the defaults are 2^bits - 1 per sample: 8 bits give 255 and 16 bits
        // give 65535.
        if (value == null) {
            int[] bits = this.getBitsPerSample();
            value = new int[bits.length];

            for (int i = 0; i < bits.length; i++) {
                // the maximum value is 2^(bits per sample) - 1
                value[i] = Operators.castToUInt16(
                Operators.castToInt32(msMath.pow(2.0, Operators.castToDouble(bits[i], 8)), 14) - 1, 9);
            }
        }

        return value;
    }

    /**
     * Sets the maximum values of each color component. This property is not initialized by default.
     * The length of this array must be equal to SamplesPerPixel value.
     *
     * @param value The 'MaxSampleValue' property value.
     */
    public void setMaxSampleValue(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The length must match SamplesPerPixel as currently stored, so BitsPerSample has to be
        // set first.
        if (value.length != Operators.castToUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
        }

        this.setShortValues(281, value);
    }

    /**
     * Gets the minimum values of each color component. The number of elements should be equal to SamplesPerPixel.
     *
     * @return The 'MinSampleValue' property value.
     */
    public int[] getMinSampleValue() {
        int[] value = this.getShortValues(280);

        // return the length regarding the SamplesPerPixel
        if (value == null) {
            // With no stored tag, an array of SamplesPerPixel zeros is returned.
            value = new int[this.getSamplesPerPixel()];
        }

        return value;
    }

    /**
     * Sets the minimum values of each color component. The number of elements should be equal to SamplesPerPixel.
     *
     * @param value The 'MinSampleValue' property value.
     */
    public void setMinSampleValue(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The length must match SamplesPerPixel as currently stored, so BitsPerSample has to be
        // set first.
        if (value.length != Operators.castToUInt16(Integer.valueOf(getSamplesPerPixel()), 8)) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
        }

        this.setShortValues(280, value);
    }

    /**
     * Gets the scanner model name or number. This property is not initialized by default.
     *
     * @return The 'ModelName' property value.
     */
    public String getScannerModel() {
        return this.getAsciiValue(272);
    }

    /**
     * Sets the scanner model name or number. This property is not initialized by default.
     *
     * @param value The 'ModelName' property value.
     */
    public void setScannerModel(final String value) {
        this.setAsciiValue(272, value);
    }

    /**
     * Gets the orientation of image. Orientation specifies the orientation of the image with respect to the rows and columns of the image. The default value is TopLeft.
     *
     * @return The 'Orientation' property value.
     */
    public int getOrientation() {
        return Operators.castToUInt16(this.getSingleShortValue(274, 1), 8);
    }

    /**
     * Sets the orientation of image. Orientation specifies the orientation of the image with respect to the rows and columns of the image. The default value is TopLeft.
     *
     * @param value The 'Orientation' property value.
     */
    public void setOrientation(final int value) {
        this.setSingleShortValue(274, Operators.typeOf(TiffOrientations.class), value);
    }

    /**
     * Gets the name of the document page. This property is not initialized by default.
     *
     * @return The page name.
     */
    public String getPageName() {
        return this.getAsciiValue(285);
    }

    /**
     * Sets the name of the document page. This property is not initialized by default.
     *
     * @param value The page name.
     */
    public void setPageName(final String value) {
        this.setAsciiValue(285, value);
    }

    /**
     * Gets the page number. The two items of the array are: the first - number of a page, the second - total number of pages in the document. This property is not initialized by default.
     *
     * @return The 'PageNumber' property list.
     */
    public int[] getPageNumber() {
        return this.getShortValues(297);
    }

    /**
     * Sets the page number. The two items of the array are: the first - number of a page, the second - total number of pages in the document. This property is not initialized by default.
     *
     * @param value The 'PageNumber' property list.
     */
    public void setPageNumber(final int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("value", "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number of pages in the document.");
        }

        this.setShortValues(297, value);
    }

    /**
     * Gets the colour space data.
     *
     * @return The 'Photometric' property value.
     */
    public int getPhotometric() {
        // A missing Photometric tag reads as 0, which the validation stage treats like 1.
        return Operators.castToUInt16(this.getSingleShortValue(262, 0), 8);
    }

    /**
     * Sets the colour space data.
     *
     * @param value The 'Photometric' property value.
     */
    public void setPhotometric(final int value) {
        this.setSingleShortValue(262, Operators.typeOf(TiffPhotometrics.class), value);
    }

    /**
     * This field specifies how the component pixel is stored.
     * The specific Value determines the order in which the components are located in the memory and the meaning of the SamplesPerPixel field.
     * If the SamplesPerPixel=1, then this tag is not relevant. The default value is Chunky.
     *
     * @return The 'PlanarConfiguration' property value.
     */
    public int getPlanarConfiguration() {
        return Operators.castToUInt16(this.getSingleShortValue(284, 1), 8);
    }

    /**
     * This field specifies how the component pixel is stored.
     * The specific Value determines the order in which the components are located in the memory and the meaning of the SamplesPerPixel field.
     * If the SamplesPerPixel=1, then this tag is not relevant. The default value is Chunky.
     *
     * @param value The 'PlanarConfiguration' property value.
     */
    public void setPlanarConfiguration(final int value) {
        this.setSingleShortValue(284, Operators.typeOf(TiffPlanarConfigs.class), value);
    }

    /**
     * Gets the unit of measurement for XResolution and YResolution. The default value is Inch.
     *
     * @return The 'ResolutionUnit' property value.
     */
    public int getResolutionUnit() {
        return Operators.castToUInt16(this.getSingleShortValue(296, 2), 8);
    }

    /**
     * Sets the unit of measurement for XResolution and YResolution. The default value is Inch.
     *
     * @param value The 'ResolutionUnit' property value.
     */
    public void setResolutionUnit(final int value) {
        this.setSingleShortValue(296, Operators.typeOf(TiffResolutionUnits.class), value);
    }

    /**
     * Gets the number of rows per strip. If the tag is missing, 4294967295 is returned.
     *
     * @return The 'RowsPerStrip' property value.
     */
    public long getRowsPerStrip() {
        // Read through convertSingleIntegerValue because the setter may store the value as short
        // or long. A missing tag reads as 4294967295, the largest unsigned 32-bit value.
        return this.convertSingleIntegerValue(278, 4294967295L);
    }

    /**
     * Sets the number of rows per strip.
     *
     * @param value The 'RowsPerStrip' property value.
     */
    public void setRowsPerStrip(final long value) {
        // minimizeData is false, so the value is stored as short when it fits in 16 bits and as
        // long otherwise, never as byte.
        this.setShortIntegerOrByteArray(278, new long[]{value}, false);
    }

    /**
     * Gets the format of the sample data. This property is not initialized by default.
     *
     * @return The 'SampleFormat' value. UnsignedInteger is the default value.
     */
    public int[] getSampleFormat() {
        int[] values = this.getShortValues(339);
        int[] result;

        if (values == null) {
            // With no stored tag, the default is 1 for each of the SamplesPerPixel entries.
            result = new int[this.getSamplesPerPixel()];
            for (int i = 0; i < result.length; i++) {
                result[i] = 1;
            }
        } else {
            result = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = Operators.castToInt32(values[i], 8);
            }
        }

        return result;
    }

    /**
     * Sets the format of the sample data. This property is not initialized by default.
     *
     * @param value The 'SampleFormat' value. UnsignedInteger is the default value.
     */
    public void setSampleFormat(final int[] value) {
        // Throws when the length differs from SamplesPerPixel.
        this.validateArrayLength(Array.boxing(value), Operators.castToInt32(this.getSamplesPerPixel(), 8), "samples per pixel.");
        // The values are copied, so later changes to the caller's array do not reach the stored
        // tag.
        int[] clone = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            clone[i] = value[i];
        }

        this.setShortValues(339, clone);
    }

    /**
     * Gets the number of components per pixel. The default value is 1.
     *
     * @return The 'SamplesPerPixel' property value.
     */
    public int getSamplesPerPixel() {
        // A missing SamplesPerPixel tag, or one not stored as short, reads as 1.
        return this.getSingleShortValue(277, 1);
    }

    /**
     * Gets the maximum values of each color component. This property is not initialized by default.
     * The number of elements must be equal to SamplesPerPixel.
     *
     * @return The 'MaxSampleValue' property value.
     */
    public long[] getSmaxSampleValue() {
        // With no stored tag, one default of 4294967295 is returned per sample.
        return this.getIntegerArrayOrDefault(341, 4294967295L, Operators.castToInt32(this.getSamplesPerPixel(), 8));
    }

    /**
     * Sets the maximum values of each color component. This property is not initialized by default.
     * The length of this array must be equal to SamplesPerPixel value.
     *
     * @param value The 'MaxSampleValue' property value.
     */
    public void setSmaxSampleValue(final long[] value) {
        this.validateArrayLength(Array.boxing(value), Operators.castToInt32(this.getSamplesPerPixel(), 8), "samples per pixel.");
        // minimizeData is true, so values up to 255 are stored as a byte tag.
        this.setShortIntegerOrByteArray(341, value, true);
    }

    /**
     * Gets the minimum values of each color component. The number of elements should be equal to SamplesPerPixel.
     *
     * @return The 'MinimumSampleValue' property value.
     */
    public long[] getSminSampleValue() {
        // With no stored tag, one 0 is returned per sample.
        return this.getIntegerArrayOrDefault(340, 0L, Operators.castToInt32(this.getSamplesPerPixel(), 8));
    }

    /**
     * Sets the minimum values of each color component. The number of elements should be equal to SamplesPerPixel.
     *
     * @param value The 'MinimumSampleValue' property value.
     */
    public void setSminSampleValue(final long[] value) {
        this.validateArrayLength(Array.boxing(value), Operators.castToInt32(this.getSamplesPerPixel(), 8), "samples per pixel.");
        this.setShortIntegerOrByteArray(340, value, true);
    }

    /**
     * Gets the type of the software, which is used for images creation. This property is not initialized by default.
     *
     * @return The 'SoftwareType' property value.
     */
    public String getSoftwareType() {
        return this.getAsciiValue(305);
    }

    /**
     * Sets the type of the software, which is used for images creation. This property is not initialized by default.
     *
     * @param value The 'SoftwareType' property value.
     */
    public void setSoftwareType(final String value) {
        this.setAsciiValue(305, value);
    }

    /**
     * Gets the size of each strip in bytes.
     *
     * @return The 'StripByteCounts' property value.
     */
    public long[] getStripByteCounts() {
        return this.getIntegerArray(279);
    }

    /**
     * Sets the size of each strip in bytes.
     *
     * @param value The 'StripByteCounts' property value.
     */
    public void setStripByteCounts(final long[] value) {
        this.setShortIntegerOrByteArray(279, value, false);
    }

    /**
     * Gets the offset values of each strip in bytes.
     *
     * @return The 'StripOffsets' property value.
     */
    public long[] getStripOffsets() {
        return this.getIntegerArray(273);
    }

    /**
     * Sets the offset values of each strip in bytes.
     *
     * @param value The 'StripOffsets' property value.
     */
    public void setStripOffsets(final long[] value) {
        this.setShortIntegerOrByteArray(273, value, false);
    }

    /**
     * Gets the additional characteristics of the image.
     *
     * @return The 'SubfileType' property value.
     */
    public long getSubFileType() {
        return Operators.castToUInt32(this.getSingleIntegerValue(254, 0L), 10);
    }

    /**
     * Sets the additional characteristics of the image.
     *
     * @param value The 'SubfileType' property value.
     */
    public void setSubFileType(final long value) {
        this.setSingleIntegerValue(254, Operators.typeOf(TiffNewSubFileTypes.class), value);
    }

    /**
     * Gets the name of the target printer. This property is not initialized by default.
     *
     * @return The 'TargetPrinter' property value.
     */
    public String getTargetPrinter() {
        return this.getAsciiValue(337);
    }

    /**
     * Sets the name of the target printer. This property is not initialized by default.
     *
     * @param value The 'TargetPrinter' property value.
     */
    public void setTargetPrinter(final String value) {
        this.setAsciiValue(337, value);
    }

    /**
     * Gets the threshholding data type for the bi-level picture.
     *
     * @return The 'ThreshHolding' property value.
     */
    public int getThreshholding() {
        return Operators.castToUInt16(this.getSingleShortValue(263, 1), 8);
    }

    /**
     * Sets the threshholding data type for the bi-level picture.
     *
     * @param value The 'ThreshHolding' property value.
     */
    public void setThreshholding(final int value) {
        this.setSingleShortValue(263, Operators.typeOf(TiffThresholds.class), value);
    }

    /**
     * Gets the total number of pages.
     *
     * @return The 'TotalPages' property value.
     */
    public int getTotalPages() {
        int result = 0;
        // Only the second PageNumber value is used. A missing tag, a non-short tag or fewer than
        // two values give 0.
        TiffShortType page = Operators.as(this.getTagByType(297), TiffShortType.class);

        if (page != null && page.getValues() != null && page.getValues().length > 1) {
            result = page.getValues()[1];
        }

        return result;
    }

    /**
     * Gets the horizontal coordinate of the left side of the image. This property is not initialized by default.
     *
     * @return The 'Xposition' property value.
     */
    public TiffRational getXposition() {
        return this.getSingleRationalValue(286);
    }

    /**
     * Sets the horizontal coordinate of the left side of the image. This property is not initialized by default.
     *
     * @param value The 'Xposition' property value.
     */
    public void setXposition(final TiffRational value) {
        this.setSingleRationalValue(286, null, value);
    }

    /**
     * @inheritDoc
     */
    @Override
    public ResolutionSetting getResolutionSettings() {
        return super.getResolutionSettings();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setResolutionSettings(final ResolutionSetting value) {
        super.setResolutionSettings(value);

        if (value != null) {
            // Each resolution is stored as a rational with denominator 1, so 96.0 becomes 96/1.
            this.setXresolution(new TiffRational(Operators.castToUInt32(Double.valueOf(value.getHorizontalResolution()), 14), 1L));
            this.setYresolution(new TiffRational(Operators.castToUInt32(Double.valueOf(value.getVerticalResolution()), 14), 1L));
        } else {
            // A null setting does not remove tags 282 and 283. Each is rewritten as a one-element
            // array holding null, which the getters return as null.
            this.setXresolution(null);
            this.setYresolution(null);
        }
    }

    /**
     * Gets the Raw Pixels rather than color components. This property is not initialized by default.
     *
     * @return The 'XResolution' property value.
     */
    public TiffRational getXresolution() {
        return this.getSingleRationalValue(282);
    }

    /**
     * Sets the Raw Pixels rather than color components. This property is not initialized by default.
     *
     * @param value The 'XResolution' property value.
     */
    public void setXresolution(final TiffRational value) {
        this.setSingleRationalValue(282, null, value);
    }

    /**
     * Gets the vertical coordinate of upper side of image. This property is not initialized by default.
     *
     * @return The 'Yposition' property value.
     */
    public TiffRational getYposition() {
        return this.getSingleRationalValue(287);
    }

    /**
     * Sets the vertical coordinate of upper side of image. This property is not initialized by default.
     *
     * @param value The 'Yposition' property value.
     */
    public void setYposition(final TiffRational value) {
        this.setSingleRationalValue(287, null, value);
    }

    /**
     * Gets the Raw Pixels rather than color components. This property is not initialized by default.
     *
     * @return The 'YResolution' property value.
     */
    public TiffRational getYresolution() {
        return this.getSingleRationalValue(283);
    }

    /**
     * Sets the Raw Pixels rather than color components. This property is not initialized by default.
     *
     * @param value The 'YResolution' property value.
     */
    public void setYresolution(final TiffRational value) {
        this.setSingleRationalValue(283, null, value);
    }

    /**
     * Gets the tiff-4 fax options.
     *
     * @return The fax options.
     */
    public long getFaxT4Options() {
        return Operators.castToUInt32(this.getSingleIntegerValue(292, 0L), 10);
    }

    /**
     * Sets the tiff-4 fax options.
     *
     * @param value The fax options.
     */
    public void setFaxT4Options(final long value) {
        this.setSingleIntegerValue(292, Operators.typeOf(Group3Options.class), value);
    }

    /**
     * Gets information describing the prediction algorithm. The default value is NoPrediction.
     *
     * @return The predictor.
     */
    public int getPredictor() {
        return Operators.castToUInt16(this.getSingleShortValue(317, 1), 8);
    }

    /**
     * Sets information describing the prediction algorithm. The default value is NoPrediction.
     *
     * @param value The predictor.
     */
    public void setPredictor(final int value) {
        this.setSingleShortValue(317, Operators.typeOf(TiffPredictor.class), value);
    }

    /**
     * Gets the number of rows of the image.
     *
     * @return The 'ImageLength' property value.
     */
    public long getImageLength() {
        // A missing tag reads as 0. Short and long storage both read back, since the setter may
        // choose either.
        return this.convertSingleIntegerValue(257, 0L);
    }

    /**
     * Sets the number of rows of the image.
     *
     * @param value The 'ImageLength' property value.
     */
    public void setImageLength(final long value) {
        this.setShortIntegerOrByteArray(257, new long[]{value}, false);
    }

    /**
     * Gets the number of columns in the image, i.e., the number of pixels per row.
     *
     * @return The ImageWidth property value.
     */
    public long getImageWidth() {
        // A missing tag reads as 0. Short and long storage both read back, since the setter may
        // choose either.
        return this.convertSingleIntegerValue(256, 0L);
    }

    /**
     * Sets the number of columns in the image, i.e., the number of pixels per row.
     *
     * @param value The ImageWidth property value.
     */
    public void setImageWidth(final long value) {
        this.setShortIntegerOrByteArray(256, new long[]{value}, false);
    }

    /**
     * Gets the ICC profile data.
     *
     * @return The ICC profile data.
     */
    public byte[] getIccProfile() {
        TiffDataType tag = this.getTagByType(34675);
        // Only a tag stored with the undefined data type yields bytes; a tag of any other type
        // reads as null.
        if (tag != null && tag instanceof TiffUndefinedType) {
            return ((TiffUndefinedType) tag).getData();
        }

        return null;
    }

    /**
     * Gets all tags, contained in the tiff image options. This will also contain the tags, cloned from the source TIFF image.
     *
     * @return The 'Tags' property value.
     */
    public TiffDataType[] getTags() {
        // Returns a new array on every call. Replacing its entries does not change the options,
        // but the tag objects are the same ones held inside.
        return this.tags.toArray(new TiffDataType[0]);
    }

    /**
     * Sets all tags from the specified array.
     *
     * @param value The 'Tags' property value.
     */
    public void setTags(final TiffDataType[] value) {
        // Both collections are cleared first, so a null array leaves no tags. Entries are added in
        // order, and a later entry with an id already seen wins in the map.
        this.tags.clear();
        this.propertiesToTagsHash.clear();

        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                this.addTag(value[i]);
            }
        }
    }

    /**
     * Gets the number of all currently valid tags inside the tiff options.
     *
     * @return The number of all valid tags.
     */
    public int getValidTagCount() {
        return getValidTagsCount(this.tags.toArray(new TiffDataType[0]));
    }

    /**
     * Gets the number of bits per pixel. The property returns the sum of 'BitsPerSample' array values.
     *
     * @return The bits per pixel.
     */
    public int getBitsPerPixel() {
        int[] bps = this.getBitsPerSample();
        int bitsCount = 0;

        if (bps != null) {
            for (int i = 0; i < bps.length; i++) {
                bitsCount += Operators.castToInt32(bps[i], 8);
            }
        }

        return bitsCount;
    }

    /**
     * Removes the tag. If tag is missing then returns 'false'.
     *
     * @param tagId The tag id.
     * @return 'true' if the specified tag is removed; otherwise false.
     */
    public boolean removeTag(final int tagId) {
        // Removes the tag from both the map and the list. A missing id returns false and changes
        // nothing.
        boolean result = false;

        if (this.propertiesToTagsHash.containsKey(tagId)) {
            TiffDataType tag = this.propertiesToTagsHash.get_Item(tagId);
            this.propertiesToTagsHash.removeItemByKey(tagId);
            this.tags.removeItem(tag);

            result = true;
        }

        return result;
    }

    /**
     * Validates the TIFF object. If TIFF is not consistent inside, the exception will be thrown.
     */
    public void validate() {
        this.validate(false);
    }

    /**
     * Adds the list of tags to the tiff options.
     *
     * @param tags The tags to add.
     */
    public void addTags(final TiffDataType[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tagsToAdd");
        }

        for (int i = 0; i < tags.length; i++) {
            this.addTag(tags[i]);
        }
    }

    /**
     * Adds or updates the specified tag inside the tiff header.
     *
     * @param tagToAdd The tag to add.
     */
    public void addTag(final TiffDataType tagToAdd) {
        if (tagToAdd == null) {
            throw new ArgumentNullException("tagToAdd");
        }

        // Only a new id gets a list entry, so each id appears once in the list. The map always
        // ends up pointing at the object passed in.
        if (!this.propertiesToTagsHash.containsKey(tagToAdd.getTagId())) {
            this.tags.addItem(tagToAdd);
        }

        this.propertiesToTagsHash.set_Item(tagToAdd.getTagId(), tagToAdd);
    }

    /**
     * Gets the tag by its type. If the tag is missing then returns null.
     *
     * @param tagId The id of the tag to get.
     * @return The data type.
     */
    public TiffDataType getTagByType(final int tagId) {
        TiffDataType result = null;
        if (this.propertiesToTagsHash.containsKey(tagId)) {
            result = this.propertiesToTagsHash.get_Item(tagId);
        }

        return result;
    }

    // Gets the number of valid tags from the specified tags list
    public static int getValidTagsCount(final TiffDataType[] tags) {
        int tagCount = 0;
        if (tags != null) {
            for (TiffDataType tag : tags) {
                // Null entries, unknown-type tags and tags reporting themselves invalid are not
                // counted.
                if (tag != null && !Operators.is(tag, TiffUnknownType.class) && tag.isValid()) {
                    tagCount++;
                }
            }
        }

        return tagCount;
    }

    /*
          Gets the correct color palette entries array by analyzing the color map.
          <returns>Gets the color palette</returns>
     */
    private IColorPalette getCorrectedColorPalette() {
        IColorPalette result = null;
        int[] colorMap = this.getColorMap();

        if (colorMap != null) {
            // correct the colour map values.
            // the variable is used to identify the values exceeding 255 value
            boolean fixRequired = false;

            // Any entry above 255 marks the whole map as 16-bit, and then every entry is reduced
            // to its high byte: 0xFFFF gives 255 and 0x8000 gives 128. Otherwise the entries are
            // used as 8-bit values as they are.
            for (int i = 0; i < colorMap.length; i++) {
                if (Operators.castToUInt16(colorMap[i], 8) > 255) {
                    fixRequired = true;
                    break;
                }
            }

            if (fixRequired) {
                // justify the color map valus into range 0-255
                int[] corrected = new int[colorMap.length];
                for (int i = 0; i < corrected.length; i++) {
                    corrected[i] = Operators.castToUInt16(Operators.castToUInt16(colorMap[i], 8) >> 8 & 0xff, 9);
                }

                colorMap = corrected;
            }

            // build the palette entries
            int offset = colorMap.length / 3;
            // Each channel plane is a third of the array. Leftover values of a length not
            // divisible by 3 are ignored, and fewer than 3 values give a null palette.
            if (offset > 0) {
                int[] palette = new int[offset];
                for (int i = 0; i < palette.length; i++) {
                    palette[i] = ColorHelper.toArgb(Operators.castToInt32(Integer.valueOf(colorMap[i]), 8),
                            Operators.castToInt32(Integer.valueOf(colorMap[i + offset]), 8),
                            Operators.castToInt32(Integer.valueOf(colorMap[i + offset * 2]), 8));
                }

                // The palette carries the compact flag last set by setPalette.
                result = new ColorPalette(palette, useCompactPalette);
            }
        }

        return result;
    }

    // Validates the array length
    private void validateArrayLength(final Array array, final int length, final String error) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        if (array.getLength() != length) {
            throw new ArgumentOutOfRangeException("array",
                    StringExtensions.concat(new String[]{"The array length is not valid. Expected length equal to ", error}));
        }
    }

    // Gets the integer array
    private long[] getIntegerArray(final int tagId) {
        long[] result = null;
        TiffDataType tag = this.getTagByType(tagId);
        // Each element is converted to an unsigned 32-bit long. A missing tag or a non-array value
        // gives null.
        if (tag != null && Operators.is(tag.getValue(), Array.class)) {
            Array array = Operators.as(tag.getValue(), Array.class);
            result = new long[array.getLength()];

            // get the array values
            for (int i = 0; i < array.getLength(); i++) {
                result[i] = Convert.toUInt32(array.getValue(i));
            }
        }

        return result;
    }

    // Get the long values (never return null, return the initialized default values)
    private long[] getIntegerArrayOrDefault(final int type, final long defaultValue, final int outputItemsCount) {
        long[] result = this.getIntegerArray(type);
        if (result == null) {
            result = new long[outputItemsCount];
            for (int i = 0; i < result.length; i++) {
                result[i] = defaultValue;
            }
        }

        return result;
    }

    // Set the long value inside the array of byte, short or int32 values.
    private void setShortIntegerOrByteArray(final int tagId, final long[] value, final boolean minimizeData) {
        // Picks the narrowest TIFF storage for the values: bytes only when minimizeData is set and
        // the largest value is at most 255, shorts up to 65535, otherwise longs. For example {200}
        // with minimizeData gives a byte tag, {300} a short tag and {70000} a long tag. The
        // maximum is compared through an unsigned 32-bit cast.
        long maxVal = 0L;

        // An empty array leaves the maximum at 0, so it is stored as an empty byte array when
        // minimizeData is set and as an empty short array otherwise.
        for (int i = 0; i < value.length; i++) {
            if (Operators.castToUInt32(value[i], 10) > Operators.castToUInt32(maxVal, 10)) {
                maxVal = value[i];
            }
        }

        if (minimizeData && Operators.castToUInt32(maxVal, 10) <= 255L) {
            byte[] data = new byte[value.length];

            for (int i = 0; i < value.length; i++) {
                data[i] = Operators.castToByte(value[i], 10);
            }

            // A tag of another storage type under the same id is dropped first. The rewritten tag
            // is then appended at the end of the tag list instead of keeping its old position.
            TiffDataType tag = this.getTagByType(tagId);
            if (tag != null && tag.getTagType() != 1) {
                this.removeTag(tagId);
            }

            this.setByteValues(tagId, data);
        } else if (Operators.castToUInt32(maxVal, 10) <= Operators.castToUInt16(65535, 8)) {
            int[] data = new int[value.length];

            for (int i = 0; i < value.length; i++) {
                data[i] = Operators.castToUInt16(value[i], 10);
            }

            TiffDataType tag = this.getTagByType(tagId);
            if (tag != null && tag.getTagType() != 3) {
                this.removeTag(tagId);
            }

            this.setShortValues(tagId, data);
        } else {
            TiffDataType tag = this.getTagByType(tagId);
            if (tag != null && tag.getTagType() != 4) {
                this.removeTag(tagId);
            }

            this.setIntegerValues(tagId, value);
        }
    }

    private void addClonedTags(final TiffDataType[] tags) {
        for (TiffDataType item : tags) {
            this.addTag(item.deepClone());
        }
    }

    // Sets the byte values
    private void setByteValues(final int tag, final byte[] values) {
        TiffByteType type = (TiffByteType) this.createNewOrGetExisting(tag, new TiffByteCreator());
        type.setValues(values);
        this.addTag(type);
    }

    // Sets the short values
    private void setShortValues(final int tag, final int[] values) {
        // When a short tag already exists it is updated in place, and addTag then only refreshes
        // its map entry.
        TiffShortType type = (TiffShortType) this.createNewOrGetExisting(tag, new TiffShortCreator());
        type.setValues(values);
        this.addTag(type);
    }

    // Sets the integer values
    private void setIntegerValues(final int tag, final long[] values) {
        TiffLongType type = (TiffLongType) this.createNewOrGetExisting(tag, new TiffLongCreator());
        type.setValues(values);
        this.addTag(type);
    }

    // Sets the rational values
    private void setRationalValues(final int tag, final TiffRational[] values) {
        TiffRationalType type = (TiffRationalType) this.createNewOrGetExisting(tag, new TiffRationalCreator());
        type.setValues(values);
        this.addTag(type);
    }

    // Sets the single short value
    private void setSingleShortValue(final int tag, final Type enumType, final int value) {
        // The enum check runs before any tag is touched, so a rejected value leaves the options
        // unchanged. A null enum type skips the check.
        if (enumType != null && !com.belvovio.merger.internal.c.a.ms.System.Enum.isDefined(enumType,
                Operators.boxing(Integer.valueOf(value)))) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        this.setShortValues(tag, new int[]{value});
    }

    // Sets the single integer value
    private void setSingleIntegerValue(final int tag, final Type enumType, final long value) {
        if (enumType != null
                && !com.belvovio.merger.internal.c.a.ms.System.Enum.isDefined(enumType, Operators.boxing(Long.valueOf(value)))) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        this.setIntegerValues(tag, new long[]{value});
    }

    // Sets the single rational value
    private void setSingleRationalValue(final int tag, final Type enumType, final TiffRational value) {
        // All calls in this class pass a null enumType, so rationals are stored without a check.
        if (enumType != null && !com.belvovio.merger.internal.c.a.ms.System.Enum.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException("value", "The value is not defined.");
        }

        this.setRationalValues(tag, new TiffRational[]{value});
    }

    // Gets the short values
    private int[] getShortValues(final int type) {
        int[] result = null;
        TiffShortType shortType = Operators.as(this.getTagByType(type), TiffShortType.class);

        // return null if the short tag is not found
        if (shortType != null) {
            result = shortType.getValues();
        }

        return result;
    }

    // Gets the single short value
    private int getSingleShortValue(final int tag, final int defaultValue) {
        int result = defaultValue;
        // A tag stored under another data type reads as the default, as does a missing tag or an
        // empty one.
        TiffShortType type = Operators.as(this.getTagByType(tag), TiffShortType.class);

        // return the 0 item in array or the default value if the array is not found
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            result = type.getValues()[0];
        }

        return result;
    }

    // gets the single integer value
    private long getSingleIntegerValue(final int tag, final long defaultValue) {
        long result = defaultValue;
        // Only a long-typed tag is read; a short-typed tag under the same id yields the default.
        TiffLongType type = Operators.as(this.getTagByType(tag), TiffLongType.class);

        // return the 0 item in array or the default value if the array is not found
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            result = type.getValues()[0];
        }

        return result;
    }

    // Gets the first item of the tag's value array converted to an unsigned integer
    private long convertSingleIntegerValue(final int tag, final long defaultValue) {
        long result = defaultValue;
        TiffDataType tiffValue = this.getTagByType(tag);

        // Accepts any array-valued tag and converts its first element to unsigned 32 bits, so
        // byte, short and long storage all read the same.
        if (tiffValue != null && tiffValue.getValue() != null && Operators.is(tiffValue.getValue(), Array.class)
                && Operators.as(tiffValue.getValue(), Array.class).getLength() > 0) {
            // return the 0 item in array or the default value if the array is not found
            result = Convert.toUInt32((Object) Operators.as(tiffValue.getValue(), Array.class).getValue(0));
        }

        return result;
    }

    // Sets the ascii values
    private void setAsciiValue(final int tag, final String value) {
        TiffASCIIType type = (TiffASCIIType) this.createNewOrGetExisting(tag, new TiffAsciiCreator());
        type.setText(value);
        this.addTag(type);
    }

    // Gets the single rational value
    private TiffRational getSingleRationalValue(final int tag) {
        TiffRational value = null;
        TiffRationalType type = Operators.as(this.getTagByType(tag), TiffRationalType.class);

        // get the 0 position items in array. Return null in case when values array is not found
        if (type != null && type.getValues() != null && type.getValues().length > 0) {
            value = type.getValues()[0];
        }

        return value;
    }

    // Gets the ascii values
    private String getAsciiValue(final int type) {
        String result = null;
        TiffASCIIType asciiType = Operators.as(this.getTagByType(type), TiffASCIIType.class);

        if (asciiType != null) {
            result = asciiType.getText();
        }

        return result;

    }

    // Creates the new or gets existing data type
    private TiffDataType createNewOrGetExisting(final int tagId, final ITiffTagCreator creator) {
        // A fresh instance is always built so its storage type can be compared with the stored
        // tag. When the types match, the stored object is returned and updated in place, so it
        // keeps its slot in the tag list.
        TiffDataType newType = creator.createInstance(tagId);
        TiffDataType result = null;

        if (this.propertiesToTagsHash.containsKey(tagId)) {
            result = this.propertiesToTagsHash.get_Item(tagId);

            // Change the type if the tag with same id but another type was found.
            // Tag type have to be reinitialized in this case.
            if (result.getTagType() != newType.getTagType()) {
                // delete tag first
                this.removeTag(tagId);
                // The mismatched tag is now gone from both the map and the list, so addTag appends
                // the new instance as a new entry.
                result = null;
            }
        }

        if (result == null) {
            result = newType;
        }

        return result;

    }

    // Validates the tiff object.
    // the parameter controls whether false is returned or an exception is thrown.
    private boolean validate(final boolean skipRaisingExceptions) {
        // Checks run in two stages. First photometric is checked against the BitsPerSample count;
        // then, only if that passed, compression is checked against photometric and bit depth. The
        // sample count is the length of getBitsPerSample, which pads RGB to SamplesPerPixel, not
        // the SamplesPerPixel tag itself. With skipRaisingExceptions set, a failure only clears
        // the result; otherwise the first failure throws TiffImageException. A fresh instance
        // passes: photometric 0, BitsPerSample {1}, compression 1.
        boolean result = true;
        int[] bitsPerSample = this.getBitsPerSample();
        int photometric = this.getPhotometric();

        // verify photometric tag related
        switch (photometric) {
            case 0:
            case 1:
                if (bitsPerSample.length != 1) {
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException("The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
                    }
                }
                break;
            case 2:
                if (bitsPerSample.length < 3) {
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
                    }
                }

                break;
            case 3:
                if (bitsPerSample.length != 1) {
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException("The palette tiff images require samples per pixels to be equal 1.TiffOptionsError.PhotometricSppMismatch");
                    }
                } else {
                    int[] colorMap = this.getColorMap();
                    if (colorMap == null) {
                        if (skipRaisingExceptions) {
                            result = false;
                        } else {
                            throw new TiffImageException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
                        }
                    } else {
                        // This is the same formula as setColorMap but uses only the first
                        // BitsPerSample entry. 8 bits expects 768 values.
                        int expectedLength = Operators.castToInt32(3.0
                                * msMath.pow(2.0, Operators.castToDouble(bitsPerSample[0], 8)), 14);
                        if (colorMap.length != expectedLength) {
                            if (skipRaisingExceptions) {
                                result = false;
                            } else {
                                throw new TiffImageException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
                            }

                        }
                    }
                }
                break;
            case 6:
                // YCbCr needs exactly three samples, and then compression 7 or 6.
                if (bitsPerSample.length != 3) {
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
                    }
                } else if (this.getCompression() != 7 && this.getCompression() != 6) {
                    // YCbCr images require Jpeg compression.
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException(StringExtensions.concat(new String[]{"For  photometric ",
                                com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffPhotometrics.class, photometric),
                                " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch"}));
                    }
                }

                break;
            // Any photometric other than 0, 1, 2, 3 or 6 fails here, so the compression stage is
            // skipped.
            default:

                if (skipRaisingExceptions) {
                    result = false;
                } else {
                    throw new TiffImageException(StringExtensions.format("The Photometric={0} format is not supported at the moment.",
                            com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffPhotometrics.class, photometric)));
                }
        }

        // Verify compression method related
        if (result) {
            int compression = this.getCompression();
            switch (compression) {
                // These compressions accept any layout that passed the photometric stage.
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    break;
                // These codes accept only one 1-bit sample with photometric 0 or 1. The checks run
                // in that order, and the first failure decides the message.
                case 2:
                case 3:
                case 4:
                case 32771:
                    if (bitsPerSample.length != 1) {
                        if (skipRaisingExceptions) {
                            result = false;
                        } else {
                            throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ",
                                    com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffCompressions.class, compression),
                                    " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch"}));
                        }
                    } else if (photometric != 1 && photometric != 0) {
                        if (skipRaisingExceptions) {
                            result = false;
                        } else {
                            throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ",
                                    com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffCompressions.class, compression),
                                    " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch"}));
                        }
                    } else if (Operators.castToUInt16(Integer.valueOf(bitsPerSample[0]), 8) != 1) {
                        if (skipRaisingExceptions) {
                            result = false;
                        } else {
                            throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ",
                                    com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffCompressions.class, compression),
                                    " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch"}));
                        }
                    }

                    break;
                // Code 7 accepts photometric 1, 2 or 6, with no bit-depth check here.
                case 7:
                    if (photometric != 1 && photometric != 2 && photometric != 6) {
                        if (skipRaisingExceptions) {
                            result = false;
                        } else {
                            throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ",
                                    com.belvovio.merger.internal.c.a.ms.System.Enum.getName(TiffCompressions.class, compression),
                                    " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch"}));
                        }

                    }
                    break;
                // Any compression code not listed above is rejected.
                default:
                    if (skipRaisingExceptions) {
                        result = false;
                    } else {
                        throw new TiffImageException(StringExtensions.format("The compression {0} is not supported at the moment.",
                                Operators.boxing(Integer.valueOf(compression))));
                    }
            }
        }

        return result;
    }
}
