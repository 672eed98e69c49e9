/*
 * Loads a CMX vector image lazily from a stream container. The first call to getDocument, getPages
 * or cacheData parses the source stream once into a CmxDocument, then wraps each document page in
 * a CmxImagePage that shares this image's context. The first page supplies the image's width and
 * height. The binary reader's session is kept after parsing so that releaseResources can dispose
 * of it. Resizing, rotation, palettes and saving all throw NotImplementedException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.VectorImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.CmxDocument;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.CmxPage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.CmxRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.builders.CmxDocumentBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.parsing.CmxParser;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.operations.CmxParseOperation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.CmxSession;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.IntConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.CmxStreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.readers.CmxBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.readers.CmxReaderFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.generics.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.OutputStream;

public class CmxImage extends VectorImage implements ICmxImage {
    private final StreamContainer container;
    /**
     * Makes sure the stream is parsed at most once; cacheData and ensureCached read and set it
     * while holding this object's lock.
     */
    private boolean cached = false;

    private CmxDocument document;
    /**
     * Holds one wrapper per document page, in the same order as document.getPages(), and is built
     * together with document in cacheData.
     */
    private CmxImagePage[] pages;
    /**
     * Taken from the binary reader after parsing, then disposed of and cleared in
     * releaseResources.
     */
    private CmxSession session;

    public CmxImage(StreamContainer container, LoadOptions options) {
        this.container = container;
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
        return this.cached;
    }

    @Override
    public float getWidthF() {
        CmxImagePage[] pages = getPages();
        // getPages parses on first use. With no pages the size falls back to IntegerConverter's
        // default int value; otherwise the first page's size stands for the whole image.
        if (pages.length == 0) {
            return ((Integer) IntegerConverter.defaultValue(int.class)).intValue();
        }

        return pages[0].getWidthF();
    }

    @Override
    public float getHeightF() {
        CmxImagePage[] pages = getPages();
        if (pages.length == 0) {
            return ((Integer) IntegerConverter.defaultValue(int.class)).intValue();
        }

        return pages[0].getHeightF();
    }

    public final CmxDocument getDocument() {
        ensureCached();
        return this.document;
    }

    @Override
    public final CmxPage getCmxPage() {
        // Returns null for a document with no pages, otherwise the first page's object model,
        // parsing first if needed.
        return getDocument().getPages().size() == 0 ? null : getDocument().getPages().get_Item(0);
    }

    public final CmxImagePage[] getPages() {
        ensureCached();
        return this.pages;
    }

    @Override
    public ImageOptionsBase getDefaultOptions(Object[] os) {
        // Only a three-element array of background color, width and height builds CMX
        // rasterization options; for example, {color, 800, 600} gives an 800 by 600 page. Any
        // other length, or an element that fails to cast or convert, falls back to the base class.
        if (os.length != 3) {
            return super.getDefaultOptions(os);
        }

        Color backgroundColor = new Color();
        try {
			IntegerConverter.<Color>cast(os[0], Color.class).CloneTo(backgroundColor);
		}
        catch (RuntimeException ex) {
            return super.getDefaultOptions(os);
		}

        int width;
		try {
			width = IntConverter.toInt(os[1]);
		}
		catch (RuntimeException ex) {
			return super.getDefaultOptions(os);
		}

		int height;
		try {
			height = IntConverter.toInt(os[2]);
		}
		catch (RuntimeException ex) {
			return super.getDefaultOptions(os);
		}

        CmxRasterizationOptions options = new CmxRasterizationOptions();
        options.setBackgroundColor(backgroundColor);
        options.setPageWidth(width);
        options.setPageHeight(height);
        return options;
    }

    @Override
    public synchronized void cacheData() {
        // The early return under the method lock means repeated or concurrent calls parse only
        // once.
        if (this.cached) return;

        cached = true;

        // parse
        CmxStreamReader streamReader = new CmxStreamReader(this.container.getSourceStream());
        // The parse operation pairs the stream reader with the builder, which decodes through a
        // binary reader made from this image's context. build and getSession are read only after
        // parse has run.
        CmxParser parser = new CmxParser();
        CmxBinaryReader binaryReader = CmxReaderFactory.createBinaryReader(this.getImageContext());
        CmxDocumentBuilder builder = new CmxDocumentBuilder(binaryReader);
        parser.parse(new CmxParseOperation(streamReader, builder));

        // initialize fields
        this.document = builder.build();
        this.session = binaryReader.getSession();

        // initialize pages
        IGenericList<CmxPage> documentPages = document.getPages();
        // The array has exactly as many slots as the document has pages; index i wraps document
        // page i, and each wrapper gets this image's context.
        pages = new CmxImagePage[documentPages.size()];

        for (int i = 0; i < pages.length; i++) {
            pages[i] = new CmxImagePage(documentPages.get_Item(i));
            pages[i].setImageContext(this.getImageContext());
        }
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

    @Override
    protected void releaseResources() {
        // The null check and reset turn a second release into a no-op for the session before the
        // base class releases the rest.
        if (session != null) {
            session.dispose();
            session = null;
        }

        super.releaseResources();
    }

    /**
     * getDocument and getPages call this before they read document or pages, because those fields
     * stay null until cacheData runs.
     */
    private synchronized void ensureCached() {
        if (!cached) {
            cacheData();
            cached = true;
        }
    }
}
