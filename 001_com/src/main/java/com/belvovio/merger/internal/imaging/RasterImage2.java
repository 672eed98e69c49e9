/*
 * Abstract base for images kept as a list of frames, where each frame wraps an AWT Image together
 * with its format and DPI, and the current frame answers every size, resolution, palette and flag
 * query. Saving has two paths. In the single-frame path the subclass's writeImage runs and the
 * output is flushed at once. A SaveFlag parameter with value 18 starts the multi-frame path
 * instead: the encoder state and streams stay in fields so that addFrame and applyEncoderParams
 * can append frames until a SaveFlag of 20 finishes the output and releases them. Static factories
 * open files and streams by trying a bitmap decoder first and a metafile second.
 */
package com.belvovio.merger.internal.imaging;

import com.belvovio.merger.internal.common.api.gdi.internal.display.DefaultDpi;
import com.belvovio.merger.internal.common.api.gdi.internal.encoding.Encoder2;
import com.belvovio.merger.internal.common.api.gdi.internal.filters.AffineTransformFilter;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.Codec;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.EncoderParamKind;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.EncoderParameter2;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.EncoderParameters2;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.FrameList;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.MetafileImage;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.Page2;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.Palette;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.PixelFlags;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.PixelFormatInfo;
import com.belvovio.merger.internal.common.api.gdi.internal.imaging.RasterFrame;
import com.belvovio.merger.internal.common.api.gdi.internal.io.DataStream;
import com.belvovio.merger.internal.common.api.gdi.internal.io.FileStream2;
import com.belvovio.merger.internal.common.api.gdi.internal.io.FileUtil;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.ArrayFactory;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.IImageCloneable;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.IImageSource;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.PropertyItem2;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.ScaleOptions;
import com.belvovio.merger.internal.common.api.gdi.internal.lang.TypeRegistry;
import com.belvovio.merger.internal.common.api.gdi.internal.raster.BitmapFactory;
import com.belvovio.merger.internal.common.api.gdi.internal.util.OutRef;
import com.belvovio.merger.internal.common.api.gdi.system.drawing.ImageFormat;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.IO.FileNotFoundException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.NotImplementedException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.OutOfMemoryException;
import com.belvovio.merger.internal.common.api.gdi.system.exceptions.Runtime.InteropServices.ExternalException;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public abstract class RasterImage2 implements IImageSource, IImageCloneable {
    /**
     * Frames of this image; setFrame fills the list, and getFrame returns the entry the list marks
     * as current, which selectFrame moves.
     */
    private final FrameList frames = new FrameList();
    /**
     * Accumulated ImageFlags bits; setResolution and computeFlags only OR bits in, so a bit, once
     * set, stays set for the life of the object.
     */
    protected int flagBits = 0;
    /**
     * True once saveTo has seen the multi-frame SaveFlag; addFrame and applyEncoderParams refuse
     * to run while it is false.
     */
    protected boolean saving = false;
    /**
     * Encoder kept between saveTo and the last-frame applyEncoderParams call in multi-frame mode;
     * it is null otherwise.
     */
    private Encoder2 encodeState = null;
    /**
     * Image output stream kept open in multi-frame mode so later frames can be written to it; it
     * is flushed and closed on the last frame.
     */
    private ImageOutputStream outputStream = null;

    /**
     * Caller's target stream held during a multi-frame save so the last frame can flush it and,
     * when closeSourceStream is set, close it.
     */
    private DataStream sourceStream = null;
    /**
     * Set only by saveWithEncoder, because there the stream was opened here and nobody else can
     * close it.
     */
    private boolean closeSourceStream = false;

    @Override
    public void dispose() {
        // Only the frame list is cleared; the image stays usable through setFrame.
        frames.clear();
    }

    /**
     * Bit values for the image flag word, so several can be ORed together, e.g. ColorSpaceRGB |
     * HasAlpha = 16 | 2 = 18.
     */
    public static final class ImageFlags {
        public static final int None = 0;
        public static final int Scalable = 1;
        public static final int HasAlpha = 2;
        public static final int HasTranslucent = 4;
        public static final int PartiallyScalable = 8;
        public static final int ColorSpaceRGB = 16;
        public static final int ColorSpaceCMYK = 32;
        public static final int ColorSpaceGRAY = 64;
        public static final int ColorSpaceYCBCR = 128;
        public static final int ColorSpaceYCCK = 256;
        public static final int HasRealDPI = 4096;
        public static final int HasRealPixelSize = 8192;
        public static final int ReadOnly = 65536;
        public static final int Caching = 131072;
        public static final int Extended = 262144;

        static {
            // Registers the constants under their symbolic names with TypeRegistry, whose values
            // match the fields above.
            TypeRegistry.register(new TypeRegistry.ConstantEntry(ImageFlags.class, Integer.class) {{
                add("ImageFlagsNone", 0L);
                add("ImageFlagsScalable", 0x1L);
                add("ImageFlagsHasAlpha", 0x2L);
                add("ImageFlagsHasTranslucent", 0x4L);
                add("ImageFlagsPartiallyScalable", 0x8L);
                add("ImageFlagsColorSpaceRGB", 0x10L);
                add("ImageFlagsColorSpaceCMYK", 0x20L);
                add("ImageFlagsColorSpaceGRAY", 0x40L);
                add("ImageFlagsColorSpaceYCBCR", 0x80L);
                add("ImageFlagsColorSpaceYCCK", 0x100L);
                add("ImageFlagsHasRealDPI", 0x1000L);
                add("ImageFlagsHasRealPixelSize", 0x2000L);
                add("ImageFlagsReadOnly", 0x10000L);
                add("ImageFlagsCaching", 0x20000L);
            }});
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void onReset() {

    }

    /**
     * Empty hook that subclasses may override; the value is ignored here.
     */
    protected void setPending(boolean value) {
    }

    // The bits per pixel are stored in the second byte of the pixel format code.
    public static int getBitsPerPixel(int value) {
        // Example: 0x2010 gives info 0x2000, which is positive, so the result is 0x20 = 32; if the
        // second byte is zero the result is 0 instead.
        int info = (value & 0xff00);
        return (info > 0) ? (value >> 8 & 0xff) : 0;
    }

    public static boolean isReadOnly(int value) {
        return ((value & ImageFlags.ReadOnly) != 0);
    }

    public static boolean hasCachingFlag(int value) {
        return ((value & 0x40000) != 0);
    }

    public static boolean hasRealPixelSizeFlag(int value) {
        return ((value & 0x80000) != 0);
    }

    public static boolean hasTranslucentFlag(int value) {
        return ((value & 0x200000) != 0);
    }

    public static boolean hasPartialScaleFlag(int value) {
        return ((value & 0x100000) != 0);
    }


    protected RasterImage2() {
    }

    /**
     * Uses the in-memory bitmap format when no format is given.
     */
    protected RasterImage2(Image image) {
        this(image, ImageFormat.getMemoryBmp());
    }

    protected RasterImage2(Image image, ImageFormat format) {
        // Replaces any existing frames with a single frame whose DPI comes from the image's dpiX
        // and dpiY properties.
        setFrame(new RasterFrame(image, null, format, readDpi(image, "dpiX"), readDpi(image, "dpiY"), PixelFormatInfo.getPage()), false);
    }

    /**
     * Falls back to DefaultDpi when the property is missing, undefined or not a Float, so a Double
     * value also gives the default.
     */
    private float readDpi(Image image, String propertyName) {
        Object obj = image.getProperty(propertyName, null);
        if (obj == null || Image.UndefinedProperty.equals(obj) || !(obj instanceof Float)) {
            return DefaultDpi.getValue();
        }
        return (Float) obj;
    }

    /**
     * With skipDispose false the list is cleared first, so the frame becomes the only one; with
     * true it is appended after the existing frames.
     */
    protected void setFrame(RasterFrame frame, boolean skipDispose) {
        if (!skipDispose) getFrames().clear();
        getFrames().add(frame);
    }

    public FrameList getFrames() {
        return frames;
    }

    protected RasterFrame getFrame() {
        return getFrames().current();
    }


    @Override
    public abstract Object deepClone();


    public RectangleF2 getBounds(OutRef<Integer> unit) {
        // The unit is returned through the OutRef; the rectangle starts at the origin and spans
        // the current frame's pixel width and height.
        unit.value = 2;
        return new RectangleF2(0.0f, 0.0f, (float) this.getWidth2(), (float) this.getHeight2());
    }


    public EncoderParameters2 getPropertyItem(PropertyItem2 propertyItem) {
        throw new NotImplementedException();
    }

    protected abstract void writeImage(ImageOutputStream imageStream, Encoder2 state, EncoderParameters2 encoderParameters, DataStream dataStream);

    /**
     * A null codec is rejected before anything is written. After the call, with saving false, the
     * output is complete; with saving true, frames must be added with addFrame or
     * applyEncoderParams and the save completed by applyEncoderParams with the last-frame flag.
     */
    public void saveTo(DataStream stream, Codec j, EncoderParameters2 encoderParameters) {
        if (j == null)
            throw new ArgumentNullException("encoder", "Value cannot be null.");

        // Decides the mode before the encoder is created, because setMultiFrame and the cleanup
        // branches below depend on it.
        this.saving = writeMetadataFlag(encoderParameters);

        Encoder2 state = Encoder2.create(j.getFormatId().getValue());
        state.setMultiFrame(saving);
        try {
            OutputStream rawStream = stream.getStream();
            // Buffers the encoded bytes in memory over the caller's raw stream; in single-frame
            // mode they reach it only through the flushes below.
            ImageOutputStream imageStream = new MemoryCacheImageOutputStream(rawStream);
            writeImage(imageStream, state, encoderParameters, stream);
            if (!saving) {
                imageStream.flush();
                stream.flush();
            } else {
                // Kept open only when writeImage succeeded; an IOException leaves outputStream
                // null, and then the last frame cannot flush or close it.
                this.outputStream = imageStream;
            }
        } catch (IOException ex) {
            throw new com.belvovio.merger.internal.common.api.gdi.system.exceptions.IO.IOException(ex.getMessage(), ex);
        } finally {
            // The finally block runs even when an error was thrown, so in multi-frame mode the
            // encoder state and target stream are stored regardless of whether writeImage failed.
            if (!saving) {
                state.dispose();
            } else {
                this.encodeState = state;
                this.sourceStream = stream;
            }
        }
    }

    public void saveWithEncoder(String path, Codec j, EncoderParameters2 encoderParameters) {
        // Opens the target file in the mode given by 2; in multi-frame mode its closing is
        // deferred to applyEncoderParams.
        DataStream stream = new FileStream2(path, 2);
        saveTo(stream, j, encoderParameters);
        if (!saving) {
            stream.close();
        } else {
            closeSourceStream = true;
        }
    }

    public void save(String status) {
        // Writes the file in the format the image was loaded with.
        saveFile(status, getRawFormat());
    }

    public void saveStream(DataStream stream, ImageFormat format) {
        saveInternal(stream, format, true);
    }

    private void saveStreamAs(final DataStream stream, ImageFormat format) {
        saveInternal(stream, format, false);
    }

    /**
     * saveTo receives null parameters here, so hasParamValue finds no multi-frame flag and this
     * path always completes in a single call.
     */
    private void saveInternal(DataStream stream, ImageFormat format, boolean saveMetadata) {
        // Non-icon images asked for icon output are written as PNG instead; an image that is
        // itself an icon keeps the icon format.
        if (!getRawFormat().getGuid().equals(ImageFormat.getIcon().getGuid()) && ImageFormat.getIcon().getGuid().equals(format.getGuid())) {
            format = ImageFormat.getPng();
        }
        Codec j = Encoder2.findEncoder(Encoder2.getCodecInfo(format).getFormatId());
        // Only saveStream checks that the codec found matches the requested format. A null codec
        // skips this check and fails in saveTo instead.
        if (saveMetadata && j != null && !j.getFormatId().equals(Encoder2.getCodecInfo(format).getFormatId()))
            throw new ArgumentNullException("codec not found (" + format.getGuid().toString() + ") codec=" + j.getCodecName() + ":" + j.getMimeType());
        saveTo(stream, j, null);
    }

    public void setResolution(float x, float y) {
        // NaN fails every comparison, so the explicit isNaN checks are needed; zero, negatives and
        // NaN are all rejected.
        if ((x <= 0.0f) || (y <= 0.0f) || Float.valueOf(x).isNaN() || Float.valueOf(y).isNaN()) {
            throw new ArgumentException("Parameter is not valid");
        }
        getFrame().setDpiX(x);
        getFrame().setDpiY(y);
        // Marks the resolution as explicitly set, which computeFlags also reports.
        flagBits |= ImageFlags.HasRealDPI;
    }

    public void saveFile(String status, ImageFormat format) {
        DataStream stream = new FileStream2(status, 2);
        // The file is closed even when encoding throws; the single-frame path of saveInternal
        // leaves nothing open afterwards.
        try {
            saveStreamAs(stream, format);
        } finally {
            if (stream != null) stream.close();
        }
    }

    /**
     * Each call either adds this image's current frame or, when the parameters carry the
     * last-frame flag 20, finishes the file. A last-frame call adds no frame even if other flags
     * are present.
     */
    public void applyEncoderParams(EncoderParameters2 encoderParams) {
        if (encoderParams == null)
            throw new ArgumentException("Parameter is not valid.", "encoderParams");

        if (saving) {
            // Evaluated before the try so the finally block can decide on cleanup with the same
            // value.
            boolean lastFrame = isLastFrameParam(encoderParams);
            try {
                if (lastFrame) {
                    encodeState.finish();
                } else {
                    // Checked only for non-final frames; the last-frame call skips the
                    // format-specific flag test.
                    if (!isEncoderSupported(encodeState, encoderParams))
                        throw new ArgumentException("Parameter is not valid.", "encoderParams");

                    RasterFrame frame = getFrame();
                    // Writes pixel format, DPI and the encoder parameters into the frame's
                    // properties before the encoder receives it.
                    writeMetadata(encoderParams, frame);
                    encodeState.addFrame(frame);
                }
            } finally {
                // Cleanup runs even if finish throws. Flush and close errors are reported after the
                // encoder state is cleared. The target stream is flushed only when an image
                // stream was kept.
                if (lastFrame) {
                    encodeState.setMultiFrame(false);
                    encodeState.dispose();
                    encodeState = null;
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException ex) {
                            throw new com.belvovio.merger.internal.common.api.gdi.system.exceptions.IO.IOException(ex.getMessage(), ex);
                        } finally {
                            outputStream = null;
                            try {
                                sourceStream.flush();
                            } finally {
                                if (closeSourceStream) sourceStream.close();
                                closeSourceStream = false;
                                sourceStream = null;
                            }
                        }
                    }
                }
            }
        } else {
            throw new InvalidOperationException("Save method should be called before");
        }
    }

    /**
     * Appends the current frame of another image to an open multi-frame save. The parameters must
     * pass the same format check as applyEncoderParams, and an image with a null or empty frame
     * list is skipped without error.
     */
    public void addFrame(RasterImage2 frames, EncoderParameters2 encoderParams) {
        if (frames == null)
            throw new ArgumentNullException("image");
        if (encoderParams == null)
            throw new ArgumentException("Parameter is not valid.", "encoderParams");

        if (saving) {
            if (isEncoderSupported(encodeState, encoderParams)) {
                FrameList imgFrames = frames.getFrames();
                if (imgFrames != null && imgFrames.count() > 0) {
                    RasterFrame frame = imgFrames.current();
                    writeMetadata(encoderParams, frame);
                    encodeState.addFrame(frame);
                }
            } else {
                throw new ArgumentException("Parameter is not valid.", "encoderParams");
            }
        } else {
            throw new InvalidOperationException("Save method should be called before");
        }
    }

    private boolean writeMetadataFlag(EncoderParameters2 encoderParams) {
        // Multi-frame mode is requested by any SaveFlag parameter equal to 18.
        return hasParamValue(encoderParams, 18);
    }

    /**
     * Only TIFF, GIF and icon encoders accept extra frames, each only when its own SaveFlag value
     * is present: 23, 21 or 22. Any other format returns false, so addFrame and applyEncoderParams
     * throw.
     */
    private boolean isEncoderSupported(Encoder2 encoderState, EncoderParameters2 encoderParams) {
        if (encoderState.getFormat().equals(ImageFormat.getTiff())) {
            return isTiffParam(encoderParams);
        } else if (encoderState.getFormat().equals(ImageFormat.getGif())) {
            return isGifParam(encoderParams);
        } else if (encoderState.getFormat().equals(ImageFormat.getIcon())) {
            return isIconParam(encoderParams);
        }
        return false;
    }

    private boolean isLastFrameParam(EncoderParameters2 encoderParams) {
        return hasParamValue(encoderParams, 20);
    }

    private boolean isTiffParam(EncoderParameters2 encoderParams) {
        return hasParamValue(encoderParams, 23);
    }

    private boolean isGifParam(EncoderParameters2 encoderParams) {
        return hasParamValue(encoderParams, 21);
    }

    private boolean isIconParam(EncoderParameters2 encoderParams) {
        return hasParamValue(encoderParams, 22);
    }

    /**
     * Scans every parameter without stopping at the first match, so a null entry anywhere throws
     * ArgumentNullException even after a match. Null parameters or a null array yield false.
     * Example: SaveFlag values {18, 23} give true for 18 and 23 and false for 20.
     */
    private boolean hasParamValue(EncoderParameters2 encoderParams, int value) {
        boolean has = false;
        if (encoderParams != null && encoderParams.getParams() != null) {
            for (EncoderParameter2 ep : encoderParams.getParams()) {
                if (ep == null)
                    throw new ArgumentNullException("param can't be null");
                if (ep.getKind().equals(EncoderParamKind.SaveFlag) && ep.getValue() == value) {
                    has = true;
                }
            }
        }
        return has;
    }


    protected void writeMetadata(EncoderParameters2 encoderParameters, RasterFrame frame) {
        // Pixel format and both resolutions are read from this image, not from the frame passed
        // in, so addFrame tags another image's frame with this image's values.
        int pf = getPixelFormat();

        frame.setProperty("pixelFormat", pf);
        frame.setProperty("bitspPixel", getBitsPerPixel(pf));
        frame.setProperty("dpiX", getHorizontalResolution());
        frame.setProperty("dpiY", getVerticalResolution());

        if (encoderParameters != null) {
            // Unlike hasParamValue, this assumes getParams() is non-null and holds no null
            // entries.
            Object[] params = new Object[encoderParameters.getParams().length];
            int n = 0;
            for (EncoderParameter2 prm : encoderParameters.getParams()) {
                // Each parameter becomes a four-element array: kind GUID, value, value type and
                // value count.
                params[n++] = new Object[]{prm.getKind().getGuid(), prm.getValue(), prm.getValueType(), prm.getNumberOfValues()};
            }
            frame.setProperty("encoderParameters", params);
        }

    }


    public int selectFrame(PixelFormatInfo pixelFormat, int frameIndex) {
        // The dimension must be one of those allowed for the raw format before the index is
        // checked.
        checkPixelFormat(pixelFormat);
        // Valid indices run from 0 to count - 1; with 3 frames, index 3 throws ExternalException.
        if ((frameIndex >= 0) && (frameIndex < getFrames().count())) {
            getFrames().setCurrent(frameIndex);
            return 0;
        }
        throw new ExternalException("A generic error occurred in GDI+.");
    }


    public int countFrames(PixelFormatInfo pixelFormat) {
        checkPixelFormat(pixelFormat);
        return getFrames().count();
    }


    public void addPage(Page2 value) {
        throw new NotImplementedException();
    }


    public Page2 getPage(int index) {
        throw new NotImplementedException();
    }


    public void removePage(int index) {
        throw new NotImplementedException();
    }


    public void rotateFlip(int type) {
        // Only BufferedImage frames can be transformed; other Image kinds throw before the type is
        // read.
        if (!(getFrame().getImage() instanceof BufferedImage))
            throw new NotImplementedException("Only raster formats are supported");

        AffineTransform transform;
        // Each translate or scale below is applied to a point before the rotation or scale it
        // follows, which brings the result back into non-negative coordinates. Type 0 leaves the
        // image unchanged and anything outside 0 to 7 throws ArgumentException.
        switch (type) {
            case 0:
                return;
            case 1:
                // Maps (x, y) to (h - y, x), a clockwise quarter turn; a 4x3 image becomes 3x4 and
                // pixel (0, 0) lands at (2, 0).
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.translate(0, -getHeight2());
                break;
            case 2:
                // Maps (x, y) to (w - x, h - y), a half turn.
                transform = AffineTransform.getScaleInstance(-1, -1);
                transform.translate(-getWidth2(), -getHeight2());
                break;
            case 3:
                // Maps (x, y) to (y, w - x), a counter-clockwise quarter turn.
                transform = AffineTransform.getRotateInstance(-Math.PI / 2);
                transform.translate(-getWidth2(), 0);
                break;
            case 4:
                // Maps (x, y) to (w - x, y), a mirror across the vertical axis.
                transform = AffineTransform.getScaleInstance(-1, 1);
                transform.translate(-getWidth2(), 0);
                break;
            case 5:
                // Maps (x, y) to (y, x), swapping the axes, so no translation is needed.
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.scale(1, -1);
                break;
            case 6:
                // Maps (x, y) to (x, h - y), a mirror across the horizontal axis.
                transform = AffineTransform.getScaleInstance(1, -1);
                transform.translate(0, -getHeight2());
                break;
            case 7:
                // Maps (x, y) to (h - y, w - x), swapping the axes across the other diagonal.
                transform = AffineTransform.getRotateInstance(Math.PI / 2);
                transform.scale(-1, 1);
                transform.translate(-getWidth2(), -getHeight2());
                break;
            default:
                throw new ArgumentException();
        }

        AffineTransformFilter filter = new AffineTransformFilter(transform, 2);
        // The filtered result replaces the current frame's image; other frames are untouched.
        getFrame().setImage(filter.apply((BufferedImage) getFrame().getImage(), null));
    }


    protected abstract Image[] decodeFrames(Image[] frames);




    protected abstract int getNativePixelFormat();

    // Maps a BufferedImage type (and, for binary images, the bit depth) to a pixel format code.
    protected static int toPixelFormat(int imageType, int bitsPerPixel) {
        // Types with the same layout share a code, e.g. 2 and 6 both give 2498570, and any
        // unlisted type gives 0.
        switch (imageType) {
            case 1:
                return 139273;
            case 2:
            case 6:
                return 2498570;
            case 3:
            case 7:
                return 925707;
            case 5:
                return 137224;
            case 8:
                return 135174;
            case 9:
                return 135173;
            case 10:
            case 13:
                return 198659;
            case 11:
                return 1052676;
            case 12:
                // For type 12 the bit depth picks the code: 1 and 8 each have their own, and every
                // other depth gets the last one.
                if (bitsPerPixel == 1) {
                    return 196865;
                }
                if (bitsPerPixel == 8) {
                    return 198659;
                }
                return 197634;
            default:
                return 0;
        }
    }

    // Maps a pixel format code back to a BufferedImage type.
    public static int getColorCode(int pixelFormat) {
        // Not a strict inverse of toPixelFormat: a code reached from several types returns one of
        // them, e.g. type 10 gives 198659, which maps back to 13. Unknown codes, including 0, give
        // 2.
        switch (pixelFormat) {
            case 135173:
                return 9;
            case 135174:
                return 8;
            case 137224:
                return 5;
            case 139273:
                return 1;
            case 196865:
            case 197634:
                return 12;
            case 198659:
                return 13;
            case 925707:
                return 7;
            case 1052676:
                return 11;
            case 2498570:
                return 6;
            default:
                return 2;
        }
    }

    /**
     * Bitmaps report their color-space flags, while metafiles return a fixed value without
     * touching flagBits; any other raw format throws.
     */
    public int getImageType() {
        if (getRawFormat().isBitmapType())
            return computeFlags();

        if (getRawFormat().isMetafileType())
            return 327683;

        throw new IllegalStateException("unknown type of image");
    }

    private int getPixelType(ColorModel model) {
        // A 24-bit RGB model in a JPEG file is reported as YCbCr, so computeFlags sets
        // ColorSpaceYCBCR rather than ColorSpaceRGB.
        if (getRawFormat().equals(ImageFormat.getJpeg()) && (model.getColorSpace().getType() == ColorSpace.TYPE_RGB) &&
                (model.getPixelSize() == 24)) return ColorSpace.TYPE_YCbCr;
        return model.getColorSpace().getType();
    }

    private int computeFlags() {
        // Assumes the current frame holds a BufferedImage; any other Image kind fails the cast.
        ColorModel model = ((BufferedImage) getFrame().getImage()).getColorModel();
        int t = getPixelType(model);

        // At most one color-space bit is added per call; other color-space types add none.
        if (t == ColorSpace.TYPE_CMYK)
            flagBits |= ImageFlags.ColorSpaceCMYK;
        else if (t == ColorSpace.TYPE_RGB)
            flagBits |= ImageFlags.ColorSpaceRGB;
        else if (t == ColorSpace.TYPE_GRAY)
            flagBits |= ImageFlags.ColorSpaceGRAY;
        else if (t == ColorSpace.TYPE_YCbCr)
            flagBits |= ImageFlags.ColorSpaceYCBCR;

        if (model.hasAlpha())
            flagBits |= ImageFlags.HasAlpha;

        // BMP never gains HasRealDPI here; other formats gain it when either stored DPI is
        // positive, even one set only by the DefaultDpi fallback.
        if (!getRawFormat().equals(ImageFormat.getBmp()) && ((getFrame().getDpiX() > 0) || (getFrame().getDpiY() > 0)))
            flagBits |= ImageFlags.HasRealDPI;

        if (getRawFormat().equals(ImageFormat.getJpeg()))
            flagBits |= ImageFlags.PartiallyScalable;

        return flagBits;
    }


    public int[] getPropertyIds() {
        throw new NotImplementedException();
    }

    public PropertyItem2[] getPropertyItems() {
        // Returns only the single metadata item of the current frame.
        return new PropertyItem2[]{getFrame().getMetadata().getItem()};
    }

    public Page2[] getPages() {
        throw new NotImplementedException();
    }

    public int getHeight2() {
        // Passes no observer, so an image that is not fully loaded reports -1.
        return getFrame().getImage().getHeight(null);
    }

    public float getHorizontalResolution() {
        // Stored values of 1 or less, including 0, fall back to DefaultDpi.
        if (getFrame().getDpiX() <= 1)
            return DefaultDpi.getValue();
        else
            return getFrame().getDpiX();
    }

    public Palette getPalette() {
        if (!(getFrame().getImage() instanceof BufferedImage))
            throw new NotImplementedException("Only raster formats are supported");

        ColorModel model = ((BufferedImage) getFrame().getImage()).getColorModel();
        // An indexed model reads its real entries; otherwise the pixel format decides between a
        // 256-entry palette and the default one.
        if (model instanceof IndexColorModel)
            return buildPalette((IndexColorModel) model);
        if (getPixelFormat() == 198659)
            return Palette.withSize(256);

        return Palette.createDefault();
    }

    private Palette buildPalette(IndexColorModel model) {
        int pixelFormat = getPixelFormat();
        // PNG images with pixel format 196865 get flags 0 regardless of alpha.
        if (pixelFormat == 196865 && ImageFormat.getPng().equals(getFrame().getFormat()))
            return Palette.of(0, readPaletteEntries(model));
        // Flag bit 1 needs both an alpha model and the 262144 bit in the pixel format; bit 2 marks
        // format 196865; bit 4 marks any format other than 196865 and 197634. Example: format
        // 197634 without alpha gives flags 0.
        int flags = 0
                | (model.hasAlpha() && PixelFlags.has(pixelFormat, 262144) ? 1 : 0)
                | (pixelFormat == 196865 ? 2 : 0)
                | ((pixelFormat != 196865 && pixelFormat != 197634) ? 4 : 0);
        return Palette.of(flags, readPaletteEntries(model));

    }

    private ColorEntry[] readPaletteEntries(IndexColorModel model) {
        // One entry per map slot, each built from the model's packed ARGB value at that index.
        ColorEntry[] entries = ArrayFactory.newArray(ColorEntry.class, model.getMapSize());
        for (int i = 0; i < entries.length; i++)
            entries[i] = ColorEntry.fromRgb(model.getRGB(i));
        return entries;
    }

    /**
     * Only images with an indexed color model are changed; any other BufferedImage is left as it
     * is without error.
     */
    public void setPalette(Palette palette) {
        if (!(getFrame().getImage() instanceof BufferedImage))
            throw new NotImplementedException("Only raster formats are supported");

        BufferedImage image = (BufferedImage) getFrame().getImage();
        ColorModel model = image.getColorModel();

        if (model instanceof IndexColorModel) {
            applyPalette(palette, image, (IndexColorModel) model);
        }
    }

    private void applyPalette(Palette palette, BufferedImage image, IndexColorModel model) {
        // A single fully transparent entry makes the new model carry alpha.
        boolean hasTransparent = hasTransparentEntry(palette);

        int components = model.getNumComponents();
        // Adds an alpha byte per entry when the old model had none but the palette needs one.
        if (components < 4 && hasTransparent) components++;

        int mapSize = model.getMapSize();
        byte[] bytes = new byte[mapSize * components];

        for (int i = 0; i < mapSize; i++) {
            // Palette entries repeat when the palette is shorter than the map: 2 entries over a
            // 4-slot map fill slots 0 to 3 with entries 0, 1, 0, 1. An empty palette makes the
            // modulo throw ArithmeticException.
            ColorEntry entry = palette.getEntries()[i % palette.getEntries().length];
            bytes[i * components] = entry.getRed();
            bytes[i * components + 1] = entry.getGreen();
            bytes[i * components + 2] = entry.getBlue();
            if (components > 3) bytes[i * components + 3] = entry.getAlpha();
        }

        // Keeps the old pixel size and map size; alpha is on when the palette has a transparent
        // entry or the old model already had alpha.
        replaceImage(image, new IndexColorModel(model.getPixelSize(), mapSize, bytes, 0, hasTransparent || model.hasAlpha()));
    }

    private void replaceImage(BufferedImage image, IndexColorModel newColorModel) {
        // This constructor accepts only the binary and indexed image types, 12 and 13;
        // getColorCode must give one of them for the current pixel format, or the constructor
        // throws IllegalArgumentException.
        BufferedImage replacement = new BufferedImage(image.getWidth(null), image.getHeight(null),
                getColorCode(getPixelFormat()), newColorModel);
        Graphics2D g = replacement.createGraphics();
        // Redraws the old pixels into the new image, so colors are matched to the new palette
        // rather than the indices being copied.
        g.drawImage(image, 0, 0, null);
        g.dispose();
        getFrame().setImage(replacement);
    }

    private boolean hasTransparentEntry(Palette palette) {
        for (ColorEntry entry : palette.getEntries()) {
            if (entry.getAlpha() == 0x0)
                return true;
        }
        return false;
    }

    public int getPixelFormat() {
        return getNativePixelFormat();
    }

    public ImageFormat getRawFormat() {
        return getFrame().getFormat();
    }

    public Size2 getSize() {
        return new Size2(getWidth2(), getHeight2());
    }

    public SizeF2 getSizeF() {
        return new SizeF2(getWidth2(), getHeight2());
    }

    public float getVerticalResolution() {
        if (getFrame().getDpiY() <= 1) {
            return DefaultDpi.getValue();
        } else
            return getFrame().getDpiY();
    }

    public int getWidth2() {
        return getFrame().getImage().getWidth(null);
    }

    public RasterImage2 resize(int width, int height, ImageCheck abort, ScaleOptions params) {
        // Negative sizes, and a positive width with a zero height, are rejected with
        // OutOfMemoryException; the abort check and scale options are not consulted.
        if (width < 0 || height < 0 || (width > 0 && height == 0))
            throw new OutOfMemoryException();
        // The scaled image keeps the raw format, and fromImage uses the native pixel format when
        // it has to rasterize the result.
        return fromImage(getFrame().getImage().getScaledInstance(width, height, Image.SCALE_DEFAULT),
                getRawFormat(), getNativePixelFormat());
    }

    /**
     * Callback that reports whether a check is enabled.
     */
    public interface ImageCheck {
        boolean isEnabled();
    }

    /**
     * A BufferedImage is wrapped directly. Any other Image, such as the result of
     * getScaledInstance, is first drawn into a new buffer of the given pixel format, because the
     * frame operations here need a BufferedImage.
     */
    static RasterImage2 fromImage(Image image, ImageFormat format, int pixelFormat) {
        if (image instanceof BufferedImage) {
            return new BitmapImage(image, format);
        } else {
            BufferedImage buffered = BitmapFactory.create(image.getWidth(null), image.getHeight(null), pixelFormat);
            Graphics2D g = buffered.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            return new BitmapImage(buffered, format);
        }
    }

    /**
     * Validation order: null, then empty path, then missing file. When the bitmap load throws
     * ArgumentException a metafile load is tried, and if that fails too the bitmap error is
     * rethrown.
     */
    public static RasterImage2 openFile(String status) {
        if (status == null) {
            throw new ArgumentNullException();
        } else if (status.length() == 0) {
            throw new ArgumentException();
        } else if (!FileUtil.exists(status)) {
            throw new FileNotFoundException();
        } else {
            try {
                return new BitmapImage(status);
            } catch (ArgumentException bitmapError) {
                try {
                    return new MetafileImage(status);
                } catch (ArgumentException metafileError) {
                    throw bitmapError;
                }
            }
        }
    }

    public static RasterImage2 openFileCached(String status, boolean createIfNotExists) {
        if (!FileUtil.exists(status)) {
            throw new FileNotFoundException(status);
        } else {
            // Existence is checked first, so the flag is passed to BitmapImage only for files that
            // already exist.
            return new BitmapImage(status, createIfNotExists);
        }
    }

    public static RasterImage2 openStream(DataStream stream) {
        try {
            return new BitmapImage(stream);
        } catch (ArgumentException bitmapError) {
            try {
                // Rewinds before the metafile attempt because the failed bitmap read may have
                // moved the stream position.
                stream.seek(0L);
                return new MetafileImage(stream);
            } catch (ArgumentException metafileError) {
                throw bitmapError;
            }
        }
    }

    public static RasterImage2 openStreamCached(DataStream stream, boolean createIfNotExists) {
        return new BitmapImage(stream, createIfNotExists);
    }

    public static RasterImage2 openStreamOptions(DataStream stream, boolean embeddedColorManagement, boolean useExifOrientation) {
        return openStreamCached(stream, embeddedColorManagement);
    }

    /**
     * Reads the whole input into memory in 10 KiB chunks until read returns -1, so ImageIO gets a
     * stream backed by a byte array. The caller's stream is read to its end but not closed.
     */
    public static ImageInputStream toImageInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[10 * 1024];
        int n;
        while ((n = inputStream.read(buffer)) >= 0) {
            baos.write(buffer, 0, n);
        }
        baos.close();
        byte[] data = baos.toByteArray();
        InputStream is = null;
        return ImageIO.createImageInputStream(new ByteArrayInputStream(data));
    }

    /**
     * Copies the rest of the image stream into a byte array in 10 KiB chunks and returns a plain
     * stream over it; the source is not closed.
     */
    public static InputStream toInputStream(ImageInputStream imageInputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[10 * 1024];
        int n;
        while ((n = imageInputStream.read(buffer)) >= 0) {
            baos.write(buffer, 0, n);
        }
        baos.close();
        byte[] data = baos.toByteArray();
        ImageInputStream is = null;
        return new ByteArrayInputStream(data);
    }

    private void checkPixelFormat(PixelFormatInfo format) {
        boolean checked = false;
        for (PixelFormatInfo supported : getCompatibleFormats()) {
            // The first match found through PropertyItem2.isSame is enough.
            if (PropertyItem2.isSame(format.getValue(), supported.getValue())) {
                checked = true;
                break;
            }
        }

        if (!checked)
            throw new ExternalException("A generic error occurred in GDI+.");
    }

    /**
     * TIFF accepts only the page dimension, GIF only time, and icons page, time or resolution;
     * every other format falls back to page.
     */
    private PixelFormatInfo[] getCompatibleFormats() {
        ImageFormat format = getRawFormat();
        if (format.equals(ImageFormat.getTiff()))
            return new PixelFormatInfo[]{PixelFormatInfo.getPage()};
        if (format.equals(ImageFormat.getGif()))
            return new PixelFormatInfo[]{PixelFormatInfo.getTime()};
        if (format.equals(ImageFormat.getIcon()))
            return new PixelFormatInfo[]{PixelFormatInfo.getPage(), PixelFormatInfo.getTime(), PixelFormatInfo.getResolution()};

        return new PixelFormatInfo[]{PixelFormatInfo.getPage()};
    }
}
