/*
 * Represents one page of a CDR document opened by CdrImage, and shares that image's reader and
 * parsed document. CdrImage creates each page with a zero-based index. The width and height are
 * copied from the parent, so every page reports the same page size. cacheData passes the index to
 * the shared reader, adding one for format version 400 and above; this matches the parent, which
 * drops one from the page count for those versions. Bits per pixel, resizing, rotating, palettes
 * and saving are unsupported.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Image;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr.objects.CdrDocument;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.cdr.CdrReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

public class CdrImagePage extends Image implements ICdrImage {

    private final CdrImage cdrImage;
    /**
     * This index is zero-based. Changing it with setPageNumber changes which page the next
     * cacheData call loads.
     */
    private int pageNumber;
    private final int height;
    /**
     * This field is final and false, so isCached always reports false and the guard in cacheData
     * never skips a load.
     */
    private final boolean cached = false;
    private final int width;
    private final CdrReader loader;
    private final CdrDocument document;

    /**
     * The parent's width and height must already be set because they are read here; CdrImage
     * assigns them before it builds its pages.
     */
    CdrImagePage(CdrImage image, CdrReader loader, int pageNumber) {
        this.cdrImage = image;
        this.pageNumber = pageNumber;
        this.height = this.cdrImage.getHeight();
        this.width = this.cdrImage.getWidth();
        this.loader = loader;
        this.document = this.loader.getDocument();
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPageNumber(int value) {
        this.pageNumber = value;
    }


    public boolean isCached() {
        return this.cached;
    }

    public int getBitsPerPixel() {
        throw new NotImplementedException();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public final CdrDocument getCdrDocument() {
        return this.document;
    }

    /**
     * Synchronized because all pages share one CdrReader. The loaded data stays with the reader,
     * not the page. For example, in a version 400 file, page index 0 loads reader page 1.
     */
    public synchronized void cacheData() {
        if (!this.cached) {
            if (this.loader.getVersion() >= 400) {
                // From version 4.0 on, the page index is offset by one
                this.loader.loadPage(this.pageNumber + 1);
            } else {
                this.loader.loadPage(this.pageNumber);
            }
        }
    }

    public void resize(int newWidth, int newHeight, int resizeType) {
        throw new NotImplementedException();
    }


    public void resize(int newWidth, int newHeight, ImageResizeSettings settings) {
        throw new NotImplementedException();
    }

    /**
     * Rotating and flipping is not supported.
     *
     * @param rotateFlipType The type of rotation and flip.
     */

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


    /**
     * Saving is unsupported, so a page cannot be written back through this image.
     */
    protected void saveData(Stream stream) {
        throw new NotImplementedException();
    }


}
