/*
 * Turns drawing brushes and stroke styles into content operators and resources on a page's canvas.
 * Solid brushes become fill or stroke RGB values, and an alpha below 255 is applied through a
 * numbered graphics-state entry that is cached per alpha value in static state shared by all
 * calls. Hatch and image brushes are rendered to pixels and painted as one tile of a tiling
 * pattern, and gradient brushes are first rasterised into an image brush and then take that same
 * path. applyStrokeStyle is the stroke entry point: it sets the colour through applyBrushColor,
 * then width, cap, join, miter limit and a dash array scaled by the line width. drawBrushFill
 * separately opens a saved graphics state carrying an element's transform and clip.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.content.ContentBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.content.PageResources;
import com.belvovio.merger.internal.c.a.pd.internal.content.ResourceStore;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Brush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.BrushColor;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.BrushContext;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.GradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.HatchBrush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ImageBrush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PixelData;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.StrokeStyle;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.NativeGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncoderProvider;
import com.belvovio.merger.internal.c.a.pd.internal.filters.Filter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.RenderElement;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.rendering.RenderElementState;
import com.belvovio.merger.internal.c.a.pd.internal.gdi.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.gdi.BitmapGraphics;
import com.belvovio.merger.internal.c.a.pd.internal.gdi.BrushContexts;
import com.belvovio.merger.internal.c.a.pd.internal.gdi.NativeBrushFactory;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.PixelRect;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.TextureBrush;
import com.belvovio.merger.internal.c.a.pd.internal.hatch.HatchRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.interop.NativeMemory;
import com.belvovio.merger.internal.c.a.pd.internal.mathutils.IndexHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Arithmetic;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.numerics.NumberComparer;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfResource;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.operations.DictionaryEditor;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.Pattern;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.TilingPattern;
import com.belvovio.merger.internal.c.a.pd.internal.xobjects.XObject;

/**
 * Holds only static helpers and static state, so every page and every caller share resourceIndex
 * and patternNameCache.
 */
class BrushRenderer {
    /**
     * Counter used to number new alpha graphics-state entries. It is incremented before each new
     * name is formed, so the first entry after a reset gets 1, and it is reset to 0 whenever a
     * fresh state dictionary is created.
     */
    private static int resourceIndex;
    /**
     * Maps an alpha fraction to the entry name already created for it, so a repeated alpha reuses
     * one dictionary entry instead of adding another. It is cleared together with resourceIndex so
     * that names and counter stay in step.
     */
    private static Dictionary<Float, String> patternNameCache = new Dictionary<Float, String>();

    /**
     * Writes a saved graphics state only when fill is requested or the element reports that it
     * needs one. Inside that state the element's own transform is applied first, then its clip, so
     * the clip path is interpreted in the element's transformed space.
     */
    static void drawBrushFill(RenderElement brush, Page page, RenderVisitor visitor, boolean fill) {
        ContentBuilder content = page.getEnginePage().getCanvas().getContent();
        if (fill || RenderElementState.needsGraphicsState(brush)) {
            ContentBuilder global = content.saveState();
            if (RenderElementState.hasTransform(brush)) {
                // toArray yields the six affine values a, b, c, d, e, f, which concatenateMatrix
                // takes in that same order.
                float[] m = brush.getTransform().toArray();
                global.concatenateMatrix(m[0], m[1], m[2], m[3], m[4], m[5]);
            }
            if (RenderElementState.hasClip(brush)) {
                // Starts as the saved-state builder and is replaced by the builder that
                // concatenateMatrix returns, so that later path and clip operators chain from the
                // transformed builder.
                ContentBuilder brush_local = global;
                float[] gMatData = null;
                if (brush.getClip().getTransform() != null) {
                    gMatData = brush.getClip().getTransform().toArray();
                    brush_local = brush_local.concatenateMatrix(gMatData[0], gMatData[1], gMatData[2], gMatData[3], gMatData[4], gMatData[5]);
                }
                // The visitor writes the clip geometry as path operators. clip then uses that
                // path, and endPath ends it without painting, so the visit must come before both
                // calls.
                brush.getClip().accept(visitor);
                brush_local.path().clip();
                brush_local.path().endPath();
                if ((brush.getClip().getTransform() != null) && (gMatData != null)) {
                    // Undo the clip transform with its inverse.
                    AffineMatrix m = new AffineMatrix(gMatData[0], gMatData[1], gMatData[2], gMatData[3], gMatData[4], gMatData[5]);
                    // Concatenating the inverse cancels the clip transform for later drawing. For
                    // example, [2,0,0,2,10,0] inverts to [0.5,0,0,0.5,-5,0], and the product of
                    // the two is the identity.
                    m.invert();
                    float[] gs = m.getElements();
                    brush_local.concatenateMatrix(gs[0], gs[1], gs[2], gs[3], gs[4], gs[5]);
                }
            }
        }
    }

    /**
     Determines whether image has transparent pixel.
    */
    public static boolean hasTransparency(RasterImage image) {
        // Locks the full image rectangle in the image's own pixel format so that the raw bytes can
        // be read directly.
        BitmapData data = image.lockBits(new PixelRect(0, 0, image.getWidth(), image.getHeight()).toRectangleF(), 3, image.getPixelFormat());
        try {
            // The buffer size is stride times height, so it also covers any padding bytes at the
            // end of each row.
            byte[] pixels = new byte[data.getStride() * data.getHeight()];
            NativeMemory.copy(data.getScan0(), pixels, 0, pixels.length);
            // Every fourth byte of a pixel is its alpha.
            for (int i = 3; i < pixels.length; i += 4) {
                if (TypeConverter.castToInt(Byte.valueOf(pixels[i]), 6) != 255) {
                    return true;
                }
            }
        } finally {
            // Unlocking in finally releases the lock on both the early true return and the normal
            // false path.
            image.unlockBits(data);
        }
        return false;
    }

    /**
     * Builds a tiling pattern whose content paints one image scaled to the tile. isImage true
     * means data holds encoded image bytes that go through the page's image store. false means
     * data holds raw colour bytes for a directly built image object, with an optional soft mask.
     * The hatch branch keeps the default 8 by 8 tile size.
     */
    static TilingPattern createBrushPattern(Brush brush, Page page, BrushContext context) {
        boolean mirror = false;
        boolean useDrawing = false;
        int width = 8;
        int height = 8;
        boolean isImage = true;
        byte[] data;
        PixelData maskResult = null;

        switch (brush.getBrushType())
        {
            case 1:
                {
                    // The hatch is rendered to image bytes, then decoded so its raw colour bytes
                    // can be taken, which is why this branch sets isImage to false.
                    byte[] imageBytes = HatchRenderer.render(TypeConverter.tryCast(brush, HatchBrush.class));
                    Bitmap bmp = new Bitmap(imageBytes);
                    try {
                        maskResult = bmp.getPixelData(false, false);
                        data = maskResult.getColorBytes();
                        isImage = false;
                    } finally {
                        if (bmp != null)
                            bmp.dispose();
                    }
                    break;
                }
            case 2:
                {
                    // useDrawing makes the tile matrix below flip the image vertically.
                    useDrawing = true;

                    ImageBrush bitmapBrush = TypeConverter.tryCast(brush, ImageBrush.class);
                    // In mirror mode the pattern step is widened to at least the page size.
                    mirror = bitmapBrush.getTileMode() == 4;

                    Bitmap bitmap = new Bitmap(bitmapBrush.getImageData());
                    try {
                        // A JPEG with no rotating tile mode is passed through unchanged. Any other
                        // image goes through rotateBitmap and is re-encoded.
                        boolean isJpeg = ImageFormat.getJpeg().equals(bitmap.getImage().getRawFormat());
                        boolean isRotated = false;
                        switch (bitmapBrush.getTileMode()) {
                            case 1:
                            case 2:
                            case 3:
                                isRotated = true;
                                break;
                            default:
                                break;
                        }
                        // rotateBitmap changes the bitmap only for tile modes 1 to 3, so for a
                        // non-JPEG in any other mode, rotated is the original bitmap.
                        if (!isJpeg || isRotated) {
                            Bitmap rotated = rotateBitmap(bitmap, bitmapBrush);
                            try {
                                width = rotated.getWidth();
                                height = rotated.getHeight();
                                maskResult = rotated.getPixelData(false, false);
                                // Pixels with alpha are kept as raw colour bytes so the alpha can
                                // become a soft mask. Opaque pixels are re-encoded as JPEG.
                                if (maskResult.hasAlpha()) {
                                    maskResult = rotated.getPixelData(false, false);
                                    data = maskResult.getColorBytes();
                                    isImage = false;
                                }
                                else
                                {
                                    try {
                                        ByteArrayBuffer memoryStream = new ByteArrayBuffer();
                                        try {
                                            rotated.getImage().save(memoryStream, ImageFormat.getJpeg());
                                            data = memoryStream.toArray();
                                        } finally {
                                            if (memoryStream != null)
                                                memoryStream.dispose();
                                        }
                                    } catch (RuntimeException ex) {
                                        ByteArrayBuffer memoryStream = new ByteArrayBuffer();
                                        try {
                                            rotated.writeTo(memoryStream);
                                            data = memoryStream.toArray();
                                        } finally {
                                            if (memoryStream != null)
                                                memoryStream.dispose();
                                        }
                                    }
                                }
                            } finally {
                                if (rotated != null)
                                    rotated.dispose();
                            }
                        } else {
                            // The original bytes are reused as they are, and only the tile size is
                            // read from the decoded image.
                            width = bitmap.getImage().getWidth();
                            height = bitmap.getImage().getHeight();
                            data = bitmapBrush.getImageData();
                        }
                    } finally {
                        if (bitmap != null)
                            bitmap.dispose();
                    }
                    break;
                }
            default:
                // Solid brushes, gradients not yet rasterised and all other types are rejected
                // here. createBrush sends gradients only after rasterizeBrush has turned them into
                // image brushes.
                throw new InvalidNodeException("Unexpected brush type.");
        }

        // A mirrored tile steps by at least the page size.
        TilingPattern pat = new TilingPattern(page.getEnginePage(), 2, new double[] { 0, 0, width, height }, mirror
                ? Arithmetic.max(page.getRect().getWidth(), width)
                : width, mirror
                ? Arithmetic.max(page.getRect().getHeight(), height)
                : height);

        PdfStream image;
        String name;
        if (isImage) {
            // The image is added to the store, given the next object number as an indirect
            // reference, and then registered in the pattern's resources to get the name the
            // content paints.
            image = page.getResources().getImages().add(new ByteArrayBuffer(data), 100, pat.getCanvas().getResources());
            OperandFactory.createReference(pat.getCanvas().getResources(), pat.getCanvas().getResources().getDocument().nextObjectNumber(), 0, image);
            ResourceStore resources = (ResourceStore)pat.getCanvas().getResources();
            name = resources.register((PdfResource)image).getName();
        }
        else
        {
            image = (PdfStream)OperandFactory.createImage(pat.getCanvas().getResources(), width, height, OperandFactory.getColorSpace(2), 8, data);
            // A soft mask is attached only when the pixel data carries alpha, so hatch and opaque
            // tiles stay unmasked.
            if ((maskResult != null) && maskResult.hasAlpha()) {
                addSoftMask(maskResult.getAlphaBytes(), width, height, pat.getCanvas().getResources(), image);
            }
            name = ((XObject)image).getResourceEntry().getName();
        }

        // An image brush made by rasterizeBrush carries the gradient's original transform as its
        // context, and that context is merged into the caller's context here.
        ImageBrush bitmapBrush2 = TypeConverter.tryCast(brush, ImageBrush.class);
        if ((bitmapBrush2 != null) && (bitmapBrush2.getContext() != null)) {
            context.merge(bitmapBrush2.getContext());
        }

        PdfArray matrix = OperandFactory.createArray(image, new double[] { });
        pat.getStream().getDictionary().set("Matrix", matrix);

        // The image occupies a unit square, so scaling by width and height fills the tile. For
        // image brushes the matrix [w,0,0,-h,0,h] also flips vertically. With w=4 and h=3, unit
        // point (0,1) maps to (0,0) and (0,0) maps to (0,3).
        if (useDrawing) {
            pat.getCanvas().getContent().concatenateMatrix(width, 0, 0, -height, 0, height);
        }
        else {
            pat.getCanvas().getContent().concatenateMatrix(width, 0, 0, height, 0, 0);
        }

        // The name is painted after the matrix is set, and finish is called last so the completed
        // content is what the pattern holds.
        pat.getCanvas().getContent().xObjects().paint(name);
        pat.getCanvas().finish();
        return pat;
    }

    /**
     * Adds the soft mask to the image.
     *
     * @param mask The mask.
     * @param width Width of the image.
     * @param height Height of the image.
     * @param resources The resource storage.
     * @param imageStream The image stream.
     */
    private static void addSoftMask (byte[] mask, int width, int height, PdfContext resources, PdfStream imageStream) {
        // The alpha bytes are encoded with the same filter the stream data is written with, using
        // a shared parameter dictionary. The mask stream is then linked to the image as its SMask.
        // As an 8-bit DeviceGray image, the mask holds one byte per pixel, width times height in
        // all.
        Filter encoder = FilterFactory.create(2);
        PdfDictionaryObject strategy = new PdfDictionaryObject(resources);
        PdfStream maskDictionary = new PdfStreamObject(resources);

        byte[] encoded = EncoderProvider.get(2).encode(mask, strategy);
        maskDictionary.getData().write(encoder, strategy, new ByteArrayBuffer(encoded));

        // The reference takes the next object number and is attached before the mask's own entries
        // are filled in. The entries are put on the same stream object, so the reference still
        // points to them.
        PdfReference maskResource = OperandFactory.createReference(resources, resources.getDocument().nextObjectNumber(), 0, maskDictionary);
        imageStream.getDictionary().add("SMask", maskResource);

        maskDictionary.put("BitsPerComponent", new PdfNumber(8.0));
        maskDictionary.put("ColorSpace", new PdfName("DeviceGray"));
        maskDictionary.put("Width", new PdfNumber(width));
        maskDictionary.put("Height", new PdfNumber(height));
        maskDictionary.put("Type", new PdfName("XObject"));
        maskDictionary.put("Subtype", new PdfName("Image"));
    }

    /**
     * For tile modes 1 to 3, draws the brush texture onto a canvas doubled in width, height or
     * both. The first half is drawn unchanged and the second half is drawn after a 180-degree
     * rotation is multiplied into the pen transform. For example, mode 3 on a 10 by 6 bitmap gives
     * a 20 by 12 canvas. Any other mode returns the input bitmap itself, not a copy.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, ImageBrush brush) {
        boolean fliphorz = false;
        boolean flipvert = false;
        AffineMatrix matrix = new AffineMatrix();

        switch (brush.getTileMode())
        {
            case 1:
                matrix.rotate(180.0f);
                fliphorz = true;
                flipvert = false;
                break;
            case 2:
                matrix.rotate(180.0f);
                fliphorz = false;
                flipvert = true;
                break;
            case 3:
                matrix.rotate(180.0f);
                fliphorz = true;
                flipvert = true;
                break;
            default:
                break;
        }

        if (fliphorz || flipvert) {
            int width = (fliphorz) ? bitmap.getWidth() * 2 : bitmap.getWidth();
            int height = (flipvert) ? bitmap.getHeight() * 2 : bitmap.getHeight();
            Bitmap bitmap2 = new Bitmap(width, height);
            BitmapGraphics graphics = new BitmapGraphics(bitmap2);
            try {
                // The texture brush is built from the image brush, and its transform is reset to
                // identity so that the first half is drawn without any offset from the brush.
                TextureBrush pen = (TextureBrush)NativeBrushFactory.create(brush);
                try {
                    pen.setTransform(new AffineMatrix());
                    if (fliphorz) {
                        graphics.getSurface().fillRectangle(pen, 0, 0, bitmap2.getWidth() / 2, bitmap2.getHeight());
                        pen.getTransform().multiply(matrix);
                        graphics.getSurface().fillRectangle(pen, bitmap2.getWidth() / 2, 0, bitmap2.getWidth(), bitmap2.getHeight());
                    }
                    if (flipvert) {
                        graphics.getSurface().fillRectangle(pen, 0, 0, bitmap2.getWidth(), bitmap2.getHeight() / 2);
                        pen.getTransform().multiply(matrix);
                        graphics.getSurface().fillRectangle(pen, 0, bitmap2.getHeight() / 2, bitmap2.getWidth(), bitmap2.getHeight());
                    }
                    // The new bitmap is returned to the caller, and the pen and graphics objects
                    // are disposed in the finally blocks.
                    return bitmap2;
                } finally {
                    if (pen != null)
                        pen.dispose();
                }
            } finally {
                if (graphics != null)
                    graphics.dispose();
            }
        }
        return bitmap;
    }

    /**
     * Rasterises a gradient into a bitmap sized from its bounds. A zero width takes the height and
     * a zero height takes the width, then both are rounded up. For example, width 0 and height 5.2
     * give a 6 by 6 bitmap. The gradient is filled at identity transform, and its original
     * transform is kept as the new brush's context.
     */
    static ImageBrush rasterizeBrush(Brush brush) {
        GradientBrush shadingBrush = (GradientBrush)brush;
        Rectangle rect = new Rectangle(
            Math.floor(shadingBrush.getBounds().getX()),
            Math.floor(shadingBrush.getBounds().getY()),
            Arithmetic.ceiling(NumberComparer.areEqual(shadingBrush.getBounds().getWidth(), 0.0f) ? (double)shadingBrush.getBounds().getHeight() : shadingBrush.getBounds().getWidth()),
            Arithmetic.ceiling(NumberComparer.areEqual(shadingBrush.getBounds().getHeight(), 0.0f) ? (double)shadingBrush.getBounds().getWidth() : shadingBrush.getBounds().getHeight()));
        // Only the rounded width and height are used for the bitmap, and the floored origin does
        // not affect the drawing.
        Bitmap bitmap2 = new Bitmap((int)rect.getWidth(), (int)rect.getHeight());
        try {
            BitmapGraphics graphics = new BitmapGraphics(bitmap2);
            try {
                NativeGradientBrush pen = (NativeGradientBrush)NativeBrushFactory.create(shadingBrush);
                try {
                    ByteArrayBuffer memoryStream = new ByteArrayBuffer();
                    try {
                        // The transform is captured before it is reset, because after setTransform
                        // the pen no longer holds it.
                        BrushContext brushCtx = BrushContexts.fromTransform(pen.getTransform());
                        pen.setTransform(new AffineMatrix());
                        graphics.getSurface().fillRectangle(pen, 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                        // The encoded bytes are copied into the new brush before the bitmap is
                        // disposed, so the returned brush depends only on those bytes.
                        bitmap2.saveAs(memoryStream, 5);
                        byte[] data = memoryStream.toArray();
                        ImageBrush bitmapBrush = new ImageBrush(data);
                        bitmapBrush.setTileMode(shadingBrush.getTileMode());
                        bitmapBrush.setContext(brushCtx);
                        ImageBrush ret = bitmapBrush;
                        return ret;
                    } finally {
                        if (memoryStream != null)
                            memoryStream.dispose();
                    }
                } finally {
                    if (pen != null)
                        pen.dispose();
                }
            } finally {
                if (graphics != null)
                    graphics.dispose();
            }
        } finally {
            if (bitmap2 != null)
                bitmap2.dispose();
        }
    }

    /**
     * Type 3 is rasterised first, and types 1 and 2 go straight to pattern building. Type 0 is
     * handled by applyBrushColor and is never passed here, so it throws like any other unknown
     * type.
     */
    static Pattern createBrush(Brush brush, Page page, BrushContext brushCtx) {
        switch (brush.getBrushType())
        {
            case 1:
            case 2:
                return createBrushPattern(brush, page, brushCtx);

            case 3:
                return createBrushPattern(rasterizeBrush(brush), page, brushCtx);

            default:
                throw new NotSupportedException("Unsupported brush type.");
        }
    }

    /**
     * Null brushes and unknown types are reported invisible. A gradient is invisible only when its
     * rounded size is zero, and because each zero side takes the other side's value, that happens
     * only when both sides are zero. For example, width 0 and height 0.3 give 1 by 1, which is
     * visible.
     */
    static boolean isBrushVisible(Brush brush) {
        if (brush == null)
            return false;

        switch (brush.getBrushType())
        {
            case 0:
            case 1:
            case 2:
                return true;

            case 3:
                GradientBrush shadingBrush = (GradientBrush)brush;
                Rectangle rect = new Rectangle(
                    Arithmetic.floor(shadingBrush.getBounds().getX()),
                    Arithmetic.floor(shadingBrush.getBounds().getY()),
                    Arithmetic.ceiling(NumberComparer.areEqual(shadingBrush.getBounds().getWidth(), 0.0f) ? (double)shadingBrush.getBounds().getHeight() : shadingBrush.getBounds().getWidth()),
                    Arithmetic.ceiling(NumberComparer.areEqual(shadingBrush.getBounds().getHeight(), 0.0f) ? (double)shadingBrush.getBounds().getWidth() : shadingBrush.getBounds().getHeight())
                    );
                return !(NumberComparer.areEqual(rect.getWidth(), 0.0) || NumberComparer.areEqual(rect.getHeight(), 0.0));

            default:
                return false;
        }
    }

    /**
     * Solid brushes set RGB directly, with each channel divided by 255, so red 128 gives about
     * 0.502. Every other type selects the pattern colour space and then a freshly built pattern,
     * for stroke or fill as requested.
     */
    static void applyBrushColor(Brush brush, boolean stroke, Page page, BrushContext brushCtx) {
        switch (brush.getBrushType())
        {
            case 0:
            {
                BrushColor color = ((SolidBrush) brush).getColor();
                if (stroke) {
                    page.getEnginePage().getCanvas().getColors().setStrokeRgb(
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getRed()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13),
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getGreen()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13),
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getBlue()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13));
                } else {
                    page.getEnginePage().getCanvas().getColors().setFillRgb(
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getRed()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13),
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getGreen()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13),
                    TypeConverter.castToDouble(Float.valueOf(TypeConverter.castToFloat(Integer.valueOf(color.getBlue()), 9) /
                    TypeConverter.castToFloat(Integer.valueOf(255), 9)), 13));
                }
                // An alpha below 255 is applied through a named graphics-state entry. If the page
                // has no state dictionary yet, a new one is created, and the static cache and
                // counter are reset so names restart at 1.
                if (color.getAlpha() < 255) {
                    String alphaName;
                    PageResources resources = page.getEnginePage().getCanvas().getResources();
                    PdfResource rr = resources.getResource("");
                    PdfDictionary dictionary;
                    if (rr != null) {
                        dictionary = rr.getDictionary();
                    }
                    else {
                        dictionary = new PdfDictionaryObject((PdfContext) resources);
                        resources.setResource("", dictionary);
                        patternNameCache.clear();
                        resourceIndex = 0;
                    }

                    // The key is the alpha fraction, so alpha 128 gives about 0.502. Equal alpha
                    // values reuse their cached name, and a new value increments the counter,
                    // creates an entry and caches its name.
                    float alpha = TypeConverter.castToFloat(color.getAlpha(), 9) / TypeConverter.castToFloat(255, 9);
                    if (patternNameCache.containsKey(alpha)) {
                        alphaName = patternNameCache.get_Item(alpha);
                    } else {
                        resourceIndex++;
                        PdfDictionaryObject alphaDictionary = new PdfDictionaryObject((PdfContext) dictionary);
                        alphaName = StringFormatter.concat(new String[] { "", IntParser.toText(resourceIndex) });
                        patternNameCache.set_Item(alpha, alphaName);
                        dictionary.set(alphaName, alphaDictionary);

                        DictionaryEditor co = OperandFactory.wrapDictionary(alphaDictionary);
                        if (stroke) {
                            co.put("", new PdfNumber(TypeConverter.castToDouble(Float.valueOf(alpha), 13)));
                        } else {
                            co.put("", new PdfNumber(TypeConverter.castToDouble(Float.valueOf(alpha), 13)));
                        }
                    }
                    // The state is selected on every call, whether its name was cached or newly
                    // created.
                    page.getEnginePage().getCanvas().getContent().setGraphicsState(alphaName);
                }
                break;
            }

            default:
            {
                // createBrush runs on every call, so each pattern fill or stroke builds a new
                // pattern object.
                ColorSpace co = OperandFactory.getColorSpace(512);
                Pattern pattern = createBrush(brush, page, brushCtx);
                if (stroke) {
                    page.getEnginePage().getCanvas().getColors().setStrokeColorSpace(co).setStrokePattern(pattern);
                } else {
                    page.getEnginePage().getCanvas().getColors().setFillColorSpace(co).setFillPattern(pattern);
                }
                break;
            }
        }
    }

    /**
     * The start cap takes priority, and the end cap is consulted only when the start cap is
     * neither 1 nor 2. For example, start 0 and end 2 give 1.
     */
    private static int getLineCap(StrokeStyle style) {
        switch (style.getStartCap())
        {
            case 1:
                return 2;

            case 2:
                return 1;

            default:
                switch (style.getEndCap())
                {
                    case 1:
                        return 2;

                    case 2:
                        return 1;

                    default:
                        return 0;
                }
        }
    }

    /**
     * Style joins 1 and 2 map to 2 and 1, and any other join maps to 0.
     */
    private static int getLineJoin(StrokeStyle style) {
        switch (style.getLineJoin())
        {
            case 1:
                return 2;

            case 2:
                return 1;

            default:
                // 3 means miter, which maps to 0.
                return 0;
        }
    }

    /**
     * Only dash cap 2 maps to 1, and every other value maps to 0.
     */
    private static int getDashCapStyle(StrokeStyle style) {
        switch (style.getDashCap())
        {
            case 2:
                return 1;

            default:
                return 0;
        }
    }

    /**
     * Scales each entry by the line width, using at least 1, so a width of 0.5 scales as 1. With
     * offset set, even entries grow by 1 and odd entries shrink by 1 before scaling, and negatives
     * are clamped to 0. For example, [3,1] at width 2 gives [8,0] with offset and [6,2] without
     * it.
     */
    private static void scaleDashArray(StrokeStyle style, double[] dash, boolean offset) {
        double width = Math.max(style.getWidth(), 1.0F);
        for (int i = 0; i < dash.length; i++) {
            if (IndexHelper.isEven(i)) {
                dash[i] = ((offset ? dash[i] + 1.0d : dash[i]) * width);
                dash[i] = dash[i] >= 0.0d ? dash[i] : 0;
            }
            else {
                dash[i] = ((offset ? dash[i] - 1.0d : dash[i]) * width);
                dash[i] = dash[i] >= 0.0d ? dash[i] : 0;
            }
        }
    }

    /**
     * The preset patterns are in line-width units, and style 5 takes the style's own pattern.
     * Style 0 yields an empty array, and unknown styles throw.
     */
    private static double[] getDashArray(StrokeStyle style, boolean offset) {
        float[] dashPattern = null;
        switch (style.getDashStyle())
        {
            case 0:
                dashPattern = new float[] { };
                break;

            case 1:
                dashPattern = new float[] { 3, 1 };
                break;

            case 2:
                dashPattern = new float[] { 1, 1 };
                break;

            case 3:
                dashPattern = new float[] { 3, 1, 1, 1 };
                break;

            case 4:
                dashPattern = new float[] { 3, 1, 1, 1, 1, 1 };
                break;

            case 5:
                dashPattern = style.getDashPattern();
                break;

            default:
                throw new InvalidNodeException("Unknown dash style.");
        }

        // Copying into a new double array means the scaling never writes into the float array the
        // style returned.
        double[] dash = new double[dashPattern.length];
        for (int i = 0; i < dashPattern.length; i++) {
            dash[i] = dashPattern[i];
        }

        scaleDashArray(style, dash, offset);
        return dash;
    }

    /**
     * The stroke colour is set first, which may emit a graphics state or a pattern, and then
     * width, cap and join are set. The miter limit is written only for join 3.
     */
    static void applyStrokeStyle(StrokeStyle style, Page page, BrushContext brushCtx) {
        applyBrushColor(style.getBrush(), true, page, brushCtx);

        int lineCap = getLineCap(style);
        page.getEnginePage().getCanvas().getContent().setLineWidth(style.getWidth()).setLineCap(lineCap).setLineJoin(getLineJoin(style));
        if (style.getLineJoin() == 3) {
            page.getEnginePage().getCanvas().getContent().setMiterLimit(style.getMiterLimit());
        }

        // Dashing applies only to non-zero dash styles. When the line cap is 0, the dash cap
        // replaces it, and the offset adjustment is used whenever the resulting cap is non-zero.
        // For example, line cap 0 with dash cap 0 leaves the dashes only scaled.
        if (style.getDashStyle() != 0) {
            int dashCap = 0;
            if (lineCap == 0)
            {
                dashCap = getDashCapStyle(style);
                page.getEnginePage().getCanvas().getContent().setLineCap(dashCap);
            }

            double[] da = getDashArray(style, (lineCap != 0) || (dashCap != 0));
            page.getEnginePage().getCanvas().getContent().setDash(da, style.getDashOffset());
        }
    }
}
