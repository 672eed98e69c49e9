/*
 * Renders document pages into a TIFF stream. processInternal builds an inclusive list of page
 * indexes, and renderPages turns each page into a PageRenderJob and canvas; one TiffPageWriter
 * then appends every bitmap as a TIFF page. createTiffOptions maps the TiffSettings enums to the
 * integer codes TiffWriteOptions takes. It runs before any job is created, because the 24bpp depth
 * changes the shared RenderingOptions that createRenderJob hands to each job. binarizeBradley is a
 * standalone image helper that uses none of the device state.
 */
package com.belvovio.merger.internal.c.a.pd.devices;

import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.IIndexBitmapConverter;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PageSize;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.exceptions.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.processing.ImageProcessingHelper;
import com.belvovio.merger.internal.c.a.pd.internal.cropping.CroppablePageCanvas;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffMargins;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffWriteOptions;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffPageWriter;
import com.belvovio.merger.internal.c.a.pd.internal.canvas.PageCanvas;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.images.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.images.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Device that renders document pages into a TIFF image.
 */
public final class TiffDevice extends DocumentDevice {

    /**
     * Rendering options for all rendering operations
     */
    private RenderingOptions renderingOptions = new RenderingOptions();

    /**
     * Rendering options used when rendering pages
     */
    public RenderingOptions getRenderingOptions() {
        // Returns the live instance, so changes made through it, including the RGB adjustment made
        // for 24bpp output, apply to every later render.
        return renderingOptions;
    }

    /**
     * @param renderingOptions the renderingOptions to set
     */
    public void setRenderingOptions(RenderingOptions renderingOptions) {
        // The new instance is handed to every PageRenderJob created after this call.
        this.renderingOptions = renderingOptions;
    }

    /**
     * The presentation mode for form elements
     */
    private int formPresentationMode = 0;

    /**
     * Describe the way form elements to be rendered
     */

    public int getFormPresentationMode() {
        // Passed unchanged to each PageRenderJob; this class does not interpret the value.
        return formPresentationMode;
    }

    /**
     * Describe the way form elements to be rendered
     *
     * @param formPresentationMode the formPresentationMode to set
     */
    public void setFormPresentationMode(int formPresentationMode) {
        this.formPresentationMode = formPresentationMode;
    }

    /**
     * Every constructor overwrites this initializer. The reference passed in is kept, so the
     * caller's later edits to that object affect renders.
     */
    private TiffSettings settings = new TiffSettings();

    /**
     * Returns the shared instance. Its values are read at each render call through
     * createTiffOptions and createRenderJob, not at construction.
     */
    public TiffSettings getSettings() {
        return this.settings;
    }

    /**
     * Supplies the X and Y values given to TiffPageWriter and copied into each PageRenderJob;
     * constructors without a resolution use 150.
     */
    private Resolution resolution;

    public Resolution getResolution() {
        return resolution;
    }

    /**
     * Leaves width and height at 0 and bitmapConverter null.
     */
    public TiffDevice(Resolution resolution) {
        this.resolution = resolution;
        this.settings = new TiffSettings();
    }

    public TiffDevice(Resolution resolution, TiffSettings settings) {
        this.resolution = resolution;
        this.settings = settings;
    }

    public TiffDevice(Resolution resolution, TiffSettings settings, IIndexBitmapConverter bitmapConverter) {
        this.resolution = resolution;
        this.settings = settings;
        this.bitmapConverter = bitmapConverter;
    }

    /**
     * Chains to the Resolution constructor with 150, then replaces the default settings with the
     * given ones.
     */
    public TiffDevice(TiffSettings settings) {
        this(new Resolution(150));
        this.settings = settings;
    }

    public TiffDevice(TiffSettings settings, IIndexBitmapConverter bitmapConverter) {
        this(new Resolution(150));
        this.settings = settings;
        this.bitmapConverter = bitmapConverter;
    }

    public TiffDevice() {
        this(new Resolution(150));
        this.settings = new TiffSettings();
    }

    /**
     * These stay 0 unless a width/height or PageSize constructor sets them, and are passed
     * unchanged to every PageRenderJob.
     */
    private int width = 0;
    private int height = 0;

    /**
     * @return the width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * When non-null, renderPages uses a croppable canvas for every page and checks the rectangle
     * against each page's media box; the single-page processInternal ignores it.
     */
    private Rectangle cropRectangle = null;

    /**
     * Used for croping page
     *
     * @return croped Rectangle for page
     */
    public Rectangle getCropRectangle() {
        return cropRectangle;
    }

    /**
     * Used for croping page
     *
     * @param value - Rectangle for page
     */
    public void setCropRectangle(Rectangle value) {
        cropRectangle = value;
    }

    /**
     * Threshold for blank pages
     */
    private final static double blankPageThreshold = 0.00001;

    /**
     * Binarize image stream with Bradley image binarization technique.
     *
     * @param inputImageStream  image input stream
     * @param outputImageStream where to save result
     * @param threshold         value should be in 0.0 to 1.0 range
     */
    public void binarizeBradley(InputStream inputImageStream, OutputStream outputImageStream, double threshold) {
        // Uses only the given streams and the threshold; no document, settings or resolution of
        // the device is involved.
        if (inputImageStream == null) {
            throw new ArgumentNullException("inputImageStream");
        }

        if (outputImageStream == null) {
            throw new ArgumentNullException("outputImageStream");
        }

        // Both bounds are inclusive, so 0.0 and 1.0 pass. A value such as -0.1 or 1.5 throws
        // PdfException before anything is read from the input.
        if ((threshold < 0) || (threshold > 1.0)) {
            throw new PdfException("Threshold value should be in range 0.0 and 1.0");
        }

        // The loaded image is cast to RasterImage, and prepare runs before binarization. The
        // finally block disposes the image even when saving fails.
        RasterImage ri = TypeCast.cast(ImageLoader.load(inputImageStream), RasterImage.class);
        try {
            ImageProcessingHelper.prepare(ri);

            ri.binarizeBradley(threshold);

            ri.save(outputImageStream);
        } finally {
            if (ri != null) {
                ri.dispose();
            }
        }
    }

    /**
     * Null unless a converter constructor was used; it is handed to each TiffPageWriter as given.
     */
    private IIndexBitmapConverter bitmapConverter;

    /**
     * Process a range of pages of the document into the output stream
     *
     * @param document source document
     * @param pageStart first page index, inclusive
     * @param pageEnd last page index, inclusive
     * @param outputStream output stream
     */
    @Override
    public void processInternal(IDocument document, int pageStart, int pageEnd, Stream outputStream) {
        // A null document is rejected before the base class is given it.
        if (document == null) {
            throw new ArgumentException("Document is null");
        }

        super.setDocument(document);

        // The range is inclusive: 2 to 4 gives 2, 3, 4. A pageEnd below pageStart gives an empty
        // list, so the writer is opened and finished with no page written.
        IGenericList<Integer> pages = pageRange(pageStart, pageEnd);

        this.renderPages(document, pages, outputStream);
    }

    /**
     * Render range of pages into the output stream
     *
     * @param document
     *            source pdf document
     * @param pages
     *            indexes of pages to render
     * @param outputStream
     *            output stream
     */
    final void renderPages(IDocument document, IGenericList<Integer> pages, Stream
            outputStream) {
        // Built before any page is rendered, so the 24bpp change to RenderingOptions is in place
        // when createRenderJob reads the options.
        TiffWriteOptions tiffOptions = createTiffOptions();

        TiffPageWriter writer = null;
        try {
            // One writer serves every page, so each bitmap becomes a page of the same TIFF in list
            // order.
            writer = new TiffPageWriter(outputStream, tiffOptions, this.resolution.getX(), this.resolution.getY(),
                    this.bitmapConverter);
            try {
                for (int pageNumber : pages) {
                    Page page = document.getPages().get_Item(pageNumber);
                    // An index whose page item is null is skipped instead of stopping the run.
                    if (page == null) {
                        continue;
                    }

                    PageRenderJob job = createRenderJob(page);

                    final PageRenderContext[] renderContext = {null};
                    PageCanvas canvas;
                    if (this.cropRectangle != null) {
                        // Only width and height are checked: each must be above 0 and no larger
                        // than the media box. For example, a 600 by 800 rectangle on a 612 by 792
                        // box fails on height and throws, ending the whole run.
                        if (!(this.cropRectangle.getHeight() <= 0) &&
                                !(this.cropRectangle.getHeight() > page.getMediaBox().getHeight()) &&
                                !(this.cropRectangle.getWidth() <= 0) &&
                                !(this.cropRectangle.getWidth() > page.getMediaBox().getWidth())) {
                            // On the crop path the canvas comes from createCanvas with the
                            // rectangle set on it, instead of from render.
                            CroppablePageCanvas croppableCanvas = (CroppablePageCanvas) job.createCanvas();
                            croppableCanvas.setCropRectangle(this.cropRectangle);
                            canvas = croppableCanvas;
                        } else {
                            throw new IndexOutOfRangeException("Rectangle has falls parametrs");
                        }
                    } else {
                        // render fills renderContext[0], whose blank checker is used below.
                        canvas = job.render(renderContext);
                    }

                    final PageRenderContext ctx = renderContext[0];

                    try {
                        Bitmap bitmap = ((CroppablePageCanvas) canvas).getRenderContext().getBitmap();
                        // A page is written unless skipping is enabled and the checker reports it
                        // blank at blankPageThreshold. Because of short-circuiting, isBlank is
                        // reached only when skipping is on.
                        if (!this.settings.getSkipBlankPages() ||
                                !ctx.getBlankChecker().isBlank(blankPageThreshold, bitmap)) {
                            writer.writePage(bitmap);
                        }
                    } finally {
                        // Each canvas is disposed before the next page starts, even when writing
                        // fails.
                        if (canvas != null) {
                            canvas.dispose();
                        }
                    }
                }
            } finally {
                // finish runs even if a page throws. If the writer constructor fails, writer stays
                // null and neither finish nor dispose runs.
                writer.finish();
            }
        }
        finally {
            // dispose runs even if finish throws.
            if (writer != null) {
                writer.dispose();
            }
        }
    }

    /// <summary>
    /// Create page range from start to end inclusive
    /// </summary>
    private List2<Integer> pageRange(int start, int end) {
        List2<Integer> result = new List2<Integer>();
        for (int i = start; i <= end; i++) {
            result.addItem(i);
        }

        return result;
    }

    private TiffWriteOptions createTiffOptions() {
        // Each CompressionType maps to the integer code TiffWriteOptions takes. A value without a
        // case throws ArgumentOutOfRangeException, and a null compression fails on the switch
        // itself.
        int compressionMethod = 0;
        switch (this.settings.getCompression()) {
            case None:
                compressionMethod = 6;
                break;
            case RLE:
                compressionMethod = 5;
                break;
            case CCITT3:
                compressionMethod = 3;
                break;
            case CCITT4:
                compressionMethod = 4;
                break;
            case LZW:
                compressionMethod = 2;
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // The TiffMargins constructor takes its sides in the order left, right, top, bottom.
        TiffMargins margins = new TiffMargins(this.settings.getMargins().getLeft(),
                this.settings.getMargins().getRight(), this.settings.getMargins().getTop(),
                this.settings.getMargins().getBottom());
        int colorDepth = 0;

        // Depth values map to integer codes; Default and any unmatched value leave colorDepth at
        // 0.
        switch (this.settings.getDepth()) {
            case Default:
                colorDepth = 0;
                break;
            case Format1bpp:
                colorDepth = 196865;
                break;
            case Format4bpp:
                colorDepth = 197634;
                break;
            case Format8bpp:
                colorDepth = 198659;
                break;
            case Format24bpp:
                // The RGB change is made on the shared RenderingOptions and nothing here undoes
                // it, so it remains if the settings later switch to another depth.
                colorDepth = 1;
                // 24bpp output also adjusts the rendering options
                InternalHelper.configureRgb(this.getRenderingOptions(), true);
                break;
            default:
                break;
        }

        // Shape travels as its integer value, together with the indexed conversion type and the
        // skipBlankPages flag.
        int shapeMode = this.settings.getShape().getValue();
        TiffWriteOptions opt = new TiffWriteOptions(compressionMethod, colorDepth, margins,
                this.settings.getIndexedConversionType(), this.settings.getSkipBlankPages(), shapeMode);
        // Brightness and the engine flag are applied through setters after the options object is
        // built.
        opt.setBrightness(this.settings.getBrightness());
        opt.setUseAlternativeImageEngine(this.settings.isUseAlternativeImageEngine());
        return opt;
    }

    private static final Logger logger = LoggerFactory.getLogger(TiffDevice.class.getName());

    /**
     * Each job starts at origin 0,0 and gets a fresh Resolution with the same X and Y. The
     * RenderingOptions instance is shared with the device, and the settings' coordinate type is
     * forwarded.
     */
    private PageRenderJob createRenderJob(Page page) {
        PageRenderJob pageRenderJob = new PageRenderJob(page, new Point(0.0, 0.0),
                this.width, this.height, new Resolution(this.resolution.getX(), this.resolution.getY()),
                this.getFormPresentationMode(), this.getRenderingOptions(), this.settings.getCoordinateType());
        return pageRenderJob;
    }

    /**
     * Writes exactly one TIFF page with the same writer lifecycle as renderPages, but without crop
     * handling or the blank-page check.
     */
    @Override
    public void processInternal(Page page, Stream outputStream) {
        if (page == null) {
            throw new ArgumentException("Page is null");
        }

        TiffWriteOptions tiffOptions = createTiffOptions();

        TiffPageWriter writer = null;
        try {
            writer = new TiffPageWriter(outputStream, tiffOptions, this.resolution.getX(), this.resolution.getY(),
                    this.bitmapConverter);
            try {
                PageRenderJob job = this.createRenderJob(page);
                final PageRenderContext[] renderContext = {null};
                PageCanvas canvas = job.render(renderContext);
                final PageRenderContext ctx = renderContext[0];

                try {
                    writer.writePage(((CroppablePageCanvas) canvas).getRenderContext().getBitmap());
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }

            } finally {
                writer.finish();
            }
        }
        finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }

    /**
     * Renders the whole range into memory first and writes it to the caller in one call. An
     * IOException from that write is logged at INFO and swallowed, so the caller sees no
     * exception.
     */
    @Override
    public void process(IDocument document, int startPage, int endPage, OutputStream outputStream) {
        MemoryStream stream = new MemoryStream();
        processInternal(document, startPage, endPage, stream);
        try {
            if (stream != null) {
                outputStream.write(stream.toByteArray());
            }
            stream.close();

        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
        }
    }

    /**
     * Ctor
     */
    public TiffDevice(int width, int height, Resolution resolution, TiffSettings settings) {
        // Width and height are stored as given, with no range check.
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.settings = settings;
    }

    public TiffDevice(int width, int height, Resolution resolution, TiffSettings settings, IIndexBitmapConverter
            bitmapConverter) {
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.settings = settings;
        this.bitmapConverter = bitmapConverter;
    }

    public TiffDevice(PageSize pageSize, Resolution resolution, TiffSettings settings) {
        float width = pageSize.getWidth();
        float height = pageSize.getHeight();

        // Converts the page size at the given resolution with 72 units per inch, rounded. For
        // example, a 612 by 792 page at 150 gives 1275 by 1650.
        this.width = (int) MathHelper.round((resolution.getX() * width / 72F));
        this.height = (int) MathHelper.round((resolution.getY() * height / 72F));
        this.resolution = resolution;
        this.settings = settings;
    }

    public TiffDevice(PageSize pageSize, Resolution resolution, TiffSettings settings, IIndexBitmapConverter
            bitmapConverter) {
        float width = pageSize.getWidth();
        float height = pageSize.getHeight();

        this.width = (int) MathHelper.round((resolution.getX() * width / 72F));
        this.height = (int) MathHelper.round((resolution.getY() * height / 72F));
        this.resolution = resolution;
        this.settings = settings;
        this.bitmapConverter = bitmapConverter;
    }

    /**
     * The shorthand constructors that follow fill in Resolution(150) and/or a new TiffSettings and
     * delegate to the full constructors.
     */
    public TiffDevice(int width, int height, Resolution resolution) {
        this(width, height, resolution, new TiffSettings());
    }

    public TiffDevice(PageSize pageSize, Resolution resolution) {
        this(pageSize, resolution, new TiffSettings());
    }

    public TiffDevice(int width, int height, TiffSettings settings) {
        this(width, height, new Resolution(150), settings);
    }

    public TiffDevice(int width, int height, TiffSettings settings, IIndexBitmapConverter bitmapConverter) {
        this(width, height, new Resolution(150), settings, bitmapConverter);
    }

    public TiffDevice(PageSize pageSize, TiffSettings settings, IIndexBitmapConverter bitmapConverter) {
        this(pageSize, new Resolution(150), settings, bitmapConverter);
    }

    public TiffDevice(PageSize pageSize, TiffSettings settings) {
        this(pageSize, new Resolution(150), settings);
    }

    public TiffDevice(int width, int height) {
        this(width, height, new Resolution(150), new TiffSettings());
    }

    public TiffDevice(PageSize pageSize) {
        this(pageSize, new Resolution(150), new TiffSettings());
    }
}
