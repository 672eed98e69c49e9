/*
 * Draws images into a metafile like its MetafileGraphics base, but first redraws each incoming
 * image onto a new 24-bit RGB Bitmap of the same width and height. Every override here follows the
 * same path: convertToRgb builds the copy, and the superclass method then receives that copy in
 * place of the original, with all other arguments unchanged. No state is kept between calls. Each
 * call makes its own bitmap, and the caller's image is only read, never drawn into.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.common.runtime.ms.System.Drawing.Imaging.ImageAttributes;
import com.belvovio.merger.internal.common.runtime.ms.System.Drawing.Imaging.Metafile;
import com.belvovio.merger.internal.common.runtime.ms.System.IntPtr;

class PrintingGraphics extends MetafileGraphics {
    /**
     * The metafile goes straight to MetafileGraphics; this class adds no fields of its own.
     */
    public PrintingGraphics(Metafile metafile) {
        super(metafile);
    }

    @Override
    public void drawImage(Image image, Point location) {
        // The image argument is converted before the superclass runs, so a null image throws
        // NullPointerException in convertToRgb before any drawing happens.
        super.drawImage(convertToRgb(image), location);
    }

    @Override
    public void drawImage(Image image, PointF location) {
        super.drawImage(convertToRgb(image), location);
    }

    @Override
    public void drawImage(Image image, Point[] destPoints) {
        // The destination points now apply to the copy, which has the same width and height as the
        // original.
        super.drawImage(convertToRgb(image), destPoints);
    }

    @Override
    public void drawImage(Image image, PointF[] destPoints) {
        super.drawImage(convertToRgb(image), destPoints);
    }

    @Override
    public void drawImage(Image image, Rectangle rect) {
        super.drawImage(convertToRgb(image), rect);
    }

    @Override
    public void drawImage(Image image, RectangleF rect) {
        super.drawImage(convertToRgb(image), rect);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        super.drawImage(convertToRgb(image), x, y);
    }

    @Override
    public void drawImage(Image image, float x, float y) {
        super.drawImage(convertToRgb(image), x, y);
    }

    @Override
    public void drawImage(Image image, Rectangle rect, Rectangle srcRect, int srcUnit) {
        // srcRect and srcUnit pass through unchanged and select from the converted copy rather
        // than from the original.
        super.drawImage(convertToRgb(image), rect, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, RectangleF rect, RectangleF srcRect, int srcUnit) {
        super.drawImage(convertToRgb(image), rect, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit) {
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit) {
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttributes) {
        // imageAttributes act on the RGB copy during this final draw; the conversion itself draws
        // with none, so any color adjustment sees the converted pixels.
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes);
    }

    @Override
    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttributes) {
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes);
    }

    @Override
    public void drawImage(Image image, int x, int y, int width, int height) {
        super.drawImage(convertToRgb(image), x, y, width, height);
    }

    @Override
    public void drawImage(Image image, float x, float y, float width, float height) {
        super.drawImage(convertToRgb(image), x, y, width, height);
    }

    @Override
    public void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit) {
        super.drawImage(convertToRgb(image), x, y, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit) {
        super.drawImage(convertToRgb(image), x, y, srcRect, srcUnit);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        // The source coordinates pass through unchanged and address the copy, whose width and
        // height match the original's.
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit) {
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttributes) {
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttributes) {
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes);
    }

    @Override
    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback) {
        // Only the superclass draw sees the abort callback; the conversion in convertToRgb runs to
        // completion first and cannot be cancelled by it.
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback) {
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback, int callbackData) {
        // callbackData goes to the superclass along with the callback and plays no part in the
        // conversion.
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes, callback, callbackData);
    }

    @Override
    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback, int callbackData) {
        super.drawImage(convertToRgb(image), destPoints, srcRect, srcUnit, imageAttributes, callback, callbackData);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback) {
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback) {

        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback, IntPtr callbackData) {
        // Follows the same pattern as the overloads above, with callbackData passed as an IntPtr.
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback, callbackData);
    }

    @Override
    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttributes, DrawImageAbort callback, IntPtr callbackData) {
        super.drawImage(convertToRgb(image), destRect, srcX, srcY, srcWidth, srcHeight, srcUnit, imageAttributes, callback, callbackData);
    }

    @Override
    public void drawImageUnscaled(Image image, Point point) {
        // Unscaled drawing still goes through the conversion, so the superclass sees the copy,
        // whose width and height come from the original.
        super.drawImageUnscaled(convertToRgb(image), point);
    }

    @Override
    public void drawImageUnscaled(Image image, Rectangle rect) {
        super.drawImageUnscaled(convertToRgb(image), rect);
    }

    @Override
    public void drawImageUnscaled(Image image, int x, int y) {
        super.drawImageUnscaled(convertToRgb(image), x, y);
    }

    @Override
    public void drawImageUnscaled(Image image, int x, int y, int width, int height) {
        // width and height pass through unchanged; they do not affect the size of the converted
        // copy, which always follows the original image.
        super.drawImageUnscaled(convertToRgb(image), x, y, width, height);
    }

    @Override
    public void drawImageUnscaledAndClipped(Image image, Rectangle rect) {
        // The superclass clips the copy to rect; the whole image is still converted first.
        super.drawImageUnscaledAndClipped(convertToRgb(image), rect);
    }

    /**
     * Returns a new Bitmap rather than the argument, even when the image is already RGB, so every
     * draw call allocates one sized to the image.
     */
    private Image convertToRgb(Image image) {
        // 137224 is the 24 bits per pixel RGB pixel format
        Bitmap rgbBitmap = new Bitmap(image.getWidth(), image.getHeight(), 137224);
        // The graphics context targets the new bitmap, so drawing never touches the caller's
        // image.
        Graphics graphics = Graphics.fromImage(rgbBitmap);
        // Paints the source with its top-left corner at the copy's origin, with no attributes and
        // no callback.
        graphics.drawImage(image, 0, 0);
        // Releases the drawing context once painting is done, before the bitmap is handed back for
        // the superclass to draw.
        graphics.dispose();
        return rgbBitmap;
    }
}
