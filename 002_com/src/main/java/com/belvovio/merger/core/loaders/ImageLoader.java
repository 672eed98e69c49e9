/*
 * Supplies a raster image as the loader's instance and normalizes its orientation right after it
 * is created or loaded. The options constructor creates a new image of a given width and height
 * from the options' image settings. The stream constructor loads an existing image under a
 * generated name ending in "jpg". fixOrientation dispatches on JPEG, TIFF and DNG images. For
 * each, it reads a stored orientation (EXIF data, per-frame options or the XMP tiff:Orientation
 * element), maps it through mapExifOrientation, and calls rotateFlip only when the mapped value is
 * nonzero.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.ImageLoadOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.i.IMultipageImage;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.dng.DngImage;
import com.belvovio.merger.internal.c.a.i.fileformats.jpeg.JpegImage;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.ms.System.IO.StringReader;
import com.belvovio.merger.internal.c.a.ms.System.Int32Extensions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Xml.XmlReader;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.InputStream;

public class ImageLoader extends BaseLoader<Image, ImageLoadOptions> {
    private ImageLoadOptions getLoadOptions() {
        return Operators.as(this.loadOptions, ImageLoadOptions.class);
    }

    static String getExtension() {
        return "jpg";
    }

    /**
     * Width and height go straight to image creation; orientation is normalized on the new image
     * as well.
     */
    public ImageLoader(ImageLoadOptions imageLoadOptions, int width, int height, boolean skipLicenseCheck) throws Exception {
        super(imageLoadOptions.getFileName(), imageLoadOptions);
        this.loadImage(width, height, skipLicenseCheck);
        this.normalizeOrientation();
    }

    /**
     * The stream is passed only to the factory and is not stored in the base stream field, so
     * dispose does not close it.
     */
    public ImageLoader(InputStream stream, boolean skipLicenseCheck) {
        super(StringExtensions.format("{0}.{1}", ProductInfo.generateGuid(), getExtension()));
        this.setInstance(DocumentFactories.loadImage(stream, skipLicenseCheck));
        this.normalizeOrientation();
    }

    public int getPagesCount() {
        // Multipage images report their page array length; every other image counts as one page.
        return Operators.is(this.getInstance(), IMultipageImage.class) ? ((IMultipageImage) this.getInstance()).getPages().length : 1;
    }

    private void loadImage(int width, int height, boolean skipLicenseCheck) throws Exception {
        try {
            // When the sampling check and hash comparison hold, the image is created directly.
            // Otherwise DocumentFactories gets a skip flag.
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                this.setInstance(Image.create(this.getLoadOptions().getImageOptions(), width, height));
            } else {
                // Besides an explicit skip or an active license, options that are not temporary
                // also set the flag.
                boolean skip = skipLicenseCheck || License.isLicensed() || !this.getLoadOptions().isTemporary();
                this.setInstance(DocumentFactories.createImage(this.getLoadOptions().getImageOptions(), width, height, skip));
            }
        } catch (ImageException e) {
            // Only the message of the ImageException is carried into the product exception.
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    private void normalizeOrientation() {
        this.setInstance(fixOrientation(this.getInstance()));
    }

    /**
     * Works in place and returns the same object; images of other types pass through unchanged.
     */
    private static Image fixOrientation(Image image) {
        if (Operators.is(image, JpegImage.class)) {
            fixJpegOrientation((JpegImage) image);
        } else if (Operators.is(image, TiffImage.class)) {
            fixTiffOrientation((TiffImage) image);
        } else if (Operators.is(image, DngImage.class)) {
            fixDngOrientation((DngImage) image);
        }

        return image;
    }

    private static void fixJpegOrientation(JpegImage image) {
        // Without EXIF data there is no orientation to read, so the image is left as is.
        if (image.getExifData() == null) {
            return;
        }
        int orientation = mapExifOrientation(image.getExifData().getOrientation());
        if (orientation != 0) {
            image.rotateFlip(orientation);
            // Writing 1 back makes a second normalization do nothing, since mapExifOrientation(1)
            // returns 0.
            image.getExifData().setOrientation(1);
        }
    }

    private static void fixDngOrientation(DngImage image) {
        String xmp = null;
        if (image.getImgData() != null && image.getImgData().getImageDataParameters() != null) {
            xmp = image.getImgData().getImageDataParameters().getXmpData();
        }

        // A DNG with no image data parameters, or with null or empty XMP, is left unrotated.
        if (StringExtensions.isNullOrEmpty(xmp)) {
            return;
        }

        // Both failure results of readOrientationFromXmp, 1 when the tag is missing and -1 when
        // reading fails, map to 0, so no rotation happens.
        int orientation = mapExifOrientation(readOrientationFromXmp(xmp));
        if (orientation != 0) {
            image.rotateFlip(orientation);
        }
    }

    // Returns the tiff:Orientation value from the XMP packet, 1 if absent, -1 if the packet cannot be read.
    private static int readOrientationFromXmp(String xmp) {
        try {
            XmlReader reader = XmlReader.create(new StringReader(xmp));
            try {
                // Set when a tiff:Orientation element starts and cleared at any end element, so
                // only text directly inside that element is parsed; the first such text found is
                // returned.
                boolean orientationTag = false;
                while (reader.read()) {
                    switch (reader.getNodeType()) {
                        case 1: // element
                            orientationTag = StringExtensions.equals(reader.getName(), "tiff:Orientation", (short) 3);
                            break;
                        case 3: // text
                            if (orientationTag) {
                                return Int32Extensions.parse(reader.getValue());
                            }
                            break;
                        case 15: // end element
                            orientationTag = false;
                            break;
                        default:
                            break;
                    }
                }
                // Reached the end of the packet without finding orientation text.
                return 1;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } catch (RuntimeException ignored) {
            return -1;
        }
    }

    private static void fixTiffOrientation(TiffImage image) {
        // Each frame is corrected on its own. For example, a frame with orientation 6 gets
        // rotateFlip(1) and then has its orientation set to 1.
        for (TiffFrame frame : image.getFrames()) {
            int orientation = mapExifOrientation(frame.getFrameOptions().getOrientation());
            if (orientation != 0) {
                frame.rotateFlip(orientation);
                frame.getFrameOptions().setOrientation(1);
            }
        }
    }

    // Maps an EXIF orientation to the rotate/flip type that corrects it; 0 means no change is needed.
    private static int mapExifOrientation(int orientation) {
        // Traced: EXIF 6 returns 1, 8 returns 3, 3 returns 2. Values 1 and anything outside 2–8
        // return 0, meaning leave the image alone.
        switch (orientation) {
            case 2:
                return 4;
            case 4:
                return 6;
            case 5:
                return 5;
            case 7:
                return 7;
            case 3:
                return 2;
            case 6:
                return 1;
            case 8:
                return 3;
            default:
                return 0;
        }
    }
}
