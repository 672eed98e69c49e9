package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.common.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.common.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.ColorPalette;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.Encoder;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.EncoderParameter;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.EncoderParameters;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.FrameDimension;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.ImageFormat;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.PixelFormat;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.PlainImage;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.PlainImageCollection;
import com.belvovio.merger.internal.common.dotnet.ms.System.Drawing.Imaging.PropertyItem;
import com.belvovio.merger.internal.common.dotnet.ms.System.FlagsAttribute;
import com.belvovio.merger.internal.common.dotnet.ms.System.Guid;
import com.belvovio.merger.internal.common.dotnet.ms.System.ICloneable;
import com.belvovio.merger.internal.common.dotnet.ms.System.IDisposable;
import com.belvovio.merger.internal.common.dotnet.ms.System.IO.File;
import com.belvovio.merger.internal.common.dotnet.ms.System.IO.FileNotFoundException;
import com.belvovio.merger.internal.common.dotnet.ms.System.IO.FileStream;
import com.belvovio.merger.internal.common.dotnet.ms.System.IO.Stream;
import com.belvovio.merger.internal.common.dotnet.ms.System.IntPtr;
import com.belvovio.merger.internal.common.dotnet.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.common.dotnet.ms.System.NotImplementedException;
import com.belvovio.merger.internal.common.dotnet.ms.System.OutOfMemoryException;
import com.belvovio.merger.internal.common.dotnet.ms.System.Runtime.InteropServices.ExternalException;
import com.belvovio.merger.internal.common.dotnet.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.common.dotnet.ms.System.msArray;
import com.belvovio.merger.internal.common.dotnet.ms.core.System.Drawing.GraphicsUtils;
import com.belvovio.merger.internal.common.dotnet.ms.core.System.Drawing.Imaging.ImageCodec;
import com.belvovio.merger.internal.common.dotnet.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;
import com.belvovio.merger.internal.common.dotnet.ms.core.System.Drawing.awt.image.AsposeAffineTransformOp;
import com.belvovio.merger.internal.common.dotnet.ms.lang.Ref;

import java.awt.Graphics2D;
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

@SuppressWarnings({"UnusedDeclaration", "UnusedAssignment"})
/**
 * The Image abstract base class provides methods for derived classes such as Bitmap.
 */
public abstract class Image implements ICloneable, IDisposable
{
    /**
     * When overridden in a derived class, creates an exact copy of this
     * Image.
     *
     * @return The object this method creates.
     */
    @Override
    public abstract Object deepClone();

    @SerializableAttribute
    public interface GetThumbnailImageAbort
    {
        boolean invoke();
    }

    @Override
    public void dispose()
    {
        // Clearing the frame collection leaves no current frame, so frame-based getters should not
        // be used afterwards.
        getNativeObject().clear();
    }

    /**
     * Releases the resources used by the {@link Image}.
     */
    protected void disposeResources()
    {
    }

    /**
     * Releases the unmanaged resources used by the {@link Image}
     * and optionally releases the managed resources.
     *
     * @param disposing <code>true</code> to release
     *                  both managed and unmanaged resources; <code>false</code>
     *                  to release only unmanaged resources.
     */
    protected void dispose(boolean disposing)
    {
    }

    protected Image()
    {
    }

    // A frame built from a plain AWT image is recorded as a memory bitmap.
    protected Image(java.awt.Image image)
    {
        this(image, ImageFormat.getMemoryBmp());
    }

    protected Image(java.awt.Image image, ImageFormat format)
    {
        // Resolution is read from the image's own dpiX and dpiY properties, and a new image always
        // starts as a single page frame.
        PlainImage nativeImage = new PlainImage(image, null, format,
                getResolution(image, "dpiX"),
                getResolution(image, "dpiY"),
                FrameDimension.getPage());

        initialize(nativeImage, false);
    }

    // Returns the default screen resolution when the property is missing, undefined or not a
    // Float.
    private float getResolution(java.awt.Image image, String propertyName)
    {
        Object resolutionProperty = image.getProperty(propertyName, null);
        if (resolutionProperty == null || java.awt.Image.UndefinedProperty.equals(resolutionProperty)
                || !(resolutionProperty instanceof Float))
        {
            return GraphicsUtils.getDefaultScreenResolution();
        }
        return (Float) resolutionProperty;
    }

    protected int _flags = 0;

    protected boolean isMultiframe = false;


    private ImageCodec imageCodec = null;
    private ImageOutputStream ios = null;
    private Stream saveStream = null;
    private boolean ownsSaveStream = false;

    // A single-frame initialize replaces every existing frame, while a multiframe one appends.
    protected void initialize(PlainImage image, boolean multiframe)
    {
        if (!multiframe) getNativeObject().clear();
        getNativeObject().add(image);
    }

    private final PlainImageCollection _nativeObject = new PlainImageCollection();

    public PlainImageCollection getNativeObject()
    {
        return _nativeObject;
    }

    protected PlainImage getCurrentImage()
    {
        return getNativeObject().getCurrentImage();
    }

    /**
     * Creates an Image from the specified file.
     *
     * @param filename A string that contains the name of the file
     *                 from which to create the new Image.
     * @return The System.Drawing.Image this method creates.
     * @exception FileNotFoundException The file doesn't exist.
     */
    public static Image fromFile(String filename)
    {
        // Null throws ArgumentNullException, an empty name throws ArgumentException, and a missing
        // file throws FileNotFoundException.
        if (filename == null)
        {
            throw new ArgumentNullException();
        }

        if (filename.length() == 0)
        {
            throw new ArgumentException();
        }

        if (!File.exists(filename))
        {
            throw new FileNotFoundException();
        }
        return new Bitmap(filename);
    }

    /**
     * Creates an Image from the specified file using embedded color management information, or using built-in color management information.
     *
     * @param filename        A string that contains the name of the file
     *                        from which to create the new Image.
     * @param useEmbeddedColorManagement Whether to use the color management information
     *                        embedded in the image file.
     * @return The System.Drawing.Image this method creates.
     * @exception FileNotFoundException The file does not exist.
     */
    public static Image fromFile(String filename, boolean useEmbeddedColorManagement)
    {
        // This overload checks only that the file exists; null and empty names are left to
        // File.exists and Bitmap.
        if (!File.exists(filename))
        {
            throw new FileNotFoundException(filename);
        }

        return new Bitmap(filename, useEmbeddedColorManagement);
    }

    /**
     * Creates an Image from the specified data stream
     *
     * @param stream An object that contains the data for this Image.
     * @return The Image this method creates.
     */
    public static Image fromStream(Stream stream)
    {
        return new Bitmap(stream);
    }

    /**
     * Creates an Image from the specified data stream
     *
     * @param stream An object that contains the data for this Image.
     * @return The Image this method creates.
     */
    public static Image fromStream(Stream stream, boolean useEmbeddedColorManagement)
    {
        return new Bitmap(stream, useEmbeddedColorManagement);
    }

    /**
     * Creates an Image from the specified data stream
     *
     * @param stream An object that contains the data for this Image.
     * @return The Image this method creates.
     */
    public static Image fromStream(Stream stream, boolean useEmbeddedColorManagement, boolean validateImageData)
    {
        // validateImageData is ignored.
        return fromStream(stream, useEmbeddedColorManagement);
    }

    /**
     * Gets the height and width of the pixel format
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the pixel format for which to get the height and width.
     * @return int representing the height and width (in bits) of the specified pixel format.
     */
    public static int getPixelFormatSize(int pixfmt)
    {
        // The bit size sits in bits 8 to 15 of the format value. For example, 0x00021808 gives
        // 0x18 = 24, and a value with those bits clear gives 0.
        return (pixfmt & 0xff00) > 0 ? (pixfmt >> 8) & 0xff : 0;
    }

    /**
     * Returns a value indicating whether the pixel format is indexed.
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the pixel format to test.
     * @return This method returns true if the image is indexed; otherwise, false.
     */
    public static boolean isIndexedPixelFormat(int pixfmt)
    {
        return (pixfmt & PixelFormat.Indexed) != 0;
    }

    /**
     * Returns a value that indicates whether the pixel format contains alpha information.
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the specific pixel format to test.
     * @return This method returns true if the image is alpha format; otherwise, false.
     */
    public static boolean isAlphaPixelFormat(int pixfmt)
    {
        return (pixfmt & PixelFormat.Alpha) != 0;
    }

    /**
     * Returns a value indicating whether the pixel format contains premultiplied alpha information.
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the specific pixel format to test.
     * @return This method returns true if the image is premultiplied alpha format; otherwise, false.
     */
    public static boolean isPAlphaPixelFormat(int pixfmt)
    {
        return (pixfmt & PixelFormat.PAlpha) != 0;
    }

    /**
     * Returns a value indicating whether the pixel format is canonical.
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the specific pixel format to test.
     * @return This method returns true if the image is canonical; otherwise, false.
     */
    public static boolean isCanonicalPixelFormat(int pixfmt)
    {
        return (pixfmt & PixelFormat.Canonical) != 0;
    }

    /**
     * Returns a value indicating whether the pixel format is extended.
     *
     * @param pixfmt A Imaging.PixelFormat enumeration that contains the specific pixel format to test.
     * @return This method returns true if the image is extended; otherwise, false.
     */
    public static boolean isExtendedPixelFormat(int pixfmt)
    {
        return (pixfmt & PixelFormat.Extended) != 0;
    }

    /**
     * Gets the bounds of the image in the specified unit.
     *
     * @param pageUnit Receives the unit of measure for the return value.
     * @return A RectangleF you can use to determine the bounds of the image.
     */
    public RectangleF getBounds(Ref<Integer> pageUnit)
    {
        pageUnit.value = 2; // pixel unit
        return new RectangleF(0, 0, getWidth(), getHeight());
    }

    /**
     * Gets the specified list of parameters supported by the specified encoder.
     *
     * @param encoder A Guid that represents the image encoder.
     * @return An array of type EncoderParameters that contains the parameters supported
     * by the specified encoder.
     */
    public EncoderParameters getEncoderParameterList(Guid encoder)
    {
        throw new NotImplementedException();
    }

    /**
     * Gets the number of frames in the specified dimension.
     *
     * @param dimension A FrameDimension that identifies the dimension.
     * @return The number of frames in the specified dimension.
     */
    public int getFrameCount(FrameDimension dimension)
    {
        // The dimension is only validated. The count is the total number of frames, whichever
        // allowed dimension is passed.
        validateFrameDimension(dimension);
        return getNativeObject().getCount();
    }

    /**
     * Returns the specified property item from this Image.
     *
     * @param propid The ID of the property item to get.
     * @return The .PropertyItem this method gets.
     */
    public PropertyItem getPropertyItem(int propid)
    {
        throw new NotImplementedException();
    }

    /**
     * Removes the specified property item from this Image.
     *
     * @param propid The ID of the property item to remove.
     */
    public void removePropertyItem(int propid)
    {
        throw new NotImplementedException();
    }

    // Only BufferedImage frames can be transformed. Every transform maps the image back into the
    // positive quadrant, so the result starts at the origin.
    public void rotateFlip(int rotateFlipType)
    {
        if (!(getCurrentImage().getNativeImage() instanceof BufferedImage))
        {
            throw new NotImplementedException("Only raster formats are supported");
        }

        AffineTransform t;
        switch (rotateFlipType)
        {
            case RotateFlipType.RotateNoneFlipNone:
                // The native image is left untouched, so no new buffer is made.
                return; // Avoid re-creating

            case RotateFlipType.Rotate90FlipNone:
                // The translate is applied first, so a point (x, y) maps to (h - y, x). For a
                // 100x50 image, (0,0) goes to (50,0) and (100,50) goes to (0,100).
                t = AffineTransform.getRotateInstance(Math.PI / 2);
                t.translate(0, -getHeight());
                break;

            case RotateFlipType.Rotate180FlipNone:
                // Maps (x, y) to (w - x, h - y). For a 100x50 image, (0,0) goes to (100,50).
                t = AffineTransform.getScaleInstance(-1, -1);
                t.translate(-getWidth(), -getHeight());
                break;

            case RotateFlipType.Rotate270FlipNone:
                // Maps (x, y) to (y, w - x), so for a 100x50 image the result is 50 wide and 100
                // tall.
                t = AffineTransform.getRotateInstance(-Math.PI / 2);
                t.translate(-getWidth(), 0);
                break;

            case RotateFlipType.RotateNoneFlipX:
                // Maps (x, y) to (w - x, y), a horizontal mirror.
                t = AffineTransform.getScaleInstance(-1, 1);
                t.translate(-getWidth(), 0);
                break;

            case RotateFlipType.Rotate90FlipX:
                t = AffineTransform.getRotateInstance(Math.PI / 2);
                // The scale is applied before the rotation, giving (x, y) to (y, x), a transpose
                // with no translation needed.
                t.scale(1, -1);
                break;

            case RotateFlipType.Rotate180FlipX:
                // Maps (x, y) to (x, h - y), a vertical mirror.
                t = AffineTransform.getScaleInstance(1, -1);
                t.translate(0, -getHeight());
                break;

            case RotateFlipType.Rotate270FlipX:
                // Translate, then scale, then rotate gives (x, y) to (h - y, w - x).
                t = AffineTransform.getRotateInstance(Math.PI / 2);
                t.scale(-1, 1);
                t.translate(-getWidth(), -getHeight());
                break;

            default:
                throw new ArgumentException();
        }

        AsposeAffineTransformOp op = new AsposeAffineTransformOp(t, 2);
        // Only the current frame is replaced; other frames keep their orientation.
        getCurrentImage().setNativeImage(op.filter(((BufferedImage) getCurrentImage().getNativeImage()), null));
    }

    protected abstract void internalSave(ImageOutputStream ios, ImageCodec imageWriter, EncoderParameters ep, Stream stream);

    /**
     * Saves this Image to the specified stream, in the specified format.
     *
     * @param stream A Stream where the image will be saved.
     * @param info   an ImageCodecInfo. This method saves the Image in the format specified by the
     *               <code>clsidEncoder</code>.
     * @param ep     An EncoderParameters that contains parameters for the image encoder.
     */
    public void save(Stream stream, ImageCodecInfo info, EncoderParameters ep)
    {
        if (info == null) throw new ArgumentNullException("encoder", "Value cannot be null.");
        // Every save call recomputes isMultiframe from its own parameters, so saveAdd only works
        // while the most recent save asked for a multiframe sequence.
        this.isMultiframe = hasMultiframeFlag(ep);

        ImageCodec imageWriter = ImageCodec.createWriter((info.getClsid().Clone()));
        imageWriter.setMultiframe(this.isMultiframe);

        try
        {
            OutputStream outputStream = stream.toOutputStream();
            MemoryCacheImageOutputStream ios = new MemoryCacheImageOutputStream(outputStream);

            // In multiframe mode internalSave is expected to start the sequence; later frames
            // reach the same codec through saveAdd.
            internalSave(ios, imageWriter, ep, stream);

            // A single-frame save is complete here. The image output stream is flushed before the
            // target stream so that cached bytes reach the stream first.
            if (!this.isMultiframe)
            {
                ios.flush();
                stream.flush();
            }
            else
            {
                // The image output stream stays open so that the flush SaveFlag in saveAdd can
                // flush and close it once the sequence ends.
                this.ios = ios;
            }
        }
        catch (IOException e)
        {
            throw new com.belvovio.merger.internal.common.dotnet.ms.System.IO.IOException(e.getMessage(), e);
        }
        finally
        {
            // This runs even when internalSave throws. In multiframe mode the codec and target
            // stream are still kept in fields rather than disposed.
            if (!this.isMultiframe)
            {
                imageWriter.dispose();
            }
            else
            {
                this.imageCodec = imageWriter;
                this.saveStream = stream;
                this.ownsSaveStream = false;
            }
        }
    }

    /**
     * Saves this Image to the specified file in the specified format.
     *
     * @param filename A string that contains the name of the file to which to save this Image.
     * @param info     an ImageCodecInfo. This method saves the Image in the format specified by the
     *                 <code>clsidEncoder</code>.
     * @param ep       An EncoderParameters that contains parameters for the image encoder.
     */
    public void save(String filename, ImageCodecInfo info, EncoderParameters ep)
    {
        Stream stream = new FileStream(filename, 2); // create or overwrite
        save(stream, info, ep);
        // In multiframe mode the file stream stays open, because the following saveAdd calls still
        // write through it.
        if (!this.isMultiframe) stream.close();
        else this.ownsSaveStream = true;
    }

    /**
     * Saves this Image to the specified file.
     *
     * @param filename A string that contains the name of the file to which to save this
     *                 Image.
     */
    public void save(String filename)
    {
        save(filename, getRawFormat());
    }

    /**
     * Saves this Image to the specified stream in the specified format.
     *
     * @param stream A Stream where the image will be saved.
     * @param format The format of the saved image.
     */
    public void save(Stream stream, ImageFormat format)
    {
        saveToStream(stream, format, true);
    }

    /**
     * Saves this Image to the specified stream in the specified format.
     *
     * @param stream A Stream where the image will be saved.
     * @param format The format of the saved image.
     */
    private void saveToStream(Stream stream, ImageFormat format)
    {
        saveToStream(stream, format, false);
    }

    private void saveToStream(Stream stream, ImageFormat format, boolean validate)
    {
        // icon output is written as PNG unless the source image is an icon
        if (!getRawFormat().getGuid().equals(ImageFormat.getIcon().getGuid())
                && ImageFormat.getIcon().getGuid().equals(format.getGuid()))
        {
            format = ImageFormat.getPng();
        }

        // When no encoder is found, codecInfo is null and save throws ArgumentNullException for
        // the encoder.
        ImageCodecInfo codecInfo = ImageCodec.findEncoder(ImageCodec.imageFormatToClsid(format).Clone());
        // Validation runs only on the public stream overload. It fails when the encoder found
        // carries a different clsid from the one requested for the format.
        if (validate && codecInfo != null && !codecInfo.getClsid().equals(ImageCodec.imageFormatToClsid(format).Clone()))
        {
            throw new ArgumentNullException("codec not found (" + format.getGuid().toString() + ") codec=" + codecInfo.getCodecName() + ":" + codecInfo.getFormatID());
        }
        save(stream, codecInfo, null);
    }

    /**
     * Sets the horizontal and vertical resolutions of this Image.
     *
     * @param xDpi The new horizontal resolution, in dots per inch.
     * @param yDpi The new vertical resolution, in dots per inch.
     */
    public void setResolution(float xDpi, float yDpi)
    {
        // Zero, negative and NaN values are rejected. Infinity passes this check.
        if ((xDpi <= 0) || (yDpi <= 0) || Float.valueOf(xDpi).isNaN() || Float.valueOf(yDpi).isNaN())
        {
            throw new ArgumentException("Parameter is not valid");
        }

        getCurrentImage().setHorizontalResolution(xDpi);
        getCurrentImage().setVerticalResolution(yDpi);
        // This bit stays set in _flags; getImageFlags only ever adds bits and never clears them.
        _flags |= ImageFlags.ImageFlagsHasRealDPI;
    }

    /**
     * Saves this Image to the specified file, in the specified format.
     *
     * @param filename A string that contains the name of the file to which to save this Image.
     * @param format   The format of the saved image.
     */
    public void save(String filename, ImageFormat format)
    {
        Stream stream = new FileStream(filename, 2); // create or overwrite
        try
        {
            saveToStream(stream, format);
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
            }
        }
    }

    /**
     * Adds the information from the EncoderParameters object to this Image.
     *
     * @param encoderParams  An .EncoderParameters encapsulating the information to add to this
     *                       Image.
     */
    public void saveAdd(EncoderParameters encoderParams)
    {
        if (encoderParams == null) throw new ArgumentException("Parameter is not valid.", "encoderParams");
        if (!this.isMultiframe) throw new InvalidOperationException("Save method should be called before");

        // The flush SaveFlag (value 20) ends the sequence. Any other parameter set adds the
        // current frame of this image.
        boolean hasFlush = hasFlushFlag(encoderParams);
        try
        {
            if (hasFlush)
            {
                this.imageCodec.endWriteToSequence();
            }
            else
            {
                // The parameters must carry the SaveFlag that matches the codec's format, or the
                // frame is rejected before anything is written.
                if (!hasValidFrameDimensionFlag(this.imageCodec, encoderParams)) throw new ArgumentException("Parameter is not valid.", "encoderParams");

                PlainImage nativeObject = getCurrentImage();

                setPlainImageProperties(encoderParams, nativeObject);

                this.imageCodec.writeToSequence(nativeObject);
            }
        }
        finally
        {
            // Cleanup happens only for the flush flag, and it also runs when endWriteToSequence
            // throws. After it, isMultiframe is still true but imageCodec is null.
            if (hasFlush)
            {
                this.imageCodec.setMultiframe(false);
                this.imageCodec.dispose();
                this.imageCodec = null;
                // The target stream is flushed only when an image output stream was kept.
                // IOExceptions during these final flushes and closes are swallowed.
                if (this.ios != null)
                {
                    try
                    {
                        this.ios.flush();
                        this.ios.close();
                        this.ios = null;
                    }
                    catch (IOException ignored)
                    {
                    }

                    try
                    {
                        this.saveStream.flush();
                        if (this.ownsSaveStream) this.saveStream.close();
                        this.ownsSaveStream = false;
                        this.saveStream = null;
                    }
                    catch (com.belvovio.merger.internal.common.dotnet.ms.System.IO.IOException ignored)
                    {
                    }
                }
            }
        }
    }

    /**
     * Adds the information from the EncoderParameters object to this Image.
     *
     * @param imageBitmap    An Image that represents the frame to be added to this
     *                       Image.
     * @param encoderParams  An .EncoderParameters encapsulating the information to add to this
     *                       Image.
     */
    public void saveAdd(Image imageBitmap, EncoderParameters encoderParams)
    {
        if (imageBitmap == null) throw new ArgumentNullException("image");
        if (encoderParams == null) throw new ArgumentException("Parameter is not valid.", "encoderParams");
        if (!this.isMultiframe) throw new InvalidOperationException("Save method should be called before");

        // The same format check as in the single-argument saveAdd. A bad dimension flag is
        // rejected before the other image's frames are touched.
        if (!hasValidFrameDimensionFlag(this.imageCodec, encoderParams)) throw new ArgumentException("Parameter is not valid.", "encoderParams");
        PlainImageCollection collection = imageBitmap.getNativeObject();

        // An image with no frames adds nothing and raises no error.
        if (collection != null && collection.getCount() > 0)
        {
            PlainImage nativeObject = collection.getCurrentImage();
            // Pixel format and resolution are taken from this image, not from imageBitmap; only
            // the pixels come from the other image's current frame.
            setPlainImageProperties(encoderParams, nativeObject);
            this.imageCodec.writeToSequence(nativeObject);
        }
    }


    /**
     * Multiframe image start flag
     *
     * @param imageParamCollection parameter collection
     * @return Returns true if parameter collection contains multiframe start flag
     */
    private boolean hasMultiframeFlag(EncoderParameters imageParamCollection)
    {
        return hasSaveFlag(imageParamCollection, 18);
    }

    // A frame may be appended only when its SaveFlag matches the writer's format: 23 for TIFF, 21
    // for GIF, 22 for icon.
    private boolean hasValidFrameDimensionFlag(ImageCodec imageWriter, EncoderParameters imageParamCollection)
    {
        if (imageWriter.getImageFormat().equals(ImageFormat.getTiff()))
        {
            return hasFrameDimensionPageFlag(imageParamCollection);
        }
        if (imageWriter.getImageFormat().equals(ImageFormat.getGif()))
        {
            return hasFrameDimensionTimeFlag(imageParamCollection);
        }
        if (imageWriter.getImageFormat().equals(ImageFormat.getIcon()))
        {
            return hasFrameDimensionResolutionFlag(imageParamCollection);
        }
        // Any other format never accepts appended frames, so saveAdd always throws for it.
        return false;
    }

    /**
     * Multiframe image complete flag
     *
     * @param imageParamCollection parameter collection
     * @return Returns true if parameter collection contains multiframe end flag
     */
    private boolean hasFlushFlag(EncoderParameters imageParamCollection)
    {
        return hasSaveFlag(imageParamCollection, 20);
    }

    /**
     * True if parameter collection contains Page flag
     *
     * @param imageParamCollection parameter collection
     * @return Returns true if parameter collection contains the page frame dimension flag
     */
    private boolean hasFrameDimensionPageFlag(EncoderParameters imageParamCollection)
    {
        return hasSaveFlag(imageParamCollection, 23);
    }

    /**
     * True if parameter collection contains Time flag
     *
     * @param imageParamCollection parameter collection
     * @return Returns true if parameter collection contains the time frame dimension flag
     */
    private boolean hasFrameDimensionTimeFlag(EncoderParameters imageParamCollection)
    {
        return hasSaveFlag(imageParamCollection, 21);
    }

    /**
     * True if parameter collection contains Resolution flag
     *
     * @param imageParamCollection parameter collection
     * @return Returns true if parameter collection contains the resolution frame dimension flag
     */
    private boolean hasFrameDimensionResolutionFlag(EncoderParameters imageParamCollection)
    {
        return hasSaveFlag(imageParamCollection, 22);
    }

    /**
     * SaveFlag value setting for image parmeter
     *
     * @param imageParamCollection parameter collection
     * @param encodeFlagValue      SaveFlag value to look for
     * @return Returns true if parameter collection contains specified flag
     */
    private boolean hasSaveFlag(EncoderParameters imageParamCollection, int encodeFlagValue)
    {
        // A null collection or a null parameter array counts as "flag absent" and does not throw.
        boolean hasFrameDimensionFlag = false;

        if (imageParamCollection != null && imageParamCollection.getParam() != null)
        {
            for (EncoderParameter param : imageParamCollection.getParam())
            {
                // A null element throws even if a matching flag appears elsewhere in the array,
                // because every element is checked.
                if (param == null)
                {
                    throw new ArgumentNullException("param can't be null");
                }

                // No early exit: any one matching SaveFlag parameter is enough, and duplicates
                // change nothing.
                if (param.getEncoder().equals(Encoder.SaveFlag) && (param.intValue() == encodeFlagValue))
                {
                    hasFrameDimensionFlag = true;
                }
            }
        }

        return hasFrameDimensionFlag;
    }

    /**
     * Set properties of current native image from source EncoderParameters object
     *
     * @param encoderParams encoder parameters object
     * @param image         sorce image
     */
    protected void setPlainImageProperties(EncoderParameters encoderParams, PlainImage image)
    {
        // These properties describe this image even when the target frame belongs to another
        // image.
        int pixelFormat = getPixelFormat();
        image.setProperty("pixelFormat", pixelFormat);
        image.setProperty("bitspPixel", getPixelFormatSize(pixelFormat));
        image.setProperty("dpiX", getHorizontalResolution());
        image.setProperty("dpiY", getVerticalResolution());
        if (encoderParams != null)
        {
            EncoderParameter[] eps = encoderParams.getParam();
            Object[] propsArray = new Object[eps.length];
            int i = 0;
            for (EncoderParameter ep : eps)
            {
                // Each encoder parameter is flattened into four entries: encoder guid, int value,
                // value type and number of values.
                Object[] props = new Object[]
                        {
                                ep.getEncoder().getGuid(),
                                ep.intValue(),
                                ep.getType(),
                                ep.getNumberOfValues()
                        };
                propsArray[i++] = props;

            }
            image.setProperty("encoderParameters", propsArray);
        }
    }

    /**
     * Selects the frame specified by the dimension and index.
     *
     * @param dimension A FrameDimension that identifies the dimension.
     * @param frameIndex The index of the active frame.
     * @return Always returns zero.
     */
    public int selectActiveFrame(FrameDimension dimension, int frameIndex)
    {
        validateFrameDimension(dimension);
        // Valid indices are 0 to count - 1; anything else throws ExternalException, and the result
        // is always 0.
        if (frameIndex < 0 || frameIndex >= getNativeObject().getCount())
        {
            throw new ExternalException( "A generic error occurred in GDI+.");
        }
        getNativeObject().setCurrentImageIndex(frameIndex);

        return 0;
    }

    /**
     * Stores a property item (piece of metadata) in this Image.
     * @param propitem An Imaging.PropertyItem to be stored.
     */
    public void setPropertyItem(PropertyItem propitem)
    {
        throw new NotImplementedException();
    }

    /**
     * Gets flag values for an image file.
     * @return A bitwise combination of Imaging.ImageFlags enumeration members that indicate
     * the result of the image and pixel format recognition operation.
     */
    public int getFlags()
    {
        // Bitmap formats compute flags from the current frame, metafile formats get a fixed set,
        // and any other format throws IllegalStateException.
        if (getRawFormat().isBitmapType())
        {
            return getImageFlags();
        }
        if (getRawFormat().isMetafileType())
        {
            // fixed flags for metafiles
            int imgFlags = ImageFlags.ImageFlagsUndocumented
                    | ImageFlags.ImageFlagsReadOnly
                    | ImageFlags.ImageFlagsHasAlpha
                    | ImageFlags.ImageFlagsScalable;
            return imgFlags;
        }
        throw new IllegalStateException("unknown type of image");
    }

    private int processColorSpaceUnsupported(ColorModel cm)
    {
        // 24-bit RGB JPEG images are reported as YCbCr
        if (getRawFormat().equals(ImageFormat.getJpeg()) && cm.getColorSpace().getType() == ColorSpace.TYPE_RGB
                && cm.getPixelSize() == 24)
        {
            return ColorSpace.TYPE_YCbCr;
        }

        return cm.getColorSpace().getType();
    }

    // Results build up in _flags across calls, so a colour space bit set by an earlier frame stays
    // set after selecting another frame.
    private int getImageFlags()
    {
        // This cast throws ClassCastException when the current frame is not a BufferedImage.
        ColorModel cm = ((BufferedImage) getCurrentImage().getNativeImage()).getColorModel();
        int cs = processColorSpaceUnsupported(cm);

        if (cs == ColorSpace.TYPE_RGB)
        {
            _flags |= ImageFlags.ImageFlagsColorSpaceRGB;
        }
        else if (cs == ColorSpace.TYPE_CMYK)
        {
            _flags |= ImageFlags.ImageFlagsColorSpaceCMYK;
        }
        else if (cs == ColorSpace.TYPE_GRAY)
        {
            _flags |= ImageFlags.ImageFlagsColorSpaceGRAY;
        }
        else if (cs == ColorSpace.TYPE_YCbCr)
        {
            _flags |= ImageFlags.ImageFlagsColorSpaceYCBCR;
        }
        if (cm.hasAlpha())
        {
            _flags |= ImageFlags.ImageFlagsHasAlpha;
        }
        // BMP never reports real DPI. Other formats report it when either stored resolution is
        // above zero, even one that the getters would replace with the screen default.
        if (!getRawFormat().equals(ImageFormat.getBmp())
                && (getCurrentImage().getHorizontalResolution() > 0.0f
                || getCurrentImage().getVerticalResolution() > 0.0f))
        {
            _flags |= ImageFlags.ImageFlagsHasRealDPI;
        }
        if (getRawFormat().equals(ImageFormat.getJpeg()))
        {
            _flags |= ImageFlags.ImageFlagsPartiallyScalable;
        }

        return _flags;
    }

    /**
     * Gets an array of GUIDs that represent the dimensions of frames within this Image.
     * @return An array of GUIDs that specify the dimensions of frames within this Image.
     */
    public Guid[] getFrameDimensionsList()
    {
        // Only the current frame's dimension is reported, even for multiframe images.
        return new Guid[]{getCurrentImage().getDimension().getGuid()};
    }

    /**
     * Gets the height, in pixels, of this Image.
     * @return The height, in pixels, of this Image.
     */
    public int getHeight()
    {
        return getCurrentImage().getNativeImage().getHeight(null);
    }

    /**
     * Gets the horizontal resolution, in pixels per inch, of this Image.
     * @return The horizontal resolution, in pixels per inch, of this Image.
     */
    public float getHorizontalResolution()
    {
        // A stored value of 1 or less is treated as unset and replaced by the screen resolution,
        // so this getter never returns 1 or less from the frame.
        if (getCurrentImage().getHorizontalResolution() <= 1.0F)
        {
            return GraphicsUtils.getDefaultScreenResolution();
        }
        else
        {
            return getCurrentImage().getHorizontalResolution();
        }
    }

    /**
     * Gets the color palette that is used on this Image.
     * @return An Imaging.ColorPalette that represents the palette of this Image.
     */
    public ColorPalette getPalette()
    {
        if (!(getCurrentImage().getNativeImage() instanceof BufferedImage))
        {
            throw new NotImplementedException("Only raster formats are supported");
        }

        ColorModel cm = ((BufferedImage) getCurrentImage().getNativeImage()).getColorModel();

        // Only an index colour model gives real palette entries.
        if (cm instanceof IndexColorModel)
        {
            return getPalette((IndexColorModel) cm);
        }

        // An 8bpp frame without an index model, such as TYPE_BYTE_GRAY, which
        // getInternalPixelFormat maps to Format8bppIndexed, gets a 256-entry greyscale palette.
        if (this.getPixelFormat() == PixelFormat.Format8bppIndexed)
        {
            return ColorPalette.createGgreyscalePalette(256);
        }

        // Non-indexed raster frames get an empty palette instead of an error.
        return ColorPalette.createEmptyPalette();
    }

    private ColorPalette getPalette(IndexColorModel icm)
    {
        int imagePixelFormat = getPixelFormat();

        // A 1bpp PNG palette always gets flags 0, whatever the alpha and greyscale state.
        if (imagePixelFormat == PixelFormat.Format1bppIndexed && ImageFormat.getPng().equals(getCurrentImage().getImageFormat()))
        {
            return ColorPalette.createPalette(0, getColorsOfIndexColorModel(icm));
        }

        // Example: an 8bpp frame whose model and pixel format both carry alpha gets 1 | 4 = 5. A
        // 1bpp frame without alpha gets 2, and a 4bpp frame without alpha gets 0.
        int flagsImageFormat = 0x0;

        // palette flags: 1 = has alpha, 2 = grayscale, 4 = halftone
        flagsImageFormat
                = flagsImageFormat
                | (icm.hasAlpha() && PixelFormat.containsFormat(imagePixelFormat, PixelFormat.Alpha) ? 1 : 0x0)
                | (imagePixelFormat == PixelFormat.Format1bppIndexed ? 2 : 0x0)
                | (!(imagePixelFormat == PixelFormat.Format1bppIndexed || imagePixelFormat == PixelFormat.Format4bppIndexed) ? 4 : 0x0);

        return ColorPalette.createPalette(flagsImageFormat, getColorsOfIndexColorModel(icm));
    }

    private Color[] getColorsOfIndexColorModel(IndexColorModel icm)
    {
        // One colour per map slot, including slots the image may not use.
        Color[] entries = msArray.createArrayWithInitialization(Color.class, icm.getMapSize());

        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = Color.fromArgb(icm.getRGB(i));
        }

        return entries;
    }


    /**
     * Sets the color palette that will be used on this Image.
     * @param palette An Imaging.ColorPalette that represents the palette to set for this Image.
     */
    public void setPalette(ColorPalette palette)
    {
        if (!(getCurrentImage().getNativeImage() instanceof BufferedImage))
        {
            throw new NotImplementedException("Only raster formats are supported");
        }

        BufferedImage nativeImage = (BufferedImage) getCurrentImage().getNativeImage();
        ColorModel cm = nativeImage.getColorModel();

        // Setting a palette on a non-indexed image is silently ignored.
        if (cm instanceof IndexColorModel)
        {
            setPalette(palette, nativeImage, (IndexColorModel) cm);
        }
    }

    // Builds a new index model from the palette and redraws the current frame through it.
    private void setPalette(ColorPalette palette, BufferedImage source, IndexColorModel scm)
    {
        boolean paletteHasAlpha = hasPaletteAlpha(palette);
        
        // One byte per component per entry. A transparent palette entry adds an alpha byte when
        // the source model has only three components.
        int pnum = scm.getNumComponents();
        if (pnum < 4 && paletteHasAlpha)
        {
            pnum++;
        }
        int mapSize = Math.max(scm.getMapSize(), palette.getEntries().length);
        byte[] newPalette = new byte[mapSize * pnum];
        for (int i = 0; i < mapSize; ++i)
        {
            // Palette entries repeat cyclically when the palette is shorter than the map. With 16
            // slots and 4 entries, slot 9 takes entry 1. An empty palette throws
            // ArithmeticException from the modulo.
            Color color = palette.getEntries()[i % palette.getEntries().length];
            newPalette[i * pnum] = color.getR();
            newPalette[i * pnum + 1] = color.getG();
            newPalette[i * pnum + 2] = color.getB();
            if (pnum > 3)
            {
                newPalette[i * pnum + 3] = color.getA();
            }
        }

        // The new model's size is the palette length, while the byte array covers at least the
        // source map and the palette.
        IndexColorModel cm = new IndexColorModel(scm.getPixelSize(), palette.getEntries().length, newPalette, 0,
                paletteHasAlpha || scm.hasAlpha());

        setNewColorModel(source, cm);
    }

    private void setNewColorModel(BufferedImage oldImage, IndexColorModel cm)
    {
        // The image type comes from this image's pixel format, so 1bpp and 4bpp both produce
        // TYPE_BYTE_BINARY with the given model.
        BufferedImage image = new BufferedImage(
                oldImage.getWidth(null),
                oldImage.getHeight(null),
                toBufferedImageFormat(this.getPixelFormat()),
                cm
        );

        // Pixels are copied rather than drawn, so they keep their raw indices and take their
        // colours from the new model.
        image.setData(oldImage.getRaster());

        getCurrentImage().setNativeImage(image);
    }

    // Only a fully transparent entry (alpha 0) counts; partially transparent entries do not.
    private boolean hasPaletteAlpha(ColorPalette palette)
    {
        for (Color color : palette.getEntries())
        {
            if (color.getA() == 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the width and height, in pixels, of this Image.
     */
    public SizeF getPhysicalDimension()
    {
        // The size is returned in pixels, the same as getSize.
        return new SizeF(getWidth(), getHeight());
    }

    protected abstract java.awt.Image[] cloneNativeObjects(java.awt.Image[] imageFrames);

    protected abstract int getInternalPixelFormat();

    // Maps a BufferedImage type, plus a bit depth for binary images, to a PixelFormat value.
    // Unlisted types give 0.
    protected static int getInternalPixelFormat(int imageTypeT, int depth)
    {
        switch (imageTypeT)
        {
            case BufferedImage.TYPE_INT_RGB:
                return PixelFormat.Format32bppRgb;

            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_4BYTE_ABGR:
                return PixelFormat.Format32bppArgb;

            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
                return PixelFormat.Format32bppPArgb;

            case BufferedImage.TYPE_3BYTE_BGR:
                return PixelFormat.Format24bppRgb;

            case BufferedImage.TYPE_USHORT_565_RGB:
                return PixelFormat.Format16bppRgb565;

            case BufferedImage.TYPE_USHORT_555_RGB:
                return PixelFormat.Format16bppRgb555;

            // Grey images report as 8bpp indexed, which is why getPalette falls back to a
            // greyscale palette for them.
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                return PixelFormat.Format8bppIndexed;

            case BufferedImage.TYPE_USHORT_GRAY:
                return PixelFormat.Format16bppGrayScale;

            // Depth 1 gives 1bpp and 8 gives 8bpp. Any other depth, including 2, gives 4bpp.
            case BufferedImage.TYPE_BYTE_BINARY:
                int depth1 = depth;
                
                if (depth1 == 1) {
                    return PixelFormat.Format1bppIndexed;
                } else if (depth1 == 8) {
                    return PixelFormat.Format8bppIndexed;
                } else {
                    return PixelFormat.Format4bppIndexed;
                }
        }

        return 0;
    }

    // The reverse mapping is not exact: ARGB maps to TYPE_4BYTE_ABGR, although TYPE_INT_ARGB also
    // maps back to Format32bppArgb.
    public static int toBufferedImageFormat(int pixelFormat)
    {
        switch (pixelFormat)
        {
            case PixelFormat.Format16bppRgb555:
                return BufferedImage.TYPE_USHORT_555_RGB;

            case PixelFormat.Format16bppRgb565:
                return BufferedImage.TYPE_USHORT_565_RGB;

            case PixelFormat.Format24bppRgb:
                return BufferedImage.TYPE_3BYTE_BGR;

            case PixelFormat.Format32bppRgb:
                return BufferedImage.TYPE_INT_RGB;

            case PixelFormat.Format1bppIndexed:
            case PixelFormat.Format4bppIndexed:
                return BufferedImage.TYPE_BYTE_BINARY;

            case PixelFormat.Format8bppIndexed:
                return BufferedImage.TYPE_BYTE_INDEXED;

            case PixelFormat.Format32bppPArgb:
                return BufferedImage.TYPE_4BYTE_ABGR_PRE;

            case PixelFormat.Format16bppGrayScale:
                return BufferedImage.TYPE_USHORT_GRAY;

            case PixelFormat.Format32bppArgb:
                return BufferedImage.TYPE_4BYTE_ABGR;
        }

        // Every unlisted pixel format, including 0, becomes TYPE_INT_ARGB.
        return BufferedImage.TYPE_INT_ARGB;
    }

    /**
     * Gets the pixel format for this Image
     */
    public int getPixelFormat()
    {
        return getInternalPixelFormat();
    }

    /**
     * Gets an array of the property IDs stored in this Image
     * @return An array of the property IDs stored in this Image
     */
    public int[] getPropertyIdList()
    {
        throw new NotImplementedException();
    }

    /**
     * Gets all the property items (pieces of metadata) stored in this Image
     * @return An array of Imaging.PropertyItem objects stored in this Image
     */
    public PropertyItem[] getPropertyItems()
    {
        throw new NotImplementedException();
    }

    /**
     * Gets the format of this Image
     * @return a value from the ImageFormat enumeration
     */
    public ImageFormat getRawFormat()
    {
        return getCurrentImage().getImageFormat();
    }

    /**
     * Gets the width and height, in pixels, of this image.
     */
    public Size getSize()
    {
        return new Size(getWidth(), getHeight());
    }

    /**
     * Gets the vertical resolution, in pixels per inch, of this Image.
     */
    public float getVerticalResolution()
    {
        // The same fallback as the horizontal getter: 1 or less means unset.
        if (getCurrentImage().getVerticalResolution() <= 1.0F)
        {
            return GraphicsUtils.getDefaultScreenResolution();
        }
        else
        {
            return getCurrentImage().getVerticalResolution();
        }
    }

    /**
     * Gets the width, in pixels, of this image.
     */
    public int getWidth()
    {
        return getCurrentImage().getNativeImage().getWidth(null);
    }

    public Image getThumbnailImage(int thumbWidth, int thumbHeight, GetThumbnailImageAbort abort, IntPtr memoryAllocationTag)
    {
        // Negative sizes, or a positive width with zero height, throw OutOfMemoryException. The
        // abort callback and allocation tag are never used.
        if (thumbWidth < 0 || thumbHeight < 0 || (thumbWidth > 0 && thumbHeight == 0))
        {
            throw new OutOfMemoryException();
        }
        // getScaledInstance usually gives a non-buffered image, so imageFromNativeImage redraws it
        // into a buffer of the source pixel format.
        java.awt.Image nativeThubnail = getCurrentImage().getNativeImage().getScaledInstance(thumbWidth, thumbHeight, java.awt.Image.SCALE_DEFAULT);

        return imageFromNativeImage(nativeThubnail, getRawFormat(), getInternalPixelFormat());
    }

    // A BufferedImage is wrapped as it is. Any other image is drawn once into a new buffer built
    // for the given pixel format.
    static Image imageFromNativeImage(java.awt.Image img, ImageFormat format, int imgDepth)
    {
        if (img instanceof BufferedImage)
        {
            return new Bitmap(img, format);
        }
        BufferedImage targetImage = BufferedImageFactory.createBufferedImageByPixelFormat(img.getWidth(null), img.getHeight(null), imgDepth);
        Graphics2D g = targetImage.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();

        return new Bitmap(targetImage, format);
    }

    // Reads the whole input into memory in 10 KiB chunks before wrapping it. The input stream is
    // left open, and the caller still owns it.
    public static ImageInputStream InputStreamToImageInputStream(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[10 * 1024];
        int bytesRead;
        // read returns -1 only at end of stream, so a zero-length read keeps the loop going.
        while ((bytesRead = inputStream.read(buffer)) >= 0)
            bos.write(buffer, 0, bytesRead);
        bos.close();
        byte[] bytes = bos.toByteArray();
        InputStream bais = null;
        bais = new ByteArrayInputStream(bytes);
        return ImageIO.createImageInputStream(bais);
    }

    // Copies everything left in the image input stream into a byte array stream. The source is not
    // closed.
    public static InputStream ImageInputStreamToInputStream(ImageInputStream imageInputStream) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[10 * 1024];
        int bytesRead;
        while ((bytesRead = imageInputStream.read(buffer)) >= 0)
            bos.write(buffer, 0, bytesRead);
        bos.close();
        byte[] bytes = bos.toByteArray();
        InputStream bais = null;
        bais = new ByteArrayInputStream(bytes);
        return bais;
    }

    // Dimensions are compared by guid, so any FrameDimension instance with a matching guid is
    // accepted.
    private void validateFrameDimension(FrameDimension dimension)
    {
        FrameDimension[] dimensionsFormatList = getAllowedFrameDimension();
        for (FrameDimension dimensionFormat : dimensionsFormatList)
        {
            if (Guid.op_Equality(dimension.getGuid(), dimensionFormat.getGuid()))
            {
                return;
            }
        }
        throw new ExternalException( "A generic error occurred in GDI+.");
    }

    // TIFF allows only page and GIF only time. Icon allows page, time and resolution, and any
    // other format falls back to page.
    private FrameDimension[] getAllowedFrameDimension()
    {
        ImageFormat imageFormat = getRawFormat();
        if (imageFormat.equals(ImageFormat.getTiff()))
        {
            return new FrameDimension[] { FrameDimension.getPage() };
        }

        if (imageFormat.equals(ImageFormat.getGif()))
        {
            return new FrameDimension[] { FrameDimension.getTime() };
        }

        if (imageFormat.equals(ImageFormat.getIcon()))
        {
            return new FrameDimension[] { FrameDimension.getPage(), FrameDimension.getTime(), FrameDimension.getResolution() };
        }

        return new FrameDimension[] { FrameDimension.getPage() };
    }

    @FlagsAttribute
    public static final class ImageFlags
    {
        /// <summary>
        /// There is no format information for the image.
        /// </summary>
        public static final int ImageFlagsNone = 0x00000000;

        /// <summary>
        /// The image can be scaled.
        /// </summary>
        public static final int ImageFlagsScalable = 0x00000001;

        /// <summary>
        /// The image contains alpha information.
        /// </summary>
        public static final int ImageFlagsHasAlpha = 0x00000002;

        /// <summary>
        /// The image contains translucency information.
        /// </summary>
        public static final int ImageFlagsHasTranslucent = 0x00000004;

        /// <summary>
        /// The image can be scaled partially.
        /// </summary>
        public static final int ImageFlagsPartiallyScalable = 0x00000008;

        /// <summary>
        /// The image is stored using an RGB color space.
        /// </summary>
        public static final int ImageFlagsColorSpaceRGB = 0x00000010;

        /// <summary>
        /// The image is stored using a CMYK color space.
        /// </summary>
        public static final int ImageFlagsColorSpaceCMYK = 0x00000020;

        /// <summary>
        /// The image is stored using a grayscale space.
        /// </summary>
        public static final int ImageFlagsColorSpaceGRAY = 0x00000040;

        /// <summary>
        /// The image is stored using a YCBCR color space.
        /// </summary>
        public static final int ImageFlagsColorSpaceYCBCR = 0x00000080;

        /// <summary>
        /// The image is stored using a YCCK color space.
        /// </summary>
        public static final int ImageFlagsColorSpaceYCCK = 0x00000100;

        /// <summary>
        /// The image has real DPI information.
        /// </summary>
        public static final int ImageFlagsHasRealDPI = 0x00001000;

        /// <summary>
        /// The pixel size is in the image.
        /// </summary>
        public static final int ImageFlagsHasRealPixelSize = 0x00002000;

        /// <summary>
        /// The image is read-only.
        /// </summary>
        public static final int ImageFlagsReadOnly = 0x00010000;

        /// <summary>
        /// The image caches its data.
        /// </summary>
        public static final int ImageFlagsCaching = 0x00020000;

        /// <summary>
        /// Undocumented flag.
        /// </summary>
        public static final int ImageFlagsUndocumented = 0x00040000;

        /**
         * Registers the constant names with the enum support so that flag values can be resolved
         * by name.
         */
        static
        {
            com.belvovio.merger.internal.common.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.common.dotnet.ms.System.Enum.FlaggedEnum(ImageFlags.class, Integer.class)
            {
                {
                    addConstant("ImageFlagsNone", 0x00000000);
                    addConstant("ImageFlagsScalable", 0x00000001);
                    addConstant("ImageFlagsHasAlpha", 0x00000002);
                    addConstant("ImageFlagsHasTranslucent", 0x00000004);
                    addConstant("ImageFlagsPartiallyScalable", 0x00000008);
                    addConstant("ImageFlagsColorSpaceRGB", 0x00000010);
                    addConstant("ImageFlagsColorSpaceCMYK", 0x00000020);
                    addConstant("ImageFlagsColorSpaceGRAY", 0x00000040);
                    addConstant("ImageFlagsColorSpaceYCBCR", 0x00000080);
                    addConstant("ImageFlagsColorSpaceYCCK", 0x00000100);
                    addConstant("ImageFlagsHasRealDPI", 0x00001000);
                    addConstant("ImageFlagsHasRealPixelSize", 0x00002000);
                    addConstant("ImageFlagsReadOnly", 0x00010000);
                    addConstant("ImageFlagsCaching", 0x00020000);
                }
            });
        }
    }
}
