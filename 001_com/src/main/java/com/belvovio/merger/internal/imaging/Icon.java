/*
 * Wraps a multi-frame icon bitmap and keeps one frame active, so the width, height and size
 * getters read that frame. Constructors load the bitmap from a stream, a file path or a class
 * resource, or reuse another Icon's bitmap object, and all but the resource constructor then call
 * selectIcon. selectIcon finds its frame by switching the bitmap's active frame on each step, so
 * the active frame is state that it rewrites. deepClone copies the bitmap, so the clone gets its
 * own frame selection.
 */
package com.belvovio.merger.internal.imaging;

import com.belvovio.merger.internal.common.api.dotnet.internal.formats.PixelFormatInfo;
import com.belvovio.merger.internal.common.api.dotnet.internal.io.DataStream;
import com.belvovio.merger.internal.common.api.dotnet.internal.io.FileStream2;
import com.belvovio.merger.internal.common.api.dotnet.internal.io.ImageData;
import com.belvovio.merger.internal.common.api.dotnet.internal.lang.IImageCloneable;
import com.belvovio.merger.internal.common.api.dotnet.internal.lang.IImageSource;
import com.belvovio.merger.internal.common.api.dotnet.internal.lang.ResourceType;
import com.belvovio.merger.internal.common.api.dotnet.internal.util.StreamUtils;
import com.belvovio.merger.internal.common.api.dotnet.system.drawing.ImageFormat;
import com.belvovio.merger.internal.common.api.dotnet.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.common.api.dotnet.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.common.api.dotnet.system.exceptions.IO.FileNotFoundException;

public final class Icon implements IImageSource, IImageCloneable {
    /**
     * Bitmap holding every icon frame; its currently active frame is what the getters report.
     */
    private BitmapImage image;

    // Selects the frame that matches the requested size exactly, otherwise the closest one.
    private void selectIcon(int width, int height) {
        int count = this.image.getFrameCount(PixelFormatInfo.getDefault());
        boolean sizeFound = false;
        // First pass looks only for an exact width and height match and breaks, leaving that frame
        // active.
        for (int m = 0; m < count; m++) {
            this.image.selectActiveFrame(PixelFormatInfo.getDefault(), m);
            if (!sizeFound && (this.image.getWidth() == width) && (this.image.getHeight() == height)) {
                sizeFound = true;
                break;
            }
        }
        if (!sizeFound) {
            // Target is the mean of the requested sides, e.g. 20x40 gives 30.
            int targetSize = ((width + height) / 2);
            int closestAverage = Integer.MAX_VALUE;
            int closestIndex = 0;
            int largestFitting = 0;
            int closestMinSide = 0;
            int largestFittingIndex = 0;
            for (int j = 0; j < count; j++) {
                this.image.selectActiveFrame(PixelFormatInfo.getDefault(), j);
                int average = (this.image.getWidth() + this.image.getHeight()) / 2;
                int minSide = Math.min(this.image.getHeight(), this.image.getWidth());
                // Tracks the frame with the largest smaller side that still fits within at least
                // one requested dimension.
                if ((minSide > largestFitting) && ((width >= minSide) || (height >= minSide))) {
                    largestFittingIndex = j;
                    largestFitting = minSide;
                }
                // A frame whose average is strictly closer to the target wins; on a tie, the one
                // with the larger smaller side wins.
                if ((Math.abs(targetSize - average) < Math.abs(targetSize - closestAverage)) || ((closestMinSide < minSide) && (Math.abs(targetSize - average) == Math.abs(targetSize - closestAverage)))) {
                    closestIndex = j;
                    closestAverage = average;
                    closestMinSide = minSide;
                }
            }
            int selected;
            // Example: request 20x20 with 16x16 and 32x32 frames gives target 20; 16x16 fits and
            // is also closest, and the 16 versus 16 tie falls through to the fitting frame.
            // Request 0x0 fits no frame with sides above zero, so the frame with the smallest
            // average is chosen.
            if (closestMinSide > largestFitting) {
                selected = closestIndex;
            }
            else {
                selected = largestFittingIndex;
            }
            this.image.selectActiveFrame(PixelFormatInfo.getDefault(), selected);
        }
    }

    /**
     * Called inside the constructor-call arguments, so a null path fails before any file stream is
     * opened.
     */
    private static String checkFileName(String fileName) {
        if (fileName == null) {
            throw new ArgumentException("Value of 'fileName' cannot be null");
        }
        return fileName;
    }

    private Icon() {
    }

    Icon(BitmapImage image) {
        this.image = image;
    }

    public Icon(Icon original, int desiredWidth, int desiredHeight) {
        // Assigns the original's BitmapImage object itself rather than a copy, then reselects its
        // frame.
        this.image = original.image;
        this.selectIcon(desiredWidth, desiredHeight);
    }

    public Icon(Icon original, SizeF2 desiredSize) {
        this(original, desiredSize.getWidth(), desiredSize.getHeight());
    }

    public Icon(DataStream iconStream) {
        // Zero sizes make selectIcon pick the frame with the smallest average side.
        this(iconStream, 0, 0);
    }

    public Icon(DataStream iconStream, int width, int height) {
        this.image = new BitmapImage(iconStream, false, ImageFormat.getIcon());
        this.selectIcon(width, height);
    }

    public Icon(String filePath, int desiredWidth, int desiredHeight) {
        this(new FileStream2(checkFileName(filePath), false, false), desiredWidth, desiredHeight);
    }

    public Icon(String filePath) {
        this(filePath, 0, 0);
    }

    /**
     * Selects no frame, so whichever frame BitmapImage makes active after loading remains.
     */
    public Icon(ResourceType type, String resourceName) {
        if (type == null) {
            throw new ArgumentNullException("type");
        }
        ImageData rawData = StreamUtils.fromInputStream(type.getJavaClass().getResourceAsStream(resourceName));
        // A resource that StreamUtils yields no data for is reported as a missing file.
        if (rawData == null) {
            throw new FileNotFoundException("Resource name was not found: `" + resourceName + "'");
        }
        image = new BitmapImage(rawData, false, ImageFormat.getIcon());
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object deepClone() {
        // The private constructor leaves image null until the cloned bitmap is assigned.
        Icon icon = new Icon();
        icon.image = (BitmapImage) this.image.deepClone();
        return icon;
    }

    public void save(DataStream outputStream) {
        this.image.save(outputStream, ImageFormat.getIcon());
    }

    /**
     * Gets the image.
     */
    public BitmapImage getImage() {
        return this.image;
    }

    @Override
    public String toString() {
        return "(Icon)";
    }

    public int getWidth() {
        return this.image.getWidth();
    }

    public SizeF2 getSize() {
        return this.image.getSize();
    }

    public int getHeight() {
        return this.image.getHeight();
    }
}
