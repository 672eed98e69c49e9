package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Image;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr.objects.CdrDocument;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageloadoptions.CdrLoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.CdrRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IntConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.casting.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.cdr.CdrReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.InputStream;

/// <summary>
/// Represents CorelDraw cdr image file.
/// </summary>
public class CdrImage extends Image implements ICdrImage {

    private final CdrReader reader;
    private final CdrDocument document;
    private final int height;
    private final int width;
    private int pageCount;
    private final CdrImagePage[] pages;
    private final CdrImagePage firstPage;


    /**
     * Initializes a new instance of the {@link CdrImage}  class.
     *
     * @param in  The stream to load image from.
     * @param options   CDR load options.
     */
    public CdrImage(InputStream in, LoadOptions options) {
        this(Stream.fromJava(in), options);
    }

    /**
     * Initializes a new instance of the {@link CdrImage}  class.
     *
     * @param sourceStream The stream to load image from.
     * @param options   CDR load options.
     */
    public CdrImage(Stream sourceStream, LoadOptions options) {
        this.reader = new CdrReader(sourceStream, IntegerConverter.tryCast(options, CdrLoadOptions.class));
        // The whole stream is parsed here, in the constructor, before the page size and page count
        // are taken from the document.
        this.reader.read();
        this.document = this.reader.getDocument();
        // Every page reports these same dimensions. They must be assigned before the page loop,
        // because each CdrImagePage copies them from this object.
        this.height = IntegerConverter.castToInt(this.document.getPageHeight());
        this.width = IntegerConverter.castToInt(this.document.getPageWidth());

        // From version 400 on, the document's page count is one higher than the real count. For
        // example, version 400 with a count of 3 gives 2 pages, which CdrImagePage loads as reader
        // pages 1 and 2.
        if (this.document.getVersion() < 400) {
            this.pageCount = this.document.getPageCount();
        } else {
            this.pageCount = this.document.getPageCount() - 1;
        }

        // A count of zero or less is rejected here. Because of this, pages[0] always exists and
        // firstPage is never null after construction.
        if (this.pageCount <= 0)
            throw new IndexOutOfRangeException("This document not be contained pages");


        this.pages = new CdrImagePage[this.pageCount];
        for (int i = 0; i < pageCount; i++) {
            this.pages[i] = new CdrImagePage(this, this.reader, i);
        }
        this.firstPage = this.pages[0];
    }

    /**
     * Gets a value indicating whether this image is cached.
     *
     * @return True if is cached; otherwise, false.
     */

    public boolean isCached() {
        // Only the first page is consulted.
        return this.firstPage != null && this.firstPage.isCached();
    }


    public int getBitsPerPixel() {
        throw new NotImplementedException();
    }

    /**
     * Gets the width of image
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Gets the height of image
     */
    public int getHeight() {
        return this.height;
    }


    public final int getPageCount() {
        return this.pageCount;
    }

    /**
     * Setting image page count
     *
     * @param value the page count
     */
    public final void setPageCount(int value) {
        // This changes only the reported count. The pages array keeps the length it had at
        // construction.
        this.pageCount = value;
    }

    /**
     * Returns list of pages
     *
     * @return pages
     */
    public final CdrImagePage[] getPages() {
        return this.pages;
    }

    /**
     * Returns document object
     *
     * @return CdrDocument object
     */
    public final CdrDocument getCdrDocument() {
        return this.document;
    }

    /**
     * Gets a value indicating the file format of the image.
     *
     * @return The file format.
     */
    public long getFileFormat() {
        return 524288L;
    }

    /**
     * Exactly three arguments are expected: a background Color, a page width and a page height.
     * With any other count, or if any argument fails to convert, the base class defaults are
     * returned instead.
     */
    public ImageOptionsBase getDefaultOptions(Object[] args) {
        if (args.length != 3) {
            return super.getDefaultOptions(args);
        }
        Color backgroundColor = new Color();
        try {
            IntegerConverter.unbox(args[0], Color.class).CloneTo(backgroundColor);
        } catch (RuntimeException e) {
            return super.getDefaultOptions(args);
        }

        int pageWidth;
        try {
            pageWidth = IntConverter.toInt32(args[1]);
        } catch (RuntimeException e) {
            return super.getDefaultOptions(args);
        }

        int pageHeight;
        try {
            pageHeight = IntConverter.toInt32(args[2]);
        } catch (RuntimeException e) {
            return super.getDefaultOptions(args);
        }

        CdrRasterizationOptions res = new CdrRasterizationOptions();
        res.setBackgroundColor(backgroundColor);
        res.setPageWidth(pageWidth);
        res.setPageHeight(pageHeight);
        return res;
    }

    /**
     * Caches the image data.
     */
    public void cacheData() {
        // Only the first page's data is loaded. Other pages load only when their own cacheData is
        // called.
        if (this.firstPage != null) {
            this.firstPage.cacheData();
        }
    }


    public void resize(int newWidth, int newHeight, int resizeType) {
        throw new NotImplementedException();
    }


    public void resize(int newWidth, int newHeight, ImageResizeSettings settings) {
        throw new NotImplementedException();
    }


    public void rotateFlip(int rotateFlipType) {
        throw new NotImplementedException();
    }

    /**
     * Setting the color palette is not supported.
     *
     * @param palette         The palette.
     * @param updateColors Indicates that pixel colors should be updated to the nearest palette
     *                     colors.
     */

    public void setPalette(IColorPalette palette, boolean updateColors) {
        throw new NotImplementedException();
    }


    protected void saveData(Stream stream) {
        throw new NotImplementedException();
    }

    /**
     * The reader is shared with every page, so after this call no page can load its data.
     */
    protected void releaseManagedResources() {
        this.reader.dispose();
        super.releaseManagedResources();
    }
}
