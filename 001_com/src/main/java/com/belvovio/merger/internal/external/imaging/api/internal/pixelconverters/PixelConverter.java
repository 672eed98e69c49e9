package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

import com.belvovio.merger.internal.external.imaging.api.ColorPalette;
import com.belvovio.merger.internal.external.imaging.api.IColorConverter;
import com.belvovio.merger.internal.external.imaging.api.IColorPalette;
import com.belvovio.merger.internal.external.imaging.api.IIndexedColorConverter;
import com.belvovio.merger.internal.external.imaging.api.PixelDataFormat;
import com.belvovio.merger.internal.external.imaging.api.Rectangle;
import com.belvovio.merger.internal.external.imaging.api.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.external.imaging.api.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.external.imaging.api.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.external.imaging.api.internal.customconverters.CustomDataValidator;
import com.belvovio.merger.internal.external.imaging.api.internal.licensing.LicenseManager;
import com.belvovio.merger.internal.external.imaging.api.internal.licensing.LicenseState;
import com.belvovio.merger.internal.external.imaging.api.internal.numerics.NumericConverter;
import com.belvovio.merger.internal.external.imaging.api.internal.runtime.MathHelper;

/// <summary>
/// Converts pixel data from the source to destination pixel data format.
/// </summary>
public abstract class PixelConverter
{
    /**
     * Parameter name shared by the output-buffer exceptions in both convert overloads.
     */
    private static final String OUTPUT_DATA_PARAM = "outputData";
    /**
     * Never reassigned; initialize fills it from the caller's rectangle with CloneTo instead of
     * keeping the caller's reference.
     */
    protected final Rectangle area = new Rectangle();
    /**
     * Destination bit and byte span of the area's columns within one line, set by initialize.
     * Example: area left 3, right 10 at 4 bits per pixel gives bitStart 12, bitEnd 39, byteStart
     * 1, byteEnd 4.
     */
    private int bitEnd;
    private int byteEnd;
    /**
     * Color destination pixel format.
     */
    PixelDataFormat destFormat;
    /**
     * Number of bytes in the output "line" of the destination data.
     */
    protected int destLineSize;
    /**
     * Number of bits per colorDepth in the destination pixel format.
     */
    int destBitsPerPixel;
    private int bitStart;
    private int byteStart;
    /**
     * The height, in pixels, of the source image.
     */
    private int height;
    /**
     * Number of bytes in the "line" of the source data.
     */
    protected int srcLineSize;
    /**
     * Index of the last byte within the output "line".
     */
    protected int lastByteIndex;
    /**
     * Color source pixel format.
     */
    PixelDataFormat srcFormat;
    /**
     * Number of bits per colorDepth in the source pixel format.
     */
    protected int srcBitsPerPixel;
    private int width;
    /**
     * Number of pixels in the one byte of the destination pixel stream.
     */
    protected int pixelsPerByte;
    /**
     * Source stream color palette for indexed images.
     */
    IColorPalette srcPalette;
    /**
     * Destination stream color palette for indexed images.
     */
    IColorPalette destPalette;
    /**
     * Conversion options.
     */
    protected int options;
    /**
     * The converter between indexed colors.
     */
    IIndexedColorConverter indexedConverter;
    /**
     * The replacement color.
     */
    int colorKey;
    /**
     * The converter between true colors.
     */
    IColorConverter colorConverter;
    /**
     * Line-relative index of the source byte that holds the last bit of the area's rightmost
     * pixel; getRowBytes uses it to tell the area's final byte from an interior one.
     */
    private int lastSrcByte;
    /**
     * Indicates whether this converter is fully and correctly initialized.
     */
    private boolean initialized;
    /**
     * Custom data for a custom converter.
     */
    protected Object customData;
    /**
     * Auxiliary value that controls the use of a custom converter.
     */
    protected int customMode;

    /**
     * Gets the area of the image which defines this converter.
     */
    public Rectangle getArea()
    {
        return area;
    }

    /**
     * Gets the color destination pixel format.
     */
    public PixelDataFormat getDestFormat()
    {
        return destFormat;
    }

    /**
     * Gets the number of bytes in the output scan line of the destination data.
     */
    public int getDestLineSize()
    {
        return destLineSize;
    }

    /**
     * Gets the height, in pixels, of this color converter.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Gets the length of one scan line ("row") in the source data, in bytes.
     */
    public int getSrcLineSize()
    {
        return srcLineSize;
    }

    /**
     * Gets the color source pixel format.
     */
    public PixelDataFormat getSrcFormat()
    {
        return srcFormat;
    }

    /**
     * Gets the number of bits per colorDepth in the pixel format.
     */
    public int getSrcBitsPerPixel()
    {
        return srcBitsPerPixel;
    }

    /**
     * Gets the width, in pixels, of this color converter.
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * Initializes the converter for the specific source and destination formats and sizes.
     *
     * @param width                       The width of the source image in pixels.
     * @param height                      The height of the source image in pixels.
     * @param srcLineSize                 The length of "line" (row) in the source data, in bytes.
     * @param srcPalette                  The color palette of the source image.
     * @param srcFormat                   The pixel format of the source image.
     * @param convertingArea              The area of the image to be converted.
     * @param destPalette                 The color palette of the destination image.
     * @param destFormat                  The pixel format of the destination image.
     * @param destLineSize                The pitch of the destination image in bytes.
     * @param options                     Extra information for conversion process.
     * @param indexedColorConverter       The converter between indexed colors.
     * @param colorConverter              The converter between true colors.
     * @param replaceColor                The replacement color.
     * @param customOptions               Optional data used for custom conversions.
     * @param customPurposeAuthorizeValue Auxiliary data for a custom color converter
     */
    public final void initialize(int width, int height, int srcLineSize, IColorPalette srcPalette, PixelDataFormat srcFormat,
                                 Rectangle convertingArea, IColorPalette destPalette, PixelDataFormat destFormat, int destLineSize,
                                 int options, IIndexedColorConverter indexedColorConverter, IColorConverter colorConverter,
                                 int replaceColor, Object customOptions, int customPurposeAuthorizeValue)
    {
        // Must run before either convert overload. A failed line-size check or a throwing
        // afterInitialize leaves the converter uninitialized, although fields assigned before the
        // failure keep their new values.
        this.width = width;
        this.height = height;
        this.srcLineSize = srcLineSize;
        this.srcFormat = srcFormat;
        convertingArea.CloneTo(area);
        this.destLineSize = destLineSize;
        this.destFormat = destFormat;
        this.destBitsPerPixel = destFormat.getBitsPerPixel();
        // Bit positions come from the destination depth. bitEnd is inclusive, hence the minus one.
        this.bitStart = area.getLeft() * destBitsPerPixel;
        this.bitEnd = area.getRight() * destBitsPerPixel - 1;
        this.byteStart = bitStart / 8;
        this.byteEnd = bitEnd / 8;
        // Both end bytes are counted. For the example above, 4 - 1 + 1 = 4 bytes.
        int byteCount = this.byteEnd - this.byteStart + 1;

        this.customData = customOptions;
        this.customMode = customPurposeAuthorizeValue;

        // Only the area's columns must fit in the destination pitch, not the full image width.
        if (destLineSize < byteCount)
        {
            throw new ArgumentOutOfRangeException(
                    "destinationLineSize", com.belvovio.merger.internal.external.imaging.api.internal.runtime.StringFormatter.concat(new String[]{"Expected at least ", com.belvovio.merger.internal.external.imaging.api.internal.runtime.DxfCodes.toString(byteCount), " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.srcBitsPerPixel = srcFormat.getBitsPerPixel();
        // Rounds bits up to whole bytes. For example, 10 pixels at 1 bit per pixel need (10 + 7) /
        // 8 = 2 bytes.
        int minSrcLineSize = (srcBitsPerPixel * this.width + 7) / 8;
        if (srcLineSize < minSrcLineSize)
        {
            throw new ArgumentOutOfRangeException(
                    "lineSize", com.belvovio.merger.internal.external.imaging.api.internal.runtime.StringFormatter.concat(new String[]{"Expected at least ", com.belvovio.merger.internal.external.imaging.api.internal.runtime.DxfCodes.toString(minSrcLineSize), " bytes for the line size, otherwise the source data does not fit."}));
        }

        // Uses the full image width, not the area. For example, width 10 at 4 bits per pixel gives
        // (40 - 1) / 8 = 4.
        this.lastByteIndex = (width * destBitsPerPixel - 1) / 8;
        // Example: area right 10 at 24 bits per pixel gives (240 - 1) / 8 = 29.
        this.lastSrcByte = (area.getRight() * srcBitsPerPixel - 1) / 8;
        // Integer division, so 4 bits per pixel gives 2 and any depth above 8 gives 0.
        this.pixelsPerByte = 8 / destBitsPerPixel;

        this.srcPalette = srcPalette;
        this.destPalette = destPalette;
        this.options = options;
        this.indexedConverter = indexedColorConverter;
        this.colorKey = replaceColor;
        this.colorConverter = colorConverter;

        // Called after every field is set, so subclasses can read them or throw to reject the
        // configuration.
        afterInitialize();

        initialized = true;
    }

    /**
     * Converts the specified pixel data rectangle from the source to the destination format.
     *
     * @param sourceArea       A converting rectangle of source converter area.
     * @param data             An array of bytes that contains input data of one component.
     * @param dataOffset       An offset from the beginning of the data array.
     * @param outputData       An array of bytes that contains converted output data.
     * @param outputDataOffset An offset from the beginning of the array of converted data.
     * @return The number of bytes that were converted and written to the destination.
     */
    public int convert(Rectangle sourceArea, byte[] data, int dataOffset, byte[] outputData, int outputDataOffset)
    {
        // Converts only the overlap of this converter's area and sourceArea. data must begin at
        // sourceArea's top-left byte, with rows srcLineSize apart. An empty overlap returns 0 and
        // writes nothing.
        if (!initialized)
        {
            throw new FrameworkException("The color converter is not initialized.");
        }

        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // Accepts offsets 0 to length - 1. With length 10, offset 10 fails the first test and
        // offset -1 fails the second (11 > 10).
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length)
        {
            throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
            throw new ArgumentNullException(OUTPUT_DATA_PARAM);
        }

        // Unlike dataOffset, this offset may equal the length; the real capacity check comes after
        // the byte count is known.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int bytesConverted = 0;
        Rectangle convertingRect = Rectangle.intersect(this.area, sourceArea);
        int rectWidth = convertingRect.getWidth();
        int rectHeight = convertingRect.getHeight();
        int convRectLeft = convertingRect.getLeft();
        int sourceRectLeft = sourceArea.getLeft();
        if (rectWidth > 0 && rectHeight > 0)
        {
            // srcBitIndex is measured from the image's left edge. Subtracting sourceArea's left
            // byte makes srcByteIndex relative to the start of data. Example: 4 bits per pixel,
            // overlap left 5, sourceArea left 2 gives 20 / 8 - 8 / 8 = 1.
            int srcBitIndex = convRectLeft * srcBitsPerPixel;
            int srcBitsOffsetX = sourceRectLeft * srcBitsPerPixel;
            // Rows skipped from sourceArea's top to the overlap's top, in source bytes.
            int rectOffsetY = (convertingRect.getTop() - sourceArea.getTop()) * srcLineSize;
            int srcByteIndex = srcBitIndex / 8 - srcBitsOffsetX / 8;
            int dataStart = srcByteIndex + rectOffsetY + dataOffset;

            int rowBytes = getRowBytes(srcBitIndex, rectWidth, rectHeight);

            // Output rows are packed rowBytes apart, because rowBytes is passed to convertLine as
            // the destination line length.
            bytesConverted = rowBytes * rectHeight;
            // Checked before anything is written, so a short buffer is never partly filled.
            if (outputData.length - outputDataOffset < bytesConverted)
            {
                String errorMessage =
                        com.belvovio.merger.internal.external.imaging.api.internal.runtime.StringFormatter.format("Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                                new Object[]{Integer.valueOf(bytesConverted), Integer.valueOf(outputData.length - outputDataOffset)});
                throw new ArgumentOutOfRangeException(OUTPUT_DATA_PARAM, errorMessage);
            }

            convertLine(data, dataStart, srcBitIndex, rectWidth, rectHeight, outputData, outputDataOffset, rowBytes);
        }

        return bytesConverted;
    }

    /**
     * Converts the specified pixel data rectangle from the source to the destination format.
     *
     * @param sourceArea       A converting rectangle of source converter area.
     * @param data             A rectangle of bytes that contains input planes of pixel data.
     * @param dataOffset       An offset from the beginning of the data array.
     * @param outputData       An array of bytes that contains converted output data.
     * @param outputDataOffset An offset from the beginning of the array of converted data.
     * @param imageWidth       The width of the source image.
     * @return The number of bytes converted.
     */
    public int convert(Rectangle sourceArea, byte[][] data, int dataOffset, byte[] outputData, int outputDataOffset, int imageWidth)
    {
        // Planar variant: each element of data is one channel plane. The offset is validated
        // against the first plane only, so every plane must be at least that long.
        if (!initialized)
        {
            throw new FrameworkException("The color converter is not initialized.");
        }

        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        if (data[0].length - dataOffset <= 0 || data[0].length - dataOffset > data[0].length)
        {
            throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
            throw new ArgumentNullException(OUTPUT_DATA_PARAM);
        }

        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int bytesConverted = 0;
        Rectangle convertingRect = Rectangle.intersect(this.area, sourceArea);
        int rectWidth = convertingRect.getWidth();
        int rectHeight = convertingRect.getHeight();
        int convRectLeft = convertingRect.getLeft();
        int sourceRectLeft = sourceArea.getLeft();
        if (rectWidth > 0 && rectHeight > 0)
        {
            int srcBitIndex = convRectLeft * srcBitsPerPixel;
            int srcBitsOffsetX = sourceRectLeft * srcBitsPerPixel;
            int rectOffsetY = (convertingRect.getTop() - sourceArea.getTop()) * srcLineSize;
            int srcByteIndex = srcBitIndex / 8 - srcBitsOffsetX / 8;
            int dataStart = srcByteIndex + rectOffsetY + dataOffset;

            int rowBytes = getRowBytes(srcBitIndex, rectWidth, rectHeight);

            bytesConverted = rowBytes * rectHeight;

            // imageWidth is passed as the row stride inside each plane.
            convertRegion(convertingRect, data, dataStart, srcBitIndex, rectWidth, rectHeight, outputData, outputDataOffset, rowBytes, imageWidth);
        }

        return bytesConverted;
    }

    /**
     * Returns the palette with as much "raw" color information from the input palette as possible.
     *
     * @param palette      The source palette.
     * @param bitsPerPixel The number of bits per pixel the palette has to cover.
     * @return The palette with at least 2^bitsPerPixel entries.
     */
    protected static IColorPalette expandPalette(IColorPalette palette, int bitsPerPixel)
    {
        // Returns the input palette unchanged when it already has enough entries. Otherwise it
        // returns a new palette padded with zero entries; for example, 4 bits per pixel needs 16
        // entries, so a 5-entry palette gains 11 zeros.
        int requiredEntriesCount = NumericConverter.toInt32(MathHelper.pow(2.0D, bitsPerPixel));
        IColorPalette outputPalette = palette;
        if (palette.getEntriesCount() < requiredEntriesCount)
        {
            int[] sourceRaw = palette.getArgb32Entries();
            int[] raw = new int[requiredEntriesCount];
            System.arraycopy(sourceRaw, 0, raw, 0, sourceRaw.length);
            outputPalette = new ColorPalette(raw);
        }

        return outputPalette;
    }

    /**
     * Builds the index map using different algorithms available for conversion between indexed formats.
     *
     * @param indexedColorConverter The converter providing access to the conversion algorithm.
     * @param sourceFormat          The source format.
     * @param destFormat            The destination format.
     * @param mapSize               The size of the resulting map.
     * @param destPaletteCount      The number of colors in the destination palette.
     * @return The index map.
     */
    protected byte[] buildIndexMap(IIndexedColorConverter indexedColorConverter, PixelDataFormat sourceFormat, PixelDataFormat destFormat, int mapSize, int destPaletteCount)
    {
        // The custom index converter is refused when customMode is 2. With customMode 0, it is
        // also refused unless customData validates to a nonzero result or the license state is
        // Licensed.
        byte[] map = new byte[mapSize];
        if (indexedColorConverter == null)
        {
            throw new ArgumentNullException("indexedConverter");
        }

        boolean userCustomConverter = false;
        int validationScheme = customMode;
        if (customData != null)
        {
            userCustomConverter = CustomDataValidator.validate(customData) != 0;
        }

        if ((!userCustomConverter && validationScheme == 0 && LicenseManager.getState() != LicenseState.Licensed)
                || (validationScheme == 2))
        {
            throw new ArgumentNullException("indexedConverter", "The custom converter cannot be used in non-licensed mode.");
        }

        indexedColorConverter.fillIndexedtoIndexedMap(map, sourceFormat, destFormat);

        // Validates index map according to destination palette size.
        for (int i = 0; i < mapSize; i++)
        {
            // Masked so that map values 128 to 255 read as positive indices.
            int index = map[i] & 0xff;
            // Example: with 16 destination colors, any map entry of 16 or more is rejected.
            if (index >= destPaletteCount)
            {
                throw new ArgumentOutOfRangeException(
                        "indexedConverter",
                        com.belvovio.merger.internal.external.imaging.api.internal.runtime.StringFormatter.concat(new String[]{"The converted value at map index ", com.belvovio.merger.internal.external.imaging.api.internal.runtime.DxfCodes.toString(i), " is not valid since it goes out of destination entries range."}));
            }
        }

        return map;
    }

    /**
     * Converts a part of non-indexed image line with the specified width and height.
     *
     * @param sourceData         The byte array containing the source image data.
     * @param dataOffset         The starting offset of the source image data.
     * @param bitsOffsetX        The starting bit offset (i.e. left) of the converting area row.
     * @param areaWidth          The width of the converting area.
     * @param areaHeight         The height of the converting area.
     * @param destinationData    The byte array containing the destination image data.
     * @param outputDataOffset   The starting offset of the destination image data.
     * @param destinationLineLen The length of the destination image line in bytes.
     */
    protected abstract void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                                        byte[] destinationData, int outputDataOffset, int destinationLineLen);

    /**
     * Converts a part of non-indexed planar image with the specified width and height.
     *
     * @param convertingRect     The converting area of the image.
     * @param sourceData         The byte array containing the source image data planes.
     * @param dataOffset         The starting offset of source image data inside a plane.
     * @param bitsOffsetX        The starting bit offset (i.e. left) of the converting area row.
     * @param areaWidth          The width of the converting area.
     * @param areaHeight         The height of the converting area.
     * @param destinationData    The byte array containing the destination image data.
     * @param outputDataOffset   The starting offset of the destination image data.
     * @param destinationLineLen The length of the destination image line in bytes.
     * @param imageWidth         The length of a plane row.
     */
    protected void convertRegion(Rectangle convertingRect, byte[][] sourceData, int dataOffset, int bitsOffsetX, int areaWidth,
                                 int areaHeight, byte[] destinationData, int outputDataOffset, int destinationLineLen, int imageWidth)
    {
        // Default planar path: interleaves the planes into a temporary buffer laid out with
        // srcLineSize rows, then reuses convertLine. Plane i supplies channel i, and each sample
        // is one byte.
        int channelsCount = srcFormat.getChannelsCount();
        byte[] data = new byte[dataOffset + srcLineSize * areaHeight];
        // Plane rows are imageWidth bytes apart, starting at the area's top row.
        int planeDataOffset = dataOffset + convertingRect.getTop() * imageWidth;
        int inputIndex = dataOffset;

        // Join all bands into one byte array.
        for (int y = 0; y < areaHeight; y++)
        {
            int iIndex = inputIndex;
            for (int x = 0; x < areaWidth; x++)
            {
                for (int i = 0; i < channelsCount; i++)
                {
                    data[iIndex++] = sourceData[i][planeDataOffset + x];
                }
            }

            // The plane and the joined buffer advance by their own strides.
            planeDataOffset += imageWidth;
            inputIndex += srcLineSize;
        }

        convertLine(data, dataOffset, bitsOffsetX, areaWidth, areaHeight, destinationData, outputDataOffset, destinationLineLen);
    }

    /**
     * Is performed immediately after initialization. Container for post-initialization steps.
     */
    protected void afterInitialize()
    {
    }

    /**
     * Gets the number of output bytes for a given converting area row within an input stream.
     *
     * @param inputRowStartBit The starting bit of the row in the input stream.
     * @param rowWidth         The width of the row in pixels.
     * @param rowCount         The number of rows.
     * @return The number of output bytes per row.
     */
    protected int getRowBytes(int inputRowStartBit, int rowWidth, int rowCount)
    {
        // Calculates the number of byte to be converted.
        int startBit = inputRowStartBit / srcBitsPerPixel * destBitsPerPixel;
        int outputRowStartByte = startBit / 8;
        int endBit = startBit + rowWidth * destBitsPerPixel;
        int outputRowEndByte = (endBit - 1) / 8;
        int bytesCount = outputRowEndByte - outputRowStartByte + 1;
        // A single row never takes this branch and always gets its exact byte count.
        if (outputRowStartByte == 0 && outputRowEndByte == lastByteIndex && rowCount > 1)
        {
            // Whole lines are converted, so the full destination line size is used.
            bytesCount = destLineSize;
        }
        else
        {
            // Ratio of source to destination depth; for example, 16 to 8 bits gives 2. Example for
            // the trim below: with factor 2, an input fragment ending at byte 6 (6 % 2 = 0) drops
            // one output byte unless byte 6 is lastSrcByte.
            int bytesPerPixelFactor = srcBitsPerPixel / destBitsPerPixel;
            if (bytesPerPixelFactor > 1)
            {
                int endInputByte = (inputRowStartBit + rowWidth * srcBitsPerPixel - 1) / 8;
                if (endInputByte % bytesPerPixelFactor < bytesPerPixelFactor - 1) // Non-last byte in fragment block.
                {
                    if (endInputByte != lastSrcByte) // Not the last source byte of the converting area.
                    {
                        // If we have non-last byte of the fragmented block then we can omit the last byte.
                        bytesCount--;
                    }
                }
            }
        }

        return bytesCount;
    }
}
