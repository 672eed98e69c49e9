/*
 * Turns a texture brush into a tiling pattern for PDF output. The constructor renders the brush
 * image through a native texture brush that carries color-remap and opacity attributes. It then
 * encodes the image bytes, runs the context's optional image filter, and records the image size,
 * brush transform and tile steps. The native brush and the encoder are disposed in finally blocks
 * on every path. Later, writeToPdf adds the image to the pattern content and hands off to the base
 * writer. writeDictionary emits the pattern entries, the resources and the content stream from
 * that state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting2.ImageEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.ITextureBrush;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeTextureBrush;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorMap2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorMatrix2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageAttributes2;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

/**
 * Class for tiling Acrobat pattern processing.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern")
public class PdfTilingPattern extends PdfPattern {
    /**
     * Tiling pattern with colored content. 
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.PaintType")
    private final static int PAINT_TYPE = 1;
    
    /**
     * Tiling type of the pattern.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.TilingType")
    private final static int TILING_TYPE = 3;

    /**
     * Transformation matrix for the brush.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.mBrushTransform")
    private Matrix2 brushTransform2;
    
    /**
     * Height.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.mHeight")
    private int height;
    
    /**
     * Image bytes.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.mImageBytes")
    private byte[] imageBytes;
    
    /**
     * Flag indicating whether should reverse the rows in the image.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.mIsReverseRows")
    private boolean isReverseRows;
    
    /**
     * Width.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.mWidth")
    private int width;
    
    /**
     * Step along the axis X.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.xStep")
    private int xStep;
    
    /**
     * Step along the axis Y.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.yStep")
    private int yStep;

    /**
     * Gets the transformation matrix for the brush.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.BrushTransform")
    protected Matrix2 getBrushTransform() {
        // Holds the matrix built from the brush transform in the constructor.
        return this.brushTransform2;
    }

    /**
     * Gets the type of the pattern.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.PatternType")
    protected int getPatternType() {
        // A fixed value that does not depend on the brush.
        return 1;
    }

    /**
     * Creates the instance of PdfTilingPattern.
     * 
     * @param pdfContext
     *            Acrobat context
     * @param brush
     *            typical brush
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.#ctor(PdfContext,ITextureBrush)")
    public PdfTilingPattern(PdfContext pdfContext, ITextureBrush brush) {
        super(pdfContext);
        // Color map, opacity, image area, transform and wrap mode are all applied here; the outer
        // finally disposes the result.
        NativeTextureBrush nativeBrush = createTextureBrush(brush);
        try {
            // The encoder receives both the rendered native image and the brush's raw bytes.
            ImageEncoder encoder = new ImageEncoder(
                    this.context.getGraphicsFactory(),
                    (Bitmap2)nativeBrush.getImage(),
                    brush.getImage());
            try {
                // When the encoder reports format 4, the brush's original bytes are kept as they
                // are. Any other format is re-saved in format 5 into memory and read back as
                // bytes.
                if (encoder.getFormat() == 4) {
                    this.imageBytes = brush.getImage();
                } else {
                    MemoryStream2 memoryStream = new MemoryStream2();
                    encoder.save(memoryStream, 5);
                    this.imageBytes = ByteWriter.toByteArray(memoryStream);
                }

                // Filtering runs on whichever bytes were chosen above, and the result replaces
                // them.
                this.imageBytes = applyImageFilters(this.imageBytes);

                // These dimensions feed the BBox entry, the image rectangle in writeToPdf, and the
                // tile steps below.
                this.width = encoder.getWidth();
                this.height = encoder.getHeight();
                // Always true here; it is passed to addImage when the content is written.
                this.isReverseRows = true;
                this.brushTransform2 = this.context.getGraphicsFactory().createMatrix(brush.getTransformationMatrix());
                // For wrap mode 4, each step is twice the larger of the page size and the image
                // size. A 595-wide page with a 100-wide image gives max(595,100)*2 = 1190 for
                // xStep.
                if (brush.getWrapMode() == 4) {
                    this.xStep = TypeCast.toInt32(MathHelper.max(
                            pdfContext.getDevice().getPageSize().getWidth(),
                            (float)this.width) * 2.0F, 13);
                    this.yStep = TypeCast.toInt32(MathHelper.max(
                            pdfContext.getDevice().getPageSize().getHeight(),
                            (float)this.height) * 2.0F, 13);
                } else {
                    // In every other wrap mode the steps equal the image size, so tiles sit edge
                    // to edge.
                    this.xStep = this.width;
                    this.yStep = this.height;
                }
            } finally {
                if (encoder != null) {
                    encoder.dispose();
                }
            }
        } finally {
            if (nativeBrush != null) {
                nativeBrush.dispose();
            }
        }
    }

    /**
     * Applies the image filters of the context options to the image.
     *
     * @param imageData
     *            image bytes to apply the filters
     * @return image bytes with filters
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.ApplyImageFilters(byte[])")
    private byte[] applyImageFilters(byte[] imageData) {
        // Both the enabled flag and a non-null filter are required; otherwise the bytes are
        // returned unchanged.
        if (getContext().getImageOptions().isFilterEnabled()
                && getContext().getImageOptions().getFilter() != null) {
            ImageEncoder encoder = new ImageEncoder(this.context.getGraphicsFactory(), imageData);
            try {
                encoder.applyFilter(this.context.getGraphicsFactory().createImageFilter(getContext()
                        .getImageOptions().getFilter().toNative()));
                MemoryStream2 memoryStream = new MemoryStream2();
                try {
                    // The output keeps format 4 when the input reports it and uses format 5
                    // otherwise. Unlike the constructor, this path re-saves format 4 data instead
                    // of passing it through.
                    if (encoder.getFormat() == 4) {
                        encoder.save(memoryStream, 4);
                    } else {
                        encoder.save(memoryStream, 5);
                    }
                    // The filtered bytes replace the parameter value, which is what gets returned.
                    imageData = memoryStream.toArray();
                } finally {
                    if (memoryStream != null) {
                        memoryStream.dispose();
                    }
                }
            } finally {
                if (encoder != null) {
                    encoder.dispose();
                }
            }
        }

        return imageData;
    }
    
    /**
     * Creates the texture brush.
     * 
     * @param brush
     *            typical brush
     * @return native texture brush
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.CreateTextureBrush(ITextureBrush)")
    private static NativeTextureBrush createTextureBrush(ITextureBrush brush) {
        // The attributes must be filled before the native brush is built from them.
        ImageAttributes2 imageAttributes = new ImageAttributes2();
        setColorMap(brush, imageAttributes);
        setOpacity(brush, imageAttributes);
        // The image is decoded from the brush's raw bytes.
        NativeImage nativeImage = NativeImage.fromStream(new MemoryStream2(brush.getImage()));
        // An empty brush area is widened to the whole image.
        RectangleF2 imageArea = getImageArea(brush, nativeImage).copy();
        NativeTextureBrush nativeBrush =
                new NativeTextureBrush(nativeImage, imageArea.copy(), imageAttributes);
        // The native brush takes on the same transform and wrap mode as the source brush.
        nativeBrush.setTransform(brush.getTransformationMatrix());
        nativeBrush.setWrapMode(brush.getWrapMode());
        return nativeBrush;
    }
    
    /**
     * Gets the image area of the brush.
     * 
     * @param brush
     *            typical brush
     * @param nativeImage
     *            native image
     * @return image area
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.GetImageArea(ITextureBrush,System.Drawing.Image)")
    private static RectangleF2 getImageArea(
            ITextureBrush brush,
            NativeImage nativeImage) {
        
        // An empty area stands for the full image: a 64x32 image gives (0,0,64,32); any non-empty
        // area is used as given.
        return RectangleF2.areEqual(
                brush.getImageArea(),
                RectangleF2.EMPTY)
                ? new RectangleF2(0.0F, 0.0F, nativeImage.getWidth(), nativeImage.getHeight())
                : brush.getImageArea();
    }

    /**
     * Sets the color map for the image attributes of the brush.
     * 
     * @param brush
     *            typical brush
     * @param imageAttributes
     *            brush image attributes
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.SetColorMap(ITextureBrush,ImageAttributes)")
    private static void setColorMap(
            ITextureBrush brush,
            ImageAttributes2 imageAttributes) {
        // Without a color map, no remap table is set.
        if (brush.getColorMap() == null) {
            return;
        }
        
        // Entries come in pairs, old color at the even index and new color at the odd one. Integer
        // division drops an unpaired last entry, so a length of 5 yields 2 maps.
        ColorMap2[] colorMaps = new ColorMap2[brush.getColorMap().length / 2];
        for (int i = 0; i < colorMaps.length; i++) {
            ColorMap2 colorMap = new ColorMap2();
            colorMap.setOldColor(
                    brush.getColorMap()[i * 2].toNative()
                    );
            colorMap.setNewColor(
                    brush.getColorMap()[i * 2 + 1].toNative()
                    );
            colorMaps[i] = colorMap;
        }
        imageAttributes.setRemapTable(colorMaps);
    }
    
    /**
     * Sets the opacity to the image attributes of the brush.
     * 
     * @param brush
     *            typical brush
     * @param imageAttributes
     *            brush image attributes
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.SetOpacity(ITextureBrush,ImageAttributes)")
    private static void setOpacity(
            ITextureBrush brush,
            ImageAttributes2 imageAttributes) {
        // -Float.MAX_VALUE marks an unset opacity, and then no color matrix is added.
        if (brush.getOpacity() == -Float.MAX_VALUE) {
            return;
        }
        
        ColorMatrix2 colorMatrix = new ColorMatrix2();
        colorMatrix.setElement(3, 3, brush.getOpacity());
        imageAttributes.setColorMatrix(colorMatrix, 0, 1);
    }

    /**
     * Writes contents to the specified dictionary.
     * 
     * @param dslObjectWriter
     *            writer for the objects
     */
    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.WriteDictionary(PdfIndirectObjectWriter)")
    public void writeDictionary(PdfIndirectObjectWriter dslObjectWriter) {
        // Base entries are written first, followed by this pattern's keys; the literals 1 and 3
        // match PAINT_TYPE and TILING_TYPE.
        super.writeDictionary(dslObjectWriter);
        dslObjectWriter.writeEntry("/PaintType", 1);
        dslObjectWriter.writeEntry("/TilingType", 3);
        // The BBox spans one image from the origin, the same rectangle writeToPdf draws into.
        dslObjectWriter.writeEntry(
                "/BBox",
                new RectangleF2(0.0F, 0.0F, this.width, this.height)
                );
        // The steps come from the constructor: either the image size or the enlarged wrap-mode
        // values.
        dslObjectWriter.writeEntry("/XStep", this.xStep);
        dslObjectWriter.writeEntry("/YStep", this.yStep);
        // Resources are written as an inline dictionary, so the key, begin, body and end must come
        // in this order.
        dslObjectWriter.writeKey("/Resources");
        dslObjectWriter.beginDictionary();
        this.resources.write(dslObjectWriter);
        dslObjectWriter.endDictionary();
        // The content stream is written after all dictionary entries.
        writeContentStream(dslObjectWriter);
    }

    /**
     * Write the contents to the output Acrobat sream.
     * 
     * @param writer
     *            objects writer for the output Acrobat document
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfTilingPattern.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // The image is added to the content before the base writer runs, so the written content
        // includes it.
        this.content.addImage(
                this.imageBytes,
                new RectangleF2(0.0F, 0.0F, this.width, this.height),
                this.isReverseRows
                );
        super.writeToPdf(writer);
    }
}
