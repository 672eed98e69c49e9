/*
 * Holds a multi-page DICOM image as a list of DicomPage objects plus a DicomDocumentInfo header
 * whose page count is kept equal to the list size. The image is built either blank with one page,
 * or by running a DicomReader over the source stream, which fills the header and yields the
 * ImageSource shared by the pages. Pixel reads go through the nested RawDataAccessor and pixel
 * writes go through savePixelsInternal; both act on whichever page is active at call time. Adding,
 * inserting and removing pages renumber page indexes and adjust the header count. Saving streams
 * every page in list order through a DicomWriter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.dicom;

import com.belvovio.merger.internal.c.a.pd.internal.collections.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.core.Color;
import com.belvovio.merger.internal.c.a.pd.internal.core.ColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.core.Image;
import com.belvovio.merger.internal.c.a.pd.internal.core.LoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.core.MultipageImage;
import com.belvovio.merger.internal.c.a.pd.internal.core.MultipageRasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.core.PageExportingAction;
import com.belvovio.merger.internal.c.a.pd.internal.core.PartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.core.PartialRawDataLoader;
import com.belvovio.merger.internal.c.a.pd.internal.core.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.core.RawDataLoader;
import com.belvovio.merger.internal.c.a.pd.internal.core.RawDataSettings;
import com.belvovio.merger.internal.c.a.pd.internal.core.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.core.ResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.core.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.core.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Canvas;
import com.belvovio.merger.internal.c.a.pd.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.factories.CanvasFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.readers.DicomReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.sources.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.IntHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writers.DicomWriter;
import com.belvovio.merger.internal.c.a.pd.internal.io.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class DicomImage2 extends MultipageRasterImage implements MultipageImage {
    /**
     * Parameter name reported by the range exceptions in insertPage and removePage.
     */
    private static final String pageIndexKey = "pageIndex";

    /**
     * Header for the whole image; its page count is read by getPageCount and must move in step
     * with the pages list.
     */
    private DicomDocumentInfo header = DicomDocumentInfo.create();
    /**
     * Pages in index order; each page's own index is expected to equal its position here, and
     * every add, insert or remove renumbers to keep that true.
     */
    private GenericList<DicomPage> pages;
    /**
     * Page that receives pixel writes and serves raw-data reads; null only once every page has
     * been removed.
     */
    private DicomPage activePage;
    /**
     * Source produced by the DicomReader during loading; released in releaseManagedResources.
     */
    private ImageSource imageSource;

    public DicomImage2(Canvas canvas, int width, int height) {
        // Builds the header and a single blank page of the given size before the loader is
        // attached.
        initBlank(width, height);
        setRawDataLoader(new RawDataAccessor(this));
    }

    public DicomImage2(InputStream inputStream, LoadOptions loadOptions) {
        this(Stream.fromJava(inputStream), loadOptions);
    }

    DicomImage2(Stream inputStream, LoadOptions loadOptions) {
        this(new StreamContainer(inputStream), loadOptions);
    }

    public DicomImage2(InputStream inputStream) {
        this(Stream.fromJava(inputStream));
    }

    DicomImage2(Stream inputStream) {
        this(inputStream, new LoadOptions());
    }

    /**
     * A null loadOptions is replaced by defaults; the loader is attached and the stream container
     * set before loadPages, because loadPages reads the stream from that container.
     */
    private DicomImage2(StreamContainer dataStreamContainer, LoadOptions loadOptions) {
        if (loadOptions == null) {
            loadOptions = new LoadOptions();
        } else {
            applyLoadOptions(loadOptions);
        }

        setRawDataLoader(new RawDataAccessor(this));

        setDataStreamContainer(dataStreamContainer);
        loadPages(loadOptions);
        applyLoadOptions(loadOptions);
    }

    @Override
    public int getPageCount() {
        return header.getPageCount();
    }

    @Override
    public Image[] getPages() {
        if (pages == null) {
            return null;
        }

        // The array is sized from the header count, not the list, so the two must agree or the
        // fill overruns or leaves null slots.
        final Image[] values = new Image[getPageCount()];
        int i = 0;

        Iterator<DicomPage> iterator = pages.iterator();
        try {
            while (iterator.hasNext()) {
                final DicomPage page = iterator.next();
                values[i++] = page;
            }
        } finally {
            // the list's iterator may hold resources of its own
            if (Operators.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return values;
    }

    @Override
    @Deprecated
    public Image getDefaultPage() {
        return getActivePage();
    }

    public final DicomDocumentInfo getHeader() {
        return header;
    }

    public final DicomPage[] toPageArray() {
        verifyNotDisposed();
        return pages.toArray(new DicomPage[]{});
    }

    public final DicomPage getActivePage() {
        verifyNotDisposed();
        return activePage;
    }

    /**
     * Only a page whose container is this image may become active, so reads and writes never reach
     * another image's page.
     */
    public final void setActivePage(DicomPage value) {
        verifyNotDisposed();
        if (value == null) {
            throw new ArgumentNullException("ActivePage");
        }
        if (value.getContainer() != this) {
            throw new ImageException("The active page cannot be set as it belongs to another image.");
        }

        activePage = value;
    }

    public final int getActivePageIndex() {
        verifyNotDisposed();
        DicomPage activePage1 = getActivePage();
        // Returns -1 when no page is active, which happens after the last page is removed.
        return activePage1 != null ? activePage1.getIndex() : -1;
    }

    @Override
    public long getFileFormat() {
        return 8192L;
    }

    @Override
    public boolean hasAlpha() {
        return super.hasAlpha();
    }

    @Override
    public PageExportingAction getPageExportingAction() {
        return null;
    }

    @Override
    public void setPageExportingAction(PageExportingAction value) {
        throw new NotSupportedException("DicomImage does not support batch export mode.");
    }

    public final ImageSource getImageSource() {
        return imageSource;
    }

    /**
     * Appends a fresh page and copies the source image's ARGB pixels over its full bounds into it.
     */
    @Override
    public final void addPage(RasterImage tempImage) {
        if (tempImage == null) {
            throw new ArgumentNullException("page");
        }
        final DicomPage newPage = appendNewPage();
        final Rectangle bounds = tempImage.getBounds();
        newPage.saveArgb32Pixels(bounds, tempImage.loadArgb32Pixels(bounds));
    }

    /**
     * Each page goes to the target's folder with its 1-based number prefixed to the file name: for
     * "/out/scan.dcm" the pages become "/out/1scan.dcm", "/out/2scan.dcm" and so on.
     */
    public final void saveAllPages(String fileName, SaveOptions options) {
        verifyNotDisposed();
        int index = 1;
        final File target = new File(fileName);
        for (DicomPage page : toPageArray()) {
            page.save(new File(target.getParentFile(), StringHelper.concat(new String[]{IntHelper.toText(index++), target.getName()})).getPath(), options);
        }

        // After all pages are written, the image's own source stream is passed to restoreStream.
        restoreStream(getDataStreamContainer().getStream());
    }

    @Override
    public void setResolution(double xDpi, double yDpi) {
        throw new NotImplementedException("The method is not implemented");
    }

    /**
     * Scale factors come from the image size and are applied to each page's own size, rounding to
     * nearest by adding 0.5 before the cast: image width 200, target 100 gives ratio 0.5, so a
     * page 151 wide becomes 76.
     */
    public final void resizeTo(int width, int height, int resizeType) {
        verifyNotDisposed();
        final double ratioWidth = width / (double) getWidth();
        final double ratioHeight = height / (double) getHeight();
        for (DicomPage page : toPageArray()) {
            page.resize(
                    Operators.castToInt32(ratioWidth * page.getWidth() + 0.5),
                    Operators.castToInt32(ratioHeight * page.getHeight() + 0.5),
                    resizeType);
        }
    }

    public final DicomPage appendNewPage() {
        verifyNotDisposed();

        final DicomPage page = DicomPage.create(this);
        // The new index is the count before incrementing, so a three-page image gives the appended
        // page index 3 and indexes stay contiguous from 0.
        page.setIndex(header.getPageCount());

        header.setPageCount(header.getPageCount() + 1);
        pages.addItem(page);

        return page;
    }

    /**
     * beforePageIndex may equal the page count, which places the new page at the end.
     */
    public final DicomPage insertPage(int beforePageIndex) {
        verifyNotDisposed();

        if (beforePageIndex < 0) {
            throw new ArgumentOutOfRangeException(pageIndexKey, "Page index is less than 0.");
        }
        if (beforePageIndex > getPageCount()) {
            throw new ArgumentOutOfRangeException(pageIndexKey, "Page index is greater than PageCount.");
        }

        DicomPage newPage = DicomPage.create(this);
        pages.insertItem(beforePageIndex, newPage);

        // Renumbers only from the insertion point on: inserting at 1 into pages 0,1,2 gives the
        // new page 1 and shifts the old pages 1 and 2 to 2 and 3.
        int counter = 0;
        Iterator<DicomPage> iterator = pages.iterator();
        try {
            while (iterator.hasNext()) {
                final DicomPage page = iterator.next();
                if (counter >= beforePageIndex) {
                    page.setIndex(counter);
                }
                counter++;
            }
        } finally {
            if (Operators.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // The header count is raised after renumbering; the range checks above used the old count.
        header.setPageCount(header.getPageCount() + 1);
        return newPage;
    }

    public final void removePage(int pageIndex) {
        verifyNotDisposed();

        if (pageIndex < 0) {
            throw new ArgumentOutOfRangeException(pageIndexKey, "Page index is less than 0.");
        }
        if (pageIndex >= getPageCount()) {
            throw new ArgumentOutOfRangeException(pageIndexKey, "Page index is equal to or greater than PageCount.");
        }

        // Captured before removal so it can be compared with the index of the page being removed.
        final int activePageIndex = getActivePageIndex();

        // The page is disposed before it leaves the list, so nothing else releases it afterwards.
        pages.get_Item(pageIndex).dispose();
        pages.removeAt(pageIndex);

        header.setPageCount(header.getPageCount() - 1);

        // Pages after the removed one move down by one: removing 1 from pages 0,1,2,3 renumbers
        // the old pages 2 and 3 to 1 and 2.
        int counter = 0;
        Iterator<DicomPage> iterator = pages.iterator();
        try {
            while (iterator.hasNext()) {
                final DicomPage page = iterator.next();
                if (counter >= pageIndex) {
                    page.setIndex(counter);
                }
                counter++;
            }
        } finally {
            if (Operators.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // If the removed page was active, page 0 becomes active, or null when none remain; any
        // other active page keeps its object and only its index shifts.
        if (activePageIndex == pageIndex) {
            activePage = header.getPageCount() > 0 ? pages.get_Item(0) : null;
        }
    }

    @Override
    public void rotate(float angle, boolean resizeProportionally, Color backgroundColor) {
        super.rotate(angle, resizeProportionally, backgroundColor);
    }

    @Override
    public void resize(int width, int height, int resizeType) {
        super.resize(width, height, resizeType);
    }

    @Override
    public void resizeWidthProportionally(int newWidth, int resizeType) {
        super.resizeWidthProportionally(newWidth, resizeType);
    }

    @Override
    public void resizeHeightProportionally(int newHeight, int resizeType) {
        super.resizeHeightProportionally(newHeight, resizeType);
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        super.rotateFlip(rotateFlipType);
    }

    @Override
    public void dither(int ditheringMethod, int bitsPerPixel, ColorPalette palette) {
        super.dither(ditheringMethod, bitsPerPixel, palette);
    }

    @Override
    public void crop(Rectangle rectangle) {
        super.crop(rectangle);
    }

    @Override
    public void crop(int left, int top, int right, int bottom) {
        super.crop(left, top, right, bottom);
    }

    @Override
    public void binarizeFixed(byte threshold) {
        super.binarizeFixed(threshold);
    }

    @Override
    public void binarizeOtsu() {
        super.binarizeOtsu();
    }

    @Override
    public void binarizeBradley(double brightness, int filterSize) {
        super.binarizeBradley(brightness, filterSize);
    }

    @Override
    public void grayscale() {
        super.grayscale();
    }

    @Override
    public void adjustGamma(float gamma) {
        super.adjustGamma(gamma);
    }

    @Override
    public void adjustGamma(float gammaRed, float gammaGreen, float gammaBlue) {
        super.adjustGamma(gammaRed, gammaGreen, gammaBlue);
    }

    @Override
    public void adjustBrightness(int brightness) {
        super.adjustBrightness(brightness);
    }

    @Override
    public void adjustContrast(float contrast) {
        super.adjustContrast(contrast);
    }

    @Override
    public void filter(Rectangle rectangle, FilterOptions filter) {
        super.filter(rectangle, filter);
    }

    /**
     * Left empty, so resize and crop calls routed through the base class do not change the header
     * size here.
     */
    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
    }

    @Override
    protected void savePixelsInternal(Rectangle bounds, int[] pixels) {
        verifyNotDisposed();
        final DicomPage page = getActivePage();
        if (page == null) {
            return;
        }
        page.saveArgb32Pixels(bounds, pixels);
    }

    @Override
    public void resize(int width, int height, ResizeSettings settings) {
        super.resize(width, height, settings);
    }

    @Override
    public void saveToStream(Stream stream, SaveOptions options, Rectangle bounds) {
        super.saveToStream(stream, options, bounds);
    }

    @Override
    public void cacheData() {
        super.cacheData();
    }

    /**
     * Static entry point to the private constructor for callers that already hold a
     * StreamContainer.
     */
    public static DicomImage2 createFrom(StreamContainer dataStreamContainer, LoadOptions loadOptions) {
        return new DicomImage2(dataStreamContainer, loadOptions);
    }

    @Override
    protected void saveData(Stream stream) {
        // The writer is started once, fed every page in list order and then ended; the canvas is
        // closed in the outer finally even if writing fails.
        final Canvas canvas = CanvasFactory.create();
        try {
            final DicomWriter writer = new DicomWriter(stream, getBounds(), getImageOptions(), canvas, getPageCount());
            writer.begin();
            Iterator<DicomPage> iterator = pages.iterator();
            try {
                while (iterator.hasNext()) {
                    writer.writePage(iterator.next());
                }
            } finally {
                if (Operators.isOfType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            writer.end();
        } finally {
            canvas.close();
        }
    }

    @Override
    protected void releaseManagedResources() {
        // The shared image source is disposed before the base class releases its own resources.
        if (imageSource != null) {
            imageSource.dispose();
        }

        super.releaseManagedResources();
    }

    private void loadPages(LoadOptions loadOptions) {
        if (getDataStreamContainer().getStream() == null) {
            throw new ArgumentNullException("The stream is null.");
        }

        // The header is recreated and given a count of 1 before reading, so a reader that leaves
        // the count alone still yields one page.
        header = DicomDocumentInfo.create();
        header.setPageCount(1);

        final DicomReader reader = new DicomReader(getDataStreamContainer().getStream(), header);
        reader.read();
        imageSource = reader.getImageSource();

        // A count of zero or less from the reader still produces one page, which keeps pages
        // non-empty so get_Item(0) below always succeeds.
        int pageCount = 1;
        if (header.getPageCount() > 0) {
            pageCount = header.getPageCount();
        }

        pages = new GenericList<DicomPage>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            // Each page receives its position as its index and the same load options.
            pages.addItem(new DicomPage(this, i, loadOptions));
        }
        activePage = pages.get_Item(0);
    }

    /**
     * Blank images get a header carrying the given size and exactly one page at index 0, which
     * also becomes active.
     */
    private void initBlank(int width, int height) {
        header = DicomDocumentInfo.create();

        header.setWidth(width);
        header.setHeight(height);
        header.setPageCount(1);

        activePage = DicomPage.create(this);
        activePage.setIndex(0);

        final GenericList<DicomPage> pageColl = new GenericList<DicomPage>();
        pageColl.addItem(activePage);
        pages = pageColl;
    }

    /**
     * Raw-data loader that forwards every request to the owner's active page, read at call time,
     * so changing the active page changes what later reads return.
     */
    private static class RawDataAccessor implements RawDataLoader {

        /**
         * Held weakly, so the loader does not by itself keep the image reachable.
         */
        private final WeakReference<DicomImage2> owner;

        public RawDataAccessor(DicomImage2 owner) {
            this.owner = new WeakReference<DicomImage2>(owner);
        }

        @Override
        public final boolean isRawDataAvailable() {
            DicomPage activePage1 = owner.get().activePage;
            // Raw data counts as available only when an active page exists and that page reports
            // it.
            return activePage1 != null && activePage1.isRawDataAvailable();
        }

        @Override
        public final RawDataSettings getRawDataSettings() {
            final DicomPage activePage1 = owner.get().activePage;
            return activePage1 != null ? activePage1.getRawDataSettings() : null;
        }

        @Override
        public final void loadPartialArgb32Pixels(Rectangle bounds, PartialArgb32PixelLoader decodeArgb32PixelsDelegate) {
            // Checks the owner is not disposed, then returns quietly with no active page, leaving
            // the delegate uncalled.
            owner.get().verifyNotDisposed();
            final DicomPage activePage1 = owner.get().activePage;
            if (activePage1 == null) {
                return;
            }
            activePage1.loadPartialArgb32Pixels(bounds, decodeArgb32PixelsDelegate);
        }

        @Override
        public final void loadRawData(Rectangle bounds, RawDataSettings settings, PartialRawDataLoader decodeRawDataDelegate) {
            // Same guard as the ARGB path: the disposed check comes first, then a missing active
            // page ends the call without decoding.
            owner.get().verifyNotDisposed();
            final DicomPage activePage1 = owner.get().activePage;
            if (activePage1 == null) {
                return;
            }
            activePage1.loadRawData(bounds, settings, decodeRawDataDelegate);
        }
    }
}
