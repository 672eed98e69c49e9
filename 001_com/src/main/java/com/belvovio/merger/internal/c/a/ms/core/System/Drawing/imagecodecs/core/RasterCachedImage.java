/*
 * Holds an image's pixels in an in-memory CacheImage data loader. The pixels are copied in on
 * first save or on cacheData, and crop, resize, rotateFlip and rotate each build a new CacheImage
 * and install it through replaceDataReader, which also updates the dimensions and calls onCached.
 * Both kinds of rotation run in two passes. First, loadPartialArgb32Pixels feeds source blocks to
 * a PartialRotater, which writes every pixel into a destination buffer of the new size. Then
 * replaceCachedImage uses PartialProcessor and PartialRotateSaver to copy that buffer into a fresh
 * CacheImage. The buffer is an int array, a big-endian byte array or a cache stream, chosen from
 * the static rotateTestMode and from allocation failures. That mode and the static allocation
 * limit are shared by every instance.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Array;
import com.belvovio.merger.internal.compat.dotnet.ms.System.BitConverter;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Buffer;
import com.belvovio.merger.internal.compat.dotnet.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.ms.System.OutOfMemoryException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.msMath;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.exceptions.ImageException;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.fileformats.internal.CacheImage;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialProcessor;
import com.belvovio.merger.internal.compat.dotnet.ms.core.System.Drawing.imagecodecs.core.interfaces.IResizeController;
import com.belvovio.merger.internal.compat.dotnet.ms.lang.Operators;

/**
 * Provides automatically cached image data loading.
 */
public abstract class RasterCachedImage extends RasterImage {
    /**
     * Int constants that choose which destination buffer PartialRotater tries first; the code
     * compares against these ints directly rather than against an enum object.
     */
    public static final class RotateTestMode extends com.belvovio.merger.internal.compat.dotnet.ms.System.Enum {
        public static final int RegularMode = 0;
        public static final int ByteArrayMode = 1;
        public static final int StreamMode = 2;

        private RotateTestMode() {
        }

        static {
            // Registers the same names and values with the Enum helper so they can be resolved by
            // name; the registered values must stay equal to the int fields above.
            com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.register(new com.belvovio.merger.internal.compat.dotnet.ms.System.Enum.SimpleEnum(RotateTestMode.class, Integer.class) {
                        {
                            addConstant("RegularMode", 0L);
                            addConstant("ByteArrayMode", 1L);
                            addConstant("StreamMode", 2L);
                        }
                    }
            );
        }
    }

    /**
     * Collects resized pixel blocks into a CacheImage of the target size and, on finishResize,
     * installs it as the owning image's data loader. Instances are created by beginResize.
     */
    private static class ResizeController extends DisposableObject implements IResizeController {
        private final RasterCachedImage rasterCachedImage;
        private CacheImage resizedImage;

        public ResizeController(RasterCachedImage rasterCachedImage, int width, int height) {
            // The target image is allocated in full as soon as the controller is created, before
            // any pixels arrive.
            resizedImage = new CacheImage(width, height);
            this.rasterCachedImage = rasterCachedImage;
        }

        @Override
        public void resizePartialPixels(int[] colors, Rectangle destRect, Point srcPoint, Point dstPoint) {
            // Only destRect is used to place the block in the resized image; srcPoint and dstPoint
            // are ignored.
            resizedImage.saveArgb32Pixels(destRect.Clone(), colors);
        }

        @Override
        public void finishResize() {
            // replaceDataReader also calls updateDimensions, so the owning image takes the resized
            // width and height here.
            rasterCachedImage.replaceDataReader(resizedImage);
            // After the hand-over the image belongs to the RasterCachedImage; clearing the field
            // stops releaseManagedResources from disposing the live data loader when the
            // controller is disposed.
            resizedImage = null;
        }

        @Override
        protected void releaseManagedResources() {
            // Disposes the target only if finishResize never ran, for example when resizing failed
            // part way.
            if (resizedImage != null)
                resizedImage.dispose();

            super.releaseManagedResources();
        }
    }

    /**
     * Base for the rotation and flip writers. Each process call gets a block of source pixels and
     * writes them at their new positions in a buffer of newWidth by newHeight pixels. At most one
     * of colors, bytes and streamContainer is set, and subclasses check them in that order.
     */
    private static abstract class PartialRotater extends DisposableObject implements IPartialArgb32PixelLoader {
        private StreamContainer streamContainer = null;
        private int[] colors = null;
        private byte[] bytes = null;
        private final int newWidth;
        private final int newHeight;

        protected PartialRotater(int newWidth, int newHeight) {
            this.newWidth = newWidth;
            this.newHeight = newHeight;
            // Pixel and byte counts come from plain int multiplication; for example, 100 by 50
            // gives 5000 pixels and 20000 bytes.
            int pixelsCount = newWidth * newHeight;
            // Only RegularMode tries the int array, so ByteArrayMode and StreamMode never use it.
            if (rotateTestMode == RotateTestMode.RegularMode) {
                this.colors = createColorsArray(pixelsCount);
            }
            // Reached when the mode skipped the int array or its allocation failed.
            if (this.colors == null) {
                int byteCount = pixelsCount * 4;
                // From RegularMode a failed int array goes straight to the stream without trying
                // the byte array, because this branch needs ByteArrayMode.
                if (rotateTestMode == RotateTestMode.ByteArrayMode) {
                    this.bytes = createByteArray(byteCount);
                }
                if (this.bytes == null) {
                    // The stream is the last resort; any mode value other than 0 or 1 also ends
                    // here.
                    streamContainer = Cache.allocate(byteCount);
                    // Puts the stream at its start; the writers then seek to absolute offsets for
                    // every pixel.
                    streamContainer.seekBegin();
                }
            }
        }

        /**
         * Catches OutOfMemoryError and returns null instead, so the constructor can fall back to a
         * smaller storage mode.
         */
        private static int[] createColorsArray(int pixelCount) {
            int[] result = null;
            try {
                result = new int[pixelCount];
            } catch (OutOfMemoryError e) {
                // Fall back to another storage mode.
            }
            return result;
        }

        /**
         * Same fallback pattern as createColorsArray, for the 4-bytes-per-pixel array.
         */
        private static byte[] createByteArray(int byteCount) {
            byte[] result = null;
            try {
                result = new byte[byteCount];
            } catch (OutOfMemoryError e) {
                // Fall back to another storage mode.
            }
            return result;
        }

        public int[] getColors() {
            return colors;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public StreamContainer getStreamContainer() {
            return streamContainer;
        }


        public int getNewWidth() {
            return newWidth;
        }

        public int getNewHeight() {
            return newHeight;
        }

        /**
         * sourceRectangle is the block's position in the source image, and sourceColors holds its
         * pixels row by row. Implementations place them by sourceRectangle's left and top and
         * ignore both points.
         */
        @Override
        public abstract void process(Rectangle sourceRectangle, int[] sourceColors,
                Point sourcePoint, Point destinationPoint);

        /**
         * Only the stream needs disposing; the arrays are left to the garbage collector.
         */
        @Override
        protected void releaseManagedResources() {
            if (streamContainer != null) {
                streamContainer.dispose();
            }

            super.releaseManagedResources();
        }
    }

    /**
     * Turns the image 90 degrees clockwise. Source pixel (x, y) goes to destination column
     * newWidth - 1 - y, row x, where newWidth is the source height.
     */
    private static class PartialRotate90FlipNone extends PartialRotater {
        public PartialRotate90FlipNone(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newWidth = getNewWidth();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Example: a 3 by 2 source gives a 2 by 3 destination, and source pixel
                        // (0,0) lands at index 2 - 0 - 1 + 0 * 2 = 1, the top-right corner.
                        colors[newWidth - (srcY + top) - 1 + (srcX + left) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Writes the pixel big-endian at byte offset index times 4;
                        // PartialRotateSaver reads it back with fromBigEndianToInt32, so the two
                        // byte orders must match.
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (newWidth - (srcY + top) - 1 + (srcX + left) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // The stream is written out of order, one seek per pixel to the absolute
                        // byte offset of the destination index.
                        getStreamContainer().seek((newWidth - (srcY + top) - 1 + (srcX + left) * newWidth) * 4, 0);
                        // Uses BitConverter byte order, which PartialRotateSaver undoes with
                        // BitConverter.toInt32. This is a different helper from the byte-array
                        // mode, so the stream and array layouts are not interchangeable.
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Transposes the image: source pixel (x, y) goes to destination column y, row x, and width and
     * height swap.
     */
    private static class PartialRotate90FlipX extends PartialRotater {
        public PartialRotate90FlipX(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newWidth = getNewWidth();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY)
                {
                    int dstY = srcY + top;
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        int dstX = srcX + left;
                        // Example: in a 3 by 2 source, pixel (2,1) goes to index 1 + 2 * 2 = 5,
                        // which is column 1, row 2 of the 2-wide destination.
                        colors[dstY + dstX * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY)
                {
                    int dstY = srcY + top;
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        int dstX = srcX + left;
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (dstY + dstX * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY)
                {
                    int dstY = srcY + top;
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        int dstX = srcX + left;
                        getStreamContainer().seek((dstY + dstX * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Anti-transpose: source pixel (x, y) goes to column newWidth - 1 - y, row newHeight - 1 - x,
     * with width and height swapped.
     */
    private static class PartialRotate90FlipY extends PartialRotater {
        public PartialRotate90FlipY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newWidth = getNewWidth();
            int newHeight = getNewHeight();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Example: a 3 by 2 source gives a 2 by 3 destination, and pixel (0,0)
                        // goes to 2 - 0 - 1 + (3 - 0 - 1) * 2 = 5, the bottom-right corner.
                        colors[newWidth - (srcY + top) - 1 + (newHeight - (srcX + left) - 1) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (newWidth - (srcY + top) - 1 + (newHeight - (srcX + left) - 1) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        getStreamContainer().seek((newWidth - (srcY + top) - 1 + (newHeight - (srcX + left) - 1) * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Turns the image 90 degrees counter-clockwise: source pixel (x, y) goes to column y, row
     * newHeight - 1 - x.
     */
    private static class PartialRotate90FlipXY extends PartialRotater {
        public PartialRotate90FlipXY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newWidth = getNewWidth();
            int newHeight = getNewHeight();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes= getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Example: a 3 by 2 source gives a 2 by 3 destination, and pixel (0,0)
                        // goes to 0 + (3 - 0 - 1) * 2 = 4, the bottom-left corner.
                        colors[srcY + top + (newHeight - (srcX + left) - 1) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (srcY + top + (newHeight - (srcX + left) - 1) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        getStreamContainer().seek((srcY + top + (newHeight - (srcX + left) - 1) * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Mirrors left to right: column x becomes newWidth - 1 - x, rows stay the same, and so does
     * the size.
     */
    private static class PartialRotateNoneFlipX extends PartialRotater {
        public PartialRotateNoneFlipX(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newHeight = getNewHeight();
            int newWidth = getNewWidth();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Example: in a 4-wide image, column 0 goes to column 3 and column 3 goes
                        // to column 0.
                        colors[newWidth - (srcX + left) - 1 + (srcY + top) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (newWidth - (srcX + left) - 1 + (srcY + top) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        getStreamContainer().seek((newWidth - (srcX + left) - 1 + (srcY + top) * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Mirrors top to bottom: row y becomes newHeight - 1 - y, and columns stay the same.
     */
    private static class PartialRotateNoneFlipY extends PartialRotater {
        public PartialRotateNoneFlipY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newHeight = getNewHeight();
            int newWidth = getNewWidth();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        colors[srcX + left + (newHeight - (srcY + top) - 1) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (srcX + left + (newHeight - (srcY + top) - 1) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        getStreamContainer().seek((srcX + left + (newHeight - (srcY + top) - 1) * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Mirrors both axes, which equals a 180-degree turn; the size is unchanged.
     */
    private static class PartialRotateNoneFlipXY extends PartialRotater {
        public PartialRotateNoneFlipXY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle sourceRect, int[] sourceColors,
                Point srcPoint, Point dstPoint) {
            int newHeight = getNewHeight();
            int newWidth = getNewWidth();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int pixelIndex = 0;
            int top = sourceRect.getTop();
            int left = sourceRect.getLeft();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            if (colors != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        // Example: in a 4 by 3 image, pixel (0,0) goes to 4 - 0 - 1 + (3 - 0 - 1)
                        // * 4 = 11, the last pixel.
                        colors[newWidth - (srcX + left) - 1 + (newHeight - (srcY + top) - 1) * newWidth] = sourceColors[pixelIndex++];
                    }
                }
            } else if (bytes != null) {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        ByteConverter.writeBigEndianBytesInt32(sourceColors[pixelIndex++], bytes, (newWidth - (srcX + left) - 1 + (newHeight - (srcY + top) - 1) * newWidth) * 4);
                    }
                }
            } else {
                for (int srcY = 0; srcY < srcHeight; ++srcY) {
                    for (int srcX = 0; srcX < srcWidth; ++srcX) {
                        getStreamContainer().seek((newWidth - (srcX + left) - 1 + (newHeight - (srcY + top) - 1) * newWidth) * 4, 0);
                        getStreamContainer().write(BitConverter.getBytesInt32(sourceColors[pixelIndex++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Second rotation pass: for each destination rectangle it gets, it copies that region out of
     * the rotater's finished buffer into cacheImage.
     */
    private static class PartialRotateSaver implements IPartialProcessor {
        private final PartialRotater resizer;
        private final CacheImage cacheImage;

        public PartialRotateSaver(
                PartialRotater resizer,
                CacheImage cacheImage) {
            this.resizer = resizer;
            this.cacheImage = cacheImage;
        }

        @Override
        public void process(Rectangle destRect) {
            // A positive limit caps the area of each rectangle and throws OutOfMemoryException
            // before any buffer is allocated; zero or a negative value disables the check.
            if (RasterCachedImage.getMaxAllowedAllocationForPartialRotateSave() > 0
                    && (destRect.getWidth() * destRect.getHeight()) > RasterCachedImage.getMaxAllowedAllocationForPartialRotateSave()) {
                throw new OutOfMemoryException();
            }

            int width = destRect.getWidth();
            int height = destRect.getHeight();
            int left = destRect.getLeft();
            int top = destRect.getTop();
            int newWidth = cacheImage.getWidth();
            int newHeight = cacheImage.getHeight();
            int[] pixels;
            if (resizer.getColors() != null) {
                // When the rectangle covers the whole image, the rotater's array is saved as it
                // is, with no copy.
                if (left == 0 && top == 0 && width == newWidth && height == newHeight) {
                    cacheImage.saveArgb32Pixels(destRect.Clone(), resizer.getColors());
                } else {
                    // Copies the rectangle row by row. The buffer stride is newWidth, which equals
                    // the rotater width because replaceCachedImage creates both with the same
                    // size.
                    pixels = new int[width * height];
                    int[] colors = resizer.getColors();
                    for (int y = 0; y < height; y++) {
                        int pixelIndex = y * width;
                        int sourcePixelIndex = (y + top) * newWidth;
                        for (int x = 0; x < width; x++) {
                            // Example: a rectangle at left 2, top 1 in a 10-wide buffer starts
                            // reading at index 2 + 1 * 10 = 12.
                            pixels[x + pixelIndex] = colors[x + left + sourcePixelIndex];
                        }
                    }
                    cacheImage.saveArgb32Pixels(destRect.Clone(), pixels);
                }
            } else if (resizer.getBytes() != null) {
                pixels = new int[width * height];
                byte[] bytes = resizer.getBytes();
                for (int y = 0; y < height; y++) {
                    int pixelIndex = y * width;
                    int sourcePixelIndex = (y + top) * newWidth;
                    for (int x = 0; x < width; x++) {
                        // Reads 4 big-endian bytes at pixel index times 4, matching the way the
                        // writers filled the array.
                        pixels[x + pixelIndex] = ByteConverter.fromBigEndianToInt32(bytes, (x + left + sourcePixelIndex) * 4);
                    }
                }
                cacheImage.saveArgb32Pixels(destRect.Clone(), pixels);
            } else {
                byte[] buffer = new byte[4];
                pixels = new int[width * height];
                // Reads from an in-memory copy of the rotater's whole stream, made again for every
                // rectangle; the finally block disposes the copy.
                StreamContainer streamContainer = new StreamContainer(new MemoryStream(resizer.getStreamContainer().toBytes()));
                try {
                    for (int y = 0; y < height; y++) {
                        int pixelIndex = y * width;
                        int sourcePixelIndex = (y + top) * newWidth;
                        for (int x = 0; x < width; x++) {
                            int streamIndex = (x + left + sourcePixelIndex) * 4;
                            int arrayIndex = x + pixelIndex;
                            streamContainer.seek(streamIndex, 0);
                            int readBytesCount = streamContainer.read(buffer);
                            // A short read, for example at an offset past the end of the written
                            // data, throws ImageException rather than leaving pixels unset.
                            if (readBytesCount != buffer.length) {
                                throw new ImageException("Cannot read color data. Unable to continue execution.");
                            }
                            // BitConverter.toInt32 undoes the BitConverter.getBytesInt32 the
                            // writers used for the stream.
                            pixels[arrayIndex] = BitConverter.toInt32(buffer, 0);
                        }
                    }
                } finally {
                    if (streamContainer != null) {
                        streamContainer.dispose();
                    }
                }
                cacheImage.saveArgb32Pixels(destRect.Clone(), pixels);
            }
        }
    }

    /**
     * Rotates by any angle using inverse mapping. For each destination pixel it rotates the offset
     * from the destination centre by minus the angle, adds the source centre and rounds to the
     * nearest source pixel. Points outside the source get backgroundColor.
     */
    private static class PartialCustomRotater extends PartialRotater {
        private final float angle;
        private final int backgroundColor;

        private PartialCustomRotater(int newWidth, int newHeight, double angle, int backgroundColor) {
            super(newWidth, newHeight);
            // Stores the angle in radians as a float; for example, 90 degrees becomes about
            // 1.5708.
            this.angle = Operators.castToFloat(angle * 3.1415926535897931D / 180D, 14);
            this.backgroundColor = backgroundColor;
        }

        /**
         * With resizeImage set, the canvas grows to the bounding box of the turned image.
         * Otherwise it keeps the source size and the corners that fall outside are cut off.
         */
        public static PartialCustomRotater create(int sourceWidth, int sourceHeight,
                float angle, boolean resizeImage, int backgroundColor) {
            if (resizeImage) {
                Size newSize = getNewSize(sourceWidth, sourceHeight, angle).Clone();
                return new PartialCustomRotater(newSize.getWidth(), newSize.getHeight(), angle, backgroundColor);
            }
            return new PartialCustomRotater(sourceWidth, sourceHeight, angle, backgroundColor);
        }

        /**
         * Each call treats the block as the whole source. Its width and height set the source size
         * and centre, its left and top are not used, and every destination pixel is written again
         * starting at index 0.
         */
        @Override
        public void process(Rectangle sourceRect, int[] sourceColors, Point srcPoint, Point dstPoint) {
            int newWidth = getNewWidth();
            int newHeight = getNewHeight();
            int srcWidth = sourceRect.getWidth();
            int srcHeight = sourceRect.getHeight();
            int[] colors = getColors();
            byte[] bytes = getBytes();
            // Start index of each source row, for example [0, 4, 8] for a 4 by 3 block.
            int[] sourceLineOffsets = getLineOffsets(sourceRect.getWidth(), sourceRect.getHeight());
            // The centres use integer division, so a 5-pixel width puts the centre at 2.
            int newCenterX = newWidth / 2;
            int newCenterY = newHeight / 2;
            int centerX = srcWidth / 2;
            int centerY = srcHeight / 2;

            // Negating the angle inverts the rotation, mapping a destination point back to the
            // source point that lands there.
            double sinA = msMath.sin(-angle);
            double cosA = msMath.cos(-angle);

            int colorIndex = 0;

            if (colors != null) {
                for (int y = 0; y < newHeight; y++) {
                    int sourceY = y - newCenterY;

                    for (int x = 0; x < newWidth; x++) {
                        int sourceX = x - newCenterX;

                        // Example at 90 degrees: sin(-a) is -1 and cos(-a) is 0, so sourceX 1,
                        // sourceY 0 gives srcX = centerX and srcY = centerY - 1.
                        int srcX = Operators.castToInt32(msMath.round(cosA * sourceX - sinA * sourceY + centerX), 14);
                        int srcY = Operators.castToInt32(msMath.round(sinA * sourceX + cosA * sourceY + centerY), 14);

                        // Any source coordinate outside 0..srcWidth-1 or 0..srcHeight-1 means the
                        // destination pixel lies outside the turned image.
                        if ((srcX < 0 || srcX >= srcWidth) || (srcY < 0 || srcY >= srcHeight)) {
                            colors[colorIndex++] = backgroundColor;
                        } else {
                            colors[colorIndex++] = sourceColors[sourceLineOffsets[srcY] + srcX];
                        }
                    }
                }
            } else if (bytes != null) {
                // The background is encoded once in big-endian form, matching
                // writeBigEndianBytesInt32 and the saver's fromBigEndianToInt32; colorIndex << 2
                // is the pixel's byte offset.
                byte[] backgroundBytes = ByteConverter.getBigEndianBytesInt32(backgroundColor);
                for (int y = 0; y < newHeight; y++) {
                    int sourceY = y - newCenterY;

                    for (int x = 0; x < newWidth; x++) {
                        int sourceX = x - newCenterX;

                        int srcX = Operators.castToInt32(msMath.round(cosA * sourceX - sinA * sourceY + centerX), 14);
                        int srcY = Operators.castToInt32(msMath.round(sinA * sourceX + cosA * sourceY + centerY), 14);

                        if ((srcX < 0 || srcX >= srcWidth) || (srcY < 0 || srcY >= srcHeight)) {
                            // Boxes the byte arrays to suit the Buffer.blockCopy signature and
                            // copies the 4 background bytes into place.
                            Buffer.blockCopy(Array.boxing(backgroundBytes), 0, Array.boxing(bytes), colorIndex << 2, 4);
                        } else {
                            ByteConverter.writeBigEndianBytesInt32(sourceColors[sourceLineOffsets[srcY] + srcX], bytes, colorIndex << 2);
                        }

                        colorIndex++;
                    }
                }
            } else {
                // The stream path uses BitConverter order for both background and source pixels,
                // matching how PartialRotateSaver reads the stream.
                byte[] backgroundBytes = BitConverter.getBytesInt32(backgroundColor);
                for (int y = 0; y < newHeight; y++) {
                    int sourceY = y - newCenterY;

                    for (int x = 0; x < newWidth; x++) {
                        int sourceX = x - newCenterX;

                        int srcX = Operators.castToInt32(msMath.round(cosA * sourceX - sinA * sourceY + centerX), 14);
                        int srcY = Operators.castToInt32(msMath.round(sinA * sourceX + cosA * sourceY + centerY), 14);

                        byte[] drawnColorBytes;
                        if ((srcX < 0 || srcX >= srcWidth) || (srcY < 0 || srcY >= srcHeight)) {
                            drawnColorBytes = backgroundBytes;
                        } else {
                            drawnColorBytes = BitConverter.getBytesInt32(sourceColors[sourceLineOffsets[srcY] + srcX]);
                        }
                        // Seeks to the absolute offset of every pixel, even though the pixels are
                        // written in order.
                        getStreamContainer().seek(colorIndex << 2, 0);
                        getStreamContainer().write(drawnColorBytes, 0, 4);

                        colorIndex++;
                    }
                }
            }
        }

        /**
         * Folds an angle in 0..360 into 0..90 with the same absolute sine and cosine, so
         * getNewSize works in every quadrant. Examples: 300 gives 60, 135 gives 45, and 200 gives
         * 160 and then 20.
         */
        private static float to1Quarter(float angle) {
            if (angle <= 180) {
                angle = angle;
            } else {
                angle = 360 - angle;
            }
            if (angle > 90) {
                angle = 180 - angle;
            }
            return angle;
        }

        /**
         * Bounding box of a w by h rectangle turned by a: width w cos a + h sin a, height w sin a
         * + h cos a. Example: 100 by 50 at 30 degrees gives about 111.6 by 93.3 before the
         * conversion to int.
         */
        private static Size getNewSize(int sourceWidth, int sourceHeight, float angle) {
            float rads = Operators.castToFloat(to1Quarter(angle) * 3.1415926535897931D / 180D, 14);
            int newHeight = Operators.castToInt32(msMath.abs(sourceWidth * msMath.sin(rads)
                    + sourceHeight * msMath.cos(rads)), 14);
            int newWidth = Operators.castToInt32(msMath.abs(sourceWidth * msMath.cos(rads)
                    + sourceHeight * msMath.sin(rads)), 14);

            return new Size(newWidth, newHeight);
        }

        /**
         * Brings any angle into 0 up to but not including 360 by adding or subtracting whole
         * turns; -90 becomes 270 and 725 becomes 5.
         */
        public static float modAngle(float angle) {
            if (angle < 0) {
                do {
                    angle += 360;
                } while (angle < 0);
            } else {
                while (angle >= 360) {
                    angle -= 360;
                }
            }
            return angle;
        }

        /**
         * Row start offsets for a row-major buffer: row i starts at i * width.
         */
        private static int[] getLineOffsets(int width, int height) {
            int[] result = new int[height];
            int offset = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] = offset;
                offset += width;
            }
            return result;
        }
    }

    /**
     * Shared by every instance; each PartialRotater reads it in its constructor, so a change
     * applies from the next rotation on.
     */
    private static int rotateTestMode = RotateTestMode.RegularMode;
    /**
     * Zero means PartialRotateSaver applies no area limit.
     */
    private static int maxAllowedAllocationForPartialRotateSave = 0;

    /**
     * Initializes a new instance of the {@link RasterCachedImage} class with
     * the specified {@link IColorPalette} attached.
     *
     * @param colorPalette The color palette to attach.
     */
    protected RasterCachedImage(IColorPalette colorPalette) {
        super(colorPalette);
    }

    /**
     * Initializes a new instance of the {@link RasterCachedImage} class.
     */
    protected RasterCachedImage() {
    }

    /**
     * Gets the mode in which partial rotation stores image data.
     * For testing only.
     *
     * @return the rotateTestMode.
     */
    public static int getRotateMode() {
        return RasterCachedImage.rotateTestMode;
    }

    /**
     * Sets the mode in which partial rotation stores image data.
     * For testing only.
     *
     * @param value the rotateTestMode.
     */
    public static void setRotateMode(int value) {
        // The value is not checked; anything other than RegularMode or ByteArrayMode makes
        // rotations go straight to stream storage.
        RasterCachedImage.rotateTestMode = value;
    }

    /**
     * Gets max allowed image dimension to prevent out of memory exception during rotate.
     * For testing only.
     *
     * @return the maxAllowedAllocationForPartialRotateSave
     *
     */
    public static int getMaxAllowedAllocationForPartialRotateSave() {
        return RasterCachedImage.maxAllowedAllocationForPartialRotateSave;
    }

    /**
     * Sets max allowed image dimension to prevent out of memory exception during rotate.
     * For testing only.
     *
     * @param value the maxAllowedAllocationForPartialRotateSave
     *
     */
    public static void setMaxAllowedAllocationForPartialRotateSave(int value) {
        RasterCachedImage.maxAllowedAllocationForPartialRotateSave = value;
    }

    /**
     * Gets a value indicating whether all image data is cached.
     *
     * @return True if all the image data are cached and stored in cache images;
     * otherwise, false.
     */
    @Override
    public final boolean isCached() {
        // The image counts as cached exactly when its current data loader is a CacheImage.
        return Operators.is(getDataLoader(), CacheImage.class);
    }

    /**
     * Cache all image data.
     */
    @Override
    public final void cacheData() {
        // With an empty rectangle and null pixels, savePixelsInternal copies every current pixel
        // into a new CacheImage and saves nothing more; if the image is already cached it does
        // nothing.
        savePixelsInternal(Rectangle.getEmpty().Clone(), null);
    }

    /**
     * Resize the image.
     *
     * @param newWidth          The new width.
     * @param newHeight         The new height.
     * @param interpolationMode The resampling mode.
     */
    @Override
    public final void resize(int newWidth, int newHeight, int interpolationMode) {
        ResampleHelper.resample(this, newWidth, newHeight, interpolationMode);
    }

    /**
     * General implementation for rotating images by 90 degree multiples.
     *
     * @param rotateType Value which defines rotate operation.
     * @throws ImageException
     */
    @Override
    public final void rotateFlip(int rotateType) {
        // Values 0 and 14 leave the image unchanged.
        if (rotateType != 14 && rotateType != 0) {

            // Declared outside the try so that the finally block can dispose whichever rotater was
            // created.
            PartialRotater rotater = null;
            try {
                // Each pair of type codes picks the same writer. The 90-degree writers are built
                // with height and width swapped, so the image takes new dimensions; every other
                // code, apart from 0 and 14, throws ImageException.
                switch (rotateType) {
                    case 1:
                    case 15:
                        rotater = new PartialRotate90FlipNone(getHeight(), getWidth());
                    break;
                    case 2:
                    case 12:
                        rotater = new PartialRotateNoneFlipXY(getWidth(), getHeight());
                    break;
                    case 3:
                    case 13:
                        rotater = new PartialRotate90FlipXY(getHeight(), getWidth());
                    break;
                    case 4:
                    case 10:
                        rotater = new PartialRotateNoneFlipX(getWidth(), getHeight());
                    break;
                    case 5:
                    case 11:
                        rotater = new PartialRotate90FlipX(getHeight(), getWidth());
                    break;
                    case 6:
                    case 8:
                        rotater = new PartialRotateNoneFlipY(getWidth(), getHeight());
                    break;
                    case 7:
                    case 9:
                        rotater = new PartialRotate90FlipY(getHeight(), getWidth());
                    break;
                    default:
                        throw new ImageException("Unsupported rotate flip operation.");
                }

                // First pass: the whole image bounds go through loadPartialArgb32Pixels, so the
                // rotater's buffer holds every destination pixel.
                loadPartialArgb32Pixels(this.getBounds().Clone(), rotater);
                // Second pass: copies the buffer into a new CacheImage of the rotater's size and
                // makes it the data loader.
                replaceCachedImage(rotater.getNewWidth(), rotater.getNewHeight(), rotater);
            } finally {
                if (rotater != null) {
                    // Disposing the rotater releases its stream, if one was used, whether or not
                    // the rotation succeeded.
                    rotater.dispose();
                }
            }
        }
    }

    /**
     * Rotate an image.
     *
     * @param angle           The angle to rotate, it's in degrees (not in radians).
     * @param resizeImage     If true, the image canvas will be extended (not cropped) to contain
     *                        all rotated parts of the image.
     * @param backgroundColor The background color used for the area outside the original image.
     */
    @Override
    public void rotate(float angle, boolean resizeImage, int backgroundColor) {
        verifyNotDisposed();
        PartialRotater rotater = null;
        try {
            // After normalising, the angle lies in 0 up to but not including 360.
            angle = PartialCustomRotater.modAngle(angle);
            // Float.MIN_VALUE is the smallest positive float, so only an angle that normalises to
            // zero returns early and leaves the image unchanged.
            if (angle < Float.MIN_VALUE) {
                return;
            }
            // The source size comes from the current dimensions, which are read before any
            // replacement.
            rotater = PartialCustomRotater.create(this.getWidth(), this.getHeight(), angle, resizeImage, backgroundColor);
            loadPartialArgb32Pixels(this.getBounds().Clone(), rotater);
            replaceCachedImage(rotater.getNewWidth(), rotater.getNewHeight(), rotater);
        } finally {
            if (rotater != null) {
                rotater.dispose();
            }
        }
    }

    @Override
    public void crop(Rectangle rectangle) {
        verifyNotDisposed();
        // Empty rectangles, negative positions and negative sizes are rejected before the bounds
        // check.
        if (rectangle.isEmpty() || rectangle.getX() < 0 || rectangle.getY() < 0
                || rectangle.getWidth() < 0 || rectangle.getHeight() < 0)
            throw new ArgumentException("Rectangle incorrect.", "rectangle");
        // The rectangle must lie fully inside the current image bounds.
        if (!this.getBounds().contains(rectangle.Clone()))
            throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");

        CacheImage pasteImage = null;
        try {
            // The crop is copied into a new image whose origin is the rectangle's top-left corner.
            pasteImage = new CacheImage(rectangle.getWidth(), rectangle.getHeight());
            int[] pixels = loadArgb32Pixels(rectangle.Clone());
            pasteImage.saveArgb32Pixels(new Rectangle(Point.getEmpty().Clone(), rectangle.getSize().Clone()), pixels);
        } catch (RuntimeException e) {
            // On failure the partly filled image is disposed, and the error is wrapped in
            // ImageException with the original as its cause.
            if (pasteImage != null)
                pasteImage.dispose();

            throw new ImageException("Can't clone cache image.", e);
        }
        // Swapping in the cropped image changes the dimensions to the rectangle size through
        // updateDimensions.
        replaceDataReader(pasteImage);
    }

    /**
     * Starts a resize that stores the resized pixels into a new cache image.
     */
    IResizeController beginResize(int newWidth, int newHeight) {
        // Package-private; the controller writes into its own CacheImage and touches this image
        // only in finishResize.
        return new ResizeController(this, newWidth, newHeight);
    }

    /**
     * Updates the dimensions
     * (sometimes need changes when image contents is being changed).
     *
     * @param width  Width
     * @param height Height
     */
    protected abstract void updateDimensions(int width, int height);

    /**
     * Called when pixel data has been cached.
     */
    protected void onCached() {
    }

    /**
     * Saves pixel data. Caches the image data if needed and calls the saveArgb32Pixels method.
     *
     * @param partialRect Full or partial image rectangle to save pixels to.
     * @param pixels      The Argb32 pixels to save.
     */
    @Override
    protected final void savePixelsInternal(Rectangle partialRect, int[] pixels) {
        // Not cached yet: a CacheImage of the full size is built first, so partial saves never
        // lose pixels.
        if (!Operators.is(getDataLoader(), CacheImage.class)) {
            CacheImage cacheImage = null;
            try {
                cacheImage = new CacheImage(this.getWidth(), this.getHeight());
                cacheImage.setPalette(this.getPalette());
                // Shortcut: when the save covers the whole image, the old pixels would all be
                // overwritten, so they are not loaded.
                if (Rectangle.op_Equality(partialRect, this.getBounds()) && (pixels != null)) {
                    cacheImage.saveArgb32Pixels(partialRect.Clone(), pixels);
                } else {
                    // Otherwise every existing pixel is copied into the cache through
                    // PartialPixelSaver, then the new pixels are laid over it; with null pixels,
                    // as in cacheData, only the copy happens.
                    PartialPixelSaver pixelSaver = new PartialPixelSaver(cacheImage);
                    this.loadPixelsInternal(getBounds().Clone(), pixelSaver);
                    if (pixels != null)
                        cacheImage.saveArgb32Pixels(partialRect.Clone(), pixels);
                }
            } catch (RuntimeException e) {
                // On failure the new cache is disposed and the exception is thrown again, so the
                // current data loader stays unchanged.
                if (cacheImage != null)
                    cacheImage.dispose();

                throw e;
            }
            // Installed only after it is fully filled.
            this.replaceDataReader(cacheImage);
        } else {
            // Already cached: pixels go straight into the existing CacheImage, and null pixels do
            // nothing.
            if (pixels != null)
                Operators.as(getDataLoader(), CacheImage.class).saveArgb32Pixels(partialRect.Clone(), pixels);
        }
    }

    /**
     * Called when palette has been changed.
     *
     * @param oldPalette Old palette.
     * @param newPalette New palette.
     */
    @Override
    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
        // Keeps the cache image's palette in step with the image's palette.
        if (Operators.is(getDataLoader(), CacheImage.class))
            Operators.as(getDataLoader(), CacheImage.class).setPalette(newPalette);

        super.onPaletteChanged(oldPalette, newPalette);
    }

    /**
     * Move cache image to current image.
     *
     * @param destImage Destination image to move.
     */
    protected void replaceDataReader(CacheImage destImage) {
        // A null destImage is accepted: the loader is set to null, the dimensions stay as they
        // are, and onCached still runs.
        setDataLoader(destImage);
        if (destImage != null)
            this.updateDimensions(destImage.getWidth(), destImage.getHeight());
        onCached();
    }

    /**
     * Builds the final image for rotate and rotateFlip from the rotater's buffer and installs it,
     * disposing it only if the copy fails.
     */
    private void replaceCachedImage(int newWidth, int newHeight, PartialRotater rotater) {
        CacheImage cacheImage = new CacheImage(newWidth, newHeight);
        try {
            // The new image takes the current palette before any pixels are saved into it.
            cacheImage.setPalette(getPalette());
            PartialRotateSaver pixelSaver = new PartialRotateSaver(rotater, cacheImage);
            // The saver indexes the rotater buffer with newWidth as the row stride, so each
            // rectangle it receives must lie within newWidth by newHeight.
            PartialProcessor.process(new Rectangle(0, 0, newWidth, newHeight), pixelSaver);
        } catch (RuntimeException e) {
            cacheImage.dispose();
            throw e;
        }

        // Runs only after every rectangle has been copied, so a failed copy leaves the old data
        // loader in place.
        replaceDataReader(cacheImage);
    }
}
