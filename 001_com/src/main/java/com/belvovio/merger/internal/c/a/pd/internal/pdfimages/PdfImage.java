/*
 * Turns encoded picture bytes into a PDF image object. The constructor may re-encode the bytes to
 * match the rendering options. It then fixes a compression code: either the one the options give
 * or, when that is 0, whichever of the DCT, Flate and LZW filters gives the fewest bytes. At write
 * time writeToPdfCore decodes the bytes again, records the pixel size, may build a palette stream,
 * and lets writePixels emit the pixel data, color space, bit depth and an optional soft mask.
 * imageSize, colorSpace and bitsPerComponent are shared state that createFilter and
 * writeDictionary read, so they must be set before either runs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfimages;

import com.belvovio.merger.internal.c.a.pd.internal.formatting2.PalBitmap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageSize;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Pixels;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DctFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FlateFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.ImageCompressionFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.LzwFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.RleFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdf.PdfResource;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PdfColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents a picture rendered into PDF document.
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Pdf.Images.PdfImage")
public class PdfImage extends PdfResource {
    /**
     * Bits per color component: 8 on the JPEG path, otherwise taken from the decoded pixels.
     * Written as /BitsPerComponent and passed to the LZW filter.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mBitsPerComponent")
    private int bitsPerComponent;
    /**
     * Filled by writePixels, or only for the time of the measurement in getCompressionFormat.
     * writeDictionary emits a palette array instead of a plain name when this equals
     * PdfColorSpace.getIndexed().
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mColorSpace")
    private PdfColorSpace colorSpace;
    /**
     * Number of palette entries; the dictionary writes it minus one, so a 256-entry table yields
     * 255.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mColorTableItemCount")
    private int colorTableItemCount;
    /**
     * Built only for bitmaps whose color type is 1. It is written right after the image and then
     * cleared so it is emitted once per write.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mColorTableStream")
    private PdfStream colorTableStream;
    /**
     * Compression code that selects both the stream filter in createFilter and the pixel path in
     * writePixels; 0 from the options is replaced in the constructor.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mCompression")
    private int compression;
    /**
     * Encoded source picture, possibly re-encoded by applyImageFilters. Each loadAndCrop call
     * decodes it anew.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mImageBytes")
    private byte[] imageBytes;

    /**
     * This is an image size in pixels.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mImageSize")
    private ImageSize imageSize;

    /**
     * Alpha-channel image built from the pixels' alpha values at the current imageSize. It is
     * referenced by /SMask and written after the image, then cleared.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Pdf.Images.PdfImage.mSoftMask")
    private Bitmap2 softMask;

    /**
     * Returns desired image filter type.
     */
    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Rendering.Pdf.Images.PdfImage.Compression")
    public final int getCompression() {
        return this.compression;
    }

    /**
     * Creates an instance of {@link PdfImage}
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.#ctor(PdfContext,byte[])")
    public PdfImage(PdfContext context, byte[] imageBytes) {
        // super(context) must run first because applyImageFilters and getCompressionFormat both
        // read context.
        super(context);
        // imageBytes has to be assigned before getCompressionFormat, which decodes it.
        this.imageBytes = applyImageFilters(imageBytes);
        this.compression = this.context.getRenderingOptions().getImageCompression();
        if (this.compression == 0) {
            // A code of 0 from the rendering options means the code is chosen here by measured
            // output size.
            this.compression = getCompressionFormat();
        }
    }

    /**
     * Applies image compression according to rendering options.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.ApplyImageFilters(byte[])")
    private byte[] applyImageFilters(byte[] imageBytes) {
        // When image compression is off, the input array is returned unchanged.
        if (getContext().getRenderingOptions().isCompressImages()) {
            PalBitmap bitmap = new PalBitmap(context.getDocument(), imageBytes);
            try {
                // The compressor is created with the quality from the compression settings. It is
                // attached before save so the re-encode uses that quality.
                bitmap.setCompressor(context.getDocument().createCompressor(
                        getContext().getRenderingOptions().getCompressionSettings().getQuality()));
                MemoryStream2 stream = new MemoryStream2();
                try {
                    // The bitmap keeps compression type 4 if it already has it; any other type is
                    // saved as 5.
                    if (bitmap.getCompressionType() == 4) {
                        bitmap.save(stream, 4);
                    } else {
                        bitmap.save(stream, 5);
                    }
                    // The stream must be read before the finally disposes it; the bitmap is
                    // disposed after it.
                    imageBytes = stream.toArray();
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
        }
        return imageBytes;

    }

    /**
     * Writes the bitmap into the PDF stream as JPEG. Adds a soft mask when the image has transparent pixels.
     *
     * @param bitmap Original image that would be written in PDF as JPEG.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.CompressJpeg(PalBitmap)")
    private void compressJpeg(PalBitmap bitmap) {
        // The encoded bytes go straight into the resource's image byte buffer at the configured
        // compression level; the DCT filter then carries them.
        bitmap.encode(getImageBytes(), context.getRenderingOptions().getCompressionLevel());
        // The soft mask is built only when the context reports transparency as disabled. The same
        // flag, inverted, is passed to readPixels.
        boolean writeTransparentData = !context.isTransparencyEnabled();

        Pixels pixels = bitmap.readPixels(false, !writeTransparentData);

        if (pixels.hasTransparentPixels() && writeTransparentData) {
            // Relies on imageSize having been set by writeToPdfCore before writePixels runs.
            this.softMask = new Bitmap2(context, pixels.getAlphaValues(), imageSize.getWidth(), imageSize.getHeight());
        }

        // Only color types 0 (DeviceRGB) and 2 (DeviceGray) are accepted here, both at 8 bits.
        // Anything else throws. Palette bitmaps are diverted to Flate in writeToPdfCore, so they
        // don't reach this switch.
        switch (bitmap.getColorType()) {
            case 0:
                this.colorSpace = PdfColorSpace.getDeviceRgb();
                this.bitsPerComponent = 8;
                break;
            case 2:
                this.colorSpace = PdfColorSpace.getDeviceGray();
                this.bitsPerComponent = 8;
                break;
            default:
                throw new NotSupportedException2("Unexpected color model.");
        }
    }

    /**
     * Writes the pixel data of any image except JPEG into the PDF stream. Adds a soft mask when the image has
     * transparent pixels.
     *
     * @param bitmap       Original image that would be written.
     * @param interlace    Interlace flag value.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.CompressOtherThanJpeg(PalBitmap,bool)")
    private void compressOtherThanJpeg(PalBitmap bitmap, boolean interlace) {
        boolean writeTransparentData = !context.isTransparencyEnabled();
        // interlace is true only for compression codes 7 and 8, as passed from writePixels.
        Pixels pixels = bitmap.readPixels(interlace, !writeTransparentData);

        writeBytes(pixels.getColorValues(), 0, pixels.getColorValues().length);
        // Color space and bit depth come from the decoded pixels, so a palette bitmap can end up
        // with the indexed space that writeDictionary checks for.
        colorSpace = PdfColorSpace.fromColorModel(pixels.getColorModel());
        bitsPerComponent = pixels.getBitsPerComponent();

        if (pixels.hasTransparentPixels() && writeTransparentData) {
            this.softMask = new Bitmap2(context, pixels.getAlphaValues(), imageSize.getWidth(), imageSize.getHeight());
        }
    }

    /**
     * Writes the palette as packed RGB triples, three bytes per entry, so 4 colors give 12 bytes.
     * The byte cast keeps each channel's low 8 bits.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.CreateColorTableStream(IDrColor[])")
    private void createColorTableStream(Color2[] colorTable) {
        colorTableStream = new PdfStream(context);
        colorTableItemCount = colorTable.length;
        for (int i = 0; i < colorTableItemCount; i++) {
            colorTableStream.writeByte((byte) colorTable[i].getRed());
            colorTableStream.writeByte((byte) colorTable[i].getGreen());
            colorTableStream.writeByte((byte) colorTable[i].getBlue());
        }
    }

    /**
     * Creates stream filter for writing compressed data into PDF document.
     */
    @ApiType
    @ApiOverride
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.DoCreateFilter()")
    @Override
    public StreamFilter createFilter() {
        // Each call builds a new filter from the current compression code.
        LzwFilter lzwFilter;

        switch (compression) {
            case 1:
                // Code 1 yields no filter object.
                return null;
            case 2:
                return new RleFilter();
            case 3:
                // Flate takes its level from the context rather than from the rendering options.
                return new FlateFilter(context.getCompressionLevel());
            case 4:
            case 5:
                // The LZW filter is configured from the shared fields, so imageSize, colorSpace
                // and bitsPerComponent must already be set. The predictor is enabled only for code
                // 4, not 5.
                lzwFilter = new LzwFilter();
                lzwFilter.setBitsPerComponent(bitsPerComponent);
                lzwFilter.setColumns(imageSize.getWidth());
                lzwFilter.setColors(colorSpace.getComponents());
                lzwFilter.setPredictorEnabled(compression == 4);
                return lzwFilter;
            case 6:
                return new DctFilter();
            case 7:
            case 8:
                // Codes 7 and 8 pass the code itself and the pixel size on to the filter.
                return new ImageCompressionFilter(compression, imageSize);
        }

        // Reached for 0 or any code outside 1 to 8.
        throw new NotSupportedException2("Unknown image compression filter type.");
    }

    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.GetCompressedImageSize(byte[],PdfImageCompression)")
    private long getCompressedImageSize(byte[] data, int compression) {
        // Swaps this.compression so createFilter builds the candidate's filter, and restores it in
        // the finally even if measuring throws. The size returned is the compressed output's length
        // after all of data has been written and the filter stream closed.
        int oldCompression = this.compression;
        this.compression = compression;
        // The filter is built after the swap, so it reflects the candidate code.
        StreamFilter filter = createFilter();
        try {
            MemoryStream2 memoryStream = new MemoryStream2();
            try {
                Stream stream = filter.createStream(memoryStream);

                try {
                    stream.write(data, 0, data.length);
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
                // Read after the filter stream is disposed, so the length reflects all flushed
                // output.
                return memoryStream.toArray().length;
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        } finally {
            this.compression = oldCompression;
        }
    }

    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.GetCompressionFormat()")
    private int getCompressionFormat() {
        PalBitmap bitmap;
        long length;

        // With transparency enabled, no measuring is done. An image type of 4 keeps DCT (6); every
        // other type gets Flate (3).
        if (context.isTransparencyEnabled()) {
            return (ImageUtil.getImageType(imageBytes) == 4) ? 6
                    : 3;
        }

        // Decodes a fresh bitmap just for measuring; the finally disposes it.
        bitmap = loadAndCrop();

        try {
            // Saves the shared fields because in the constructor they are still unset, while the
            // LZW candidate needs real values.
            ImageSize rawImageSize = imageSize;
            PdfColorSpace rawColorSpace = colorSpace;
            int rawBitsPerComponent = bitsPerComponent;

            imageSize = ImageSize.createWithResolution(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    bitmap.getHorizontalResolution(),
                    bitmap.getVerticalResolution()
            );

            Pixels pixels = bitmap.readPixels(false, false);
            colorSpace = PdfColorSpace.fromColorModel(pixels.getColorModel());
            bitsPerComponent = pixels.getBitsPerComponent();

            // Picks the compression that gives the smallest output.
            int result = 6;
            MemoryStream2 memoryStream = new MemoryStream2();
            try {
                // The DCT candidate is measured on the bitmap's encoded output, while Flate and
                // LZW below are measured on the raw color values.
                bitmap.encode(memoryStream, context.getRenderingOptions().getCompressionLevel());
                length = getCompressedImageSize(memoryStream.toArray(), result);
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }

            // Only a strictly smaller size replaces the current choice, so ties favor DCT, then
            // Flate. For sizes 5000, 4800 and 4800, Flate wins and LZW does not.
            long dwFlateLength = getCompressedImageSize(pixels.getColorValues(), 3);
            if (dwFlateLength < length) {
                length = dwFlateLength;
                result = 3;
            }

            // Measured with code 4, so the LZW candidate includes the predictor.
            long dwLzwLength = getCompressedImageSize(pixels.getColorValues(), 4);
            if (dwLzwLength < length) {
                length = dwLzwLength;
                result = 4;
            }

            // Restores the saved fields so the constructor leaves them unset; writeToPdfCore fills
            // them at write time.
            imageSize = rawImageSize;
            colorSpace = rawColorSpace;
            bitsPerComponent = rawBitsPerComponent;
            return result;
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.LoadAndCrop()")
    private PalBitmap loadAndCrop() {
        // Each call decodes the stored bytes into a new bitmap that the caller must dispose.
        return new PalBitmap(context.getDocument(), imageBytes);
    }

    @ApiType
    @ApiOverride
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.WriteDictionary(PdfIndirectObjectWriter)")
    @Override
    public void writeDictionary(PdfIndirectObjectWriter writer) {
        // Reads imageSize, colorSpace and bitsPerComponent, which writeToPdfCore sets before it
        // calls super.writeToPdf.
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeEntry("/Width", imageSize.getWidth());
        writer.writeEntry("/Height", imageSize.getHeight());

        // The palette array names the base space DeviceRGB, the highest index, and a reference to
        // the palette stream. A 16-color table gives a highest index of 15.
        if (colorSpace == PdfColorSpace.getIndexed()) {
            writer.writeEntry("/ColorSpace", StringHelper.format(
                    "[/{0}/DeviceRGB {1} {2}]",
                    new Object[]{
                            colorSpace.getFullName(),
                            Integer.valueOf(colorTableItemCount - 1),
                            colorTableStream.getIndirectReference()
                    }
            ));
        } else {
            writer.writeEntry("/ColorSpace", StringHelper.format("/{0}", new Object[]{colorSpace.getFullName()}));
        }

        writer.writeEntry("/BitsPerComponent", bitsPerComponent);

        // The mask reference is written here, while the mask object itself is written after the
        // image in writeToPdfCore.
        if (softMask != null) {
            writer.writeEntry("/SMask", softMask.getIndirectReference());
        }
    }

    /**
     * Writes bitmap data into PDF stream.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.WritePixels(PalBitmap)")
    private void writePixels(PalBitmap bitmap) {
        // Code 6 takes the JPEG path, 7 and 8 read pixels interlaced, and every other code reads
        // them in plain order.
        switch (compression) {
            case 6:
                compressJpeg(bitmap);
                break;
            case 7:
            case 8:
                compressOtherThanJpeg(bitmap, true);
                break;
            default:
                compressOtherThanJpeg(bitmap, false);
                break;
        }
    }

    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.WriteToPdf(PdfIndirectObjectWriter)")
    @Override
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // A failed attempt is retried once.
        try {
            // Should the second attempt throw as well, that exception propagates to the caller.
            writeToPdfCore(writer);
        } catch (Exception e) {
            writeToPdfCore(writer);
        }
    }

    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Pdf.Images.PdfImage.WriteToPdfCore(PdfIndirectObjectWriter)")
    private void writeToPdfCore(PdfIndirectObjectWriter writer) {
        PalBitmap bitmap = loadAndCrop();
        try {
            // Size and resolution come from the decoded bitmap and must be set before writePixels,
            // which uses the width and height for the soft mask.
            imageSize = ImageSize.createWithResolution(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    bitmap.getHorizontalResolution(),
                    bitmap.getVerticalResolution()
            );
            // For a palette bitmap the color table is written as its own stream. DCT is replaced
            // by Flate here, so the palette data never takes the JPEG path.
            if (bitmap.getColorType() == 1) {
                createColorTableStream(bitmap.getColorTable());
                if (compression == 6) {
                    compression = 3;
                }
            }
            // Runs while the bitmap is still alive; the finally disposes it only afterwards.
            writePixels(bitmap);
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }

        // The image object is written before the palette and mask objects it refers to.
        super.writeToPdf(writer);

        if (colorTableStream != null) {
            colorTableStream.writeToPdf(writer);
            // Cleared so a later write or retry does not emit the same palette twice.
            colorTableStream = null;
        }
        if (softMask != null) {
            softMask.writeToPdf(writer);
            // Cleared for the same reason; writePixels builds a new mask on each attempt when
            // needed.
            softMask = null;
        }
    }
}
