/*
 * Presents one parsed CmxPage as a standalone vector image. Its size comes straight from the page,
 * it reports itself as cached because the page is already in memory, and cacheData does nothing.
 * CmxImage creates one of these per document page and sets its image context. Editing and saving
 * throw NotImplementedException, and bits per pixel throws NotSupportedException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.VectorImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.CmxPage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.OutputStream;

public class CmxImagePage extends VectorImage implements ICmxImage  {
    /**
     * Set once in the constructor; width and height are read from it on every call, so they follow
     * later changes to the page.
     */
    private final CmxPage page;

    public CmxImagePage(CmxPage page) {
        this.page = page;
    }

    @Override
    public final CmxPage getCmxPage() {
        return page;
    }

    @Override
    public long getFileFormat() {
        return 1048576L;
    }

    @Override
    public int getBitsPerPixel() {
        throw new NotSupportedException();
    }

    @Override
    public boolean isCached() {
        // There is no loading step, because the constructor receives the page already parsed.
        return true;
    }

    @Override
    public float getWidthF() {
        return this.page.getWidth();
    }

    @Override
    public float getHeightF() {
        return this.page.getHeight();
    }

    @Override
    public void cacheData() {
        // do nothing
    }

    @Override
    public void resize(int width, int height, int resizeType) {
        throw new NotImplementedException();
    }

    @Override
    public void resize(int width, int height, ImageResizeSettings settings) {
        throw new NotImplementedException();
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotImplementedException();
    }

    @Override
    public void setPalette(IColorPalette palette, boolean useTransparency) {
        throw new NotImplementedException();
    }

    @Override
    protected void saveToOutputStream(OutputStream stream) {
        throw new NotImplementedException();
    }

    @Override
    protected void saveData(Stream stream) {
        throw new NotImplementedException();
    }
}
