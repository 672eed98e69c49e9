/*
 * Keeps the image XObjects of one resources dictionary in an ordered list and a name map that
 * mirror its image entries. It encodes new pictures into PDF image streams and removes images
 * together with the Do operators that draw them. encodeImage picks an encoder from the request's
 * flags and filter type, then addImageToResources either replaces an image by one-based index or
 * stores the stream under a fresh "Im" name, and masks are attached last. Entries begin as raw PDF
 * objects and become XImage wrappers the first time they are read, so every add, replace and
 * delete must keep the list and map in step.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.devices.PngDevice;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.crypto.DigestNames;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Graphics2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.entries.Dictionary2Entry;
import com.belvovio.merger.internal.c.a.pd.internal.enumeration.Enumerator;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.ByteArrayFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingWriterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.formats.PixelFormatMarker;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ImageProcessingHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imageio.ImageDataUtils;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.CodecParam;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.CodecParamArray;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.CodecParamType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodec;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PixelRegion;
import com.belvovio.merger.internal.c.a.pd.internal.interop.NativeMemory;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Array;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Guid;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntPtr;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.HashAlgorithm;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.options.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.options.LoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.options.PngSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.raster.BinarizableImage;
import com.belvovio.merger.internal.c.a.pd.internal.raster.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Graphics;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.sources.StreamSource;
import com.belvovio.merger.internal.c.a.pd.internal.streams.FilterStream;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.DecodedImage;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.util.ImageRequest;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.operators.Do;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferDouble;
import java.awt.image.DataBufferFloat;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents collection of XImage objects.
 */
public final class XImageCollection implements Iterable<XImage> {
    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(XImageCollection.class.getName());

    /** Object that can be used to synchronize access to the collection. */
    private Object syncRoot = new Object();

    /** Index from which the search for a free "Im" name starts. */
    private int nextImageIndex = 0;

    private static byte defaultBitsHigh = 40;

    /**
     * Created on first use by getImageCache. This class only creates the map; whatever fills it
     * does so through that accessor.
     */
    private Dictionary2<Integer, Bitmap2> imageCache;

    /** The owning resources object. */
    private Resources resources;

    /** The dictionary of XObjects for this collection. */
    private PdfDictionary xObjectDictionary;

    /** The image objects (raw PDF objects or XImage wrappers). */
    private List<Object> imageList;

    /** The map of image names to image objects. */
    private PdfFieldMap<String, Object> imageMap;

    /**
     * Creates the dictionary on the first call and returns the same instance from then on, so
     * every caller shares one map. There is no locking, so two threads calling this for the first
     * time at once could each create a map.
     */
    final Dictionary2<Integer, Bitmap2> getImageCache() {
        if (imageCache == null) {
            imageCache = new Dictionary2<>();
        }
        return imageCache;
    }

    /**
     * Extracts the alpha channel as a flat byte array (no per-row padding).
     *
     * @return the alpha values, or null if the image is fully opaque
     */
    private static byte[] extractAlphaMask(NativeImage image) {
        // The cast assumes every NativeImage passed in is a Bitmap2; any other subclass fails with
        // ClassCastException before a pixel is read.
        Bitmap2 bitmap = (Bitmap2) image;
        int width = image.getWidth();
        int height = image.getHeight();
        // One byte per pixel, row after row, with no padding: pixel (x, y) sits at y * width + x,
        // so a 3x2 image gives a 6-byte array.
        byte[] alpha = new byte[width * height];
        byte[] bmpData;
        try {
            // 2498570 = 32bpp ARGB
            PixelRegion pixels = bitmap.lockBits(new Rectangle(0, 0, width, height).copy(), 1, 2498570);
            try {
                IntPtr scan0 = pixels.getScan0();
                // The absolute stride covers bitmaps whose stride is negative. The copy takes
                // every row including any row padding, so the buffer is stride times height bytes.
                int length = MathHelper.abs(pixels.getStride()) * height;
                bmpData = new byte[length];
                NativeMemory.copy(scan0, bmpData, 0, length);
            } finally {
                bitmap.unlockBits(pixels);
            }
        } catch (RuntimeException e) {
            bmpData = null;
        }
        boolean opaque = true;
        if (bmpData != null) {
            // Raw data is laid out as B, G, R, A
            int index = 0;
            for (int y = 0; y < height; y++) {
                int x = 0;
                while (x < width) {
                    // Addresses pixel index * 4 + 3 and treats rows as packed end to end. For
                    // example, pixel 5 has its alpha at byte 23.
                    byte alphaValue = bmpData[index * 4 + 3];
                    // One pixel below 255 marks the image as not opaque, but the loop keeps going
                    // so the whole array is still filled.
                    if ((alphaValue & 0xff) != 255) {
                        opaque = false;
                    }
                    alpha[index] = alphaValue;
                    x++;
                    index++;
                }
            }
        } else {
            // Fallback: read the pixels one by one
            int index = 0;
            for (int y = 0; y < height; y++) {
                int x = 0;
                while (x < width) {
                    // Reads the same alpha values through getPixel, one call per pixel, in the
                    // same row-major order as the fast path.
                    byte alphaValue = bitmap.getPixel(x, y).getA();
                    if ((alphaValue & 0xff) != 255) {
                        opaque = false;
                    }
                    alpha[index] = alphaValue;
                    x++;
                    index++;
                }
            }
        }
        // Returning null for a fully opaque image lets callers skip the SMask entirely. A 2x2
        // image with every alpha at 255 yields null, but a single alpha of 128 yields all four
        // bytes.
        if (opaque) {
            alpha = null;
        }
        return alpha;
    }

    /**
     * Finds the image encoder for the specified format.
     *
     * @param format the format
     * @return the codec or null
     */
    static ImageCodec findEncoder(ImageCodecs format) {
        // Scans the installed encoders and compares their format GUIDs with the requested format.
        // It returns null when none matches, and saveAsJpeg passes that result straight to
        // image.save.
        for (ImageCodec codec : ImageCodec.getImageEncoders()) {
            if (Guid.areEqual(codec.getFormatId(), format.getGuid())) {
                return codec;
            }
        }
        return null;
    }

    /**
     * Writes the image to a stream as JPEG with the specified quality.
     *
     * @param image the image
     * @param stream the stream
     * @param quality the quality
     */
    static void saveAsJpeg(NativeImage image, Stream stream, int quality) {
        ImageCodec codec = findEncoder(ImageCodecs.getJpeg());
        CodecParamType qualityParam = CodecParamType.QUALITY;
        // The parameter array holds only the quality entry. The value is passed on as given, with
        // no range check here.
        CodecParamArray params = new CodecParamArray(1);
        params.getItems()[0] = new CodecParam(qualityParam, quality);
        image.save(stream, codec, params);
    }

    /**
     * Creates the image object.
     *
     * @param request the request
     * @param document the document
     * @return the image stream object
     */
    static PdfDictionaryEntry createImageObject(ImageRequest request, PdfDocument document) {
        // Delegates to buildImageObject, so callers get the DCT stream with an SMask for any alpha
        // channel.
        return buildImageObject(request, document);
    }

    /**
     * Builds a DCT encoded image object, with a separate SMask for the alpha channel.
     *
     * @param request the request
     * @param document the document
     * @return the image stream object
     */
    static PdfDictionaryEntry buildImageObject(ImageRequest request, PdfDocument document) {
        Stream stream = request.getStream();
        NativeImage image;
        try {
            // An image already set on the request takes priority over decoding the stream. The
            // stream is rewound afterwards because its bytes may be embedded unchanged below.
            image = request.getImage() == null ? NativeImage.fromStream(stream) : request.getImage();
            if (stream != null) {
                stream.seek(0L, 0);
            }
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            // Any decoding failure is logged at INFO and rethrown as ArgumentException2 carrying
            // the original message.
            throw new ArgumentException2(StringHelper.format("Invalid image stream ({0})",
                    new Object[]{e.getMessage()}));
        }
        int format = image.getPixelFormat();
        boolean supported = false;
        // Lists the pixel formats whose JPEG source bytes may be embedded as they are. The same
        // codes appear in setColorSpaceFromCode, which names their color spaces.
        switch (format) {
            case 137224:
            case 198659:
            case 1052676:
            case 1060876:
            case 2498570:
                supported = true;
                break;
            default:
                break;
        }
        // Re-encode as JPEG unless the source already is a JPEG in a supported pixel format
        if (stream == null || !ImageCodecs.getJpeg().equals(image.getRawFormat()) || !supported) {
            MemoryStream2 memoryStream = new MemoryStream2();
            saveAsJpeg(image, memoryStream, request.getQuality());
            memoryStream.seek(0L, 0);
            stream = memoryStream;
            // After re-encoding, an 8bpp indexed source is described with the 24bpp RGB code. The
            // stream then gets DeviceRGB instead of the DeviceGray that setColorSpaceFromCode
            // gives the indexed code.
            if (image.getPixelFormat() == 198659) {
                format = 137224;
            }
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] alphaMask = null;
        // The alpha is taken from the decoded image, not from the stream, because JPEG data has no
        // alpha channel.
        if (NativeImage.hasAlpha(format)) {
            alphaMask = extractAlphaMask(image);
        }
        EncodingFilter encodingFilter = DecodeParamsAdapter.create(8);
        DictionaryObject dictionary = new DictionaryObject(document);
        // The JPEG bytes enter the PDF stream through this FilterStream. The DCTDecode filter name
        // and image entries are added to the dictionary right after.
        FilterStream filterStream = new FilterStream(encodingFilter, dictionary, stream);
        PdfDictionaryEntry imageObject = new PdfStreamObject(document, filterStream);
        // One-element arrays serve as out parameters that setColorSpaceFromCode fills.
        String[] colorSpace = {null};
        int[] bitsPerComponent = {0};
        setColorSpaceFromCode(format, colorSpace, bitsPerComponent);
        setImageDictionary(imageObject, "DCTDecode", colorSpace[0], bitsPerComponent[0], width, height);
        // alphaMask is null when every pixel is opaque, and then no SMask object is created.
        if (NativeImage.hasAlpha(format) && alphaMask != null) {
            EncodingFilter alphaFilter = DecodeParamsAdapter.create(2);
            DictionaryObject alphaDictionary = new DictionaryObject(document);
            PdfDictionaryEntry alphaObject = new PdfStreamObject((PdfDocument) TypeCast.castTo(document,
                    PdfDocument.class));
            // The alpha bytes are compressed first and then written with a parameter dictionary
            // built in the same way as in addSoftMaskBytes.
            byte[] alphaCompressed = EncodingWriterFactory.create(2).encode(alphaMask, alphaDictionary);
            alphaObject.getWriter().write(alphaFilter, alphaDictionary, new MemoryStream2(alphaCompressed));
            imageObject.setEntry("SMask",
                    EmbeddedFileFactory.createReference(document, document.getRegistry().getNextId(), 0, alphaObject));
            // The soft mask is an 8-bit DeviceGray image with the same width and height as the
            // picture, so each alpha byte lines up with one pixel.
            setImageAttributes(alphaObject, "DeviceGray", 8, width, height);
        }
        return imageObject;
    }

    /**
     * Copies the packed rows of a 1bpp indexed bitmap without the stride padding.
     */
    private static byte[] extractOneBitRows(Bitmap2 bitmap) {
        // Only the 1bpp indexed format is accepted, and any other format throws before the bitmap
        // is locked.
        if (bitmap.getPixelFormat() != 196865) {
            throw new ArgumentException2("Image should have PixelFormat.Format1bppIndexed");
        }
        PixelRegion pixels = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3,
                bitmap.getPixelFormat());
        // The packed row length rounds bits up to whole bytes, so width 10 gives (10 + 7) / 8 = 2
        // bytes per row.
        int rowLength = (bitmap.getWidth() + 7) / 8;
        byte[] rows = new byte[rowLength * bitmap.getHeight()];
        // The locked buffer includes the stride padding, so it is larger than rows whenever the
        // stride exceeds rowLength.
        byte[] bmpData = new byte[bitmap.getHeight() * pixels.getStride()];
        NativeMemory.copy(pixels.getScan0(), bmpData, 0, bmpData.length);
        int target = 0;
        int source = 0;
        // Bytes skipped after each row: a stride of 4 with rowLength 2 skips 2 bytes per row.
        int padding = pixels.getStride() - rowLength;
        int height = bitmap.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < rowLength; x++) {
                rows[target++] = bmpData[source++];
            }
            source += padding;
        }
        bitmap.unlockBits(pixels);
        return rows;
    }

    /**
     * Creates a Flate encoded 1bpp grayscale image.
     *
     * @param bitmap the bitmap
     * @param document the document
     * @return the image stream object
     */
    static PdfDictionaryEntry createFlateImage(Bitmap2 bitmap, PdfDocument document) {
        PdfDocument owner = document;
        EncodingFilter encodingFilter = DecodeParamsAdapter.create(0);
        DictionaryObject dictionary = new DictionaryObject((PdfDocument) TypeCast.castTo(owner, PdfDocument.class));
        // The unpadded rows are Flate-compressed before they are wrapped, and dictionary receives
        // whatever parameters the encoder adds.
        byte[] encoded = EncodingWriterFactory.create(2).encode(extractOneBitRows(bitmap), dictionary);
        FilterStream filterStream = new FilterStream(encodingFilter, dictionary, new MemoryStream2(encoded));
        PdfStreamObject imageObject = new PdfStreamObject(owner, filterStream);
        // Declared as 1-bit DeviceGray, where sample 0 paints black and sample 1 paints white
        // unless a Decode array changes that.
        setImageDictionary(imageObject, "FlateDecode", "DeviceGray", 1, bitmap.getWidth(), bitmap.getHeight());
        // A palette ordered white then black makes index 0 white, so Decode [1 0] is added to swap
        // the default DeviceGray mapping.
        if (isWhiteBlackPalette(bitmap)) {
            setDecodeInverted(imageObject);
        }
        return imageObject;
    }

    /**
     * Checks whether a 1bpp palette has white as its first and black as its second entry.
     */
    private static boolean isWhiteBlackPalette(Bitmap2 bitmap) {
        // A bitmap that is not 1bpp indexed returns false without its palette being read.
        if (bitmap.getPixelFormat() == 196865) {
            ColorPalette palette = bitmap.getPalette();
            Color2 black = Color2.fromArgb(255, 0, 0, 0).copy();
            Color2 white = Color2.fromArgb(255, 255, 255, 255).copy();
            // Only the order white then black returns true. Black then white already matches
            // DeviceGray and returns false.
            if (palette.getEntries()[0].equals(white.copy()) && palette.getEntries()[1].equals(black.copy())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the image as JPEG 2000.
     *
     * @param request the request
     * @param document the document
     * @param imageObject the image object
     * @param loaded receives the loaded image
     */
    private void writeJpxImage(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject,
            NativeImage[] loaded) {
        NativeImage image = null;
        Stream stream = request.getStream();
        MemoryStream2 memoryStream = new MemoryStream2();
        try {
            // Requests of kind 0 carry an encoded stream. They are decoded here to fill loaded[0],
            // which encodeImage uses for its mask decisions, and the stream is rewound for the
            // second read below.
            if (request.getKind() == 0) {
                image = readImage(stream);
                stream.seek(0L, 0);
            }
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new ArgumentException2(StringHelper.format("Invalid image stream ({0})",
                    new Object[]{e.getMessage()}));
        }
        // For any other kind loaded[0] stays null, so encodeImage skips the mask checks that need
        // a decoded image.
        loaded[0] = image;
        LoadOptions loadOptions = new LoadOptions();
        // The load options point at an empty in-memory source. The raster images below are built
        // in memory, and only their saved output is used.
        loadOptions.setSource(new StreamSource(new MemoryStream2().toInputStream(), true));
        int width;
        int height;
        // Requests of kind 1 carry a bitmap. Its ARGB pixels are copied into a new raster image of
        // the same size, which is then saved into memoryStream.
        if (request.getKind() == 1) {
            width = request.getBitmap().getWidth();
            height = request.getBitmap().getHeight();
            RasterImage3 rasterImage = TypeCast.castTo(RasterImage3.create(loadOptions,
                    request.getBitmap().getWidth(), request.getBitmap().getHeight()), PixelFormatMarker.class);
            rasterImage.saveArgb32Pixels(new Rectangle2(0, 0, width, height), request.getBitmap().getArgbPixels());
            ImageProcessingHelper.cacheData(rasterImage);
            rasterImage.save(memoryStream.toOutputStream());
            memoryStream.seek(0L, 0);
        } else {
            // Otherwise the stream is loaded again as a raster image and drawn onto a canvas
            // cleared to white. Transparent pixels therefore come out white in the saved data.
            RasterImage rasterImage = RasterImage.load(stream.toInputStream());
            try {
                width = rasterImage.getWidth();
                height = rasterImage.getHeight();
                ImageProcessingHelper.cacheData(rasterImage);
                // The canvas takes the size of the image decoded at the start of this method. The
                // width and height written to the dictionary come from rasterImage.
                RasterImage rasterImage2 = RasterImage.create(loadOptions, image.getWidth(), image.getHeight());
                try {
                    ImageProcessingHelper.cacheData(rasterImage2);
                    Graphics graphics = new Graphics(rasterImage2);
                    graphics.clear(ColorData.getWhite());
                    graphics.drawImage(rasterImage, rasterImage2.getBounds());
                    rasterImage2.save(memoryStream.toOutputStream());
                    memoryStream.seek(0L, 0);
                } finally {
                    if (rasterImage2 != null) {
                        rasterImage2.dispose();
                    }
                }
            } finally {
                if (rasterImage != null) {
                    rasterImage.dispose();
                }
            }
        }
        // The saved JPEG 2000 bytes are written under JPXDecode. This method always declares the
        // color space as DeviceRGB with 8 bits per component.
        EncodingFilter filter = DecodeParamsAdapter.create(9);
        DictionaryObject dictionary = new DictionaryObject(document);
        imageObject.getWriter().write(filter, dictionary, memoryStream);
        setImageDictionary(imageObject, "JPXDecode", "DeviceRGB", 8, width, height);
    }

    private byte[] extractRawImage(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject,
            NativeImage[] loaded) {
        return encodeFlateBytes(request, document, imageObject, loaded, null);
    }

    /**
     * Writes the image as Flate encoded RGB data.
     *
     * @return the alpha channel, or null if there is none
     */
    private byte[] encodeFlateBytes(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject,
            NativeImage[] loaded, Stream encodedStream) {
        NativeImage image = null;
        Stream stream = request.getStream();
        // A pre-encoded stream, when one is given, replaces the request stream as the source to
        // decode.
        if (encodedStream != null) {
            stream = encodedStream;
        }
        try {
            if (request.getKind() == 0) {
                // Only kind 0 requests decode an image here. An image already set on the request
                // is used before readImage is tried.
                image = request.getImage() != null ? request.getImage() : readImage(stream);
            }
        } catch (RuntimeException e) {
            throw new ArgumentException2(StringHelper.format("Invalid image stream ({0})",
                    new Object[]{e.getMessage()}));
        }
        EncodingFilter filter = DecodeParamsAdapter.create(2);
        DictionaryObject dictionary = new DictionaryObject(document);
        // Both the stream filter and the byte encoder come from the same factory code, so the
        // written data matches the filter declared for it.
        ByteArrayFilter encodingFilter = EncodingWriterFactory.create(2);
        int width;
        int height;
        byte[] rgb;
        byte[] alpha;
        if (request.getKind() == 0) {
            width = image.getWidth();
            height = image.getHeight();
            Bitmap2 bitmap = (Bitmap2) image;
            boolean hasAlpha = NativeImage.hasAlpha(image.getPixelFormat());
            // Images with alpha are locked as 32bpp ARGB and all others as 24bpp RGB, so the copy
            // helpers always see one of two fixed byte layouts.
            PixelRegion pixels = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()).copy(), 1,
                    hasAlpha ? 2498570 : 137224);
            // Three bytes per pixel with no row padding, so a 4x3 image needs 36 bytes.
            rgb = new byte[3 * width * height];
            // splitAlphaChannel fills rgb and returns the alpha bytes, while copyBgrToRgb fills
            // rgb and returns null. Images without alpha therefore yield null.
            alpha = hasAlpha ? splitAlphaChannel(pixels, rgb) : copyBgrToRgb(pixels, rgb);
            bitmap.unlockBits(pixels);
        } else {
            width = request.getBitmap().getWidth();
            height = request.getBitmap().getHeight();
            rgb = new byte[3 * width * height];
            // Bitmap requests copy their pixels directly into rgb, and the value copyRgb returns
            // becomes the alpha handed back to the caller.
            alpha = request.getBitmap().copyRgb(rgb);
        }
        byte[] encoded = encodingFilter.encode(rgb, dictionary);
        imageObject.getWriter().write(filter, dictionary, new MemoryStream2(encoded));
        setImageDictionary(imageObject, "FlateDecode", "DeviceRGB", 8, width, height);
        // The alpha is returned rather than written, and encodeImage decides whether it becomes an
        // SMask.
        return alpha;
    }

    /**
     * Builds a Flate-compressed indexed image from palette indices that are already packed at
     * bitsPerComponent bits into rows. The palette supplies the RGB lookup table, and alpha, when
     * present, must hold width * height bytes for an 8-bit SMask.
     */
    static PdfDictionaryEntry createIndexedImage(PdfDocument document, byte[] pixels, byte[] alpha,
            Color2[] palette, int width, int height, int bitsPerComponent) {
        EncodingFilter encodingFilter = DecodeParamsAdapter.create(2);
        DictionaryObject dictionary = new DictionaryObject(document);
        byte[] encodedPixels = EncodingWriterFactory.create(2).encode(pixels, dictionary);
        FilterStream filterStream = new FilterStream(encodingFilter, dictionary, new MemoryStream2(encodedPixels));
        PdfStreamObject imageObject = new PdfStreamObject(document, filterStream);
        // No color space name is passed here. setIndexedColorSpace adds an Indexed color space,
        // and it adds nothing when the palette is null.
        setImageDictionary(imageObject, "FlateDecode", null, bitsPerComponent, width, height);
        setIndexedColorSpace(imageObject, palette);
        if (alpha != null) {
            addSoftMaskBytes(document, imageObject, alpha, width, height);
        }
        return imageObject;
    }

    /**
     * Splits 32bpp BGRA pixel data into RGB bytes and a separate alpha array.
     */
    private byte[] splitAlphaChannel(PixelRegion pixels, byte[] rgb) {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        byte[] alpha = new byte[width * height];
        // Copies the whole locked buffer including row padding, then reads it row by row through
        // the stride.
        byte[] bmpData = new byte[pixels.getStride() * height];
        NativeMemory.copy(pixels.getScan0(), bmpData, 0, pixels.getStride() * height);
        int rgbOffset = 0;
        int alphaOffset = 0;
        for (int y = 0; y < height; y++) {
            // Each row starts at its own stride offset, so any padding between rows is skipped.
            int rowStart = y * pixels.getStride();
            for (int x = 1; x <= width; x++) {
                // x starts at 1, so a points at the alpha byte of pixel x - 1. For x = 1, a is
                // rowStart + 3, and blue, green and red sit at rowStart, +1 and +2.
                int a = rowStart + x * 4 - 1;
                rgb[rgbOffset++] = bmpData[a - 1];  // R
                rgb[rgbOffset++] = bmpData[a - 2];  // G
                rgb[rgbOffset++] = bmpData[a - 3];  // B
                alpha[alphaOffset++] = bmpData[a];  // A
            }
        }
        return alpha;
    }

    /**
     * Converts 24bpp BGR pixel data to RGB bytes; there is no alpha, so null is returned.
     */
    private byte[] copyBgrToRgb(PixelRegion pixels, byte[] rgb) {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        byte[] bmpData = new byte[pixels.getStride() * height];
        NativeMemory.copy(pixels.getScan0(), bmpData, 0, pixels.getStride() * height);
        int target = 0;
        // Padding per row: a width of 5 with a stride of 16 leaves 16 - 15 = 1 byte to skip.
        int padding = pixels.getStride() - width * 3;
        int source = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source bytes come in B, G, R order and are written out reversed as R, G, B.
                rgb[target++] = bmpData[source + 2];
                rgb[target++] = bmpData[source + 1];
                rgb[target++] = bmpData[source];
                source += 3;
            }
            source += padding;
        }
        // Returning null tells encodeFlateBytes that this image has no alpha channel.
        return null;
    }

    /**
     * Copies the masks of the image to the image object.
     *
     * @param imageObject the image object
     * @param image the image
     */
    static void addMasks(PdfDictionaryEntry imageObject, XImage image) {
        // Carries the stencil mask and soft mask of an existing image over to a new image object.
        PdfObject mask = image.getXObject().getMask();
        if (mask != null) {
            // A mask that casts to an indirect object is linked through its indirect object, and
            // any other mask object is set directly.
            if ((PdfIndirectObject) TypeCast.castTo(mask, PdfIndirectObject.class) != null) {
                imageObject.setEntry("Mask", mask.getIndirectObject());
            } else {
                imageObject.setEntry("Mask", mask);
            }
        }
        PdfDictionaryEntry softMask = image.getXObject().getSoftMask();
        if (softMask != null) {
            // The soft mask is linked through its indirect object.
            imageObject.setEntry("SMask", softMask.getIndirectObject());
        }
    }

    /**
     * Runs the DCT path without a pre-encoded stream. addFromRequest uses it so the decoded image
     * comes back in loaded[0].
     */
    private byte[] getImageBytes(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject,
            NativeImage[] loaded) {
        return encodeImageData(request, document, imageObject, loaded, null);
    }

    /**
     * Writes the image as DCT (JPEG) data; black and white images are written as CCITT.
     *
     * @return the alpha channel, or null if there is none
     */
    private byte[] encodeImageData(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject,
            NativeImage[] loaded, Stream encodedStream) {
        Stream stream = request.getStream();
        byte[] alpha = null;
        // Rewinds the stream before anything reads it, because earlier steps may have left it at
        // the end.
        if (stream != null) {
            stream.seek(0L, 0);
        }
        NativeImage image;
        try {
            // Bitmap requests (kind 1) are split by ImageDataUtils.extract into a Bitmap2 and its
            // alpha bytes. Other kinds decode the stream unless an image is already set.
            if (request.getKind() == 1) {
                Bitmap2[] bitmaps = {null};
                alpha = ImageDataUtils.extract(request.getBitmap(), bitmaps);
                image = bitmaps[0];
            } else {
                image = request.getImage() == null ? readImage(stream) : request.getImage();
            }
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new ArgumentException2(StringHelper.format("Invalid image stream ({0})",
                    new Object[]{e.getMessage()}));
        }
        // Publishes the image before encoding so that encodeImage can inspect it even when the
        // CCITT branch returns early.
        loaded[0] = image;
        // A 1bpp indexed image whose palette is pure black and white, in either order, is written
        // as CCITT instead of JPEG. Any alpha extracted above is still returned.
        if (image.getPixelFormat() == 196865) {
            ColorPalette palette = image.getPalette();
            Color2 black = Color2.fromArgb(255, 0, 0, 0).copy();
            Color2 white = Color2.fromArgb(255, 255, 255, 255).copy();
            if (palette.getEntries()[0].equals(black.copy()) && palette.getEntries()[1].equals(white.copy())
                    || palette.getEntries()[0].equals(white.copy()) && palette.getEntries()[1].equals(black.copy())) {
                writeCcittImage(request, document, imageObject);
                return alpha;
            }
        }
        Stream jpegStream = new MemoryStream2();
        boolean isJpg = false;
        Stream output;
        // A pre-encoded stream is embedded as it stands, with isJpg left false.
        if (encodedStream != null) {
            output = encodedStream;
        } else if (stream != null && image.getRawFormat().equals(ImageCodecs.getJpeg())
                && request.getQuality() == 100) {
            // A JPEG source at quality 100 is copied byte for byte, which avoids a lossy
            // re-encode. isJpg stays false, so the dictionary is built by reading those bytes
            // back.
            stream.seek(0L, 0);
            DictionaryValues.copy(stream, jpegStream);
            output = jpegStream;
        } else {
            // In every other case the image is encoded as 24-bit JPEG at the request's quality.
            CodecParamArray codecParams = new CodecParamArray(2);
            codecParams.getItems()[0] = new CodecParam(CodecParamType.QUALITY, request.getQuality());
            codecParams.getItems()[1] = new CodecParam(CodecParamType.COLOR_DEPTH, 24);
            ImageCodec jpegCodec = CharacterUtils.forMime("image/jpeg");
            try {
                image.save(jpegStream, jpegCodec, codecParams);
                isJpg = true;
            } catch (RuntimeException e) {
                // Reload the image, convert it and try again
                jpegStream = new MemoryStream2();
                // The fallback reloads the request stream, round-trips the image through BMP and
                // encodes it again with the same parameters. A second failure propagates to the
                // caller.
                NativeImage reloaded = readImage(stream);
                loaded[0] = reloaded;
                image = convertToFormat(reloaded, ImageCodecs.getBmp());
                image.save(jpegStream, jpegCodec, codecParams);
                isJpg = true;
            }
            output = jpegStream;
        }
        output.seek(0L, 0);
        // The output is written whole to the image object, and its filter code pairs with the
        // DCTDecode name set below.
        EncodingFilter filter = DecodeParamsAdapter.create(8);
        DictionaryObject parms = new DictionaryObject((PdfDocument) TypeCast.castTo(document, PdfDocument.class));
        imageObject.getWriter().write(filter, parms, output);
        // Rewound again because the branch below may decode the output a second time.
        output.seek(0L, 0);
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            // A JPEG freshly encoded here is always described as 8-bit DeviceRGB, matching the
            // 24-bit color depth requested.
            if (isJpg) {
                setImageDictionary(imageObject, "DCTDecode", "DeviceRGB", 8, width, height);
            } else {
                // Copied or pre-encoded data is decoded again so the dictionary reflects the pixel
                // format actually stored in the stream.
                image = readImage(output);
                output.seek(0L, 0);
                String[] colorSpace = {null};
                int[] bitsPerComponent = {0};
                setColorSpaceForFilter(image.getPixelFormat(), colorSpace, bitsPerComponent);
                String colorName = colorSpace[0];
                int bpc = bitsPerComponent[0];
                // An 8bpp indexed JPEG copied at quality 100 gets an Indexed color space from its
                // palette instead of a device color space.
                if (image.getRawFormat().equals(ImageCodecs.getJpeg())
                        && image.getPixelFormat() == 198659 && request.getQuality() == 100) {
                    setImageDictionary(imageObject, "DCTDecode", null, bpc, width, height);
                    if (image.getPalette() != null) {
                        setIndexedColorSpace(imageObject, image.getPalette().getEntries());
                    }
                } else {
                    setImageDictionary(imageObject, "DCTDecode", colorName, bpc, width, height);
                }
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory is logged, reported as fatal and rethrown unchanged.
            logger.log(Level.INFO, "Exception occur, something is wrong.", e);
            LoggerFactory.logFatal(e);
            throw e;
        } finally {
            // With isJpg set, the image is left alone. Otherwise the image held at this point,
            // normally the copy decoded from output above, is disposed.
            if (!isJpg && image != null) {
                image.dispose();
            }
            output.seek(0L, 0);
        }
        return alpha;
    }

    /**
     * Maps a pixel format code to a PDF color space name and bits per component through
     * one-element out arrays. Unknown codes fall back to 8-bit DeviceRGB. encodeImageData uses it
     * for data that was not encoded here.
     */
    private static void setColorSpaceForFilter(int format, String[] colorSpace, int[] bitsPerComponent) {
        switch (format) {
            case 8207:
                // 32bpp CMYK
                colorSpace[0] = "DeviceCMYK";
                bitsPerComponent[0] = 8;
                break;
            case 137224:
                // 24bpp RGB
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 8;
                break;
            case 139273:
                // 32bpp RGB
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 8;
                break;
            case 1052676:
                // 16bpp grayscale
                colorSpace[0] = "DeviceGray";
                bitsPerComponent[0] = 16;
                break;
            case 1060876:
                // 48bpp RGB
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 16;
                break;
            default:
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 8;
                break;
        }
    }

    /**
     * Uses the same out-parameter mapping for buildImageObject. Unlike setColorSpaceForFilter, it
     * maps 8bpp indexed to DeviceGray and has no CMYK case, so a CMYK code falls back to
     * DeviceRGB.
     */
    private static void setColorSpaceFromCode(int format, String[] colorSpace, int[] bitsPerComponent) {
        switch (format) {
            case 137224:
                // 24bpp RGB
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 8;
                break;
            case 198659:
                // 8bpp indexed
                colorSpace[0] = "DeviceGray";
                bitsPerComponent[0] = 8;
                break;
            case 1052676:
                // 16bpp grayscale
                colorSpace[0] = "DeviceGray";
                bitsPerComponent[0] = 16;
                break;
            case 1060876:
                // 48bpp RGB
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 16;
                break;
            default:
                colorSpace[0] = "DeviceRGB";
                bitsPerComponent[0] = 8;
                break;
        }
    }

    /**
     * Re-encodes the image in the specified format and loads it again.
     */
    private static NativeImage convertToFormat(NativeImage image, ImageCodecs format) {
        // Encodes the image into memory in the given format and decodes the result again. The
        // returned image therefore has the pixel format the decoder produces for that format.
        MemoryStream2 stream = new MemoryStream2();
        image.save(stream, format);
        return NativeImage.fromStream(stream);
    }

    /**
     * Writes the image as CCITT fax data.
     *
     * @param request the request
     * @param document the document
     * @param imageObject the image object
     */
    private void writeCcittImage(ImageRequest request, PdfDocument document, PdfDictionaryEntry imageObject) {
        Stream stream;
        // Without a stream, the request's image is serialized into memory so that RasterImage3 can
        // load it.
        if (request.getStream() == null) {
            stream = new MemoryStream2();
            ImageDataUtils.copy(request.getImage(), stream);
        } else {
            stream = request.getStream();
        }
        // Rewinds so that the load reads from the first byte.
        stream.setPosition(0L);
        RasterImage rasterImage = RasterImage3.load(stream.toInputStream());
        try {
            DecodedImage decodedImage = TypeCast.castTo(rasterImage, DecodedImage.class);
            Integer[] compression = new Integer[1];
            // isFaxCompressed writes compression before its first check and accepts a null image,
            // so the unboxing on the next line always finds a value.
            boolean faxCompressed = isFaxCompressed(decodedImage, compression);
            int compressionValue = compression[0];
            // Data that is already 1-bit with a compression that can be copied goes out without
            // being decoded.
            if (faxCompressed) {
                writeFaxImageData(decodedImage, imageObject, compressionValue);
            } else {
                ImageProcessingHelper.cacheData(rasterImage);
                ((ADocument) document.getRegistry().getOwner()).prepareImage(rasterImage);
                // Other images are saved again with compression 4, one bit per sample, a single
                // strip (rows per strip at the 32-bit maximum) and fill order 1. The compressed
                // strip data is then read back.
                ImageSaveOptions saveOptions = new ImageSaveOptions(6);
                MemoryStream2 memoryStream = new MemoryStream2();
                byte[] ccittBytes = null;
                try {
                    saveOptions.setCompression(4);
                    saveOptions.setBitsPerSample(new int[]{1});
                    saveOptions.setRowsPerStrip(4294967295L);
                    saveOptions.setFillOrder(1L);
                    rasterImage.save(memoryStream.toOutputStream(), saveOptions);
                    memoryStream.seek(0L, 0);
                    DecodedImage ccittImage = (DecodedImage) RasterImage.load(memoryStream.toInputStream());
                    try {
                        ImageProcessingHelper.cacheData(ccittImage);
                        ccittBytes = ImageDataUtils.readCompressedData(ccittImage);
                    } finally {
                        ccittImage.close();
                    }
                } catch (Exception e) {
                    // A conversion failure is logged and swallowed, and ccittBytes keeps whatever
                    // value it had when the failure happened.
                    logger.log(Level.INFO, "Exception occur, something is wrong.", e);
                } finally {
                    memoryStream.dispose();
                    saveOptions.close();
                }
                EncodingFilter encodingFilter = DecodeParamsAdapter.create(5);
                DictionaryObject dictionary = new DictionaryObject(document);
                imageObject.getWriter().write(encodingFilter, dictionary, new MemoryStream2(ccittBytes));
                // Declared as 1-bit DeviceGray with DecodeParms K -1 and BlackIs1 false. In PDF, a
                // negative K selects pure two-dimensional (Group 4) decoding.
                setImageDictionary(imageObject, "CCITTFaxDecode", "DeviceGray", 1, rasterImage.getWidth(),
                        rasterImage.getHeight());
                setCcittParams(imageObject, rasterImage.getWidth(), rasterImage.getHeight(), -1, false);
            }
        } finally {
            if (rasterImage != null) {
                rasterImage.dispose();
            }
        }
    }

    private static void writeFaxImageData(DecodedImage decodedImage, PdfDictionaryEntry imageObject,
            int compression) {
        ImageSaveOptions saveOptions = decodedImage.getOptions().getSaveOptions();
        byte[] data;
        // Data with at most one strip and a planar configuration other than 2 is read straight
        // from the file. Anything else is saved again first.
        if (saveOptions.getStripByteCounts().length <= 1 && saveOptions.getPlanarConfiguration() != 2) {
            data = ImageDataUtils.readCompressedData(decodedImage);
        } else {
            // Re-save as a single strip, chunky CCITT group 4 image
            if (saveOptions.getStripByteCounts().length > 1) {
                // Setting rows per strip to the image height puts all rows into one strip, so a
                // 100-row image stored in 4 strips becomes one strip of 100 rows.
                saveOptions.setRowsPerStrip((long) decodedImage.getHeight());
            }
            if (saveOptions.getPlanarConfiguration() == 2) {
                saveOptions.setPlanarConfiguration(1);
            }
            MemoryStream2 memoryStream = new MemoryStream2();
            ImageProcessingHelper.cacheData(decodedImage);
            saveOptions.setCompression(4);
            // After saving again, the local compression is forced to 4 so that writeFaxStream
            // picks the matching filter and parameters.
            compression = 4;
            decodedImage.save(memoryStream.toOutputStream());
            memoryStream.setPosition(0L);
            DecodedImage converted = TypeCast.castTo(RasterImage3.load(memoryStream.toInputStream()),
                    DecodedImage.class);
            try {
                data = ImageDataUtils.readCompressedData(converted);
            } finally {
                if (converted != null) {
                    converted.dispose();
                }
            }
        }
        writeFaxStream(decodedImage, imageObject, compression, data);
    }

    static void writeFaxStream(DecodedImage decodedImage, PdfDictionaryEntry imageObject, int compression,
            byte[] data) {
        EncodingFilter encodingFilter = null;
        // Picks the filter code for the stream writer from the compression. Any compression not
        // listed leaves the code null.
        switch (compression) {
            case 3:
                encodingFilter = DecodeParamsAdapter.create(5);
                break;
            case 4:
                encodingFilter = DecodeParamsAdapter.create(5);
                break;
            case 5:
                encodingFilter = DecodeParamsAdapter.create(1);
                break;
            case 8:
            case 32946:
                encodingFilter = DecodeParamsAdapter.create(2);
                break;
            default:
                break;
        }
        DictionaryObject dictionary = new DictionaryObject((PdfDocument) TypeCast.castTo(imageObject,
                PdfDocument.class));
        imageObject.getWriter().write(encodingFilter, dictionary, new MemoryStream2(data));
        ImageSaveOptions saveOptions = decodedImage.getOptions().getSaveOptions();
        // Then fills in the matching dictionary: 3 and 4 become 1-bit CCITTFaxDecode with
        // DecodeParms, 5 becomes LZWDecode, and 8 and 32946 become FlateDecode.
        switch (compression) {
            case 3:
                {
                    // K is 0 when the T4 options are zero and 1 otherwise. A photometric value of
                    // 1 sets BlackIs1.
                    int k = saveOptions.getT4Options() == 0L ? 0 : 1;
                    setCcittParams(imageObject, decodedImage.getWidth(), decodedImage.getHeight(), k,
                            saveOptions.getPhotometric() == 1);
                    setImageDictionary(imageObject, "CCITTFaxDecode", "DeviceGray", 1, decodedImage.getWidth(),
                            decodedImage.getHeight());
                    break;
                }
            case 4:
                setCcittParams(imageObject, decodedImage.getWidth(), decodedImage.getHeight(), -1,
                        saveOptions.getPhotometric() == 1);
                setImageDictionary(imageObject, "CCITTFaxDecode", "DeviceGray", 1, decodedImage.getWidth(),
                        decodedImage.getHeight());
                break;
            case 5:
                setImageDictionary(imageObject, "LZWDecode", "DeviceGray", 1, decodedImage.getWidth(),
                        decodedImage.getHeight());
                // Photometric 0 is WhiteIsZero in TIFF, which is the opposite of DeviceGray, so a
                // Decode [1 0] array flips the samples.
                if (saveOptions.getPhotometric() == 0) {
                    setDecodeInverted(imageObject);
                }
                break;
            case 8:
            case 32946:
                setImageDictionary(imageObject, "FlateDecode", "DeviceGray", 1, decodedImage.getWidth(),
                        decodedImage.getHeight());
                if (saveOptions.getPhotometric() == 0) {
                    setDecodeInverted(imageObject);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether the image is a 1 bit image with a compression that can be copied as is.
     *
     * @param decodedImage the image
     * @param compression receives the compression
     * @return true, if the compressed data can be used directly
     */
    static boolean isFaxCompressed(DecodedImage decodedImage, Integer[] compression) {
        // Presets compression to 1 so the caller always receives a value, even for a null or
        // multi-bit image.
        compression[0] = 1;
        if (decodedImage == null) {
            return false;
        }
        // Only the first bits-per-sample entry is checked. Anything other than 1 returns false
        // with compression still at 1.
        if (decodedImage.getOptions().getSaveOptions().getBitsPerSample()[0] != 1) {
            return false;
        }
        compression[0] = decodedImage.getOptions().getSaveOptions().getCompression();
        // Compressions 3, 4, 5 and 32946 can be copied as they are. A compression of 8 is still
        // reported through the array, but the method returns false.
        switch (decodedImage.getOptions().getSaveOptions().getCompression()) {
            case 3:
            case 4:
            case 5:
            case 32946:
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes DecodeParms with Columns, Rows, K and BlackIs1. In PDF, a negative K means Group 4, 0
     * means one-dimensional Group 3 and a positive value means mixed coding.
     */
    static void setCcittParams(PdfDictionaryEntry imageObject, int width, int height, int k, boolean blackIs1) {
        DictionaryObject parameters = new DictionaryObject((PdfDocument) TypeCast.castTo(imageObject,
                PdfDocument.class));
        parameters.addEntry("Columns", new PdfNumber(width));
        parameters.addEntry("Rows", new PdfNumber(height));
        parameters.addEntry("K", new PdfNumber(k));
        parameters.addEntry("BlackIs1", new PdfBoolean(blackIs1));
        imageObject.addEntry("DecodeParms", parameters);
    }

    /**
     * Adds Decode [1 0], which swaps the meaning of samples 0 and 1 for a one-component image.
     */
    static void setDecodeInverted(PdfDictionaryEntry imageObject) {
        EngineArray array = new EngineArray((PdfDocument) TypeCast.castTo(imageObject, PdfDocument.class));
        array.add((PdfObject) new PdfNumber(1.0));
        array.add((PdfObject) new PdfNumber(0.0));
        imageObject.addEntry("Decode", array);
    }

    /**
     * Sets the image dictionary.
     *
     * @param imageObject the image object
     * @param filter the filter
     * @param colorSpace the color space, or null to leave it out
     * @param bitsPerComponent the bits per component
     * @param width the width
     * @param height the height
     */
    private static void setImageDictionary(PdfDictionaryEntry imageObject, String filter, String colorSpace,
            int bitsPerComponent, int width, int height) {
        // Uses addEntry rather than setEntry. For a null color space the entry is left out, so
        // callers can add an Indexed color space themselves.
        imageObject.addEntry("Type", new PdfNameValue("XObject"));
        imageObject.addEntry("Subtype", new PdfNameValue("Image"));
        imageObject.addEntry("Filter", new PdfNameValue(filter));
        imageObject.addEntry("Width", new PdfNumber(width));
        imageObject.addEntry("Height", new PdfNumber(height));
        imageObject.addEntry("BitsPerComponent", new PdfNumber(bitsPerComponent));
        if (colorSpace != null) {
            imageObject.addEntry("ColorSpace", new PdfNameValue(colorSpace));
        }
    }

    /**
     * Sets an indexed RGB color space built from the palette.
     *
     * @param imageObject the image object
     * @param palette the palette
     */
    private static void setIndexedColorSpace(PdfDictionaryEntry imageObject, Color2[] palette) {
        // A null palette leaves the image without any ColorSpace entry.
        if (palette == null) {
            return;
        }
        // The four-slot array is linked into ColorSpace by reference first and filled with its
        // entries afterwards.
        EngineArray colorSpace = new EngineArray(imageObject, 4);
        imageObject.addEntry("ColorSpace", EmbeddedFileFactory.createReference(imageObject,
                imageObject.getRegistry().getNextId(), 0, colorSpace));
        colorSpace.add((PdfObject) new PdfNameValue("Indexed"));
        colorSpace.add((PdfObject) new PdfNameValue("DeviceRGB"));
        // hival is the last valid index, so a 256-entry palette gives 255.
        colorSpace.add((PdfObject) new PdfNumber(palette.length - 1));
        MemoryStream2 lookup = new MemoryStream2();
        // The lookup table holds three bytes per entry in palette order, so 256 entries make 768
        // bytes. The alpha of each entry is dropped.
        for (int i = 0; i < palette.length; i++) {
            Color2 color = palette[i].copy();
            lookup.writeByte(color.getR());
            lookup.writeByte(color.getG());
            lookup.writeByte(color.getB());
        }
        // The lookup bytes become their own stream object, and the color space array holds its
        // indirect reference.
        colorSpace.add((PdfObject) EmbeddedFileFactory.createStreamObject(imageObject, 2, lookup.toArray(), true)
                .getIndirectObject());
    }

    /**
     * Sets the image attributes of a grayscale mask.
     *
     * @param imageObject the image object
     * @param colorSpace the color space
     * @param bitsPerComponent the bits per component
     * @param width the width
     * @param height the height
     */
    private static void setImageAttributes(PdfDictionaryEntry imageObject, String colorSpace, int bitsPerComponent,
            int width, int height) {
        // Uses setEntry, so any values already on the mask are overwritten. No Filter entry is set
        // here.
        imageObject.setEntry("BitsPerComponent", new PdfNumber(bitsPerComponent));
        imageObject.setEntry("ColorSpace", new PdfNameValue(colorSpace));
        imageObject.setEntry("Width", new PdfNumber(width));
        imageObject.setEntry("Height", new PdfNumber(height));
        imageObject.setEntry("Type", new PdfNameValue("XObject"));
        imageObject.setEntry("Subtype", new PdfNameValue("Image"));
    }

    /**
     * Writes a binarized CCITT image mask to imageObject if the stream can be loaded
     * as a binarizable image.
     *
     * @param stream the stream
     * @param document the document
     * @param bitMask the bit mask
     * @param imageObject the image object
     * @return true, if successful
     */
    static boolean writeBinarizedImage(Stream stream, PdfDocument document, BitMask bitMask,
            PdfDictionaryEntry imageObject) {
        // The stream is rewound twice: once for the canLoad probe and again before the real load,
        // since the probe may move the position.
        stream.setPosition(0L);
        if (!RasterImage3.canLoad(stream.toInputStream())) {
            return false;
        }
        stream.seek(0L, 0);
        RasterImage rasterImage;
        try {
            rasterImage = RasterImage3.load(stream.toInputStream());
            ImageProcessingHelper.cacheData(rasterImage);
        } catch (ImageException e) {
            // A load failure surfaces as ImageException and returns false with no mask written.
            return false;
        }
        // Only rasters that can be binarized go on. When the cast gives null the method returns
        // false, and the finally block disposes binarizable only when it is not null.
        BinarizableImage binarizable = TypeCast.castTo(rasterImage, BinarizableImage.class);
        try {
            if (binarizable == null) {
                return false;
            }
            MemoryStream2 memoryStream = new MemoryStream2();
            ImageSaveOptions saveOptions = new ImageSaveOptions(6);
            saveOptions.setCompression(4);
            saveOptions.setBitsPerSample(new int[]{1});
            saveOptions.setRowsPerStrip(4294967295L);
            saveOptions.setFillOrder(1L);
            // Bit mask 1 uses the low threshold and 2 the high one. Binarizing changes
            // rasterImage, which is then saved as 1-bit compressed data.
            binarizable.binarizeFixed(bitMask.getBitMask() == 1 ? bitMask.getBitsLow() : bitMask.getBitsHigh());
            rasterImage.save(memoryStream.toOutputStream(), saveOptions);
            memoryStream.seek(0L, 0);
            DecodedImage ccittImage = (DecodedImage) RasterImage3.load(memoryStream.toInputStream());
            try {
                try {
                    // Reads the first strip's compressed bytes through its offset and byte count,
                    // so the data enters the PDF without being decoded.
                    long length = ccittImage.getOptions().getSaveOptions().getStripByteCounts()[0];
                    long offset = ccittImage.getOptions().getSaveOptions().getStripOffsets()[0];
                    byte[] ccittBytes = new byte[(int) length];
                    ccittImage.getDataStreamContainer().getSyncStream().seek(offset, 0);
                    ccittImage.getDataStreamContainer().getStream().read(ccittBytes, 0, (int) length);
                    EncodingFilter encodingFilter = DecodeParamsAdapter.create(5);
                    DictionaryObject dictionary = new DictionaryObject((PdfDocument) TypeCast.castTo(document,
                            PdfDocument.class));
                    imageObject.getWriter().write(encodingFilter, dictionary, new MemoryStream2(ccittBytes));
                } catch (IOException e) {
                    // An IOException is only logged, and the dictionary entries below are still
                    // written.
                    logger.log(Level.INFO, "Exception occur.", e);
                }
                setImageDictionary(imageObject, "CCITTFaxDecode", null, 1, rasterImage.getWidth(),
                        rasterImage.getHeight());
                // ImageMask true turns the image into a stencil mask, which is why no color space
                // name is passed above.
                imageObject.setEntry("ImageMask", new PdfBoolean(true));
                DictionaryObject parameters = new DictionaryObject(document);
                parameters.addEntry("Columns", new PdfNumber(ccittImage.getWidth()));
                parameters.addEntry("Rows", new PdfNumber(ccittImage.getHeight()));
                parameters.addEntry("K", new PdfNumber(-1.0));
                parameters.addEntry("BlackIs1", new PdfBoolean(false));
                imageObject.addEntry("DecodeParms", parameters);
            } finally {
                if (ccittImage != null) {
                    ccittImage.dispose();
                }
            }
            return true;
        } finally {
            if (binarizable != null) {
                binarizable.dispose();
            }
        }
    }

    /**
     * Adds an XObject built from the request's image, converted to JPEG.
     *
     * @param request the request
     * @return the indirect object of the image
     */
    final PdfIndirectObject addFromRequest(ImageRequest request) {
        Stream stream = request.getStream();
        // The stream is rewound and fully decoded, then saved again as JPEG into jpegStream, which
        // replaces the request's stream.
        stream.seek(0L, 0);
        MemoryStream2 jpegStream = new MemoryStream2();
        PdfIndirectObject result;
        try {
            NativeImage decoded = NativeImage.fromStream(stream);
            try {
                decoded.save(jpegStream, ImageCodecs.getJpeg());
            } finally {
                if (decoded != null) {
                    decoded.dispose();
                }
            }
            jpegStream.seek(0L, 0);
            request.setStream(jpegStream);
            PdfDocument document = TypeCast.castTo(resources.getEngineDict(), PdfDocument.class);
            PdfDictionaryEntry imageObject = new PdfStreamObject(document);
            NativeImage[] loaded = {null};
            // getImageBytes writes the JPEG data into imageObject and leaves the image it decoded
            // in loaded[0].
            getImageBytes(request, document, imageObject, loaded);
            NativeImage image = loaded[0];
            // When the collection has no XObject dictionary of its own, this falls back to the
            // document's Resources/XObject dictionary and creates either level if it is missing.
            PdfDictionary xObjects = this.xObjectDictionary;
            if (xObjects == null) {
                if (!TypeCast.castTo(document, PdfObject.class).getDictionary().hasKey("Resources")) {
                    TypeCast.castTo(document, PdfObject.class).getDictionary()
                            .addEntry("Resources", new DictionaryObject(document));
                }
                PdfDictionary resourcesDictionary = TypeCast.castTo(document, PdfObject.class).getDictionary()
                        .get("Resources").getDictionary();
                if (!resourcesDictionary.hasKey("XObject")) {
                    resourcesDictionary.addEntry("XObject", new DictionaryObject(document));
                }
                xObjects = TypeCast.castTo(resourcesDictionary.get("XObject"), PdfDictionary.class);
            }
            // Takes the next object number from the registry. The name is stored both in the
            // stream's Name entry and as the XObject dictionary key.
            result = EmbeddedFileFactory.createReference(document, document.getRegistry().getNextId(), 0, imageObject);
            String name = nextImageName();
            result.getStreamObject().setEntry("Name", new PdfNameValue(name));
            xObjects.addEntry(name, result);
            // The list and the map share one entry object, which the delete methods compare by
            // identity.
            imageList.addItem(xObjects.get(name));
            imageMap.addItem(name, imageList.get_Item(imageList.size() - 1));
            PdfDictionaryEntry maskObject = new PdfStreamObject(document);
            // Mask byte 2 with a high threshold of 40 selects the binarization used for the
            // stencil mask.
            BitMask bitMask = new BitMask();
            bitMask.setBitMask((byte) 2);
            bitMask.setBitsHigh((byte) 40);
            // Binarization reads jpegStream again. On success the image gets a Mask entry, and the
            // mask's Decode [1 0] flips its samples.
            boolean binarized = writeBinarizedImage(jpegStream, document, bitMask, maskObject);
            if (binarized) {
                imageObject.setEntry("Mask", EmbeddedFileFactory.createReference(document,
                        document.getRegistry().getNextId(), 0, maskObject));
                PdfArray decode = new EngineArray(document);
                decode.add(new PdfNumber(1.0));
                decode.add(new PdfNumber(0.0));
                maskObject.setEntry("Decode", decode);
            }
            // Without a stencil mask, an image with alpha gets an SMask instead, so maskObject is
            // linked in at most one of the two roles.
            if (!binarized && NativeImage.hasAlpha(image.getPixelFormat())) {
                byte[] alphaMask = extractAlphaMask(image);
                if (alphaMask != null) {
                    EncodingFilter alphaFilter = DecodeParamsAdapter.create(2);
                    DictionaryObject alphaDictionary = new DictionaryObject(document);
                    byte[] alphaCompressed = EncodingWriterFactory.create(2).encode(alphaMask, alphaDictionary);
                    maskObject.getWriter().write(alphaFilter, alphaDictionary, new MemoryStream2(alphaCompressed));
                    imageObject.setEntry("SMask", EmbeddedFileFactory.createReference(document,
                            document.getRegistry().getNextId(), 0, maskObject));
                    setImageAttributes(maskObject, "DeviceGray", 8, image.getWidth(), image.getHeight());
                }
            }
        } finally {
            // jpegStream is disposed even though the request still refers to it, so the request
            // must not be reused after this call.
            if (jpegStream != null) {
                jpegStream.dispose();
            }
        }
        return result;
    }

    /**
     * Delegates to encodeBufferedImage without a pre-encoded stream.
     */
    private PdfIndirectObject encodeWithParams(int index, BufferedImage bitmap, int quality, boolean blackIs1,
            ImageFilterType filterType, boolean isMask, String[] imageName) {
        return encodeBufferedImage(index, bitmap, quality, blackIs1, filterType, isMask, null, imageName);
    }

    private PdfIndirectObject encodeBufferedImage(int index, BufferedImage bitmap, int quality, boolean blackIs1,
            ImageFilterType filterType, boolean isMask, Stream encodedStream, String[] imageName) {
        if (bitmap == null) {
            throw new ArgumentException2("Invalid BufferedImage ");
        }
        NativeImage image;
        try {
            // A failure while converting the BufferedImage is logged and rethrown as
            // ArgumentException2.
            image = Bitmap2.fromBufferedImage(bitmap);
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new ArgumentException2(StringHelper.format("Invalid image ({0})", new Object[]{e.getMessage()}));
        }
        MemoryStream2 stream = new MemoryStream2();
        // The image is written as PNG so it follows the same stream-based path as every other
        // source. The native image is disposed right after.
        image.save(stream, ImageCodecs.getPng());
        image.dispose();
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(quality);
        request.setBlackIs1(blackIs1);
        request.setFilterType(filterType);
        // Mask byte 1 selects the low binarization threshold if isMask later leads to
        // writeBinarizedImage.
        request.setMaskByte((byte) 1);
        request.setMask(isMask);
        return encodeImage(index, request, imageName, encodedStream);
    }

    /**
     * Builds a Flate request with the flag and raw settings set. encodeImage consults isRaw() when
     * deciding whether to attach a soft mask after a path that decoded no image.
     */
    final PdfIndirectObject addFromStreamWithFlag(int index, Stream imageStream, int quality, boolean raw) {
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        request.setStream(imageStream);
        request.setQuality(quality);
        request.setBlackIs1(false);
        request.setFilterType(ImageFilterType.Flate);
        request.setMaskByte((byte) 1);
        request.setMask(false);
        request.setFlag(true);
        request.setRaw(raw);
        return encodeImage(index, request, imageName, null);
    }

    private PdfIndirectObject encodeRequestWithMask(int index, ImageRequest request, boolean blackIs1,
            ImageFilterType filterType, boolean isMask) {
        request.setBlackIs1(blackIs1);
        request.setFilterType(filterType);
        request.setMask(isMask);
        return encodeWithNames(index, request, null);
    }

    private PdfIndirectObject encodeStreamWithOutput(int index, Stream imageStream, int quality, boolean blackIs1,
            ImageFilterType filterType, boolean isMask, Stream encodedStream) {
        if (imageStream != null && imageStream.canRead()) {
            String[] imageName = {null};
            ImageRequest request = new ImageRequest();
            request.setStream(imageStream);
            request.setQuality(quality);
            request.setBlackIs1(blackIs1);
            request.setFilterType(filterType);
            request.setMask(isMask);
            request.setMaskByte((byte) 1);
            return encodeImage(index, request, imageName, encodedStream);
        }
        throw new ArgumentException2("Invalid image stream");
    }

    /**
     * Checks that the stream exists and can be read, then builds a request with mask byte 1 and no
     * stencil mask. The replace methods call it with a one-based index.
     */
    PdfIndirectObject encodeStreamWithType(int index, Stream stream, int quality, boolean blackIs1,
            ImageFilterType filterType) {
        if (stream != null && stream.canRead()) {
            String[] imageName = {null};
            ImageRequest request = new ImageRequest();
            request.setStream(stream);
            request.setQuality(quality);
            request.setBlackIs1(blackIs1);
            request.setFilterType(filterType);
            request.setMaskByte((byte) 1);
            request.setMask(false);
            return encodeImage(index, request, imageName, null);
        }
        throw new ArgumentException2("Invalid image stream");
    }

    /**
     * Works like encodeStreamWithType, but the caller picks the mask byte and the mask flag. The
     * name of an added image is not handed back.
     */
    PdfIndirectObject encodeStreamWithByte(int index, Stream stream, int quality, boolean blackIs1,
            ImageFilterType filterType, byte maskByte, boolean isMask) {
        if (stream != null && stream.canRead()) {
            String[] imageName = {null};
            ImageRequest request = new ImageRequest();
            request.setStream(stream);
            request.setQuality(quality);
            request.setBlackIs1(blackIs1);
            request.setFilterType(filterType);
            request.setMaskByte(maskByte);
            request.setMask(isMask);
            return encodeImage(index, request, imageName, null);
        }
        throw new ArgumentException2("Invalid image stream");
    }

    private PdfIndirectObject encodeStreamWithNames(int index, Stream stream, int quality, boolean blackIs1,
            ImageFilterType filterType, byte maskByte, boolean isMask, String[] imageName) {
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(quality);
        request.setBlackIs1(blackIs1);
        request.setFilterType(filterType);
        request.setMaskByte(maskByte);
        request.setMask(isMask);
        return encodeImage(index, request, imageName, null);
    }

    private PdfIndirectObject encodeStreamWithNamesAndOutput(int index, Stream stream, int quality,
            boolean blackIs1, ImageFilterType filterType, byte maskByte, boolean isMask, String[] imageName,
            Stream encodedStream) {
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(quality);
        request.setBlackIs1(blackIs1);
        request.setFilterType(filterType);
        request.setMaskByte(maskByte);
        request.setMask(isMask);
        request.setFlag(false);
        request.setRaw(false);
        return encodeImage(index, request, imageName, encodedStream);
    }

    /**
     * Encodes the image of the request and registers it in the resources.
     *
     * @param index the one-based index of the image to replace, or -1 to add a new image
     * @param request the request
     * @param imageName receives the name of an added image
     * @param encodedStream an already encoded stream, or null
     * @return the indirect object of the image
     */
    private PdfIndirectObject encodeImage(int index, ImageRequest request, String[] imageName,
            Stream encodedStream) {
        // Cleared first so that callers see null whenever an index replacement happens instead of
        // an add.
        imageName[0] = null;
        byte[] alpha = null;
        Stream imageStream = request.getStream();
        // The resources' engine dictionary acts as the owning document for every new object.
        PdfDocument document = TypeCast.castTo(resources.getEngineDict(), PdfDocument.class);
        PdfStreamObject imageObject = new PdfStreamObject(document);
        NativeImage[] loaded = {null};
        // The order of the branches matters. The decode and raw flags win over the filter type,
        // and any filter type not listed, such as Jpeg, takes the DCT path.
        if (request.isDecodeFlag()) {
            writeCcittImage(request, document, imageObject);
        } else if (request.isRawFlag()) {
            // Raw data carries an interleaved mask byte for each pixel, and those bytes come back
            // as alpha.
            alpha = encodeGrayscaleBytes(imageStream, document, imageObject);
        } else if (request.getFilterType() == ImageFilterType.Jpeg2000) {
            writeJpxImage(request, document, imageObject, loaded);
        } else if (request.getFilterType() == ImageFilterType.Flate) {
            alpha = encodeFlateBytes(request, document, imageObject, loaded, encodedStream);
        } else if (request.getFilterType() == ImageFilterType.CCITTFax) {
            writeCcittImage(request, document, imageObject);
        } else {
            alpha = encodeImageData(request, document, imageObject, loaded, encodedStream);
        }
        NativeImage image = loaded[0];
        // The object is registered before any masks are added, so the mask entries go onto an
        // object already referenced from the resources.
        PdfIndirectObject result = addImageToResources(document, index, imageObject, imageName);
        if (image != null) {
            boolean hasMask = false;
            // A stencil mask is tried only for images without alpha. When binarization fails, the
            // soft mask check below still runs.
            if (request.isMask() && !NativeImage.hasAlpha(image.getPixelFormat())) {
                boolean[] hasMaskOut = {false};
                writeMaskFromStream(document, imageStream, imageObject, request.getMaskByte(), hasMaskOut);
                hasMask = hasMaskOut[0];
            }
            // needsSoftMask covers an alpha channel or transparent palette entries. addSoftMask
            // prefers the alpha bytes the encoder returned over reading them from the image.
            if (!hasMask && needsSoftMask(image)) {
                addSoftMask(document, image, imageObject, alpha);
            }
        } else if (alpha != null || request.isRaw()) {
            // With no decoded image, the width and height for the soft mask are read back from the
            // dictionary the encoder wrote.
            addSoftMask(document, null, imageObject, alpha);
        }
        return result;
    }

    /**
     * Always takes the alpha from the image, and an opaque image leaves the object unchanged.
     */
    static void addSoftMaskFromImage(PdfDocument document, NativeImage image, PdfDictionaryEntry imageObject) {
        addSoftMask(document, image, imageObject, null);
    }

    /**
     * Adds an SMask built from the given alpha values, or from the image's alpha channel
     * when none are given.
     */
    static void addSoftMask(PdfDocument document, NativeImage image, PdfDictionaryEntry imageObject,
            byte[] alpha) {
        // Alpha bytes that are passed in take priority. Otherwise they come from the image, and a
        // null result (no image, or a fully opaque one) writes nothing.
        if (alpha == null) {
            if (image != null) {
                alpha = extractAlphaMask(image);
            }
            if (alpha == null) {
                return;
            }
        }
        int width;
        int height;
        // Without an image, the size comes from the Width and Height entries, so
        // setImageDictionary must already have run on imageObject.
        if (image == null) {
            width = imageObject.getEntry("Width").toNumber().toInt();
            height = imageObject.getEntry("Height").toNumber().toInt();
        } else {
            width = image.getWidth();
            height = image.getHeight();
        }
        addSoftMaskBytes(document, imageObject, alpha, width, height);
    }

    /**
     * alpha must hold width * height bytes, row after row, so a 4x2 image needs 8. Each call
     * creates a new mask object and sets it as the image's SMask.
     */
    static void addSoftMaskBytes(PdfDocument document, PdfDictionaryEntry imageObject, byte[] alpha, int width,
            int height) {
        PdfDictionaryEntry maskObject = new PdfStreamObject(document);
        EncodingFilter encodingFilter = DecodeParamsAdapter.create(2);
        DictionaryObject parms = new DictionaryObject(document);
        byte[] encoded = EncodingWriterFactory.create(2).encode(alpha, parms);
        maskObject.getWriter().write(encodingFilter, parms, new MemoryStream2(encoded));
        imageObject.setEntry("SMask",
                EmbeddedFileFactory.createReference(document, document.getRegistry().getNextId(), 0, maskObject));
        setImageAttributes(maskObject, "DeviceGray", 8, width, height);
    }

    /**
     * Checks whether the image has an alpha channel or a palette with transparent entries.
     */
    private boolean needsSoftMask(NativeImage image) {
        // A palette whose flags equal 1 counts as needing a mask even without an alpha format.
        // Other images without alpha are checked only if their format is indexed.
        if (!NativeImage.hasAlpha(image.getPixelFormat()) && image.getPalette().getFlags() != 1) {
            // 0x10000 marks indexed pixel formats
            if ((image.getPixelFormat() & 0x10000) != 0) {
                for (int i = 0; i < image.getPalette().getEntries().length; i++) {
                    // Any palette entry with an alpha below 255 makes a soft mask necessary.
                    if ((image.getPalette().getEntries()[i].getA() & 0xff) != 255) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    private void writeMaskFromStream(PdfDocument document, Stream imageStream, PdfDictionaryEntry imageObject,
            byte maskByte, boolean[] hasMask) {
        // Preset to false so callers get a defined value even if binarization throws.
        hasMask[0] = false;
        PdfDictionaryEntry maskObject = new PdfStreamObject(document);
        BitMask bitMask = new BitMask();
        bitMask.setBitMask(maskByte);
        hasMask[0] = writeBinarizedImage(imageStream, document, bitMask, maskObject);
        if (hasMask[0]) {
            imageObject.setEntry("Mask",
                    EmbeddedFileFactory.createReference(document, document.getRegistry().getNextId(), 0, maskObject));
            PdfArray decode = new EngineArray(document);
            // Mask byte 2 writes Decode [1 0] and any other value writes [0 1], so the two
            // binarization modes produce opposite stencils.
            decode.add(new PdfNumber(maskByte == 2 ? 1.0 : 0.0));
            decode.add(new PdfNumber(maskByte == 2 ? 0.0 : 1.0));
            maskObject.setEntry("Decode", decode);
        }
    }

    /**
     * Registers the image object in the XObject resources, either replacing the image
     * with the given one-based index or, for -1, adding it under a new name.
     */
    private PdfIndirectObject addImageToResources(PdfDocument document, int index, PdfDictionaryEntry imageObject,
            String[] name) {
        name[0] = null;
        // Falls back to the document's Resources/XObject dictionary in the same way as
        // addFromRequest, creating any missing level.
        PdfDictionary xObjects = this.xObjectDictionary;
        PdfDictionary documentDictionary = TypeCast.castTo(document, PdfObject.class).getDictionary();
        if (xObjects == null) {
            if (!documentDictionary.hasKey("Resources")) {
                documentDictionary.addEntry("Resources", new DictionaryObject(document));
            }
            PdfDictionary resourcesDictionary = documentDictionary.get("Resources").getDictionary();
            if (!resourcesDictionary.hasKey("XObject")) {
                resourcesDictionary.addEntry("XObject", new DictionaryObject(document));
            }
            xObjects = TypeCast.castTo(resourcesDictionary.get("XObject"), PdfDictionary.class);
        }
        PdfIndirectObject result = null;
        // For a replacement, the index counts only Image subtypes in dictionary key order. With
        // keys Fm0, Im0 and Im1 (Fm0 a form) and index 2, Im1 is replaced. When nothing matches,
        // result stays null.
        if (index != -1) {
            int imageCount = 0;
            if (xObjects != null) {
                Iterator iterator = xObjects.getKeys().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    PdfDictionary entry = xObjects.get(key).getDictionary();
                    // Entries that are not dictionaries and XObjects that are not images are
                    // skipped, and the counter moves only for images.
                    if (entry == null || !"Image".equals(entry.get("Subtype").toString()) || ++imageCount != index) {
                        continue;
                    }
                    PdfIndirectObject existing = xObjects.get(key).toIndirectObject();
                    // The new stream reuses the old object number, so existing references now
                    // reach the new image, and the old object is flagged as replaced.
                    result = EmbeddedFileFactory.createReference(document, existing.getObjectNumber(), 0, imageObject);
                    existing.setReplaced(true);
                    // Updates the list slot for index and the map entry for the key with the same
                    // object, so the two stay identical.
                    imageList.set_Item(index - 1, xObjects.get(key));
                    imageMap.set(key, imageList.get_Item(index - 1));
                    break;
                }
            }
        } else {
            // A new image gets a fresh object number and the next free name, which is reported
            // back through name.
            result = EmbeddedFileFactory.createReference(document, document.getRegistry().getNextId(), 0, imageObject);
            String imageName = nextImageName();
            result.getStreamObject().setEntry("Name", new PdfNameValue(imageName));
            xObjects.addEntry(imageName, result);
            imageList.addItem(xObjects.get(imageName));
            imageMap.addItem(imageName, imageList.get_Item(imageList.size() - 1));
            name[0] = imageName;
        }
        return result;
    }

    /**
     * Writes raw 8 bit grayscale data: a width and height header followed by
     * interleaved mask and gray bytes per pixel.
     *
     * @return the mask bytes
     */
    static byte[] encodeGrayscaleBytes(Stream imageStream, PdfDocument document, PdfDictionaryEntry imageObject) {
        EncodingFilter encodingFilter = DecodeParamsAdapter.create(2);
        DictionaryObject parms = new DictionaryObject((PdfDocument) TypeCast.castTo(document, PdfDocument.class));
        ByteArrayFilter encoder = EncodingWriterFactory.create(2);
        imageStream.seek(0L, 0);
        // The header is two 4-byte integers decoded with BitConverter: width first, then height.
        byte[] buffer = new byte[4];
        imageStream.read(buffer, 0, buffer.length);
        int width = BitConverter.toInt32(buffer, 0);
        imageStream.read(buffer, 0, buffer.length);
        int height = BitConverter.toInt32(buffer, 0);
        // Rejects negative sizes and streams too short for two bytes per pixel after the 8-byte
        // header. A 10x10 image needs 200 data bytes, so the stream must hold at least 208.
        if (width < 0 || height < 0
                || (long) width * height * 2L > imageStream.getLength() - 2L * buffer.length) {
            throw new ArgumentException2("Invalid image stream");
        }
        byte[] mask = new byte[width * height];
        byte[] data = new byte[width * height];
        // Each pixel is stored as a mask byte followed by a gray byte, and the two are split into
        // separate arrays.
        for (int i = 0; i < width * height; i++) {
            mask[i] = (byte) imageStream.readByte();
            data[i] = (byte) imageStream.readByte();
        }
        // Only the gray bytes go into the image stream. The mask bytes are returned for
        // encodeImage to turn into an SMask.
        byte[] encoded = encoder.encode(data, parms);
        imageObject.getWriter().write(encodingFilter, parms, new MemoryStream2(encoded));
        setImageDictionary(imageObject, "FlateDecode", "DeviceGray", 8, width, height);
        return mask;
    }

    private PdfIndirectObject encodeWithStream(int index, ImageRequest request, boolean blackIs1,
            ImageFilterType filterType) {
        String[] imageName = {null};
        return encodeWithTypeNames(index, request, blackIs1, filterType, imageName);
    }

    /**
     * Passes the request, name holder and optional pre-encoded stream straight to encodeImage
     * without changing the request.
     */
    PdfIndirectObject encodeWithNamesStream(int index, ImageRequest request, String[] imageName,
            Stream encodedStream) {
        return encodeImage(index, request, imageName, encodedStream);
    }

    private PdfIndirectObject encodeWithTypeNames(int index, ImageRequest request, boolean blackIs1,
            ImageFilterType filterType, String[] imageName) {
        request.setBlackIs1(blackIs1);
        request.setFilterType(filterType);
        request.setMaskByte((byte) 1);
        request.setMask(false);
        return encodeImage(index, request, imageName, null);
    }

    /**
     * Forces mask byte 1 and no stencil mask, overwriting whatever the request held. The add paths
     * rely on this.
     */
    private PdfIndirectObject encodeWithNames(int index, ImageRequest request, String[] imageName) {
        request.setMaskByte((byte) 1);
        request.setMask(false);
        return encodeImage(index, request, imageName, null);
    }

    /**
     * Renders a metafile from the request's stream into a bitmap and puts the bitmap
     * into the request instead of the stream.
     *
     * @param request the request
     * @return true, if the stream held a metafile
     */
    static boolean isRasterImageRequest(ImageRequest request) {
        // Bitmap requests and streams that are missing or empty are left as they are.
        if (request.getKind() == 1) {
            return false;
        }
        Stream stream = request.getStream();
        if (stream == null) {
            return false;
        }
        if (stream.getLength() == 0L) {
            return false;
        }
        try {
            stream.seek(0L, 0);
            stream.seek(0L, 0);
            // ImageReader is built from the stream. If that throws, the request keeps its stream
            // and the method reports false.
            ImageReader metafile = new ImageReader(stream);
            // The bitmap has the reader's size in 24bpp RGB and is filled with a transparent brush
            // before the draw.
            Bitmap2 bitmap = new Bitmap2(metafile.getWidth(), metafile.getHeight(), 137224);
            Graphics2 graphics = Graphics2.fromImage(bitmap);
            graphics.fillRectangle(new SolidBrush(Color2.getTransparent().copy()),
                    new Rectangle(0, 0, metafile.getWidth(), metafile.getHeight()));
            Rectangle bounds = new Rectangle(0, 0, metafile.getWidth(), metafile.getHeight());
            graphics.drawImage(metafile, new Rectangle(0, 0, metafile.getWidth(), metafile.getHeight()).copy(),
                    bounds.copy(), 2);
            // On success the rendered bitmap replaces the stream, so later encoders take the
            // request's image instead.
            request.setImage(bitmap);
            request.setStream((Stream) null);
            return true;
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur, Metafile was not found in the image stream", e);
            // Rewinds the stream so the encoders that follow read it from the start.
            stream.seek(0L, 0);
            return false;
        }
    }

    /**
     * The result of isRasterImageRequest is ignored, since the call only rewrites the request. The
     * new name is not handed back.
     */
    final PdfIndirectObject addUnnamedImage(ImageRequest request) {
        isRasterImageRequest(request);
        String[] imageName = {null};
        return encodeWithNames(-1, request, imageName);
    }

    /**
     * imageName receives the name that addImageToResources generated.
     */
    final PdfIndirectObject addNamedImage(ImageRequest request, String[] imageName) {
        isRasterImageRequest(request);
        return encodeWithNames(-1, request, imageName);
    }

    /**
     * Gets the resources.
     *
     * @return the resources
     */
    Resources getResources() {
        return resources;
    }

    /**
     * Gets number of images in this collection.
     *
     * @return The number of items.
     */
    public int size() {
        return imageList.size();
    }

    /**
     * Gets a value indicating whether access to this XImageCollection is synchronized.
     */
    public boolean isSynchronized() {
        return false;
    }

    /**
     * Gets an object that can be used to synchronize access to this XImageCollection.
     */
    public Object getSyncRoot() {
        return syncRoot;
    }

    /**
     * Gets an array containing the names of images in this collection.
     *
     * @return The image names array.
     */
    public String[] getNames() {
        // Names come out in the map's key order, copied into a new array on every call.
        String[] names = new String[imageMap.getKeys().size()];
        imageMap.getKeys().copyToTArray(names, 0);
        return names;
    }

    final boolean containsName(String name) {
        return imageMap.containsKey(name);
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * Adds the given XImage object to the collection.
     *
     * @param image The XImage object to be added to the collection.
     * @return The name of the added image.
     */
    public String add(XImage image) {
        PdfIndirectObject pdfObject = image.getPdfObject();
        String name;
        // A name the image already has must not be in use. An image without a name gets the next
        // free "Im" name.
        if (image.getName() != null) {
            if (imageMap.containsKey(image.getName())) {
                throw new ArgumentException2(StringHelper.concat(new String[]{"Duplicate image name: ",
                        image.getName()}));
            }
            name = image.getName();
        } else {
            name = nextImageName();
        }
        // xObjectDictionary must not be null here. The entry read back from it is the one object
        // shared by the list and the map.
        xObjectDictionary.addEntry(name, pdfObject);
        imageList.addItem(xObjectDictionary.get(name));
        imageMap.addItem(name, imageList.get_Item(imageList.size() - 1));
        return name;
    }

    /**
     * The quality keeps the request's default because none is set here.
     */
    String addFromStreamSimple(Stream stream) {
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setBlackIs1(false);
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * The info is set on the request in place of a stream, and the name of the added image is
     * returned.
     */
    public final String add(BitmapInfo info) {
        ImageRequest request = new ImageRequest();
        request.setInfo(info);
        String[] imageName = {null};
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * Adds an image from a stream to the collection.
     *
     * @param stream The stream with image data.
     * @return The name of the added image.
     */
    public String add(InputStream stream) {
        MemoryStream2 memoryStream = null;
        try {
            // The whole input is buffered in memory so the encoders can rewind it as often as they
            // need.
            memoryStream = new MemoryStream2(stream.readAllBytes());
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
        }
        return addFromStreamSimple(memoryStream);
    }

    public final String add(BitmapInfo info, ImageFilterType filterType) {
        ImageRequest request = new ImageRequest();
        request.setInfo(info);
        request.setFilterType(filterType);
        String[] imageName = {null};
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * Adds an image from a BufferedImage to the collection.
     *
     * @param bitmap The BufferedImage with image data.
     * @return The name of the added image.
     */
    public String add(BufferedImage bitmap) {
        String[] imageName = {null};
        // Encodes with quality 100, the Jpeg filter type and no stencil mask.
        encodeWithParams(-1, bitmap, 100, false, ImageFilterType.Jpeg, false, imageName);
        return imageName[0];
    }

    /**
     * Builds a stream request with the given quality and no BlackIs1 flag, then adds it under a
     * generated name.
     */
    String addFromStreamWithIndex(Stream stream, int quality) {
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(quality);
        request.setBlackIs1(false);
        addNamedImage(request, imageName);
        return imageName[0];
    }

    public String addWithImageFilterType(InputStream stream, ImageFilterType filterType) {
        // Wraps the Java stream and adds it with the given filter at quality 100.
        return addFromStreamWithFilter(Stream.fromJava(stream), filterType);
    }

    String addFromStreamWithFilter(Stream stream, ImageFilterType filterType) {
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(100);
        request.setBlackIs1(false);
        request.setFilterType(filterType);
        request.setMask(false);
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * Adds an image from a stream to the collection.
     *
     * @param stream The stream with image data.
     * @param quality The quality of the saved image.
     * @return The name of the added image.
     */
    public String add(InputStream stream, int quality) {
        return addFromStreamWithIndex(Stream.fromJava(stream), quality);
    }

    /**
     * Adds an image from a stream to the collection.
     *
     * @param stream The stream with image data.
     * @param filterType The filter type of the image.
     * @return The name of the added image.
     */
    public String add(InputStream stream, ImageFilterType filterType) {
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        // Quality is fixed at 100 and the stencil mask is off. Only the filter type comes from the
        // caller.
        request.setStream(Stream.fromJava(stream));
        request.setQuality(100);
        request.setBlackIs1(false);
        request.setFilterType(filterType);
        request.setMask(false);
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * Adds an image from a BufferedImage to the collection.
     *
     * @param bitmap The BufferedImage with image data.
     * @param filterType The filter type of the image.
     * @return The name of the added image.
     */
    public String add(BufferedImage bitmap, ImageFilterType filterType) {
        if (bitmap == null) {
            throw new ArgumentException2("Invalid BufferedImage ");
        }
        NativeImage image;
        try {
            // Converts the BufferedImage to PNG in memory exactly as encodeBufferedImage does,
            // then adds it with the caller's filter type.
            image = Bitmap2.fromBufferedImage(bitmap);
        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new ArgumentException2(StringHelper.format("Invalid image ({0})", new Object[]{e.getMessage()}));
        }
        MemoryStream2 stream = new MemoryStream2();
        image.save(stream, ImageCodecs.getPng());
        image.dispose();
        String[] imageName = {null};
        ImageRequest request = new ImageRequest();
        request.setStream(stream);
        request.setQuality(100);
        request.setBlackIs1(false);
        request.setFilterType(filterType);
        request.setMask(false);
        addNamedImage(request, imageName);
        return imageName[0];
    }

    /**
     * Removes image from the collection and all document operators which have
     * been using the image.
     *
     * @param index The one-based index of the image.
     */
    public void delete(int index) {
        // Mode 1 removes the name and operators but keeps the object in the document.
        delete(index, 1);
    }

    /**
     * Removes image from the collection and all document operators which have
     * been using the image.
     *
     * @param index The one-based index of the image.
     * @param mode How the image object is removed from the document.
     */
    public final void delete(int index, int mode) {
        // index is one-based, so the valid values run from 1 to size().
        if (index > 0 && index <= size()) {
            String xobjKey = null;
            Iterator iterator = imageMap.getKeys().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // An entry matches by identity first.
                boolean same = imageMap.get(name) == imageList.get_Item(index - 1);
                if (!same) {
                    XImage mapped = TypeCast.castTo(imageMap.get(name), XImage.class);
                    XImage listed = TypeCast.castTo(imageList.get_Item(index - 1), XImage.class);
                    // When both entries are XImage wrappers but different objects, their stream
                    // bytes are hashed and compared. Two wrappers holding identical data therefore
                    // match.
                    if (mapped != null && listed != null) {
                        // Compare the image data by hash
                        HashAlgorithm hashAlgorithm1 = DigestNames.createHasher();
                        byte[] hash1;
                        try {
                            hash1 = hashAlgorithm1.computeHash(DictionaryValues.toBytes(mapped.xObject.getReader()
                                    .getStream()));
                        } finally {
                            if (hashAlgorithm1 != null) {
                                hashAlgorithm1.dispose();
                            }
                        }
                        HashAlgorithm hashAlgorithm2 = DigestNames.createHasher();
                        byte[] hash2;
                        try {
                            hash2 = hashAlgorithm2.computeHash(DictionaryValues.toBytes(listed.xObject.getReader()
                                    .getStream()));
                        } finally {
                            if (hashAlgorithm2 != null) {
                                hashAlgorithm2.dispose();
                            }
                        }
                        same = DictionaryValues.equal(hash1, hash2);
                    }
                }
                if (same) {
                    xobjKey = name;
                    break;
                }
            }
            if (xobjKey == null) {
                throw new ArgumentException2("Image to delete can't be found.");
            }
            // Removes every Do operator that names the image from the resources' operators before
            // the entries themselves go.
            OperatorCollection collection = resources.getOperators();
            OperatorSelector selector = new OperatorSelector(new Do(xobjKey));
            collection.accept(selector);
            collection.delete(selector.getSelected());
            // Guards the list removal in case the operator deletion changed the list's size.
            if (index - 1 < imageList.size()) {
                imageList.removeAt(index - 1);
            }
            if (imageMap.containsKey(xobjKey)) {
                imageMap.removeItemByKey(xobjKey);
            }
            if (xObjectDictionary != null) {
                PdfIndirectObject pdfObject = TypeCast.castTo(xObjectDictionary.get(xobjKey), PdfIndirectObject.class);
                xObjectDictionary.removeEntry(xobjKey);
                // The dictionary entry always goes, but the object itself is removed from the
                // registry only when the mode says so.
                removeFromDocument(pdfObject, mode);
            }
            return;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    /**
     * Removes the image at the index, locating its name by dimensions and stream length.
     *
     * @return the removed image object
     */
    PdfIndirectObject deleteAtIndex(int index) {
        if (index > 0 && index <= size()) {
            String xobjKey = null;
            boolean found = false;
            // Starting at the requested slot, an entry matches when its width, height and writer
            // stream length equal those of a map entry. If nothing matches, the search moves on to
            // later slots.
            for (int i = index - 1; i < imageList.size() && !found; i++) {
                Iterator iterator = imageMap.getKeys().iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    XImage listed = TypeCast.castTo(imageList.get_Item(i), XImage.class);
                    XImage mapped = TypeCast.castTo(imageMap.get(name), XImage.class);
                    if (listed != null && mapped != null && listed.getWidth() == mapped.getWidth()
                            && listed.getHeight() == mapped.getHeight()
                            && listed.xObject.getWriter().getStream().getLength() == mapped.xObject.getWriter()
                                    .getStream().getLength()) {
                        xobjKey = name;
                    }
                    // Stops the inner scan at the first key found, and found ends the outer loop
                    // as well.
                    if (!StringHelper.isNullOrEmpty(xobjKey)) {
                        found = true;
                        break;
                    }
                }
            }
            if (xobjKey == null) {
                throw new ArgumentException2("Image to delete can't be found.");
            }
            OperatorCollection collection = resources.getOperators();
            OperatorSelector selector = new OperatorSelector(new Do(xobjKey));
            collection.accept(selector);
            collection.delete(selector.getSelected());
            PdfIndirectObject pdfObject = null;
            if (xObjectDictionary != null) {
                pdfObject = TypeCast.castTo(xObjectDictionary.get(xobjKey), PdfIndirectObject.class);
                xObjectDictionary.removeEntry(xobjKey);
            }
            if (index - 1 < imageList.size()) {
                imageList.removeAt(index - 1);
            }
            if (imageMap.containsKey(xobjKey)) {
                imageMap.removeItemByKey(xobjKey);
            }
            // Returns the removed object without removing it from the registry.
            return pdfObject;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    /**
     * Removes the image at the index, locating its name by identity or by the image's name.
     *
     * @return the removed image object
     */
    PdfIndirectObject deleteAtIndexByName(int index) {
        if (index > 0 && index <= size()) {
            String xobjKey = null;
            Iterator iterator = imageMap.getKeys().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // A match by identity wins. Otherwise a wrapper without a name takes the current
                // key and stops, while a named wrapper's own name is stored and the scan goes on,
                // so the last assignment stands.
                if (imageMap.get(name) == imageList.get_Item(index - 1)) {
                    xobjKey = name;
                    break;
                }
                XImage listed = TypeCast.castTo(imageList.get_Item(index - 1), XImage.class);
                if (listed == null) {
                    continue;
                }
                if (StringHelper.isNullOrEmpty(listed.getName())) {
                    xobjKey = name;
                    break;
                }
                xobjKey = listed.getName();
            }
            if (xobjKey == null) {
                throw new ArgumentException2("Image to delete can't be found.");
            }
            OperatorCollection collection = resources.getOperators();
            OperatorSelector selector = new OperatorSelector(new Do(xobjKey));
            collection.accept(selector);
            collection.delete(selector.getSelected());
            PdfIndirectObject pdfObject = null;
            if (xObjectDictionary != null) {
                pdfObject = TypeCast.castTo(xObjectDictionary.get(xobjKey), PdfIndirectObject.class);
                xObjectDictionary.removeEntry(xobjKey);
            }
            if (index - 1 < imageList.size()) {
                imageList.removeAt(index - 1);
            }
            if (imageMap.containsKey(xobjKey)) {
                imageMap.removeItemByKey(xobjKey);
            }
            return pdfObject;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    /**
     * Checks whether the object is used as an image in the resources or, recursively,
     * in the resources of their forms.
     */
    private boolean isReferencedByResources(PdfIndirectObject pdfObject, Resources scope) {
        boolean used = false;
        // Compares object numbers, so a different wrapper of the same object still counts as used.
        // Forms are searched recursively through their own resources.
        for (XImage image : scope.getImages()) {
            if (image.getPdfObject().getObjectNumber() == pdfObject.getObjectNumber()) {
                used = true;
                break;
            }
        }
        if (!used) {
            Iterator iterator = scope.getForms().iterator();
            while (iterator.hasNext()) {
                if (isReferencedByResources(pdfObject, ((XForm) iterator.next()).getResources())) {
                    used = true;
                    break;
                }
            }
        }
        return used;
    }

    /**
     * Checks whether any page of the document uses the object.
     */
    private boolean isReferencedByPages(PdfIndirectObject pdfObject) {
        boolean used = false;
        // Stops at the first page whose resources, or the forms nested in them, use the object.
        for (Page page : getResources().getDocument().getPages()) {
            if (isReferencedByResources(pdfObject, page.getResources())) {
                used = true;
                break;
            }
        }
        return used;
    }

    /**
     * Removes the object from the document depending on the mode: 1 keeps it, 2 removes it,
     * 3 removes it only if no page uses it.
     */
    private void removeFromDocument(PdfIndirectObject pdfObject, int mode) {
        boolean remove;
        switch (mode) {
            case 1:
                remove = false;
                break;
            case 2:
                remove = true;
                break;
            case 3:
                // Mode 3 walks every page and every nested form, so it costs a scan of the whole
                // document.
                remove = !isReferencedByPages(pdfObject);
                break;
            default:
                remove = false;
                break;
        }
        if (remove) {
            pdfObject.getRegistry().removeObject(pdfObject);
        }
    }

    /**
     * Removes the specified image from the collection.
     *
     * @param name Name of the image.
     */
    public void delete(String name) {
        delete(name, 1);
    }

    /**
     * Removes the specified image from the collection.
     *
     * @param name Name of the image.
     * @param mode How the image object is removed from the document; 0 also keeps the operators.
     */
    public final void delete(String name, int mode) {
        for (int i = 0; i < imageList.size(); i++) {
            // The list entry is found by identity with the map entry before the map is changed. A
            // name that is not in the map leaves the list untouched.
            if (imageList.get_Item(i) == imageMap.get(name)) {
                imageList.removeAt(i);
                break;
            }
        }
        imageMap.removeItemByKey(name);
        // Mode 0 keeps the Do operators. Since removeFromDocument treats 0 like 1, the object
        // stays as well.
        if (mode != 0) {
            OperatorSelector selector = new OperatorSelector(new Do(name));
            resources.getOperators().accept(selector);
            resources.getOperators().delete(selector.getSelected());
        }
        PdfIndirectObject pdfObject = TypeCast.castTo(xObjectDictionary.get(name), PdfIndirectObject.class);
        xObjectDictionary.removeEntry(name);
        removeFromDocument(pdfObject, mode);
    }

    /**
     * Removes all images from the collection.
     */
    public void delete() {
        Iterator iterator = imageMap.getKeys().iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            LoggerFactory.logDeletion(name);
            PdfIndirectObject pdfObject = TypeCast.castTo(xObjectDictionary.get(name), PdfIndirectObject.class);
            xObjectDictionary.removeEntry(name);
            // Each image object is removed from the registry, whatever mode the other delete
            // methods would use.
            xObjectDictionary.getRegistry().removeObject(pdfObject);
            if (resources.getOperators() != null) {
                OperatorSelector selector = new OperatorSelector(new Do(name));
                resources.getOperators().accept(selector);
                resources.getOperators().delete(selector.getSelected());
            }
        }
        if (resources.getOperators() != null) {
            // A second pass deletes whatever a Do selector without a name selects, but only when
            // it selected something.
            OperatorSelector selector = new OperatorSelector(new Do());
            resources.getOperators().accept(selector);
            if (selector.getSelected().size() > 0) {
                resources.getOperators().delete(selector.getSelected());
            }
        }
        // Both indexes are emptied only after the dictionary and operators are cleaned, because
        // the loop above iterates the map's keys.
        imageList.clear();
        imageMap.clear();
    }

    /**
     * Returns the key if its entry refers to the same image as the entry at the index.
     *
     * @param index the one-based index
     * @param imageKey the key to compare
     * @return the key, or null
     */
    private String findNameForImage(int index, String imageKey) {
        // Compares across the two storage forms. Raw entries are compared with equals and wrappers
        // through their xObject, so a wrapped list entry still matches a raw map entry and the
        // other way round.
        String result = null;
        if (imageList.get_Item(index - 1) instanceof Dictionary2Entry) {
            if (imageMap.get(imageKey) instanceof Dictionary2Entry) {
                if (imageMap.get(imageKey).equals(imageList.get_Item(index - 1))) {
                    result = imageKey;
                }
            } else if (imageMap.get(imageKey) instanceof XImage
                    && ((XImage) imageMap.get(imageKey)).xObject.equals(imageList.get_Item(index - 1))) {
                result = imageKey;
            }
        } else if (imageList.get_Item(index - 1) instanceof XImage) {
            if (imageMap.get(imageKey) instanceof Dictionary2Entry) {
                if (imageMap.get(imageKey).equals(((XImage) imageList.get_Item(index - 1)).xObject)) {
                    result = imageKey;
                }
            } else if (imageMap.get(imageKey) instanceof XImage
                    && ((XImage) imageMap.get(imageKey)).xObject.equals(((XImage) imageList.get_Item(index - 1)).xObject)) {
                result = imageKey;
            }
        } else if (imageMap.get(imageKey).equals(imageList.get_Item(index - 1))) {
            result = imageKey;
        }
        return result;
    }

    /**
     * Gets the image with the specified one-based index, creating and caching its wrapper.
     */
    private XImage getImageAt(int index) {
        if (index > 0 && index <= imageList.size()) {
            XImage image = TypeCast.castTo(imageList.get_Item(index - 1), XImage.class);
            // A raw list entry is wrapped on first access, and the wrapper is written back into
            // the list and, when its name is found, into the map. Later lookups then return the
            // same XImage.
            if (image == null) {
                String imageKey = null;
                Iterator iterator = imageMap.getKeys().iterator();
                while (iterator.hasNext()) {
                    // The name is looked up before the list slot is overwritten, because
                    // afterwards the raw object it must be compared with is gone.
                    imageKey = findNameForImage(index, (String) iterator.next());
                    if (imageKey != null) {
                        break;
                    }
                }
                image = new XImage(TypeCast.castTo(imageList.get_Item(index - 1), PdfObject.class).getStreamObject(),
                        this);
                imageList.set_Item(index - 1, image);
                if (imageKey != null) {
                    imageMap.set(imageKey, imageList.get_Item(index - 1));
                }
            }
            return image;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count.");
    }

    /**
     * Gets the image with the specified name, creating and caching its wrapper.
     */
    private XImage getImageByName(String name) {
        Object entry = imageMap.get(name);
        if (entry == null) {
            throw new ArgumentException2("Invalid image name");
        }
        XImage image = TypeCast.castTo(entry, XImage.class);
        // A raw entry is wrapped, and the wrapper replaces it in the map and in the first list
        // slot holding the same object.
        if (image == null) {
            image = new XImage(TypeCast.castTo(entry, PdfObject.class).getStreamObject(), this);
            imageMap.set(name, image);
            int count = imageList.size();
            for (int i = 0; i < count; i++) {
                if (imageList.get_Item(i) == entry) {
                    imageList.set_Item(i, image);
                    return image;
                }
            }
        }
        return image;
    }

    /**
     * Initializes a new instance of the XImageCollection class.
     */
    XImageCollection(Resources resources, PdfDictionary xObjectDictionary) {
        // Starts empty, and only image entries of the given dictionary are loaded. A null
        // dictionary leaves both indexes empty.
        this.resources = resources;
        this.xObjectDictionary = xObjectDictionary;
        imageList = new List<>();
        imageMap = new PdfFieldMap<>();
        PdfFieldMap indirectObjects = new PdfFieldMap<>();
        if (xObjectDictionary != null) {
            Iterator iterator = xObjectDictionary.getKeys().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                PdfObject xObject = xObjectDictionary.getEntry(name);
                // Only entries that XImage.isImage accepts are listed, in dictionary key order, so
                // one-based indexes follow that order.
                if (XImage.isImage(xObject)) {
                    imageList.addItem(EmbeddedFileFactory.createIndirect(xObject.getStreamObject()));
                    imageMap.addItem(name, imageList.get_Item(imageList.size() - 1));
                    indirectObjects.addItem(name, xObject.toIndirectObject());
                }
            }
        }
    }

    /**
     * Returns an enumerator that can iterate through a collection.
     */
    @Override
    public Iterator<XImage> iterator() {
        // The enumerator reads imageList directly, so changes made during iteration show up in it.
        return new ImageEnumerator(imageList, this);
    }

    /**
     * Copies the images to an array, starting at a particular array index.
     *
     * @param images The destination array.
     * @param index The zero-based index in the array at which copying begins.
     */
    public void copyTo(XImage[] images, int index) {
        copyImagesTo(images, index);
    }

    private void copyImagesTo(XImage[] images, int index) {
        // index advances once per image, so the array needs size() free slots starting at index.
        for (XImage image : this) {
            Array.boxing((Object) images).setValue(image, index++);
        }
    }

    void insertStreamAt(int index, Stream stream) {
        // Uses the replace path with the Jpeg filter type and quality 100.
        if (index >= 0 && index <= size()) {
            encodeStreamWithType(index, stream, 100, false, ImageFilterType.Jpeg);
            return;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    /**
     * Replaces the image at the specified position.
     *
     * @param index The one-based index of the image in the collection.
     * @param stream The stream from which the new image is loaded.
     */
    public void replace(int index, InputStream stream) {
        insertStreamAt(index, Stream.fromJava(stream));
    }

    public final void replace(int index, InputStream stream, int quality, boolean blackIs1) {
        replaceAtWithOptions(index, Stream.fromJava(stream), quality, blackIs1);
    }

    void replaceAtWithOptions(int index, Stream stream, int quality, boolean blackIs1) {
        // Only indexes from 1 to size() get through. The new image replaces the counted image at
        // that position.
        if (index > 0 && index <= size()) {
            encodeStreamWithType(index, stream, quality, blackIs1, ImageFilterType.Jpeg);
            return;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    void replaceAtWithQuality(int index, Stream stream, int quality) {
        if (index >= 0 && index <= size()) {
            encodeStreamWithType(index, stream, quality, false, ImageFilterType.Jpeg);
            return;
        }
        throw new ArgumentException2("Invalid index: index should be in the range [1..n] where n equals to the images count");
    }

    /**
     * Replaces the image at the specified position.
     *
     * @param index The one-based index of the image in the collection.
     * @param stream The stream from which the new image is loaded.
     * @param quality The quality of the saved image.
     */
    public void replace(int index, InputStream stream, int quality) {
        replaceAtWithQuality(index, Stream.fromJava(stream), quality);
    }

    /**
     * Gets an image from the collection by its one-based index.
     */
    public XImage get_Item(int index) {
        return getImageAt(index);
    }

    /**
     * Gets an image from the collection by name.
     */
    public XImage get_Item(String name) {
        return getImageByName(name);
    }

    void addNamedObject(String name, PdfIndirectObject pdfObject) {
        // The same object goes into the map, the dictionary and the list, in that order.
        imageMap.addItem(name, pdfObject);
        xObjectDictionary.addEntry(name, pdfObject);
        imageList.addItem(pdfObject);
    }

    String addObjectWithName(PdfIndirectObject pdfObject) {
        // Generates the next free "Im" name and registers the object under it.
        String name = nextImageName();
        addNamedObject(name, pdfObject);
        return name;
    }

    /**
     * Generates the next free XObject name of the form "Im" followed by a number.
     */
    private String nextImageName() {
        int index;
        String name;
        // Starts from the saved index and counts up until a name is free. With the names for 0 and
        // 1 taken it stops at 2 and stores 2, so names freed below that index are not reused.
        for (index = this.nextImageIndex; imageMap.containsKey(name = StringHelper.concat(new String[]{"Im",
                IntParser.format(index)})); index++) {
        }
        this.nextImageIndex = index;
        return name;
    }

    /**
     * Checks if an image exists with the specified name.
     *
     * @param name a name of XImage.
     * @return true if the image exists; otherwise, false.
     */
    public boolean hasImage(String name) {
        return imageMap.containsKey(name);
    }

    private void copyBufferToRgb(DataBuffer buffer, int pixelCount, byte[] rgb) {
        switch (buffer.getDataType()) {
            case DataBuffer.TYPE_BYTE:
                {
                    byte[] data = ((DataBufferByte) buffer).getData();
                    for (int i = 0; i < pixelCount; i++) {
                        try {
                            rgb[i * 3] = data[i * 4 + 3];
                            rgb[i * 3 + 1] = data[i * 4 + 2];
                            rgb[i * 3 + 2] = data[i * 4 + 1];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            case DataBuffer.TYPE_USHORT:
                {
                    short[] data = ((DataBufferUShort) buffer).getData();
                    for (int i = 0; i < pixelCount; i++) {
                        try {
                            rgb[i * 3] = (byte) data[i * 4 + 3];
                            rgb[i * 3 + 1] = (byte) data[i * 4 + 2];
                            rgb[i * 3 + 2] = (byte) data[i * 4 + 1];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            case DataBuffer.TYPE_SHORT:
                {
                    short[] data = ((DataBufferShort) buffer).getData();
                    for (int i = 0; i < pixelCount; i++) {
                        try {
                            rgb[i * 3] = (byte) data[i * 4 + 3];
                            rgb[i * 3 + 1] = (byte) data[i * 4 + 2];
                            rgb[i * 3 + 2] = (byte) data[i * 4 + 1];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            case DataBuffer.TYPE_INT:
                {
                    int[] data = ((DataBufferInt) buffer).getData();
                    for (int i = 0; i < data.length; i++) {
                        try {
                            rgb[i * 3] = (byte) (data[i] >> 16 & 0xff);
                            rgb[i * 3 + 1] = (byte) (data[i] >> 8 & 0xff);
                            rgb[i * 3 + 2] = (byte) (data[i] & 0xff);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            case DataBuffer.TYPE_FLOAT:
                {
                    float[] data = ((DataBufferFloat) buffer).getData();
                    for (int i = 0; i < pixelCount; i++) {
                        try {
                            rgb[i * 3] = (byte) (int) (data[i * 4 + 3] * 256.0F);
                            rgb[i * 3 + 1] = (byte) (int) (data[i * 4 + 2] * 256.0F);
                            rgb[i * 3 + 2] = (byte) (int) (data[i * 4 + 1] * 256.0F);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            case DataBuffer.TYPE_DOUBLE:
                {
                    double[] data = ((DataBufferDouble) buffer).getData();
                    for (int i = 0; i < pixelCount; i++) {
                        try {
                            rgb[i * 3] = (byte) (int) (data[i * 4 + 3] * 256.0);
                            rgb[i * 3 + 1] = (byte) (int) (data[i * 4 + 2] * 256.0);
                            rgb[i * 3 + 2] = (byte) (int) (data[i * 4 + 1] * 256.0);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            logger.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Deletes the first image with the same dimensions and stream length as the given one.
     *
     * @return the removed image object, or null if none matched
     */
    PdfIndirectObject findMatchingObject(XImage image) {
        for (int i = 1; i <= size(); i++) {
            if (get_Item(i).getWidth() == image.getWidth() && get_Item(i).getHeight() == image.getHeight()
                    && get_Item(i).xObject.getWriter().getStream().getLength() == image.xObject.getWriter().getStream()
                            .getLength()) {
                return deleteAtIndex(i);
            }
        }
        return null;
    }

    /**
     * Deletes the first image with the same dimensions and stream length as the given one,
     * locating its name by identity or image name.
     *
     * @return the removed image object, or null if none matched
     */
    PdfIndirectObject findMatchingObjectAt(XImage image) {
        for (int i = 1; i <= size(); i++) {
            if (get_Item(i).getWidth() == image.getWidth() && get_Item(i).getHeight() == image.getHeight()
                    && get_Item(i).xObject.getWriter().getStream().getLength() == image.xObject.getWriter().getStream()
                            .getLength()) {
                return deleteAtIndexByName(i);
            }
        }
        return null;
    }

    /**
     * Gets the name of the image.
     *
     * @param image the image
     * @return the image name, or null
     */
    public String getImageName(XImage image) {
        // Uses get_Item by name, which wraps each raw entry it visits as a side effect.
        for (String name : getNames()) {
            if (get_Item(name).isTheSameObject(image)) {
                return name;
            }
        }
        return null;
    }

    /**
     * Loads an image from the stream; SVG data is rendered to PNG and other unsupported
     * formats are converted to PNG first.
     */
    private static NativeImage readImage(Stream stream) {
        try {
            // Decoding runs in up to three stages. Native decoding comes first. On
            // ArgumentException2 the stream is imported as SVG and page 1 is rendered to PNG with
            // a transparent background. On IllegalArgumentException the raster library converts
            // the data to PNG.
            return NativeImage.fromStream(stream);
        } catch (ArgumentException2 e) {
            Document document = new Document();
            try {
                SvgLoadOptions options = new SvgLoadOptions();
                options.setAdjustPageSize(true);
                options.setConversionEngine(1);
                // Rewinds because the failed native decode may have moved the position.
                stream.setPosition(0L);
                SvgImporter.load(stream, document, options);
                MemoryStream2 pngStream = new MemoryStream2();
                PngDevice device = new PngDevice();
                device.setTransparentBackground(true);
                // Pages are indexed from 1, so only the first page of the SVG is rendered.
                device.processInternal(document.getPages().get_Item(1), pngStream);
                pngStream.setPosition(0L);
                return NativeImage.fromStream(pngStream);
            } finally {
                // The document is closed only after the PNG has been decoded into a native image.
                if (document != null) {
                    document.close();
                }
            }
        } catch (IllegalArgumentException e) {
            stream.setPosition(0L);
            RasterImage rasterImage = RasterImage.load(stream.toInputStream());
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            rasterImage.save(output, new PngSaveOptions());
            return NativeImage.fromStream(new MemoryStream2(output.toByteArray()));
        }
    }

    void addImage(XImage image) {
        // Registers the image in the same way as add(XImage) but returns no name.
        PdfIndirectObject pdfObject = image.getPdfObject();
        String name;
        if (image.getName() != null) {
            if (imageMap.containsKey(image.getName())) {
                throw new ArgumentException2(StringHelper.concat(new String[]{"Duplicate image name: ",
                        image.getName()}));
            }
            name = image.getName();
        } else {
            name = nextImageName();
        }
        xObjectDictionary.addEntry(name, pdfObject);
        imageList.addItem(xObjectDictionary.get(name));
        imageMap.addItem(name, imageList.get_Item(imageList.size() - 1));
    }

    public void clear() {
        delete();
    }

    public boolean contains(XImage image) {
        // Looks among the map's values, which hold raw objects or XImage wrappers depending on
        // what has been read.
        return imageMap.containsValue(image);
    }

    public boolean remove(XImage image) {
        // Removing by instance is not supported; the delete methods work by name or index.
        throw new NotSupportedException3();
    }

    /**
     * Binarization settings for image masks.
     */
    static class BitMask {
        /**
         * Default thresholds are stored as signed bytes and passed on to binarizeFixed exactly as
         * stored.
         */
        private byte bitsHigh = -106;

        private byte bitsLow = -16;

        /** Active bit mask, 1 or 2. */
        private byte bitMask = 1;

        public final byte getBitsHigh() {
            return bitsHigh;
        }

        public final void setBitsHigh(byte bitsHigh) {
            this.bitsHigh = bitsHigh;
        }

        public final byte getBitsLow() {
            return bitsLow;
        }

        public final void setBitsLow(byte bitsLow) {
            this.bitsLow = bitsLow;
        }

        public final byte getBitMask() {
            return bitMask;
        }

        public final void setBitMask(byte bitMask) {
            // Only 1 and 2 are accepted, and any other value throws.
            if (bitMask != 1 && bitMask != 2) {
                throw new ArgumentOutOfRangeException2("Bit mask incorrect value");
            }
            this.bitMask = bitMask;
        }
    }

    private static class ImageEnumerator implements Enumerator {
        /** The owning XImageCollection object. */
        private XImageCollection owner;

        private List<Object> items;

        /**
         * Starts before the first element, so the first hasNext moves to position 0.
         */
        private int position = -1;

        public ImageEnumerator(List<Object> items, XImageCollection owner) {
            this.owner = owner;
            this.items = items;
        }

        @Override
        public boolean hasNext() {
            // hasNext itself advances the position, so calling it twice without next skips an
            // element.
            return ++position < items.size();
        }

        @Override
        public void reset() {
            position = -1;
        }

        public XImage currentImage() {
            // Raw entries are wrapped on the fly without storing the wrapper, so each pass builds
            // new XImage objects for entries that were never wrapped.
            XImage image = TypeCast.castTo(items.get_Item(position), XImage.class);
            if (image == null) {
                image = new XImage(TypeCast.castTo(items.get_Item(position), PdfObject.class).getStreamObject(), owner);
            }
            return image;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public void resetPosition() {}

        @Override
        public Object next() {
            // Returns the element at the current position without moving, because hasNext does the
            // advancing.
            return currentImage();
        }
    }
}
