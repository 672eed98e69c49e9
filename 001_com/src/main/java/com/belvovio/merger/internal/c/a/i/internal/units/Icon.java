/*
 * Wraps a multi-frame icon image and makes one of its frames the active one, so width and height
 * read back from that frame. Constructors get the image from a stream, a file name, a class
 * resource or another Icon. All but the no-argument, IconImage and resource constructors then call
 * selectClosestFrame with the requested height and width, and 0 by 0 is the default request. An
 * Icon built from another Icon shares the same IconImage object, so its frame choice acts on the
 * image the base icon also holds, while deepClone gives an independent copy.
 */
package com.belvovio.merger.internal.c.a.i.internal.units;

import com.belvovio.merger.internal.shaded.vendor.drawing.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.annotations.DisplayHint;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.core.Cloneable2;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.core.ResourceContext;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.imaging.FrameDimension;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.streams.StreamUtils;
import com.belvovio.merger.internal.shaded.vendor.drawing.system.IDisposable;
import com.belvovio.merger.internal.shaded.vendor.drawing.system.SerializableAttribute;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.FileStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

@SerializableAttribute
public final class Icon implements Cloneable2, IDisposable {

    /**
     * The image holding every frame; its active frame decides what getWidth and getHeight return,
     * and other Icons may share it.
     */
    private IconImage data;

    // Selects the frame of exactly the requested size, else the closest one.
    private void selectClosestFrame(int height, int width) {
        int frameIndex, selectedFrame = 0;

        int frames = data.getFrameCount(FrameDimension.getIconFrames());
        boolean found = false;

        // First pass: an exact width and height match ends the search with that frame left active.
        for (frameIndex = 0; frameIndex < frames; frameIndex++) {
            data.selectActiveFrame(FrameDimension.getIconFrames(), frameIndex);
            if (!found && data.getWidth() == width && data.getHeight() == height) {
                found = true;
                break;
            }
        }

        if (!found) {
            // With no exact match, frames are ranked by how close the average of their sides is to
            // the requested average, truncated by integer division, e.g. a 16 by 33 request gives
            // 24.
            int targetSize = (height + width) / 2;  // Desired average of width and height
            // Starting at Integer.MAX_VALUE lets the first frame win the first comparison.
            int bestSize = Integer.MAX_VALUE;       // Average size of the closest frame so far
            int bestIndex = 0;                      // Index of the closest frame
            int maxAllowedSize = 0;                 // Largest smaller side not exceeding the requested height or width
            int maxAllowedIndex = 0;                // Index of that frame
            int maxSize = 0;                        // Smaller side of the closest frame

            for (frameIndex = 0; frameIndex < frames; frameIndex++) {
                data.selectActiveFrame(FrameDimension.getIconFrames(), frameIndex);
                int s = (data.getWidth() + data.getHeight()) / 2;
                int m = Math.min(data.getHeight(), data.getWidth());

                // A frame counts as fitting when its smaller side is at most the requested height
                // or the requested width, and the largest such side is kept; with a 0 by 0 request
                // no frame fits.
                if (m > maxAllowedSize && (height >= m || width >= m)) {
                    maxAllowedSize = m;
                    maxAllowedIndex = frameIndex;
                }

                // Ties on distance go to the frame with the larger smaller side, e.g. for a 20 by
                // 20 request against 16x16, 32x32 and 24x24, both 16x16 and 24x24 are 4 away, so
                // 24x24 replaces 16x16, while 32x32 at 12 away never wins.
                if (Math.abs(targetSize - s) < Math.abs(targetSize - bestSize) || (maxSize < m && (Math.abs(targetSize - s) == Math.abs(targetSize - bestSize)))) {
                    bestIndex = frameIndex;
                    bestSize = s;
                    maxSize = m;
                }
            }

            // The closest frame is kept only if its smaller side exceeds the largest fitting one;
            // in the example 24 > 16 selects 24x24, while an equal value falls back to the fitting
            // frame.
            selectedFrame = maxSize > maxAllowedSize ? bestIndex : maxAllowedIndex;
            data.selectActiveFrame(FrameDimension.getIconFrames(), selectedFrame);
        }
    }

    /**
     * Runs inside the argument of the this(...) call, since Java allows no statement before it, so
     * a null name fails before any FileStream is opened.
     */
    private static String checkFileName(String filename) {
        if (filename == null)
            throw new ArgumentException("Value of 'fileName' cannot be null");
        return filename;
    }

    /**
     * Used only by deepClone, which sets data itself.
     */
    private Icon() {
    }

    Icon(IconImage data) {
        this.data = data;
    }

    public Icon(Icon baseIcon, int height, int width) {
        // Shares rather than copies the base icon's image, so the frame selection below changes
        // what the base icon reports too.
        data = baseIcon.data;
        selectClosestFrame(height, width);
    }

    public Icon(Icon baseIcon, Size size) {
        this(baseIcon, size.getHeight(), size.getWidth());
    }

    public Icon(Stream inputStream) {
        this(inputStream, 0, 0);
    }

    public Icon(Stream inputStream, int height, int width) {
        data = new IconImage(inputStream, false, ImageFormat.getIcon());
        selectClosestFrame(height, width);
    }

    public Icon(String filename, int height, int width) {
        this(new FileStream(checkFileName(filename), false, false), height, width);
    }

    public Icon(String fileName) {
        this(fileName, 0, 0);
    }

    public Icon(ResourceContext type, String resource) {
        if (type == null)
            throw new ArgumentNullException("type");

        // The resource is read fully into memory, and a null result is reported as a missing
        // resource.
        MemoryStream stream = StreamUtils.toMemoryStream(type.getJavaClass().getResourceAsStream(resource));
        if (stream == null) {
            throw new FileNotFoundException("Resource name was not found: `" + resource + "'");
        }

        // No frame selection follows, so the active frame is left as IconImage sets it.
        data = new IconImage(stream, false, ImageFormat.getIcon());
    }

    @Override
    public void dispose() {

    }

    @Override
    public Object deepClone() {
        Icon copy = new Icon();
        // Cloning the image too keeps the copy's frame selection apart from this icon's.
        copy.data = (IconImage) data.deepClone();
        return copy;
    }

    public void load(Stream inputStream) {
        // Reloads the image in place, which every Icon sharing it sees, and does not reselect a
        // frame.
        data.load(inputStream, ImageFormat.getIcon());
    }

    public IconImage getData() {
        return data;
    }

    @Override
    public String toString() {
        return "(Icon)";
    }

    @DisplayHint(visible = false)
    public int getWidth() {
        return data.getWidth();
    }

    public Size getSize() {
        return data.getSize();
    }

    @DisplayHint(visible = false)
    public int getHeight() {
        return data.getHeight();
    }
}
