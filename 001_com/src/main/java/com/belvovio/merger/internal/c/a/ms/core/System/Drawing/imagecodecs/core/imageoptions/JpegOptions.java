package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exif.JpegExifData;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.JFIFData;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.sources.StreamSource;

/**
 * The JPEG options.
 */
public class JpegOptions extends ImageOptionsBase {
    private int quality;
    private int scaledQuality;
    private int compressionType = 0;
    private StreamSource rgbColorProfile;
    private StreamSource cmykColorProfile;
    private int colorMode = 1;
    private String comment;
    private JpegExifData exifData;
    private JFIFData jfif;

    public JpegOptions() {
        // Goes through setQuality so that scaledQuality is derived as well. Assigning the field
        // directly would leave scaledQuality at 0.
        setQuality(75);
    }

    /**
     * Initializes a new instance of the {@link JpegOptions} class.
     *
     * @param jpegOptions The other {@link JpegOptions} instance.
     */
    public JpegOptions(JpegOptions jpegOptions) {
        super(jpegOptions);
        // The scaled value is copied rather than recomputed. The profiles, comment, EXIF and JFIF
        // objects are shared with the source, not duplicated.
        this.quality = jpegOptions.quality;
        this.scaledQuality = jpegOptions.scaledQuality;
        this.compressionType = jpegOptions.compressionType;
        this.rgbColorProfile = jpegOptions.rgbColorProfile;
        this.cmykColorProfile = jpegOptions.cmykColorProfile;
        this.colorMode = jpegOptions.colorMode;
        this.comment = jpegOptions.comment;
        this.exifData = jpegOptions.exifData;
        this.jfif = jpegOptions.jfif;
    }

    /**
     * Gets the JFIF data.
     */
    public JFIFData getJfif() {
        return jfif;
    }

    /**
     * Sets the JFIF data.
     */
    public void setJfif(JFIFData jfif) {
        this.jfif = jfif;
    }

    /**
     * Gets the comment.
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the comment.
     */
    public void setComment(String value) {
        comment = value;
    }

    /**
     * Gets the EXIF data.
     */
    public JpegExifData getExifData() {
        return exifData;
    }

    /**
     * Sets the EXIF data.
     */
    public void setExifData(JpegExifData value) {
        exifData = value;
    }

    /**
     * Gets the compression type.
     */
    public int getCompressionType() {
        return compressionType;
    }

    /**
     * Sets the compression type.
     */
    public void setCompressionType(int value) {
        compressionType = value;
    }

    /**
     * Gets the color type.
     */
    public int getColorType() {
        // Backed by the colorMode field, which starts at 1.
        return colorMode;
    }

    /**
     * Sets the color type.
     */
    public void setColorType(int value) {
        colorMode = value;
    }

    /**
     * Gets the quality.
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Sets the quality.
     *
     * @param value Range from 1 to 100.
     */
    public void setQuality(int value) {
        // Out-of-range values throw before any field changes, so quality and scaledQuality stay
        // consistent.
        if (value > 100 || value < 1) {
            throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
        }

        quality = value;
        // Must run after quality is assigned because it reads the new value. Every change to
        // quality needs this line too.
        scaledQuality = scaleQuality(quality);
    }

    /**
     * Gets the scaled quality.
     */
    public int getScaledQuality() {
        return scaledQuality;
    }

    /**
     * Gets the RGB color profile.
     */
    public StreamSource getRGBColorProfile() {
        return rgbColorProfile;
    }

    /**
     * Sets the RGB color profile.
     */
    public void setRGBColorProfile(StreamSource value) {
        rgbColorProfile = value;
    }

    /**
     * Gets the CMYK color profile.
     */
    public StreamSource getCMYKColorProfile() {
        return cmykColorProfile;
    }

    /**
     * Sets the CMYK color profile.
     */
    public void setCMYKColorProfile(StreamSource value) {
        cmykColorProfile = value;
    }

    /**
     * Scales the quality of the image.
     *
     * @param quality The quality of the image to scale.
     * @return The scaled quality.
     */
    private static int scaleQuality(int quality) {
        // Clamping to 1..100 means the division below can never divide by zero, even though
        // setQuality already rejects such values.
        if (quality <= 0) {
            quality = 1;
        }

        if (quality > 100) {
            quality = 100;
        }

        // Integer arithmetic. 75 gives 200 - 150 = 50, 50 gives 100, 25 gives 5000 / 25 = 200, 30
        // gives 166, 1 gives 5000 and 100 gives 0. Lower quality yields a larger value.
        return quality < 50 ? 5000 / quality : 200 - quality * 2;
    }
}
