package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageData;
import com.belvovio.merger.internal.c.a.pd.internal.interop.MemoryCopy;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

/**
 * Pixel map; each pixel is packed as RGBA (red in the highest byte, alpha in
 * the lowest)
 */
@ApiType()
@DocReference("T:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap")
public class PixelsMap {
    /**
     * Gamma for non-linear color space
     */
    @Static
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.GAMMA")
    private static float GAMMA = 2.4f;
    /**
     * Linear factor for non-linear sRgb color space
     */
    @Static
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.LFACT")

    private static float LFACT = 1 / 12.92f;
    /**
     * Pixels
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._map")
    private int[] map;

    /**
     * Flag of is Ls color space; false - sRgb (default)
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._isLsRgb")
    private boolean isLsRgb;
    /**
     * Lookup table from sRGB byte values to lsRGB color space
     */
    @Static
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.sRGBToLsRGBMap")

    private static float[] sRGBToLsRGBMap;

    /**
     * Width of pixel map
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._width")
    private int width;
    /**
     * Height of pixel map
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._height")

    private int height;
    /**
     * Left border
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._left")

    private int left;
    /**
     * Top border
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._top")

    private int top;
    /**
     * Right border
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._right")

    private int right;
    /**
     * Bottom border
     */
    @Internal
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._bottom")

    private int bottom;

    /**
     * PixelLoader for convert pixels data of bitmap object to map
     */
    @DocReference("F:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap._pixelLoader")

    private PixelLoader pixelLoader = new DefaultPixelLoader();

    static {
        // Indexed by a channel byte 0..255, giving its linear value. GAMMA and LFACT are declared
        // above this block, so they are already set when it runs.
        sRGBToLsRGBMap = new float[256];
        float val = 1f / 255;
        for (int i = 0; i < 256; i++) {
            // Example: i = 0 gives 0, and i = 255 gives ((1 + 0.055) / 1.055)^2.4 = 1.
            sRGBToLsRGBMap[i] = srgbToLsRgb(i * val);
        }
    }

    // <summary>
    // / Bottom border
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Bottom")
    public final int getBottom() {
        return bottom;
    }

    // <summary>
    // / Height of pixel map
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Height")
    public final int getHeight() {
        return height;
    }

    // <summary>
    // / Flag: is Ls color space; true - Ls color space
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.IsLsRgb")
    public final boolean isLsRgb() {
        return isLsRgb;
    }

    /**
     * Changing the flag converts no stored pixels. It only changes how getPixel and setPixel turn
     * floats into bytes and back.
     */
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.IsLsRgb")
    public final void setIsLsRgb(boolean value) {
        isLsRgb = value;
    }

    // <summary>
    // / Left border
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Left")
    public final int getLeft() {
        return left;
    }

    // <summary>
    // / PixelLoader for convert pixels data of bitmap object to map
    // / </summary>
    @PropertyMarker()
    @ApiType()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.PixelLoader")
    public final PixelLoader getPixelLoader() {
        return pixelLoader;
    }

    @PropertyMarker()
    @ApiType()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.PixelLoader")
    public final void setPixelLoader(PixelLoader value) {
        // getPixel reads every pixel through this loader, so it must not be null.
        pixelLoader = value;
    }

    // <summary>
    // / Right border
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Right")
    public final int getRight() {
        return right;
    }

    // <summary>
    // / Top border
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Top")
    public final int getTop() {
        return top;
    }

    // <summary>
    // / Width of pixel map
    // / </summary>
    @PropertyMarker()
    @Exported()
    @DocReference("P:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Width")
    public final int getWidth() {
        return width;
    }

    /**
     * Ctor
     */
    @Internal
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.#ctor()")
    private PixelsMap() {
    }

    // <summary>
    // / Ctor
    // / </summary>
    // <param name="uncoveredRect">Pixels rect</param>
    @ApiType()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.#ctor(FilterRect)")
    public PixelsMap(FilterRect uncoveredRect) {
        // Borders come first. The new map is zero-filled, so every pixel starts as transparent
        // black.
        setBoundaries(uncoveredRect.getBounds());
        map = new int[uncoveredRect.getWidth() * uncoveredRect.getHeight()];
    }

    // <summary>
    // / Ctor
    // / </summary>
    // <param name="uncoveredRect">Pixels rect</param>
    // <param name="rect">Bitmap rect</param>
    // <param name="bitmap">Value: bitmap data</param>
    // <param name="isMask">If set to <c>true</c> [is mask]</param>
    @ApiType()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.#ctor(FilterRect,FilterRect,Bitmap,bool)")
    public PixelsMap(FilterRect uncoveredRect, FilterRect rect, Bitmap bitmap,
                     boolean isMask) {
        // Borders must be set first, because loadData sizes the map from them and iterates over
        // them.
        setBoundaries(uncoveredRect.getBounds());
        loadData(rect.getBounds(), bitmap, isMask);
    }

    // <summary>
    // / Apply functor
    // / </summary>
    // <param name="uncoveredRect">Pixels rect</param>
    // <param name="functor">Functor</param>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.ApplayFunction(FilterRect,Func<int, float, float>)")
    public final void applyFunction(FilterRect uncoveredRect, Comparison<Integer, Float, Float> functor) {
        int left = uncoveredRect.getLeft();
        int right = uncoveredRect.getRight();
        int top = uncoveredRect.getTop();
        int bottom = uncoveredRect.getBottom();

        float[] color = new float[4];
        // Every point of uncoveredRect is visited. Points outside the map read as whatever the
        // loader returns, and their writes are ignored by setPixel.
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                // One-element arrays serve as out parameters for getPixel.
                float[] red = {color[0]};
                float[] green = {color[1]};
                float[] blue = {color[2]};
                float[] alpha = {color[3]};
                getPixel(x, y, red, green, blue, alpha);

                color[0] = red[0];
                color[1] = green[0];
                color[2] = blue[0];
                color[3] = alpha[0];

                float[] buf = new float[4];
                for (int i = 0; i < 4; i++) {
                    // The functor gets the channel index (0 red, 1 green, 2 blue, 3 alpha) and its
                    // value. setPixel clamps the result.
                    buf[i] = functor.apply(i, color[i]);
                }
                setPixel(x, y, buf);
            }
        }
    }

    // <summary>
    // / Create bitmap based on pixels map information
    // / </summary>
    // <param name="uncoveredRect">Pixels rect</param>
    // <param name="dpiX">Horizontal resolution, in dots per inch</param>
    // <param name="dpiY">Vertical resolution, in dots per inch</param>
    // <returns>Bitmap object</returns>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.CreateBitmap(FilterRect,float,float)")
    public final Bitmap createBitmap(FilterRect uncoveredRect, float dpiX, float dpiY) {
        // 2498570: 32 bpp ARGB pixel format
        Bitmap result = new Bitmap(uncoveredRect.getWidth(), uncoveredRect.getHeight(), 2498570);
        result.setResolution(dpiX, dpiY);
        // 3: lock for reading and writing
        ImageData data = result.lockBits(new RectangleI(0, 0, uncoveredRect.getWidth(), uncoveredRect.getHeight()), 3, result.getPixelFormat());
        // Pixels are edited in a managed copy. They must be copied back at 313 before unlockBits,
        // or the bitmap keeps its old content.
        byte[] bytes = new byte[data.getStride() * data.getHeight()];
        MemoryCopy.copy(data.getScan0(), bytes, 0, bytes.length);
        for (int x = uncoveredRect.getLeft(); x < uncoveredRect.getRight(); x++)
            for (int y = uncoveredRect.getTop(); y < uncoveredRect.getBottom(); y++) {
                int color = 0;
                if (x >= left && x < right && y >= top && y < bottom) {
                    // The map is row-major, relative to left and top, with rows width long. Points
                    // outside the map come out as 0, which is transparent black.
                    color = this.map[x - left + (y - top) * width];
                }
                // There are 4 bytes per pixel, and rows are stride bytes apart. Example: offsets x
                // 2 and y 1 with stride 40 give pos 48.
                int pos = ((x - uncoveredRect.getLeft()) * 4) + ((y - uncoveredRect.getTop()) * data.getStride());
                // The packed RGBA int is split into the bitmap's B, G, R, A byte order.
                bytes[pos] = (byte) ((color >> 8) & 0xFF); // B
                bytes[pos + 1] = (byte) ((color >> 16) & 0xFF); // G
                bytes[pos + 2] = (byte) ((color >> 24) & 0xFF); // R
                bytes[pos + 3] = (byte) (color & 0xFF); // A
            }
        MemoryCopy.copy(bytes, 0, data.getScan0(), bytes.length);
        result.unlockBits(data);
        return result;
    }

    // <summary>
    // / Get pixel from map
    // / </summary>
    // <param name="x">Value: x</param>
    // <param name="y">Value: y</param>
    // <param name="red">Red component</param>
    // <param name="green">Green component</param>
    // <param name="blue">Blue component</param>
    // <param name="alpha">Alpha component</param>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.GetPixel(int,int,float,float,float,float)")
    public final void getPixel(int x, int y, float[] red, float[] green, float[] blue, float[] alpha) {
        if (isLsRgb) {
            int r = 0;
            int g = 0;
            int b = 0;
            int a = 0;
            int[] rRef = {0};
            int[] gRef = {0};
            int[] bRef = {0};
            int[] aRef = {0};
            pixelLoader.getPixel(x, y, left, top, right, bottom, width, map, rRef, gRef, bRef, aRef);
            r = rRef[0];
            g = gRef[0];
            b = bRef[0];
            a = aRef[0];
            // In lsRgb mode the loader yields bytes, which index the lookup table. Alpha is only
            // scaled, so 255 becomes 1.0.
            red[0] = sRGBToLsRGBMap[r];
            green[0] = sRGBToLsRGBMap[g];
            blue[0] = sRGBToLsRGBMap[b];
            alpha[0] = a / 255f;
        } else {
            // In sRGB mode the loader fills the float outputs directly, with no table lookup.
            pixelLoader.getPixel(x, y, left, top, right, bottom, width, map, red, green, blue, alpha);
        }
    }

    // <summary>
    // / Load bitmap data to map
    // / </summary>
    // <param name="rect">Bitmap rect</param>
    // <param name="bitmap">Value: bitmap data</param>
    // <param name="isMask">If set to <c>true</c> [is mask]</param>
    @ApiType()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.LoadData(FilterRect,Bitmap,bool)")
    public final void loadData(FilterRect rect, Bitmap bitmap, boolean isMask) {
        // 3: lock for reading and writing
        ImageData data = bitmap.lockBits(new RectangleI(0, 0, bitmap.getWidth(), bitmap.getHeight()).toRect(), 3, bitmap.getPixelFormat());
        byte[] bytes = new byte[data.getStride() * data.getHeight()];
        MemoryCopy.copy(data.getScan0(), bytes, 0, bytes.length);
        // The bitmap can be unlocked right away, because only the copied bytes are read from here
        // on.
        bitmap.unlockBits(data);
        // Only 8, 24 and 32 bits per pixel are decoded by readPixel.
        int bitCount = NativeImage.getPixelFormatSize(bitmap.getPixelFormat());
        loadData(rect.getBounds(), data.getStride(), bitCount, bytes, isMask);
    }

    /**
     * Load pixels data to map
     *
     * @param rect    Image rect
     * @param stride  Value: stride (in bytes)
     * @param bitCount  Value: bit count
     * @param data    Pixels data
     * @param isAlpha If set to <c>true</c>, only the lowest (alpha) byte is kept.
     */
    @Internal
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.LoadData(FilterRect,int,int,byte[],bool)")

    private void loadData(FilterRect rect, int stride, int bitCount, byte[] data, boolean isAlpha) {
        // The map is reallocated to the current borders. Pixels outside rect stay 0.
        map = new int[getWidth() * getHeight()];
        int m_x = 0;
        int m_y;
        for (int x = left; x < right; x++, m_x++) {
            m_y = 0;
            for (int y = top; y < bottom; y++, m_y++) {
                // Only points covered by rect are read, with coordinates made relative to rect's
                // origin.
                if (x >= rect.getLeft() && x < rect.getRight() && y >= rect.getTop() && y < rect.getBottom()) {

                    int color = readPixel(x - rect.getLeft(), y - rect.getTop(), stride, bitCount, data);
                    if (isAlpha) {
                        // Keeps the lowest byte, the alpha, and clears red, green and blue.
                        color &= 0xFF;
                    }

                    map[m_x + m_y * width] = color;
                }
            }
        }
    }

    /**
     * Read pixel from data
     *
     * @param x        Value: x
     * @param y        Value: y
     * @param stride   Value: stride (in bytes)
     * @param bpp      Bits per pixel
     * @param data     Pixels data
     * @return packed RGBA color, or 0 for an unsupported bit count
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.ReadPixel(int,int,int,int,byte[])")
    private static int readPixel(int x, int y, int stride, int bpp, byte[] data) {
        // Bytes per pixel. Example: 24 bpp, x = 3, y = 2 and stride 12 give pos 24 + 9 = 33.
        int Bpp = bpp / 8;
        int pos = (y * stride) + (x * Bpp);
        switch (bpp) {
            case 8:
                // gray
                return ((data[pos] & 0xFF) << 24) | ((data[pos] & 0xFF) << 16) | ((data[pos] & 0xFF) << 8) | 255;
            case 24:
                // BGR
                return ((data[pos + 2] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos] & 0xFF) << 8) | 255;
            case 32:
                // BGRA
                return ((data[pos + 2] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos] & 0xFF) << 8) | (data[pos + 3] & 0xFF);

            default:
                // Bit counts other than 8, 24 and 32 decode to transparent black.
                return 0;
        }
    }

    // <summary>
    // / Resize bilinear map
    // / </summary>
    // <param name="scaleX">Scale factor for width</param>
    // <param name="scaleY">Scale factor for height</param>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.ResizeBilinear(float,float)")
    public final void resizeBilinear(float scaleX, float scaleY) {
        // Dividing by the scale shrinks the map for factors above 1. Example: width 100 and scaleX
        // 2 give 50, and left 10 becomes 5.
        int resizedWidth = TypeCast.toInt(getWidth() / scaleX, 13);
        int resizedHeight = TypeCast.toInt(getHeight() / scaleY, 13);
        // This must run while width and height still hold the old size, because they are
        // overwritten only at 450.
        map = resizeBilinear(map, width, height, resizedWidth, resizedHeight);
        left = TypeCast.toInt(left / scaleX, 13);
        top = TypeCast.toInt(top / scaleY, 13);
        // Right and bottom are rebuilt from the new origin and size, so right - left always equals
        // the new width.
        right = left + resizedWidth;
        bottom = top + resizedHeight;
        width = resizedWidth;
        height = resizedHeight;
    }

    /**
     *
     * Resize pixels with bilinear interpolation
     *
     * @param pixels the source raster data
     * @param tWidth source image width
     * @param tHeight source image height
     * @param newWidth Value: new width
     * @param newHeight Value: new height
     * @return resized raster data
     */
    @Internal
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.ResizeBilinear(int[],int,int,int,int)")
    private int[] resizeBilinear(int[] pixels, int tWidth, int tHeight, int newWidth, int newHeight) {
        int[] temp = new int[newWidth * newHeight];
        // Sampling spans tWidth - 1 source steps, so the point x * xScale stays below the last
        // column and floorX + 1 names a real neighbour. Example: tWidth 100 and newWidth 50 give
        // xScale 1.98; x = 49 samples 97.02, reading columns 97 and 98.
        float xScale = (float) (tWidth - 1) / newWidth;
        float yScale = (float) (tHeight - 1) / newHeight;

        int p;
        for (int y = 0; y < newHeight; y++) {
            p = newWidth * y;
            for (int x = 0; x < newWidth; x++) {
                int floorX = TypeCast.toInt(xScale * x, 13);
                int floorY = TypeCast.toInt(yScale * y, 13);
                // These are the fractional offsets; the four corner weights always sum to 1.
                // Example: xLerp 0.25 and yLerp 0.5 give weights 0.375, 0.125, 0.375 and 0.125 for
                // lt, rt, lb and rb.
                float xLerp = (xScale * x) - floorX;
                float yLerp = (yScale * y) - floorY;

                int lt = pixels[floorX + (floorY * tWidth)];
                int rt = pixels[floorX + 1 + (floorY * tWidth)];
                int lb = pixels[floorX + ((floorY + 1) * tWidth)];
                int rb = pixels[floorX + 1 + ((floorY + 1) * tWidth)];

                // Each of the four byte lanes is interpolated on its own and written back to the
                // same lane at 503, so the result keeps the map's RGBA packing whatever the local
                // names say.
                byte b = TypeCast.toByte((lt & 0xFF) * (1f - xLerp) * (1f - yLerp) +
                        (rt & 0xFF) * xLerp * (1f - yLerp) +
                        (lb & 0xFF) * yLerp * (1f - xLerp) +
                        (rb & 0xFF) * (xLerp * yLerp), 13);
                byte a = TypeCast.toByte(((lt >> 24) & 0xFF) * (1f - xLerp) * (1f - yLerp) +
                        ((rt >> 24) & 0xFF) * xLerp * (1f - yLerp) +
                        ((lb >> 24) & 0xFF) * yLerp * (1f - xLerp) +
                        ((rb >> 24) & 0xFF) * (xLerp * yLerp), 13);
                byte r = TypeCast.toByte(((lt >> 16) & 0xFF) * (1f - xLerp) * (1f - yLerp) +
                        ((rt >> 16) & 0xFF) * xLerp * (1f - yLerp) +
                        ((lb >> 16) & 0xFF) * yLerp * (1f - xLerp) +
                        ((rb >> 16) & 0xFF) * (xLerp * yLerp), 13);
                byte g = TypeCast.toByte(((lt >> 8) & 0xFF) * (1f - xLerp) * (1f - yLerp) +
                        ((rt >> 8) & 0xFF) * xLerp * (1f - yLerp) +
                        ((lb >> 8) & 0xFF) * yLerp * (1f - xLerp) +
                        ((rb >> 8) & 0xFF) * (xLerp * yLerp), 13);

                temp[p++] = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8)
                        | (b & 0xFF);
            }
        }
        return temp;
    }

    // <summary>
    // / Convert values to lsRgb color space
    // / </summary>
    // <param name="value">non-liner sRGB color channel value</param>
    // <returns>linear sRGB color channel value</returns>
    @Exported()
    @Static
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.SRGBToLsRGB(float)")
    public static float srgbToLsRgb(float value) {
        // Values at or below the threshold use the linear segment. Example: 0.002 maps to 0.002 /
        // 12.92, about 0.000155.
        if (value <= 0.003928) {
            return value * LFACT;
        } else {
            return (float) MathHelper.pow((value + 0.055f) / 1.055f, GAMMA);
        }
    }

    // <summary>
    // / Define left, top, right, bottom
    // / </summary>
    // <param name="rect">Value: rect</param>
    @ApiType()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.SetBoundaries(FilterRect)")
    public final void setBoundaries(FilterRect rect) {
        // The map array is not reallocated here. Callers must size or reload it to match the new
        // borders.
        left = rect.getLeft();
        top = rect.getTop();
        right = rect.getRight();
        bottom = rect.getBottom();
        width = rect.getWidth();
        height = rect.getHeight();
    }

    // <summary>
    // / Set global opacity for non-opacity pixels
    // / </summary>
    // <param name="opacity">Value: opacity</param>
    @ApiType()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.SetOpacity(float)")
    public final void setOpacity(final float opacity) {
        // Opacity 1 would leave every alpha unchanged, so the full pass is skipped.
        if (opacity == 1) {
            return;
        }
        // Covers exactly the map's own area. Only channel 3, alpha, is scaled, so in lsRgb mode
        // colors still make a round trip through the conversion.
        applyFunction(new FilterRect(left, top, getWidth(), getHeight()), new Comparison<Integer, Float, Float>() {
            @Override
            public Float apply(Integer x, Float y) {

                if (x == 3) {
                    return y * opacity;
                }
                return y;
            }
        });
    }

    // <summary>
    // / Set pixel to map
    // / </summary>
    // <param name="x">Value: x</param>
    // <param name="y">Value: y</param>
    // <param name="red">Red component</param>
    // <param name="green">Green component</param>
    // <param name="blue">Blue component</param>
    // <param name="alpha">Alpha component</param>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.SetPixel(int,int,float,float,float,float)")
    public final void setPixel(int x, int y, float red, float green, float blue, float alpha) {
        // Points outside the map's borders are dropped silently.
        if (x < left || y < top || x >= right || y >= bottom) {
            return;
        }

        // Out-of-range floats saturate: below 0 gives 0 and above 1 gives 255. Otherwise, in lsRgb
        // mode, the value is re-encoded with exponent 1 / 2.4 before scaling by 255. Example: red
        // 0.5 in sRGB mode scales to 127.5.
        map[x - left + ((y - top) * width)] = (red < 0f ? 0 : red > 1f ? 255 : TypeCast.toByte(((isLsRgb ? (red <= 0.0031308f ? 12.92f * red : (float) (1.055f * MathHelper.pow(red, (1.0f / 2.4f))) - 0.055f) : red) * 255), 13) & 0xFF) << 24
                | (green < 0f ? 0 : green > 1f ? 255 : TypeCast.toByte(((isLsRgb ? (green <= 0.0031308f ? 12.92f * green : (float) (1.055f * MathHelper.pow(green, (1.0f / 2.4f))) - 0.055f) : green) * 255), 13) & 0xFF) << 16
                | (blue < 0f ? 0 : blue > 1f ? 255 : TypeCast.toByte(((isLsRgb ? (blue <= 0.0031308f ? 12.92f * blue : (float) (1.055f * MathHelper.pow(blue, (1.0f / 2.4f))) - 0.055f) : blue) * 255), 13) & 0xFF) << 8
                | (alpha < 0f ? 0 : alpha > 1f ? 255 : TypeCast.toByte(alpha * 255, 13) & 0xFF);
    }

    // <summary>
    // / Set pixel to map
    // / </summary>
    // <param name="x">Value: x</param>
    // <param name="y">Value: y</param>
    // <param name="color">Components array</param>
    @Exported()

    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.SetPixel(int,int,float[])")
    public final void setPixel(int x, int y, float[] color) {
        if (x < left || y < top || x >= right || y >= bottom) {
            return;
        }

        float red = color[0];
        if (red < 0f) {
            red = 0;
        } else if (red > 1f) {
            red = 1;
        }

        float green = color[1];
        if (green < 0f) {
            green = 0;
        } else if (green > 1f) {
            green = 1;
        }

        float blue = color[2];
        if (blue < 0f) {
            blue = 0;
        } else if (blue > 1f) {
            blue = 1;
        }

        float alpha = color[3];
        if (alpha < 0f) {
            alpha = 0;
        } else if (alpha > 1f) {
            alpha = 1;
        }

        // Clamping above keeps each scaled channel within 0..255, so the shifts cannot spill into
        // a neighbouring byte.
        map[x - left + ((y - top) * width)] = (TypeCast.toInt(((isLsRgb ? (red <= 0.0031308f ? 12.92f * red : (float) (1.055f * MathHelper.pow(red, (1.0f / 2.4f))) - 0.055f) : red) * 255), 13) << 24) |
                (TypeCast.toInt(((isLsRgb ? (green <= 0.0031308f ? 12.92f * green : (float) (1.055f * MathHelper.pow(green, (1.0f / 2.4f))) - 0.055f) : green) * 255), 13) << 16) |
                (TypeCast.toInt(((isLsRgb ? (blue <= 0.0031308f ? 12.92f * blue : (float) (1.055f * MathHelper.pow(blue, (1.0f / 2.4f))) - 0.055f) : blue) * 255), 13) << 8) |
                TypeCast.toInt(alpha * 255, 13);
    }

    // <summary>
    // / Transform borders
    // / </summary>
    // <param name="offsetX">Offset for x</param>
    // <param name="offsetY">Offset for y</param>
    @Exported()
    @DocReference("M:Aspose.Html.Dom.Svg.Rendering.Filters.PixelsMap.Translate(int,int)")
    public final void translate(int offsetX, int offsetY) {
        // Only the borders move. Pixel data, width and height stay as they are, so the map is
        // re-anchored without copying.
        left += offsetX;
        right += offsetX;
        top += offsetY;
        bottom += offsetY;
    }
}
