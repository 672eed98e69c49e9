/*
 * Presents several page images as one Image. Caching state, bit depth, height and width come from
 * the first page, and fall back to false or 0 when getPages returns null or an empty array.
 * Subclasses supply the pages and their count.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.opendocument;

import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.system.io.Stream;

public abstract class MultiPageImage extends Image {

    public abstract int getPageCount();

    public abstract Image[] getPages();

    @Override
    public boolean isCached() {
        final Image[] pages = getPages();

        return pages != null && pages.length > 0
                && pages[0].isCached();
    }

    @Override
    public int getBitsPerPixel() {
        final Image[] pages = getPages();

        return pages != null && pages.length > 0
                ? pages[0].getBitsPerPixel()
                : 0;
    }

    @Override
    public int getHeight() {
        final Image[] pages = getPages();

        return pages != null && pages.length > 0
                ? pages[0].getHeight()
                : 0;
    }

    @Override
    public int getWidth() {
        final Image[] pages = getPages();

        return pages != null && pages.length > 0
                ? pages[0].getWidth()
                : 0;
    }

    /**
     * Only the first page is cached, which matches isCached checking only that page.
     */
    @Override
    public void cacheData() {
        final Image[] pages = getPages();

        if (pages != null && pages.length > 0)
            pages[0].cacheData();
    }

    /**
     * Loops up to getPageCount rather than the array length, so getPages must hold at least that
     * many pages. Each page gets the same target size and mode.
     */
    @Override
    public void resize(final int width, final int height, final int interpolationMode) {
        final int pageCount = getPageCount();
        final Image[] pages = getPages();

        for (int i = 0; i < pageCount; i++)
            pages[i].resize(width, height, interpolationMode);
    }

    /**
     * Writes every page to the one stream in array order. Unlike the getters, this method has no
     * null check on the array.
     */
    @Override
    protected void saveData(Stream stream) {
        final Image[] pages = getPages();

        for (int i = 0; i < pages.length; i++)
            pages[i].saveTo(stream);
    }
}
