/*
 * Turns metafile drawing calls into a tree of shape elements and raster draws, working from a
 * current EmfGraphicsState and an EmfObjectTable that holds the selected pen, brush and font.
 * Bitmaps become ImageElement entries in their own layer, or are rasterized through BitmapRenderer
 * and passed to drawRasterImage when a raster-operation code or blending is involved. Text is laid
 * out by the nested TextDrawer into TextElement entries, or by GlyphLayout when glyph indices are
 * given, with alignment and escapement folded into a transform. Paths and region rectangles become
 * PathBuilder elements, while rectangle, region and path clip changes are merged into the state
 * through ClipCombiner. saveDC and restoreDC push and pop the state, the object table and the
 * receiving layer together, so each saved level opens a nested layer.
 */
package com.belvovio.merger.internal.c.a.i.internal.emfrender;

import com.belvovio.merger.internal.bundled.imaging.core.Graphics;
import com.belvovio.merger.internal.bundled.imaging.core.Image;
import com.belvovio.merger.internal.bundled.imaging.core.Matrix;
import com.belvovio.merger.internal.bundled.imaging.core.Point;
import com.belvovio.merger.internal.bundled.imaging.core.PointF;
import com.belvovio.merger.internal.bundled.imaging.core.RasterImage;
import com.belvovio.merger.internal.bundled.imaging.core.Rectangle;
import com.belvovio.merger.internal.bundled.imaging.core.RectangleF;
import com.belvovio.merger.internal.bundled.imaging.core.brushes.TextureBrush;
import com.belvovio.merger.internal.bundled.imaging.core.coreexceptions.imageformats.EmfException;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.bmp.BmpImage;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.MetaObject;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.objects.EmfHeaderObject;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.objects.EmfLogBrushEx;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.objects.EmfLogFont;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.objects.EmfRegionData;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.objects.EmfText;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.emf.emf.records.EmfBlendFunction;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.wmf.objects.WmfBitmapCoreHeader;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.wmf.objects.WmfBitmapInfoHeader;
import com.belvovio.merger.internal.bundled.imaging.core.fileformats.wmf.objects.WmfDeviceIndependentBitmap;
import com.belvovio.merger.internal.bundled.imaging.core.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.bundled.imaging.core.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.bundled.imaging.core.internal.cache.ColorDefaults;
import com.belvovio.merger.internal.bundled.imaging.core.internal.cache.PixelProcessor;
import com.belvovio.merger.internal.bundled.imaging.core.internal.rendering.DrawingState;
import com.belvovio.merger.internal.bundled.imaging.core.internal.rendering.GeometryHelper;
import com.belvovio.merger.internal.bundled.imaging.core.internal.rendering.ImageCropper;
import com.belvovio.merger.internal.bundled.imaging.core.internal.rendering.MetafileRenderer;
import com.belvovio.merger.internal.bundled.imaging.core.internal.loading.ImageLoader;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.Pen2;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.PathSegment;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.Matrix2;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.SolidBrush2;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.Brush2;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.Color2;
import com.belvovio.merger.internal.bundled.imaging.core.internal.paint.ImageBrush;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.ShapeDocument;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.PathBuilder;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.PathLayer;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.ImageElement;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.PathElement;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.ShapePath;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.BoundsCalculator;
import com.belvovio.merger.internal.bundled.imaging.core.internal.shapes.TextElement;
import com.belvovio.merger.internal.bundled.imaging.core.internal.util.StringFormatter;
import com.belvovio.merger.internal.bundled.imaging.core.internal.util.MathHelper;
import com.belvovio.merger.internal.bundled.imaging.core.internal.util.ArrayHelper;
import com.belvovio.merger.internal.bundled.imaging.core.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.FloatPoint;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.IntRect;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.FloatRect;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.ClipRegion;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.IntSize;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.FloatSize;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.LoadedImage;
import com.belvovio.merger.internal.bundled.imaging.core.internal.units.EditableImage;
import com.belvovio.merger.internal.bundled.imaging.core.internal.formats.ImageSaveOptions;
import com.belvovio.merger.internal.bundled.imaging.core.internal.collections.ObjectStack;
import com.belvovio.merger.internal.bundled.imaging.core.internal.logging.Log;
import com.belvovio.merger.internal.bundled.imaging.core.internal.imageops.ImageEditing;
import com.belvovio.merger.internal.bundled.imaging.core.internal.imageops.RectConverter;
import com.belvovio.merger.internal.bundled.imaging.core.internal.imageops.TextElements;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.BitmapRenderer;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.RegionConverter;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.RegionModes;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.BrushFactory;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.FontFactory;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfconvert.PenFactory;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfclip.ClipCombiner;
import com.belvovio.merger.internal.bundled.imaging.core.internal.emfclip.MatrixConverter;
import com.belvovio.merger.internal.drawing.fonts.FontTableReader;
import com.belvovio.merger.internal.bundled.imaging.core.internal.patterns.PatternBrushObject;
import com.belvovio.merger.internal.bundled.imaging.core.internal.glyphs.GlyphLayout;
import com.belvovio.merger.internal.bundled.imaging.core.internal.context.RenderContext;
import com.belvovio.merger.internal.bundled.imaging.core.internal.bitmaps.BlankRasterImage;
import com.belvovio.merger.internal.imaging.internal.io.WmfDibStreamHelper;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Output goes into currentLayer, which saveDC and restoreDC swap; everything drawn reads the pen,
 * brush and font from objectTable and colors, modes and transform from the current state.
 */
public class EmfRenderer extends MetafileRenderer {
    public final MetaObject metaObject;
    /**
     * Saved graphics states; saveDC and restoreDC push and pop this stack, savedStates and
     * objectTable in step, so their depths must stay equal.
     */
    private final ObjectStack<EmfGraphicsState> graphicsStack = new ObjectStack<>();
    /**
     * Layers that were current before each saveDC, restored as the receiving layer by restoreDC.
     */
    private final ObjectStack<PathLayer> savedStates = new ObjectStack<>();
    private final EmfObjectTable objectTable;
    /**
     * Extra spacing added after every character when measuring and laying out text; zero means
     * text is unpositioned unless a dx buffer is present.
     */
    private int charSpacing;

    /**
     * A null metaObject is replaced by an empty header object, and the background color defaults
     * to 0xffffff unless options are given, in which case their background color is used as ARGB.
     */
    public EmfRenderer(MetaObject metaObject, VectorRasterizationOptions vectorRasterizationOptions) {
        super(new RenderContext(), vectorRasterizationOptions);
        if (metaObject == null) {
            metaObject = new EmfHeaderObject();
        }
        this.metaObject = metaObject;
        objectTable = new EmfObjectTable();
        int defaultBackgroundColor = 0xffffff;
        if (vectorRasterizationOptions != null) {
            defaultBackgroundColor = vectorRasterizationOptions.getBackgroundColor().toArgb();
        }
        // State changes are forwarded to onStateChanged through this listener, so any setter on
        // the state that notifies reaches the renderer.
        graphicsState = new EmfGraphicsState(metaObject, new DrawingState.ChangeListener() {
            @Override
            public void onChanged() {
                EmfRenderer.this.onStateChanged();
            }
        }, defaultBackgroundColor);
    }

    /**
     * Rebuilds a renderer over an already built document: the root layer takes its extent and
     * origin and every element is re-added in order.
     */
    public EmfRenderer(MetaObject metaObject, ShapeDocument document) {
        super(new RenderContext(), new VectorRasterizationOptions());
        this.metaObject = metaObject;
        objectTable = new EmfObjectTable();
        graphicsState = new EmfGraphicsState(metaObject, new DrawingState.ChangeListener() {
            @Override
            public void onChanged() {
                EmfRenderer.this.onStateChanged();
            }
        }, ColorDefaults.getBackgroundColor());
        currentLayer = new PathLayer();
        rootLayer = new PathLayer();
        rootLayer.apply(document.getExtent());
        rootLayer.apply(document.getOrigin());

        int elementsCount = document.getElementCount();
        for (int i = 0; i < elementsCount; i++) {
            PathElement pathDataElement = document.getElement(i);
            // When the document holds several layers, the last one met becomes the receiving
            // layer, so later drawing lands inside it.
            if (pathDataElement instanceof PathLayer) {
                currentLayer = (PathLayer) pathDataElement;
            }
            rootLayer.add(pathDataElement);
        }
    }

    public final EmfObjectTable getObjectTable() {
        return objectTable;
    }

    public final EmfGraphicsState getCurrentState() {
        return (EmfGraphicsState) graphicsState;
    }

    /**
     * BitmapRenderer receives the source rectangle in a one-element array and may replace it; the
     * replaced rectangle is the area of the rendered image that is blended. The temporary image is
     * sized like destRect and both images are disposed whether or not blending ran; a null
     * rendered image draws nothing.
     */
    public final void drawBitmapBlended(WmfDeviceIndependentBitmap bitmap, Rectangle destRect, Rectangle srcRect, Matrix matrix, EmfBlendFunction blendFunction, int clipMode) {
        RasterImage destImage = null;
        RasterImage tempImage = null;
        try {
            Rectangle[] srcRectBuff = new Rectangle[]{srcRect};
            destImage =
                    BitmapRenderer.render(bitmap, destRect, srcRectBuff, matrix, clipMode, getCurrentState().getStretchMode());
            Rectangle destImageRect = srcRectBuff[0];

            tempImage = createTempImage(destRect);
            if (destImage != null) {
                blendImage(destImage, destImageRect, tempImage, destRect, blendFunction);
            }
        } finally {
            if (destImage != null) {
                destImage.dispose();
            }
            if (tempImage != null) {
                tempImage.dispose();
            }
        }
    }

    /**
     * Rasterizes the bitmap first, then chooses by raster-operation code how it or the selected
     * brush reaches the destination. Codes not listed in the switch draw nothing, and the rendered
     * image is disposed in every case.
     */
    public final void drawBitmapRop(WmfDeviceIndependentBitmap bitmap, int destX, int destY, int destWidth, int destHeight, int rop, int srcX, int srcY, Matrix matrix, int clipMode, int hatch) {
        Rectangle destRect = new Rectangle(destX, destY, destWidth, destHeight);
        Rectangle srcRect = new Rectangle(srcX, srcY, destWidth, destHeight);

        Rectangle[] srcRectBuff = new Rectangle[]{srcRect};
        RasterImage image = BitmapRenderer.render(bitmap, destRect, srcRectBuff, matrix, clipMode, getCurrentState().getStretchMode());
        // BitmapRenderer may replace the array entry; the new rectangle is copied back into
        // srcRect so the pattern cases below start from it.
        srcRectBuff[0].CloneTo(srcRect);

        try {
            // rop is a ternary raster operation code
            switch (rop) {
                case 0x005A0049: {
                    // The array is reset to srcRect before reuse because renderPattern can replace
                    // its entry again.
                    srcRectBuff[0] = srcRect;
                    RasterImage brushImage = renderPattern(destRect, srcRectBuff, matrix, clipMode);
                    srcRectBuff[0].CloneTo(srcRect);
                    if (brushImage != null) {
                        // The pattern image is drawn with code 0x00660046, the same code the
                        // direct-image case below passes through unchanged, then closed.
                        drawRasterImage(RectangleF.to_RectangleF(destRect), brushImage, 0x00660046);
                        brushImage.close();
                    }

                    break;
                }
                case 0x00660046:
                case 0x008800C6:
                case 0x00EE0086:
                    drawRasterImage(RectangleF.to_RectangleF(destRect), image, rop);
                    break;
                case 0x00A000C9: {
                    srcRectBuff[0] = srcRect;
                    RasterImage brushImage = renderPattern(destRect, srcRectBuff, matrix, clipMode);
                    srcRectBuff[0].CloneTo(srcRect);
                    if (brushImage != null) {
                        // Like the case above, but the pattern is drawn with 0x008800C6.
                        drawRasterImage(RectangleF.to_RectangleF(destRect), brushImage, 0x008800C6);
                        brushImage.close();
                    }

                    break;
                }
                case 0x00CC0020: {
                    // A bitmap that rendered to null is replaced by a plain brush fill of the
                    // destination.
                    if (image == null) {
                        fillWithBrush(RectangleF.to_RectangleF(destRect));
                    } else {
                        drawRasterImage(RectangleF.to_RectangleF(destRect), image, 0x00CC0020);
                    }

                    break;
                }
                case 0x00F00021:
                    fillWithBrush(RectangleF.to_RectangleF(destRect));
                    break;
            }
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    /**
     * Only bitmaps with a header go through flip handling; the point and size are taken from
     * copy() first because rotateImageIfNeeded changes the objects it is given.
     */
    public final void drawBitmapAt(WmfDeviceIndependentBitmap wmfDeviceIndependentBitmap, FloatPoint reference, FloatSize bounds, int colorUsage) {
        Stream imageStream = WmfDibStreamHelper.toStream(wmfDeviceIndependentBitmap);

        if (wmfDeviceIndependentBitmap.getHeader() != null) {
            bounds = bounds.copy();
            reference = reference.copy();
            imageStream = rotateImageIfNeeded(imageStream, bounds, reference);
        }

        ImageElement item = new ImageElement(reference, bounds, imageStream);
        item.setColorUsage(colorUsage);
        appendItem(item);
    }

    /**
     * The stream is rewound because WmfDibStreamHelper output is read from its start by the
     * loaders used later.
     */
    public final void drawBitmapClipped(WmfDeviceIndependentBitmap wmfDeviceIndependentBitmap, IntRect clipRect, FloatPoint destPoint, FloatSize destSize, int colorUsage) {

        Stream imageStream = WmfDibStreamHelper.toStream(wmfDeviceIndependentBitmap);

        imageStream.setPosition(0);

        // Flip handling runs only when the transformed destination rectangle differs from the clip
        // rectangle; a mismatch is how a negative width or height shows up here.
        if (!getCurrentState().getTransform().transformRect(new FloatRect(destPoint, destSize)).equals(FloatRect.fromIntRect(clipRect))) {
            destSize = destSize.copy();
            destPoint = destPoint.copy();
            imageStream = rotateImageIfNeeded(imageStream, destSize, destPoint);
        }

        // Sizes are made non-negative for the element even when no flip was applied, since the
        // element expects positive extents.
        destSize.setWidth(MathHelper.abs(destSize.getWidth()));
        destSize.setHeight(MathHelper.abs(destSize.getHeight()));
        ImageElement item = new ImageElement(destPoint, destSize, imageStream);
        item.setColorUsage(colorUsage);
        // Cropping to clipRect happens after the element exists so that it can swap the element's
        // stream for a cropped one.
        resizeBitmapIfNeeded(wmfDeviceIndependentBitmap, clipRect, item);
        appendItem(item);
    }

    /**
     * Each image gets its own layer carrying the transform current at the time of the call, so
     * later transform changes do not move already drawn images.
     */
    private void appendItem(ImageElement item) {
        PathLayer layer = new PathLayer();

        layer.add(item);
        layer.setTransform(this.getCurrentState().getTransform());
        this.currentLayer.add(layer);
    }

    /**
     * Replaces the element's stream with a crop to clipRect unless the clip starts at 0,0 and
     * matches the header's width and height. For example, a 100x50 bitmap with clip (0,0,100,50)
     * is left as is, while clip (10,0,40,50) is cropped. Load failures leave the stream untouched.
     */
    private static void resizeBitmapIfNeeded(WmfDeviceIndependentBitmap bitmap, IntRect clipRect, ImageElement item) {
        if (bitmap.getHeader() == null) {
            return;
        }

        boolean noResizingRequired = false;
        if (bitmap.getHeader() instanceof WmfBitmapInfoHeader) {
            WmfBitmapInfoHeader header = (WmfBitmapInfoHeader) bitmap.getHeader();
            if (clipRect.getX() == 0 && clipRect.getY() == 0
                    && clipRect.getWidth() == header.getWidth() && (clipRect.getHeight() == header.getHeight())) {
                noResizingRequired = true;
            }
        } else if (bitmap.getHeader() instanceof WmfBitmapCoreHeader) {
            WmfBitmapCoreHeader coreHeader = (WmfBitmapCoreHeader) bitmap.getHeader();
            if (clipRect.getX() == 0 && clipRect.getY() == 0
                    && clipRect.getWidth() == coreHeader.getWidth() && (clipRect.getHeight() == coreHeader.getHeight())) {
                noResizingRequired = true;
            }
        }
        if (noResizingRequired) {
            return;
        }

        // Both loaders read from the element's stream, which must be rewound first.
        Stream stream = item.getStream();
        stream.setPosition(0);

        LoadedImage rasterImage;

        try {
            // A throwing load ends the method silently; only a null result falls through to the
            // second loader below.
            rasterImage = (LoadedImage) ImageLoader.load(stream);
        } catch (Exception e) {
            return;
        }

        if (rasterImage != null) {
            IntSize imageRect = rasterImage.getSize();

            // Crops only when the clip is offset or smaller than the decoded image; a clip at 0,0
            // that is as large or larger keeps the original stream.
            if (clipRect.getX() != 0 || clipRect.getY() != 0
                    || clipRect.getWidth() < imageRect.getWidth() || (clipRect.getHeight() < imageRect.getHeight())) {
                LoadedImage cropping = ImageEditing.crop(rasterImage, clipRect);
                try {
                    MemoryStream memoryStream = new MemoryStream();
                    cropping.save(memoryStream, ImageSaveOptions.getDefault());
                    item.setStream(memoryStream);
                    memoryStream.setPosition(0);
                } finally {
                    rasterImage.dispose();
                }
            }
        } else {
            // Fallback path for images ImageLoader returned null for; the generic loader is tried
            // and a failure is logged before returning.
            RasterImage rasterImageUnsupported;
            try {
                rasterImageUnsupported = (RasterImage) Image.load(stream);
            } catch (Exception e) {
                Log.warn("Can not load the image");
                Log.error(e);
                return;
            }

            try {
                if (clipRect.getX() != 0 || clipRect.getY() != 0
                        || clipRect.getWidth() < rasterImageUnsupported.getWidth() || (clipRect.getHeight() < rasterImageUnsupported.getHeight())) {
                    MemoryStream memoryStream = ImageCropper.cropToStream(rasterImageUnsupported, RectConverter.toRectangle(clipRect), null);

                    memoryStream.setPosition(0);
                    item.setStream(memoryStream);
                }
            } finally {
                rasterImageUnsupported.close();
            }
        }
    }

    /**
     * Mirrors an image whose size has a negative component and moves the location so the same area
     * is covered with a positive size. For example, x 100 and width -40 become x 60 and width 40.
     * A non-negative size returns the input stream unchanged; otherwise the input stream is closed
     * and a new one rewound to 0 is returned.
     */
    private static Stream rotateImageIfNeeded(Stream stream, FloatSize size, FloatPoint location) {
        float magnitudeX = size.getWidth();
        float magnitudeY = size.getHeight();

        if (magnitudeX >= 0 && magnitudeY >= 0) {
            return stream;
        }

        // flip code passed to EditableImage.rotateFlip
        int flip;
        // Both axes negative selects flip code 2, only height negative selects 6, only width
        // negative selects 4; the location moves by the negative extent on each flipped axis.
        if (magnitudeX < 0 && magnitudeY < 0) {
            flip = 2;
            size.setWidth(MathHelper.abs(magnitudeX));
            size.setHeight(MathHelper.abs(magnitudeY));
            location.setY(location.getY() + magnitudeY);
            location.setX(location.getX() + magnitudeX);
        } else {
            if (magnitudeY < 0) {
                flip = 6;
                location.setY(location.getY() + magnitudeY);
                size.setHeight(MathHelper.abs(magnitudeY));
            } else {
                flip = 4;
                location.setX(location.getX() + magnitudeX);
                size.setWidth(MathHelper.abs(magnitudeX));
            }
        }

        EditableImage image;
        try {
            // The source stream is closed even if loading throws, since a fresh stream is returned
            // in its place.
            image = ImageEditing.load(stream);
        } finally {
            stream.close();
        }

        MemoryStream returnStream = new MemoryStream();
        try {
            image.rotateFlip(flip);
            image.save(returnStream, ImageSaveOptions.getDefault());
        } catch (RuntimeException ex) {
            Log.warn(StringFormatter.concat(new String[]{"RotateImageIfNeed:", ex.getMessage()}));
        } finally {
            image.dispose();
        }

        returnStream.setPosition(0);

        return returnStream;
    }

    /**
     * Lays out an EMF text record and adds it to the current layer, or, when size is true,
     * measures it and returns one rounded bounding box per drawn run (one box when unpositioned);
     * with size false the result is null. Glyph-index records are handed to drawGlyphText.
     */
    public final Rectangle[] drawText(EmfText emfText, int flip, float rotation, float paletteColors, boolean size) {
        float scalingFactorX = 1;
        float scalingFactorY = 1;

        EmfGraphicsState currentState = getCurrentState();
        int textAlign = currentState.getTextAlign();
        // Bit 0 of the text alignment means the text starts at the state's current point and that
        // point is moved to the pen position after drawing.
        boolean updateCurP = (textAlign & 1) == 1;

        PointF penXY;

        int scale;

        if (updateCurP) {
            penXY = currentState.getCurrentPoint();
            scale = 1;
        } else {
            penXY = Point.to_PointF(emfText.getReference());
            // With flip 1 and an explicit reference point, the sign of paletteColors sets scale,
            // with zero treated as 1; scale only affects the sign of the escapement rotation.
            if (flip == 1) {
                scale = MathHelper.sign(paletteColors);
                if (scale == 0) {
                    scale = 1;
                }
            } else {
                scale = 1;
            }
        }

        int options = emfText.getOptions();
        boolean hollowStyle = currentState.getBackgroundMode() == 2;
        // A background mode of 2 or option bit 0x02 adds a background rectangle under the text.
        boolean addToPath = hollowStyle || ((options & 2) == 2);

        // Option bit 0x10 with a glyph index buffer switches to glyph layout, which builds its own
        // transform.
        if ((options & 0x10) == 0x10 && emfText.getGlyphIndexBuffer() != null) {
            return drawGlyphText(emfText, penXY, scale, updateCurP, addToPath);
        }

        // A copy is changed here so the state's transform is left alone.
        PathSegment transform = currentState.getTransform().copy();
        if (flip == 1) {
            boolean needApplyTransform = false;

            float signX = ensureNonZero(transform.getScaleX());
            float signY = ensureNonZero(transform.getScaleY());

            // A negative transform scale on an axis is cancelled by mirroring the pen coordinate
            // and scaling the transform by -1 on that axis. For example, scaleX -2 and pen x 30
            // give pen x -30 and scale(-1, 1).
            if (signX < 0) {
                penXY.setX(penXY.getX() * signX);
                signX = -1;
                needApplyTransform = true;
            }

            if (signY < 0) {
                penXY.setY(penXY.getY() * signY);
                signY = -1;
                needApplyTransform = true;
            }

            if (needApplyTransform) {
                transform.scale(signX, signY);
            }
        }

        EmfLogFont font = objectTable.getSelectedFont();

        int underlineWidth = 0;
        if (font != null) {
            // The underline byte is read unsigned; any non-zero value makes the text color the
            // underline color.
            underlineWidth = 0xFF & font.getUnderline();
        }

        Pen2 fontMetrics = getFontMetrics();
        PointF currentPosition = penXY.Clone();
        boolean rtlText = (textAlign & 0x100) != 0 || ((options & 0x80) == 0x80);
        int[] dxBuffer = emfText.getDxBuffer();
        // Text counts as positioned when a dx buffer exists or charSpacing is non-zero, which
        // makes each text element range its own run.
        boolean possitioned = (dxBuffer.length > 0 || charSpacing != 0);
        String text = prepareText(emfText.getStringBuffer());
        int textLen = TextElements.count(text);

        Rectangle clip = emfText.getRectangle();
        // Alignment bits 0x18 both set apply the escapement shift from adjustForEscapement to the
        // start position.
        if ((textAlign & 0x18) == 0x18) {
            adjustForEscapement(font, fontMetrics, currentPosition);
        }

        // Option bit 0x2000 means the dx buffer holds two values per character, which measureText
        // and layoutCharacters step through in pairs.
        boolean doublePrecision = (options & 0x2000) == 0x2000;
        FloatSize fontSize = measureText(text, fontMetrics, possitioned, doublePrecision, dxBuffer);

        Rectangle[] itemsBBoxes = null;
        if (size) {
            itemsBBoxes = new Rectangle[possitioned ? textLen : 1];
        }

        PointF textTranslationPoint;

        // The aligned origin is taken from currentPosition after any escapement shift; the same
        // point is copied back into currentPosition below and becomes the TextDrawer start.
        textTranslationPoint = offsetTextOrigin(currentPosition, fontMetrics, fontSize, rtlText);

        // Escapement is divided by 10 to get the rotation about the pen point, with the sign taken
        // from penY times scale; 0 and 3600 skip rotation. For example, escapement 450 with penY
        // 100 and scale 1 rotates by -45, while penY 0 gives sign 0 and no rotation.
        if (font != null && font.getEscapement() != 0 && (font.getEscapement() != 3600)) {
            transform.rotateAt(-objectTable.getSelectedFont().getEscapement() * MathHelper.sign(penXY.getY() * scale) / 10f,
                    new FloatPoint(penXY.getX(), penXY.getY()), 0);
        }

        transform.scale(scalingFactorX, scalingFactorY);

        if (addToPath) {
            PathBuilder textPath = null;

            // A non-empty clip rectangle with non-negative width and height is used as the
            // background; otherwise the box spans from one unit left of the text origin, up by the
            // ascent, two units wider than the measured text and one line high.
            if (!clip.isEmpty() && (clip.getWidth() >= 0) && (clip.getHeight() >= 0)) {
                textPath = PathBuilder.fromRectangle(new FloatRect(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight()));
            } else {
                textPath = PathBuilder.fromRectangle(new FloatRect(
                        textTranslationPoint.getX() - 1,
                        textTranslationPoint.getY() - fontMetrics.getAscent(),
                        fontSize.getWidth() + 2,
                        fontMetrics.getLineHeight()));
            }

            textPath.setBrush(new SolidBrush2(new Color2(currentState.getBackgroundColor())));
            textPath.setTransform(transform);

            // The background is added before the text elements so the text follows it in layer
            // order.
            this.currentLayer.add((PathElement) textPath);
        }

        textTranslationPoint.CloneTo(currentPosition);

        Brush2 bgFill = getCurrentPaint();
        // The text brush is read as a solid color only when an underline is requested; otherwise
        // an empty color is passed.
        Color2 underlineColor = underlineWidth > 0 ? ((SolidBrush2) bgFill).getColor() : Color2.EMPTY;
        TextDrawer td =
                new TextDrawer(fontMetrics, bgFill, new Matrix2(underlineColor),
                        GeometryHelper.toPoint(currentPosition.Clone()).copy(), rtlText, transform, currentLayer, size);

        // Unpositioned text is one run with the measured size and no extra spacing.
        if (!possitioned) {
            Rectangle r = td.drawTextRun(text, fontSize, 0);
            if (size) {
                itemsBBoxes[0] = r;
            }
        } else {
            // The dx index is held in a one-element array so layoutCharacters can advance it
            // across runs.
            int[] indexInDxBuffer = new int[]{0};
            FloatSize rangeSize = new FloatSize();
            int itemIndex = 0;
            for (String range : TextElements.split(text)) {
                int interCharSpacing = td.layoutCharacters(range, charSpacing, dxBuffer, doublePrecision, indexInDxBuffer, rangeSize);

                Rectangle r = td.drawTextRun(range, rangeSize, interCharSpacing);
                if (size) {
                    itemsBBoxes[itemIndex++] = r;
                }
            }
        }

        // The pen position has been moved past every run by drawTextRun, so it becomes the new
        // current point.
        if (updateCurP) {
            currentState.setCurrentPoint(GeometryHelper.toPointF(td.penPosition));
        }

        return itemsBBoxes;
    }

    public final void drawTextDefault(EmfText emfText, int flip, float rotation, float paletteColors) {
        drawText(emfText, flip, rotation, paletteColors, false);
    }

    /**
     * Builds the glyph text matrix: the current transform is moved by the alignment offsets, then
     * every negative scale is made positive while the reference point is mirrored, and the result
     * is rotated by the selected font's escapement around the aligned reference point. reference
     * is an in-out one-element array whose point is replaced by the mirrored one.
     */
    protected final PathSegment buildTextTransform(PointF[] reference, FloatSize textBounds, Pen2 fontMetrics, int scale) {
        PathSegment transform = getCurrentState().getTransform().copy();
        float xAlignDelta = -getHorizontalAlignOffset(textBounds);
        float yAlignDelta = MathHelper.sign(transform.getScaleY()) * getVerticalAlignOffset(fontMetrics);
        transform.translate(xAlignDelta, yAlignDelta, 0);

        float[] transformData = transform.getElements();
        // signs of the scale and translation components
        float[] signs = {MathHelper.sign(transformData[0]), MathHelper.sign(transformData[3]),
                MathHelper.sign(transformData[4]), MathHelper.sign(transformData[5])};
        // A translation sign is kept only when the matching scale is negative; otherwise it
        // becomes 1, so translation is flipped only on a mirrored axis. For example, elements (-2,
        // 0, 0, 3, 50, 20) give signs (-1, 1, 1, 1) and the matrix (2, 0, 0, 3, 50, 20).
        signs[2] = signs[0] < 0 ? signs[2] : 1.0f;
        signs[3] = signs[1] < 0 ? signs[3] : 1.0f;

        reference[0] = new PointF(signs[0] * reference[0].getX(), signs[1] * reference[0].getY());

        PathSegment textMatrix = new PathSegment(signs[0] * transformData[0],
                transformData[1],
                transformData[2],
                signs[1] * transformData[3],
                signs[2] * transformData[4],
                signs[3] * transformData[5]);

        // The same escapement formula as drawText applies, and this call reads the selected font
        // directly.
        textMatrix.rotateAt(-objectTable.getSelectedFont().getEscapement() * MathHelper.sign(reference[0].getY() * scale) / 10f,
                new FloatPoint(reference[0].getX() + getHorizontalAlignOffset(textBounds), reference[0].getY() - getVerticalAlignOffset(fontMetrics)), 0);
        return textMatrix;
    }

    /**
     * Alignment bits masked by 6: value 2 shifts by the full text width, value 6 by half of it,
     * anything else by nothing.
     */
    private float getHorizontalAlignOffset(FloatSize textBounds) {
        switch (6 & getCurrentState().getTextAlign()) {
            case 2:
                return textBounds.getWidth();
            case 6:
                return textBounds.getWidth() / 2f;
            default:
                // Left align
                return 0;
        }
    }

    public final void setCharSpacing(int value) {
        charSpacing = value;
    }


    /**
     * Alignment bits masked by 0x18: value 0 shifts down by the ascent, value 8 up by the descent,
     * and other values leave the baseline unchanged.
     */
    private float getVerticalAlignOffset(Pen2 fontMetrics) {
        switch (0x18 & getCurrentState().getTextAlign()) {
            case 0:
                return fontMetrics.getAscent();
            case 8:
                return -fontMetrics.getDescent();
            default:
                return 0;
        }
    }

    /**
     * Walks the point types and builds line and cubic segments from the state's current point,
     * which ends at the last point used. While a path is being recorded the segments go into the
     * recorded path; otherwise they are added as a new element.
     */
    public final void drawPath(PointF[] pathPoints, byte[] types, boolean calcBounds) {

        ShapePath cubicPath;
        if (recordingPath) {
            preparePath();
            cubicPath = recordedPath;
        } else {
            cubicPath = new ShapePath();
        }

        PointF currentPoint = getCurrentState().getCurrentPoint();
        for (int i = 0; i < types.length; i++) {
            byte type = types[i];
            // This test must come before the single-bit tests because a type with both 0x02 and
            // 0x04 set would match them too; it only moves the current point.
            if ((type & 0x06) == 0x06) {
                pathPoints[i].CloneTo(currentPoint);
            } else if ((type & 0x02) == 0x02) {
                cubicPath.addLine(GeometryHelper.toPoint(currentPoint), GeometryHelper.toPoint(pathPoints[i]));
                pathPoints[i].CloneTo(currentPoint);
                // Bit 0x01 on a line or curve stops processing, so later points are ignored.
                if ((type & 0x01) == 0x01) {
                    break;
                }
            } else if ((type & 0x04) == 0x04) {
                // A curve needs this point and the next two, all typed exactly 0x04; for example,
                // types {4, 4, 4} form one curve and i jumps past the two control points.
                boolean validBezier = i + 2 < types.length && types[i + 1] == 0x04 && types[i + 2] == 0x04;
                if (validBezier) {
                    cubicPath.addBezier(GeometryHelper.toPoints(new PointF[]{currentPoint, pathPoints[i], pathPoints[i + 1], pathPoints[i + 2]}));
                    pathPoints[i + 2].CloneTo(currentPoint);
                    i += 2;
                    if ((type & 0x01) == 0x01) {
                        break;
                    }
                } else {
                    // An incomplete curve raises EmfException only when calcBounds is true;
                    // otherwise the point is skipped.
                    if (calcBounds) {
                        throw new EmfException("Invalid EmfPointEnum value, PT_BEZIERTO expected.");
                    }
                }
            }
        }

        getCurrentState().setCurrentPoint(currentPoint);

        if (!recordingPath) {
            addElement(cubicPath);
        }
    }

    /**
     * The region is converted with the current transform; a null conversion draws nothing,
     * otherwise it is filled with the brush at pathIndex.
     */
    public final void drawRegionPath(EmfRegionData pathRegion, int pathIndex) {
        ClipRegion region = RegionConverter.toRegion(pathRegion, getCurrentState().getTransform());
        if (region != null) {
            PathBuilder path = FontTableReader.toFontTable(region);
            path.setBrush(getBrushByIndex(pathIndex));
            currentLayer.add((PathElement) path);
        }
    }

    /**
     * Each region rectangle becomes one 8-point polygon: its four corners and then the same
     * corners pushed out by sizeX and sizeY. For example, rectangle (0,0)-(10,10) with size 2,2
     * adds the outer corners (-2,-2) to (12,12).
     */
    public final void drawRegionBorder(int sizeX, int sizeY, EmfRegionData regionData, int brushIndex) {
        Brush2 borderBrush = getBrushByIndex(brushIndex);
        PathBuilder builder = new PathBuilder();
        builder.setBrush(borderBrush);


        ShapePath path = new ShapePath();
        for (Rectangle region : regionData.getData()) {
            // The array is created with initialized PointF entries so the setters below have
            // objects to write to.
            PointF[] points = (PointF[]) ArrayHelper.initialize(ArrayHelper.newArray(TypeChecks.typeOf(PointF.class), 8));
            points[0].setX(region.getLeft());
            points[0].setY(region.getTop());

            points[1].setX(region.getRight());
            points[1].setY(region.getTop());

            points[2].setX(region.getRight());
            points[2].setY(region.getBottom());

            points[3].setX(region.getLeft());
            points[3].setY(region.getBottom());

            points[4].setX(region.getLeft() - sizeX);
            points[4].setY(region.getTop() - sizeY);

            points[5].setX(region.getRight() + sizeX);
            points[5].setY(region.getTop() - sizeY);

            points[6].setX(region.getRight() + sizeX);
            points[6].setY(region.getBottom() + sizeY);

            points[7].setX(region.getLeft() - sizeX);
            points[7].setY(region.getBottom() + sizeY);

            path.addPolygon(GeometryHelper.toPoints(points));
        }
        builder.addPath(path);
        addElement(builder);
    }

    /**
     * Pending drawing is flushed before the clip changes so earlier output is not cut by the new
     * clip; the rectangle is transformed and merged with mode 4.
     */
    public final void fillRectangle2(Rectangle rect) {
        flushPending();
        ClipCombiner.combine(getCurrentState(), 4,
                GeometryHelper.toRegion(GeometryHelper.toRect(rect), getCurrentState().getTransform()));
    }

    /**
     * Same as fillRectangle2 with mode 1; a RuntimeException from the merge is logged and not
     * rethrown.
     */
    public final void invertRectangle(Rectangle rect) {
        flushPending();

        try {
            ClipCombiner.combine(getCurrentState(), 1,
                    GeometryHelper.toRegion(GeometryHelper.toRect(rect), getCurrentState().getTransform()));
        } catch (RuntimeException ex) {
            Log.error(ex);
        }
    }

    /**
     * The region is merged untransformed, with the mode derived from brushIndex by RegionModes.
     */
    public final void fillRegion(int brushIndex, EmfRegionData regionData) {
        flushPending();
        ClipCombiner.combine(getCurrentState(), RegionModes.fromEmf(brushIndex),
                RegionConverter.toRegion(regionData, null));
    }

    /**
     * Closes the recorded path and merges it into the clip; with no completed path it does
     * nothing. The field is cleared before flushing, so the path is used once.
     */
    public final void endPathDrawing(int brushId) {
        if (completedPath == null) {
            return;
        }

        endPath(true);

        PathBuilder path = completedPath;
        completedPath = null;

        flushPending();

        ClipCombiner.combinePath(getCurrentState(), RegionModes.fromEmf(brushId), path);
    }

    public final void clearClip() {
        getCurrentState().setClip((ClipRegion) null);
    }

    /**
     * Moves an existing clip by the offset scaled with the transform's scale only. For example,
     * offset (5, 3) with scales (2, -1) moves it by (10, -3); without a clip nothing happens.
     */
    public final void translateRegion(int ePointX, int ePointY) {
        ClipRegion clipRegion = graphicsState.getClip();
        if (clipRegion != null) {
            flushPending();

            PathSegment matrix = graphicsState.getTransform();
            clipRegion.offset(ePointX * matrix.getScaleX(), ePointY * matrix.getScaleY());

            graphicsState.setClip(clipRegion);
        }
    }

    /**
     * Adds the region rectangles as one filled path using the selected brush.
     */
    public final void setClipRegion(EmfRegionData r) {
        PathBuilder path = new PathBuilder();
        path.setBrush(getBrushSource());

        ShapePath subpath = new ShapePath();
        for (Rectangle rec : r.getData()) {
            subpath.addRectangle(FloatRect.fromIntRect(GeometryHelper.toRect(rec)));
        }

        path.addPath(subpath);
        addElement(path);
    }

    /**
     * Runs the alpha-blend processor over the source pixels from 0,0 to the source rectangle's
     * size, writing into tempImage, which is then drawn at destRect with code 0x00CC0020.
     */
    private void blendImage(RasterImage image, Rectangle srcRect, RasterImage tempImage, Rectangle destRect, EmfBlendFunction blendFunction) {
        AlphaBlendProcessor processor = new AlphaBlendProcessor(tempImage, blendFunction);

        PixelProcessor cachedBitmap = PixelProcessor.getInstance();
        // The cache key combines the processor and image hash codes.
        cachedBitmap.load(image, cachedBitmap.hashCode() ^ image.hashCode());
        cachedBitmap.process(image, new Rectangle(0, 0, srcRect.getWidth(), srcRect.getHeight()), processor);

        drawRasterImage(RectangleF.to_RectangleF(destRect), tempImage, 0x00CC0020);
    }

    /**
     * Pushes the current state and continues on a copy, saves the object table, and opens a nested
     * layer so drawing until the matching restore stays grouped.
     */
    public final void saveDC() {
        graphicsStack.push(getCurrentState());
        graphicsState = getCurrentState().copy();
        objectTable.save();

        savedStates.push(currentLayer);

        PathLayer newRoot = new PathLayer();
        currentLayer.add(newRoot);
        currentLayer = newRoot;
    }

    /**
     * A negative count pops that many levels, so -2 restores the state saved two saveDC calls ago.
     * A positive count is an absolute level: with 3 saved levels, 1 discards two and restores the
     * first. Zero throws, and a positive count with nothing saved does nothing.
     */
    public final void restoreDC(int nSavedDC) {
        if (nSavedDC == 0) {
            throw new ArgumentOutOfRangeException("savedDC", "This value must be nonzero.");
        }

        // Pending drawing is finished first so it ends up in the layer being left.
        finishPendingDrawing();

        int toRestore = nSavedDC;
        // The loop pops once per unit, so it assumes at least that many saved levels.
        if (nSavedDC < 0) {
            do {
                currentLayer = savedStates.pop();
                objectTable.restore();
                graphicsState = graphicsStack.pop();
            } while (++toRestore < 0);
        } else {
            if (savedStates.size() == 0) {
                return;
            }

            // Deeper levels are discarded without restoring their layer or state.
            while (savedStates.size() > nSavedDC) {
                savedStates.pop();
                objectTable.restore();
                graphicsStack.pop();
            }

            currentLayer = savedStates.pop();
            objectTable.restore();
            graphicsState = graphicsStack.pop();
        }
    }

    /**
     * The temporary image has only the width and height of bounds; its position is not used.
     */
    public static RasterImage createTempImage(Rectangle bounds) {
        return new BlankRasterImage(null, bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Pen used for strokes; ROP2 value 11 gives an invisible pen of width -1, otherwise the
     * selected pen with the background color.
     */
    @Override
    public Matrix2 getBrush() {
        if (getCurrentState().getRop2() == 11) {
            return new Matrix2(Color2.INVISIBLE, -1);
        }

        return PenFactory.create(this.objectTable.getSelectedPen(), getCurrentState().getBackgroundColor());
    }

    @Override
    public Matrix2 getFillBrush() {
        return getBrush();
    }

    /**
     * Builds the fill brush from the selected object: a logical brush uses the background and text
     * colors, a pattern brush uses the current transform. No selection or any other object type
     * gives null.
     */
    @Override
    public Brush2 getBrushSource() {
        MetaObject brush = objectTable.getSelectedBrush();
        if (brush == null) {
            return null;
        }

        EmfLogBrushEx brushInfo = null;
        PatternBrushObject patternBrush = null;

        if ((brushInfo = TypeChecks.asType(brush, EmfLogBrushEx.class)) != null) {
            return BrushFactory.fromLogBrush(brushInfo, getCurrentState().getBackgroundColor(), getCurrentState().getTextColor());
        }

        if ((patternBrush = TypeChecks.asType(brush, PatternBrushObject.class)) != null) {
            return BrushFactory.fromPattern(patternBrush, MatrixConverter.convert(getCurrentState().getTransform()));
        }

        return null;
    }

    /**
     * The object at brushId is cast to EmfLogBrushEx, so another type there throws
     * ClassCastException.
     */
    protected final Brush2 getBrushByIndex(int brushId) {
        return BrushFactory.fromLogBrush((EmfLogBrushEx) objectTable.getObject(brushId), getCurrentState().getBackgroundColor(), getCurrentState().getTextColor());
    }

    /**
     * Metrics are created from the selected font on each call, so font changes apply at once.
     */
    @Override
    public Pen2 getFontMetrics() {
        return FontFactory.create(objectTable.getSelectedFont());
    }

    @Override
    public Brush2 getCurrentPaint() {
        return new SolidBrush2(new Color2(getCurrentState().getTextColor()));
    }

    /**
     * Turns the selected brush into an image for pattern raster operations: a solid brush becomes
     * a 1x1 bitmap stretched by BitmapRenderer like any bitmap, and an image brush with data is
     * tiled over a new image of the destination size. Other brushes, or an image brush without
     * data, give null.
     */
    private RasterImage renderPattern(Rectangle destRect, Rectangle[] srcRect, Matrix matrix, int clipMode) {
        Brush2 brush = getBrushSource();
        if (TypeChecks.isInstance(brush, SolidBrush2.class)) {
            // 1x1 24-bit bitmap filled with the brush color
            WmfDeviceIndependentBitmap bitmap = new WmfDeviceIndependentBitmap();
            WmfBitmapInfoHeader bitmapHeader = new WmfBitmapInfoHeader();
            bitmapHeader.setBitCount((short) 24);
            bitmapHeader.setColorUsed(0);
            bitmapHeader.setHeight(1);
            bitmapHeader.setWidth(1);
            bitmapHeader.setPlanes((short) 1);
            bitmapHeader.setHeaderSize(40);
            bitmap.setHeader(bitmapHeader);
            Color2 brushColor = ((SolidBrush2) brush).getColor();
            // DIB pixel bytes are stored blue, green, red, matching the 24-bit header above.
            bitmap.setAData(
                    new byte[]{(byte) brushColor.getB(),
                            (byte) brushColor.getG(),
                            (byte) brushColor.getR()});

            return BitmapRenderer.render(bitmap, destRect, srcRect, matrix, clipMode,
                    getCurrentState().getStretchMode());
        }
        if (TypeChecks.isInstance(brush, ImageBrush.class)) {
            ImageBrush texture = (ImageBrush) brush;
            if (texture.getImageData() != null) {
                MemoryStream stream = new MemoryStream(texture.getImageData());
                BmpImage destImage;
                try {
                    Image textureImage = Image.load(stream);
                    try {
                        // The destination image is closed only if tiling throws; on success it is
                        // returned and the caller must close it.
                        boolean failed = true;
                        BmpImage image = new BmpImage(destRect.getWidth(), destRect.getHeight());
                        try {
                            TextureBrush textureBrush = new TextureBrush(textureImage, textureImage.getBounds());
                            new Graphics(image).fillRectangle(textureBrush, destRect);
                            failed = false;
                            destImage = image;
                        } finally {
                            if (failed) {
                                image.close();
                            }
                        }
                    } finally {
                        textureImage.close();
                    }
                } finally {
                    stream.dispose();
                }
                return destImage;
            }
        }
        return null;
    }

    /**
     * Lays out glyph indices as a layer, measures it, moves it by the text transform and
     * optionally puts a background rectangle under it with the same transform. Returns one rounded
     * bounding box and, when asked, sets the current point to the measured end point.
     */
    private Rectangle[] drawGlyphText(EmfText emfText, PointF ePoint, int scale, boolean updateCurP, boolean addToPath) {
        EmfLogFont font = objectTable.getSelectedFont();
        int underlineWidth = 0;
        if (font != null) {
            underlineWidth = 0xFF & font.getUnderline();
        }

        Pen2 fontMetrics = getFontMetrics();
        Brush2 bgFill = getCurrentPaint();
        Color2 underlineColor = underlineWidth > 0 ? ((SolidBrush2) bgFill).getColor() : Color2.EMPTY;
        PointF currentPosition = ePoint.Clone();
        EmfGraphicsState currentState = getCurrentState();

        PathLayer glyphList = GlyphLayout.build(emfText.getGlyphIndexBuffer(),
                fontMetrics,
                fontMetrics.getSize(),
                new Matrix2(underlineColor),
                bgFill,
                GeometryHelper.toPoint(currentPosition));

        BoundsCalculator boundsCalculator = new BoundsCalculator();
        FloatRect bounds = boundsCalculator.measure((PathElement) glyphList);

        // The transform is multiplied into the layer's own transform rather than replacing it.
        PathSegment matrix = buildTextTransform(new PointF[]{currentPosition}, bounds.getSize(), fontMetrics, scale);
        glyphList.getTransform().multiply(matrix, 1);

        if (addToPath) {
            PathBuilder rectPath = PathBuilder.fromRectangle(bounds);

            rectPath.setBrush(new SolidBrush2(new Color2(currentState.getBackgroundColor())));
            rectPath.setTransform(glyphList.getTransform().copy());

            currentLayer.add((PathElement) rectPath);
        }
        currentLayer.add(glyphList);

        if (updateCurP) {
            currentState.setCurrentPoint(GeometryHelper.toPointF(boundsCalculator.getEndPoint()));
        }

        return new Rectangle[]{Rectangle.round(GeometryHelper.toRectangleF(bounds))};
    }

    /**
     * Gives the sign of a value with zero mapped to 1, for example -3.5 gives -1 and 0 gives 1.
     */
    private static float ensureNonZero(float value) {
        float sign = MathHelper.sign(value);
        return (sign != 0 ? sign : 1);
    }

    /**
     * Moves the reference point by the alignment offsets; the horizontal shift is subtracted for
     * left-to-right text and added for right-to-left. For example, centered text 80 wide at x 100
     * starts at x 60 left to right, or 140 right to left.
     */
    private PointF offsetTextOrigin(PointF reference, Pen2 paint, FloatSize textSize, boolean rtlText) {
        float xOffset = getHorizontalAlignOffset(textSize);
        xOffset *= (rtlText ? 1 : -1);
        float yOffset = getVerticalAlignOffset(paint);

        return new PointF(reference.getX() + xOffset, reference.getY() + yOffset);
    }

    /**
     * Returns the metrics size for unpositioned text. With positioning, the width is the sum of dx
     * values plus charSpacing when the buffer covers the text, or the sum of range widths plus
     * charSpacing otherwise.
     */
    private FloatSize measureText(String text, Pen2 paint, boolean hasPositioning, boolean doublePrecision, int[] dxBuffer) {
        FloatSize size = paint.measureString(text);
        if (!hasPositioning) {
            return size;
        }

        int biggest = 0;
        int length = text.length();
        // In double-precision mode the index steps by two: even entries add to the width and the
        // largest following entry becomes the height. For example, text of length 4 with dx {10,
        // 3, 12, 5} and no spacing gives width 22 and height 5.
        if (length <= dxBuffer.length) {
            int spaceWidth = 0;

            for (int i = 0; i < length; i++) {
                spaceWidth += dxBuffer[i] + charSpacing;
                if (doublePrecision) {
                    if (i + 1 < dxBuffer.length) {
                        biggest = Math.max(biggest, dxBuffer[i + 1]);
                    }
                    i++;
                }
            }

            size.setWidth(spaceWidth);
        } else {
            float spaceWidth = 0;

            for (String range : TextElements.split(text)) {
                spaceWidth += paint.getStringWidth(range) + charSpacing;
            }

            size.setWidth(spaceWidth);
        }

        if (doublePrecision && biggest > 0) {
            size.setHeight(biggest);
        }

        return size;
    }

    /**
     * For escapement beyond plus or minus 900, excluding 0 and 3600, the point moves up by how
     * much the line height exceeds the font size. For example, line height 14, size 12 and
     * escapement 1800 lower y by 2.
     */
    private static void adjustForEscapement(EmfLogFont font, Pen2 paint, PointF dr) {
        if (font == null) {
            return;
        }

        int escapementAngle = font.getEscapement();
        int absAngle = Math.abs(escapementAngle);
        float bBoxDif = Math.max(0, paint.getLineHeight() - paint.getSize());
        // Detect rotated emf for additional vertical shift.
        if (absAngle != 0 && absAngle != 3600 && bBoxDif != 0) {
            if (escapementAngle > 900 || escapementAngle < -900) {
                dr.setY(dr.getY() - bBoxDif);
            }
        }
    }

    /**
     * Writes successive text runs into one layer, sharing a pen position that each run moves
     * forward, so runs must be drawn in reading order.
     */
    private static final class TextDrawer {
        private final Pen2 metrics;
        private final Brush2 fill;
        private final Matrix2 fillColor;
        private final FloatPoint penPosition;
        private final boolean rightToLeft;
        private final PathSegment transform;
        private final PathLayer drawList;
        private final boolean measureOnly;

        public TextDrawer(Pen2 pen, Brush2 fill, Matrix2 fillColor, FloatPoint penPosition, boolean rightToLeft,
                          PathSegment transform, PathLayer preprocessedList, boolean measureOnly) {
            this.metrics = pen;
            this.fill = fill;
            this.fillColor = fillColor;
            this.penPosition = penPosition;
            this.rightToLeft = rightToLeft;
            this.transform = transform;
            this.drawList = preprocessedList;
            this.measureOnly = measureOnly;
        }

        /**
         * Measures a range and, when dx values remain, replaces its width with their sum plus
         * charSpacing per character. The return value is the difference from the measured width,
         * for example dx sum 50 over a measured 40 gives 10. The shared index moves past the
         * values used.
         */
        private int layoutCharacters(String range, int charSpacing, int[] dxBuffer, boolean doublePrecision, int[] indexInDxBuffer, FloatSize rangeSize) {
            metrics.measureString(range).copyTo(rangeSize);
            rangeSize.setWidth(rangeSize.getWidth() + charSpacing);
            int interCharSpacing = charSpacing;

            int index = indexInDxBuffer[0];
            if (dxBuffer.length > index) {
                int width = 0;
                int step = doublePrecision ? 2 : 1;
                int len = range.length();

                for (int i = 0; i < len && index + i < dxBuffer.length; i += step) {
                    width += dxBuffer[index + i] + charSpacing;
                }

                interCharSpacing = Math.round(width - rangeSize.getWidth());
                rangeSize.setWidth(width);

                // In double-precision mode the odd entries give the height and the index moves by
                // twice the range length, once here and once below.
                if (doublePrecision) {
                    int heightSum = 0;
                    int secondOffset = index + 1;
                    for (int i = 0; i < len && secondOffset + i < dxBuffer.length; i += 2) {
                        heightSum += Math.max(0, dxBuffer[secondOffset + i]);
                    }

                    rangeSize.setHeight(heightSum);
                    index += len;
                }

                index += len;
            }

            indexInDxBuffer[0] = index;
            return interCharSpacing;
        }

        /**
         * Creates a text element at the pen position with a copy of the transform, then either
         * adds it to the layer or, in measure-only mode, returns its transformed bounds rounded to
         * integers. Either way the pen moves by the range width, left for right-to-left text.
         */
        private Rectangle drawTextRun(String text, FloatSize rangeSize, int interCharSpacing) {
            Rectangle placedBounds = null;

            TextElement drawItem = new TextElement(metrics, fill, fillColor, penPosition, text, rangeSize, interCharSpacing);

            drawItem.setRightToLeft(rightToLeft);
            drawItem.setTransform(transform.copy());

            if (!measureOnly) {
                drawList.add(drawItem);
            } else {
                FloatRect itemBounds = drawItem.getBounds();
                PathSegment matrix = drawItem.getTransform();
                if (matrix != null && !matrix.isIdentity()) {
                    itemBounds = normalizeRect(matrix.transformRect(itemBounds));
                }

                placedBounds = new Rectangle(TypeChecks.toInt(MathHelper.round(itemBounds.getX())),
                        TypeChecks.toInt(MathHelper.round(itemBounds.getY())),
                        TypeChecks.toInt(MathHelper.round(itemBounds.getWidth())),
                        TypeChecks.toInt(MathHelper.round(itemBounds.getHeight())));
            }

            penPosition.setX(penPosition.getX() + (rightToLeft ? -1 : 1) * rangeSize.getWidth());

            return placedBounds;
        }

        /**
         * Reorders corners so width and height are non-negative after a mirroring transform, for
         * example right 10 and left 30 become left 10 and right 30.
         */
        private static FloatRect normalizeRect(FloatRect rect) {
            FloatPoint location = rect.getLocation();
            FloatPoint locationEx = new FloatPoint(rect.getRight(), rect.getBottom());

            return FloatRect.fromLTRB(Math.min(location.getX(), locationEx.getX()),
                    Math.min(location.getY(), locationEx.getY()),
                    Math.max(location.getX(), locationEx.getX()),
                    Math.max(location.getY(), locationEx.getY()));
        }
    }
}
