package com.belvovio.merger.internal.c.a.pd.internal.png;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.encoders.PngEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DateInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.loaders.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.interfaces.InterlacedImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.logging.Logger;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pngreader.PngDataLoader;
import com.belvovio.merger.internal.c.a.pd.internal.core.Vp8Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.core.DitherOptions;
import com.belvovio.merger.internal.c.a.pd.internal.core.RawDataProvider;
import com.belvovio.merger.internal.c.a.pd.internal.core.SaveOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.core.CachedRasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.core.PixelDataFormat;
import com.belvovio.merger.internal.c.a.pd.internal.core.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.core.ResolutionSetting;
import com.belvovio.merger.internal.c.a.pd.internal.core.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.io.JavaStream;
import com.belvovio.merger.internal.c.a.pd.internal.options.PngOptions;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.TokenIterator;

import java.io.InputStream;

/**
 * Provides support for PNG files.
 */
public class PngImage2 extends CachedRasterImage implements InterlacedImage {
    
    /**
     * Holds the header, palette and metadata state. Nearly every accessor dereferences it, so it
     * must be set before any other member is used.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData;
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     *
     * @param width Width of the image.
     * @param height Height of the image.
     */
    public PngImage2(int width, int height) {
        // New images default to truecolor at 8 bits per sample, which gives 24 bits per pixel.
        this(width, height, PngColorType2.TRUECOLOR);
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     * @param path Path to image file.
     */
    public PngImage2(String path) {
        this(path, PngColorType2.TRUECOLOR);
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     * @param image The source {@link RasterImage3}.
     */
    public PngImage2(RasterImage3 image) {
        this(image, PngColorType2.TRUECOLOR);
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     * If the loaded image is an indexed-color PNG image, the indexed color type is kept.
     *
     * @param path Path to image file.
     * @param paletteBasis The color type of the new image.
     */
    public PngImage2(String path, int paletteBasis) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        ImageLoader loader = new ImageLoader(path);
        // A loaded indexed PNG stays indexed whatever paletteBasis asks for. Any other source
        // takes paletteBasis.
        if (TypeHelper.isInstanceOf(loader.getImage(), PngImage2.class)) {
            if (((PngImage2) loader.getImage()).imageData.getColorType() == PngColorType2.INDEXED_COLOR) {
                initialize(loader, loader.getImage().getWidth(), loader.getImage().getHeight(), PngColorType2.INDEXED_COLOR);
            } else {
                initialize(loader, loader.getImage().getWidth(), loader.getImage().getHeight(), paletteBasis);
            }
        } else {
            initialize(loader, loader.getImage().getWidth(), loader.getImage().getHeight(), paletteBasis);
        }
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     *
     * @param paletteBasis The color type of the new image.
     * @param image The source {@link RasterImage3}.
     */
    public PngImage2(RasterImage3 image, int paletteBasis) {
        initialize(new ImageLoader(image), image.getWidth(), image.getHeight(), paletteBasis);
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     * @param stream The stream.
     */
    public PngImage2(InputStream stream) {
        this(JavaStream.fromJava(stream));
    }
    
    private PngImage2(JavaStream stream) {
        
        ImageLoader loader = new ImageLoader(stream);
        // Only the TRUECOLOR fallback is fixed here. When the loader is a PngDataLoader,
        // initialize takes the color type from the loaded data instead.
        initialize(loader, loader.getImage().getWidth(), loader.getImage().getHeight(), PngColorType2.TRUECOLOR);
    }
    
    
   /**
     * Initializes a new instance of the {@link PngImage2} class.
     * @param width Width of the image.
     * @param height Height of the image.
     * @param colorType Type of the color.
     */
    public PngImage2(int width, int height, int colorType) {
        
        initializeNew(width, height, colorType);
    }
    
    /**
     * Initializes a new instance of the {@link PngImage2} class.
     * @param saveOptions The save options.
     * @param width Width of the image.
     * @param height Height of the image.
     */
    public PngImage2(PngOptions saveOptions, int width, int height) {
        
        // Color type and bit depth come from the options. No positive-size check is made on this
        // path, unlike initializeNew.
        setImageData(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData(saveOptions));
        imageData.setWidth(TypeHelper.convert(Integer.valueOf(width), 9));
        imageData.setHeight(TypeHelper.convert(Integer.valueOf(height), 9));
        assignImageData(imageData);
        
    }
    
    private PngImage2(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData, RawDataProvider dataLoader) {
        // The loader is set before the data so that later reads can reach the pixels.
        setDataLoader(dataLoader);
        assignImageData(imageData);
    }
    
    /**
     * Gets number of bits per pixel for whole image. For example: Bits per pixel for 24 bit image is 24
     *
     * @return Returns the number of bits per pixel.
     */
    @Override
    public int getBitsPerPixel() {
        // The mask reads the byte as unsigned. For example, 8-bit truecolor gives 3 * 8 = 24, and
        // 16-bit truecolor with alpha gives 4 * 16 = 64.
        int colorByteDepth = imageData.getBitDepth() & 0xFF;
        switch (imageData.getColorType()) {
            case (PngColorType2.TRUECOLOR):
                return 3 * colorByteDepth;
                
            case (PngColorType2.TRUECOLOR_WITH_ALPHA):
                return 4 * colorByteDepth;
                
            case (PngColorType2.GRAYSCALE_WITH_ALPHA):
                return 2 * colorByteDepth;
            // Grayscale, indexed and any unknown color type all count as one sample per pixel.
            default://Index,grayscale
                return colorByteDepth;
        }
        
    }
    
    /**
     * Gets the height.
     *
     * @return Height.
     */
    @Override
    public int getHeight() {
        return (int) imageData.getHeight();
    }
    
    
    /**
     * Gets the horizontal resolution, in dots per inch of the image.
     */
    @Override
    public double getHorizontalResolution() {
        // When the image data carries no resolution, the base class value is used.
        return imageData.hasResolution() ? imageData.getHorizontalResolution() : super.getHorizontalResolution();
    }
    
    /**
     * Sets the horizontal resolution, in dots per inch, of the image.
     */
    
    @Override
    public void setHorizontalResolution(double horizontalResolution) {
        imageData.setHorizontalResolution(horizontalResolution);
        // Setting either axis raises the flag for both. After setting only the horizontal value,
        // the vertical getter returns the image data's vertical value, not the base default.
        imageData.setHasResolution(true);
    }
    
    /**
     * Gets The file format.
     *
     * @return File format
     */
    @Override
    public long getFileFormat() {
        return 16L;
    }
    
    /**
     * Gets the raw format of the image's data.
     *
     * @return Returns the raw format of the image's data.
     */
    
    @Override
    public PixelDataFormat getRawDataFormat() {
        // An unknown color type throws here, whereas getBitsPerPixel falls back to one sample.
        switch (imageData.getColorType()) {
            case PngColorType2.GRAYSCALE:
                return PixelDataFormat.getGrayscale();
            case PngColorType2.TRUECOLOR:
                return PixelDataFormat.getRgb24BppPng();
            case PngColorType2.TRUECOLOR_WITH_ALPHA:
                return PixelDataFormat.getRgba32Bpp();
            case PngColorType2.GRAYSCALE_WITH_ALPHA:
                return PixelDataFormat.getGrayscaleAlpha();
            case PngColorType2.INDEXED_COLOR:
                return PixelDataFormat.getRgbIndexed8Bpp();
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
    
    /**
     * Gets the vertical resolution, in dots per inch of the image.
     */
    @Override
    public double getVerticalResolution() {
        return imageData.hasResolution() ? imageData.getVerticalResolution() : super.getVerticalResolution();
    }
    
    /**
     * Sets the vertical resolution, in dots per inch, of the image.
     */
    
    @Override
    public void setVerticalResolution(double verticalResolution) {
        imageData.setVerticalResolution(verticalResolution);
        imageData.setHasResolution(true);
        
    }
    
    /**
     * Gets the width.
     *
     * @return Width
     */
    @Override
    public int getWidth() {
        return (int) imageData.getWidth();
    }
    
    
    /**
     * Gets a value indicating whether the image has transparent color.
     *
     * @return Whether the image has transparent color.
     */
    @Override
    public boolean hasTransparentColor() {
        return imageData.hasTransparentColor();
    }
    
    /**
     * Sets a  value indicating whether the image has transparent color.
     * @param value
     */
    @Override
    public void setTransparentColor(boolean value) {
        imageData.setHasTransparentColor(value);
    }
    
    /**
     * Gets a value indicating whether the image has an Alpha component
     *
     * @return true if the image has an Alpha component, otherwise false.
     */
    @Override
    public boolean hasAlpha() {
        int colorType = imageData.getColorType();
        DitherOptions palette = imageData.getPalette();
        // An indexed image counts as having alpha only if its palette exists and contains
        // transparent entries. A single transparent color on a truecolor or grayscale image is not
        // counted.
        return (colorType == PngColorType2.TRUECOLOR_WITH_ALPHA) || (colorType == PngColorType2.GRAYSCALE_WITH_ALPHA) || ((colorType == PngColorType2.INDEXED_COLOR) && (palette != null) && Vp8Matrix.hasTransparentColors(palette));
    }
    
    
    /**
     * Gets the transparent color.
     *
     * @return The transparent color.
     */
    @Override
    public ColorData getTransparentColor() {
        return imageData.getTransparentColor();
    }
    
    /**
     * Sets the transparent color.
     * @param transparent_color The transparent color value to be set.
     */
    
    @Override
    public void setTransparentColor(ColorData transparent_color) {
        // A null argument throws a NullPointerException before the image data is touched.
        imageData.setTransparentColor(transparent_color.Clone());
    }
    
    
    /**
     * Gets if the image has a background color.
     *
     * @return Whether the image has a background color..
     */
    @Override
    public boolean hasBackgroundColor() {
        return imageData.hasBackgroundColor();
    }
    
    /**
     * Sets if the image has a background color.
     *
     * @param hasBkg Whether the image has a background color..
     */
    @Override
    public void setBackgroundColor(boolean hasBkg) {
        imageData.setHasBackgroundColor(hasBkg);
    }
    
    /**
     * Gets the background color.
     *
     * @return The background color.
     */
    @Override
    public ColorData getBackgroundColor() {
        return imageData.getBackgroundColor();
    }
    
    /**
     * Sets the background color.
     * @param background_color The background color value to be set.
     */
    @Override
    public void setBackgroundColor(ColorData background_color) {
        // A null argument throws a NullPointerException before the image data is touched.
        imageData.setBackgroundColor(background_color.Clone());
    }
    
    /**
     * Gets a value indicating whether this instance has interlace flag.
     */
    public boolean hasInterlaceFlag() {
        // In PNG, interlace method 1 is Adam7. Every other value is treated as not interlaced.
        return imageData.getInterlaceMethod() == 1;
    }
    
    
    /**
     * Gets a value indicating whether this image is interlaced.
     *
     * @return True if Interlaced.
     */
    @Override
    public final boolean isInterlaced() {return hasInterlaceFlag();}
    
    
    /**
     * Gets the XMP data chunk.
     *
     * @return XMP data chunk.
     */
    @Override
    public TokenIterator getXmpData() {
        return imageData.getXmpData();
    }
    
    
    /**
     * Sets the XMP data chunk.
     *
     * @param xMPData XMP data chunk.
     */
    
    @Override
    public void setXmpData(TokenIterator xMPData) {
        imageData.setXmpData(xMPData);
    }
    
    /**
     * Indicates whether the recursion can be used
     * during internal operations with the instance.
     * @param palleteSize Size of the pallete.
     * @return The result.
     */
    @Override
    protected boolean doUseRecursion(int palleteSize) {
        // Palettes of one or two entries always allow recursion. Other sizes defer to the base
        // class.
        return palleteSize == 2 || palleteSize == 1 || super.doUseRecursion(palleteSize);
    }
    
    
    /**
     * Sets the image data.
     *
     * @param value The image data to be set.
     */
    
    public void setImageData(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData value) {
        this.imageData = value;
        
        // The field is assigned before setPalette. A null value throws here, and the old data
        // stays in the field.
        setPalette(imageData.getPalette());
    }
    
    
    
    @Override
    public DitherOptions getPaletteInternal() {
        // The base class palette wins. The image data's palette is only a fallback, and imageData
        // can still be null before setImageData has run.
        DitherOptions pallete = super.getPaletteInternal();
        if (pallete == null) {
            if (this.imageData != null) {
                return this.imageData.getPalette();
            }
        }
        return pallete;
    }
    
    @Override
    public boolean trySetPalette(DitherOptions value) {
        boolean isSet = super.trySetPalette(value);
        // If the base class refuses the palette, it is accepted only when the image data already
        // has one, which is then replaced.
        if (!isSet) {
            isSet = this.imageData.getPalette() != null;
            if (isSet) {
                this.imageData.setPalette(value);
            }
        }
        return isSet;
    }
    
    
    @Override
    public DateInfo getModifyDate(boolean dateFormat) {
        String modifyDate = this.imageData.getModifyDate();
        // With dateFormat true, or with no stored date, the base class decides. The stored string
        // is parsed only when dateFormat is false.
        if (dateFormat || StringHelper.isNullOrEmpty(modifyDate)) {
            return super.getModifyDate(dateFormat);
        }
        return DateInfo.parse(modifyDate);
    }
    
    
    
    @Override
    protected void onPaletteChanged(DitherOptions oldPalette, DitherOptions newPalette) {
        // The image data is updated before the base handler runs, so the handler sees the new
        // palette in both places.
        this.imageData.setPalette(newPalette);
        super.onPaletteChanged(oldPalette, newPalette);
    }
    
    
    
    
    /**
     * Gets the default options.
     *
     * @param args Array of arguments for options
     * @return {@link SaveOptions2} object with specified default options.
     */
    @Override
    public SaveOptions2 getDefaultOptions(Object[] args) {
        return new PngOptions();
    }
    
    /**
     * Gets {@link SaveOptions2} object with original options.
     *
     * @return The original image options.
     */
    @Override
    public SaveOptions2 getOriginalOptions() {
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData = this.imageData;
        
        PngOptions saveOptions = new PngOptions();
        saveOptions.setBitDepth(imageData.getBitDepth());
        saveOptions.setColorType(imageData.getColorType());
        saveOptions.setXmpData(imageData.getXmpData());
        // The mask compares the interlace byte as unsigned. Only method 1 maps to interlaced.
        saveOptions.setInterlaced((imageData.getInterlaceMethod() & 0xFF) == 1);
        saveOptions.setFilterType(imageData.getFilterType());
        if (imageData.hasResolution()) {
            saveOptions.setResolutionSettings(new ResolutionSetting(imageData.getHorizontalResolution(),
                    imageData.getVerticalResolution()));
        }
        
        // The palette is copied only for indexed images. Other color types save without one.
        if (saveOptions.getColorType() == PngColorType2.INDEXED_COLOR) {
            saveOptions.setPalette(imageData.getPalette());
        }
        return saveOptions;
    }
    
    /**
     * Updates the object's Metadata. Called before the object is saved to the stream
     */
    @Override
    protected void updateMetadata() {
        if (this.getUpdateXmpData()) {
            try {
                // An existing modify date is kept. The current time is stamped only when none is
                // stored.
                String date = !StringHelper.isNullOrEmpty(this.imageData.getModifyDate())
                        ? this.imageData.getModifyDate()
                        : DateInfo.now().
                                  format("G");
                this.imageData.setModifyDate(date);
            } catch (RuntimeException exc) {
                // Failures are logged and swallowed, so saving continues with whatever date was
                // already stored.
                Logger.log(StringHelper.concat(new String[]{"Exception on PngImage.UpdateMetadata: ",
                        exc.toString()}));
            }
        }
        
        // The base update always runs, even after a logged failure above.
        super.updateMetadata();
    }
    
    
    
    /**
     * Creates Png image using specified imageData and data loader.
     * 
     * @param imageData PNG image data.
     * @param dataLoader Image data loader.
     * @return Instance of {@link PngImage2} class.
     */
    public static PngImage2 fromImageData(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData, RawDataProvider dataLoader) {
        return new PngImage2(imageData, dataLoader);
    }
    
    /**
     * Saves to the specified stream.
     * @param stream Stream to save to.
     */
    @Override
    protected void saveData(JavaStream stream) {
        
        // Metadata must be updated first, because the modify date passed to the encoder below is
        // read after this call.
        updateMetadata();
        
        // The options are rebuilt from the image data. Unlike getOriginalOptions, the bit depth is
        // not copied here.
        PngOptions saveOptions = new PngOptions();
        
        saveOptions.setColorType(imageData.getColorType());
        saveOptions.setXmpData(imageData.getXmpData());
        saveOptions.setFilterType(imageData.getFilterType());
        
        if (imageData.hasResolution()) {
            saveOptions.setResolutionSettings(new ResolutionSetting(
                                                             imageData.getHorizontalResolution(),
                                                             imageData.getVerticalResolution()));
        }
        
        saveOptions.setInterlaced(imageData.getInterlaceMethod() == 1);
        if (saveOptions.getColorType() == PngColorType2.INDEXED_COLOR) {
            saveOptions.setPalette(imageData.getPalette());
        }
        PngEncoder.save(stream, this, saveOptions, getBounds(), false, this.imageData.getModifyDate());
    }
    
    /**
     * Update image dimensions
     *
     * @param width Image width
     * @param height Image height
     */
    @Override
    protected void updateDimensions(int width, int height) {
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData = this.imageData;
        
        // The width and height are stored as unsigned 32-bit values. For example, -1 is stored as
        // 4294967295, and getWidth and getHeight cast it back to -1.
        imageData.setHeight((long) (height & 0xFFFFFFFFL));
        imageData.setWidth((long) (width & 0xFFFFFFFFL));
    }
    
    private void initialize(RawDataProvider dataLoader, int width, int height, int colorType) {
        setDataLoader(dataLoader);
        // A PNG data loader supplies complete image data, so no new header is built and the color
        // type argument is ignored.
        if (TypeHelper.isInstanceOf(dataLoader, PngDataLoader.class)) {
            setImageData(((PngDataLoader) dataLoader).getImageData());
        } else {
            // For INDEXED_COLOR with an ImageLoader whose image is a PngImage2, initializeNew
            // keeps the data taken here instead of creating new data.
            if (colorType == PngColorType2.INDEXED_COLOR && TypeHelper.isInstanceOf(((ImageLoader) dataLoader).getImage(), PngImage2.class)) {
                // indexed images take their image data (and palette) from the loaded PNG image
                setImageData(((PngImage2) ((ImageLoader) dataLoader).getImage()).imageData);
            }
            
            initializeNew(width, height, colorType);
        }
        
    }
    
    private void initializeNew(int width, int height, int colorType) {
        // Sizes are checked before any state changes. Height is checked first, so when both are
        // invalid the height error is the one reported.
        if (height <= 0) {
            throw new Enumerable("The height should be positive.");
        }
        if (width <= 0) {
            throw new Enumerable("The width should be positive.");
        }
        
        // For INDEXED_COLOR new data is built only when initialize has not already set
        // imageData.
        if (colorType != PngColorType2.INDEXED_COLOR || imageData == null) {
            setImageData(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData());
            
            imageData.setColorType(colorType);
            
            imageData.setHeight(TypeHelper.convert(Integer.valueOf(height), 9));
            imageData.setWidth(TypeHelper.convert(Integer.valueOf(width), 9));
            
            // Every newly built image data uses 8 bits per sample. For example, grayscale with
            // alpha gives 16 bits per pixel.
            imageData.setBitDepth((byte) 0x08);
            
        }
        
        // This reassigns the data even on the indexed path, so the base class palette is synced
        // from it.
        assignImageData(imageData);
        
    }
    
    private void assignImageData(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.png.PngImageData imageData) {
        setImageData(imageData);
    }
    
}
