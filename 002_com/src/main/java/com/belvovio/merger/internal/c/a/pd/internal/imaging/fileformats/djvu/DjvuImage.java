package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.djvu;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.LoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.DjvuImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.djvu.datachunks.directory.DirmComponent;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imagefilters.filteroptions.FilterOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z14;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z10;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z12;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z18;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z24;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z29;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p113.z9;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p117.z3;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p118.z1;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.z13;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.z20;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.z33;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.z45;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z114;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z49;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z75;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z83;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p429.z6;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p671.z4;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Event;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.PropertyChangedEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.PropertyChangedEventHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Threading.Thread;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Threading.ThreadStart;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.InputStream;

/**
 * Provides methods for manipulating DjVu images.
 */
public final class DjvuImage  extends RasterImage {
    
    private int identifier;
    private z18 form;
    private z10 dirm;
    private z1 pageLoader;
    private DjvuPage[] pages;
    private DjvuPage activePage;
    private DjvuPage firstPage;
    private DjvuPage lastPage;
    private DjvuPage nextPage;
    private DjvuPage previousPage;
    private z14 djvuStream;
    private Stream sourceStream;
    
    public DjvuImage(InputStream stream)
    {
        this(Stream.fromJava(stream));
    }
    
    DjvuImage(Stream stream)
    {
        this(stream, null, z33.m1());
    }
    
    public DjvuImage(InputStream stream, LoadOptions options)
    {
        this(Stream.fromJava(stream), options);
    }
    
    public DjvuImage(Stream stream, LoadOptions options)
    {
        this(stream, options, z33.m1());
    }
    
    private DjvuImage(Stream stream, LoadOptions options, boolean clone)
    {
        super();
        initialize(stream, options);
        if (!clone)
        {
            // lu is passed in a one-element array so lI can write a new value back, which is then
            // copied into the field.
            long[] tempVar = new long[]{lu};
            lI(tempVar, stream);
            lu = tempVar[0];
        }
    }
    
    private void setIdentifier(int value)
    {
        if (this.identifier != value)
        {
            this.identifier = value;
            notifyPropertyChanged("Identifier");
        }
    }
    
    /**
     * Gets the image identifier.
     */
    public int getIdentifier()
    {
        return this.identifier;
    }
    
    private void setPages(DjvuPage[] value)
    {
        if (getPages() != value)
        {
            this.pages = value;
            notifyPropertyChanged("Pages");
        }
    }
    
    /**
     * Gets the pages that contain this DjVu data.
     */
    public DjvuPage[] getPages()
    {
        lb();
        return this.pages;
    }
    
    /**
     * Gets the active DjVu page.
     */
    public DjvuPage getActivePage() {
        lb();
        if (this.activePage == null)
        {
            throw new DjvuImageException("There is no active page selected.");
        }
        return activePage;
    }
    
    /**
     * The active page determines which page of the image is currently being
     * displayed.
     */
    public void setActivePage(final DjvuPage page) {
        lb();
        // A null page is ignored. Setting the page that is already active is a no-op, so it raises
        // no event and starts no thread.
        if (page != null && this.activePage != page)
        {
            // A page with no container is accepted. Only a page owned by a different image is
            // rejected.
            if (page.getContainer() != this && page.getContainer() != null)
            {
                throw new DjvuImageException("The active page cannot be set as it belongs to another image.");
            }
            this.activePage = page;
            
            // The neighbours are found first, because updateNeighbourPages starts a thread that
            // reads them.
            updateAdjacentPages();
            updateNeighbourPages();
            
            notifyPropertyChanged("ActivePage");
        }
    }
    
    private void setFirstPage(DjvuPage value)
    {
        if (this.firstPage != value)
        {
            this.firstPage = value;
            notifyPropertyChanged("FirstPage");
        }
    }
    
    /**
     * Gets the first page of the image.
     */
    public DjvuPage getFirstPage() {
        lb();
        if (this.firstPage == null)
        {
            throw new DjvuImageException("The first page can not be found");
        }
        return this.firstPage;
    }
    
    private void setLastPage(DjvuPage value)
    {
        if (this.lastPage != value)
        {
            this.lastPage = value;
            notifyPropertyChanged("LastPage");
        }
    }
    
    /**
     * Gets the last page of the image.
     */
    public DjvuPage getLastPage() {
        lb();
        if (this.lastPage == null)
        {
            throw new DjvuImageException("The last page can not be found");
        }
        return this.lastPage;
    }
    
    private void setNextPage(DjvuPage value)
    {
        if (this.nextPage != value)
        {
            this.nextPage = value;
            notifyPropertyChanged("NextPage");
        }
    }
    
    /**
     * Gets the next page of the image.
     */
    public DjvuPage getNextPage() {
        lb();
        if (this.nextPage == null)
        {
            throw new DjvuImageException("The next page can not be found");
        }
        return this.nextPage;
    }
    
    private void setPreviousPage(DjvuPage value)
    {
        if (this.previousPage != value)
        {
            this.previousPage = value;
            notifyPropertyChanged("PreviousPage");
        }
    }
    
    /**
     * Gets the previous page of the image.
     */
    public DjvuPage getPreviousPage() {
        lb();
        if (this.previousPage == null)
        {
            throw new DjvuImageException("The previous page can not be found");
        }
        return this.previousPage;
    }
    
    @Override
    public int getBitsPerPixel()
    {
        lb();
        return getActivePage().getBitsPerPixel();
    }
    
    /**
     * Gets the height for the active page in pixels.
     */
    @Override
    public int getHeight()
    {
        lb();
        // The pages field is read directly, and a document without pages reports a height of 0
        // instead of throwing for a missing active page.
        if (this.pages.length > 0)
        {
            return getActivePage().getHeight();
        }
        return 0;
    }
    
    /**
     * Gets the width for the active page in pixels.
     */
    @Override
    public int getWidth()
    {
        lb();
        // The pages field is read directly, and a document without pages reports a width of 0
        // instead of throwing for a missing active page.
        if (this.pages.length > 0)
        {
            return getActivePage().getWidth();
        }
        return 0;
    }
    
    @Override
    public final boolean isCached()
    {
        DjvuPage[] loopPages = getPages();
        // An image with no pages counts as cached. The loop stops at the first page that is not
        // cached.
        boolean isCached = true;
        for (int loopTemp = 0; loopTemp < loopPages.length; loopTemp++)
        {
            DjvuPage page = loopPages[loopTemp];
            isCached = page.isCached();
            if (!isCached)
            {
                break;
            }
        }
        return isCached;
    }
    
    public z14 getDjvuStream() {
        return djvuStream;
    }
    
    public void setDjvuStream(z14 value)
    {
        djvuStream = value;
    }
    
    public z18 getForm() {
        return form;
    }
    
    public z10 getDirm() {
        // The lookup runs on first use and its result is cached. A null result is not cached, so
        // the search runs again on the next call.
        if (dirm == null) {
            dirm = (z10) com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m1(form.m2(),
                    com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m7, new z20<z9>() {
                        @Override
                        public boolean m1(z9 s) {
                            return s.m1()
                                    == com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m7.intValue();
                        }
                    });
        }
        return dirm;
    }
    
    public z1 getPageLoader() {
        if (pageLoader == null) {
            // The chunk found here is cast to z24. A chunk of type m8 that is not a z24 fails with
            // ClassCastException.
            pageLoader = (z24) com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m1(form.m2(),
                    com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m8, new z20<z9>() {
                        @Override
                        public boolean m1(z9 s) {
                            return s.m1()
                                    == com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m8.intValue();
                        }
                    });
        }
        return pageLoader;
    }
    
    private void setPageLoader(z1 value)
    {
        // The comparison reads the field directly, so no lazy chunk lookup runs before the value
        // is replaced.
        if (this.pageLoader != value)
        {
            this.pageLoader = value;
        }
    }
    
    public Stream getSourceStream() {
        return sourceStream;
    }
    
    @Override
    public float getImageOpacity()
    {
        // The field is read directly, so this never throws for a missing active page. It falls
        // back to the base opacity instead.
        if (this.activePage != null)
        {
            return this.activePage.getImageOpacity();
        }
        return super.getImageOpacity();
    }
    
    @Override
    public long getFileFormat()
    {
        return 1024L;
    }
    
    /**
     * Creates an instance of (@link DjvuImage) class and loads image into it.
     * @param stream The stream containing the image to load.
     * @return An instance of (@link DjvuImage) class.
     */
    public static DjvuImage loadDocument(InputStream stream)
    {
        return load(Stream.fromJava(stream));
    }
    
    /**
     * Creates an instance of (@link DjvuImage) class and loads image into it.
     * @param stream The stream containing the image to load.
     * @return An instance of (@link DjvuImage) class.
     */
    public static DjvuImage load(Stream stream)
    {
        return new DjvuImage(stream, null, z33.m1());
    }
    
    /**
     * Creates an instance of (@link DjvuImage) class and loads image into it.
     * @param stream The stream containing the image to load.
     * @param options The load options.
     * @return An instance of (@link DjvuImage) class.
     */
    public static DjvuImage loadDocument(InputStream stream, LoadOptions options)
    {
        return load(Stream.fromJava(stream), options);
    }
    
    /**
     * Creates an instance of (@link DjvuImage) class and loads image into it with specific load options.
     * @param stream The stream containing the image to load.
     * @param options The load options.
     * @return An instance of (@link DjvuImage) class.
     */
    public static DjvuImage load(Stream stream, LoadOptions options)
    {
        return new DjvuImage(stream, options, z33.m1());
    }
    
    /**
     * Resizes DjVu image pages.
     * @param width The new width (in pixels).
     * @param height The new height (in pixels).
     * @param resizeType Type of the resize.
     */
    @Override
    public void resize(int width, int height, int resizeType)
    {
        lb();
        for (DjvuPage page : this.pages)
        {
            page.resize(width, height, resizeType);
        }
    }
    
    /**
     * Resize to the specified size
     * @param width The new width (in pixels).
     * @param height The new height (in pixels).
     * @param resizeSettings The resize settings.
     */
    @Override
    public void resize(int width, int height, ImageResizeSettings resizeSettings)
    {
        lb();
        for (DjvuPage page : this.pages)
        {
            page.resize(width, height, resizeSettings.getMode());
        }
    }
    
    @Override
    public void resizeHeightProportionally(int height, int resizeType)
    {
        lb();
        for (DjvuPage page : this.pages)
        {
            page.resizeHeightProportionally(height, resizeType);
        }
    }
    
    @Override
    public void resizeWidthProportionally(int width, int resizeType)
    {
        lb();
        for (DjvuPage page : this.pages)
        {
            page.resizeWidthProportionally(width, resizeType);
        }
    }
    
    /**
     * Crops DjvuImage by rectangle.
     * @param rectangle The rectangle.
     */
    @Override
    public void crop(Rectangle rectangle) {
        lb();
        // An empty rectangle or any negative coordinate or size is rejected before any page
        // changes.
        if ((rectangle.isEmpty() || rectangle.getX() < 0) || (rectangle.getY() < 0) || (rectangle.getWidth() < 0) || (rectangle.getHeight() < 0))
        {
            throw new ArgumentException("Rectangle incorrect.", "rectangle");
        }
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                // Each page gets its own copy of the rectangle, so a page that changes it cannot
                // affect later pages. Pages before a failing one stay cropped.
                pages[i].crop(rectangle.Clone());
                // The index is advanced inside the try, so the message names the page that failed.
                i++;
            }
            catch (RuntimeException ex)
            {
                // Earlier pages keep their changes, because nothing is rolled back. The same holds
                // for every per-page loop below.
                throw new ImageException(z49.m1(new String[]{"Can't crop image. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Rotate image DjvuImage by active page
     * @param rotateFlipType Type of the rotate flip.
     */
    @Override
    public void rotateFlip(int rotateFlipType)
    {
        // Only the active page is changed. rotateFlipAll applies the change to every page.
        getActivePage().rotateFlip(rotateFlipType);
    }
    
    /**
     * Makes the whole DjvuImage grayscaled.
     */
    @Override
    public void grayscale() {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].grayscale();
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't make image grayscale. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Makes the whole DjvuImage black and white.
     * @param brightness The brightness.
     */
    @Override
    public void binarizeFixed(byte brightness) {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].binarizeFixed(brightness);
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't make image black and white. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Makes the whole DjvuImage black and white.
     */
    @Override
    public void binarizeOtsu() {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].binarizeOtsu();
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't make image black and white. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Makes the whole DjvuImage black and white with provided threshold
     * @param bradleyThreshold The threshold.
     * @param size Black and white filter size.
     */
    @Override
    public void binarizeBradley(double bradleyThreshold, int size) {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].binarizeBradley(bradleyThreshold, size);
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't make image black and white. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Makes the whole DjvuImage black and white with default filter size.
     * @param bradleyThreshold The threshold.
     */
    @Override
    public void binarizeBradley(double bradleyThreshold)
    {
        // A size of -1 is passed on to each page to ask for its default filter size.
        this.binarizeBradley(bradleyThreshold, -1);
    }
    
    /**
     * Performs a brightness correction on the whole DjvuImage.
     * @param value The brightness correction value.
     */
    @Override
    public void adjustBrightness(int value) {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].adjustBrightness(value);
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't change brightness. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Adjusts the whole DjvuImage contrast.
     * @param value The contrast correction value.
     */
    @Override
    public void adjustContrast(float value) {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].adjustContrast(value);
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't change contrast. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Adjust the gamma
     * @param redGamma red coefficient
     * @param greenGamma green coefficient
     * @param blueGamma blue coefficient
     */
    @Override
    public void adjustGamma(float redGamma, float greenGamma, float blueGamma) {
        lb();
        int i = 0;
        while (i < pages.length)
        {
            try
            {
                pages[i].adjustGamma(redGamma, greenGamma, blueGamma);
                i++;
            }
            catch (RuntimeException ex)
            {
                throw new ImageException(z49.m1(new String[]{"Can't change gamma. Page index: ", z75.m2(i)}), ex);
            }
        }
    }
    
    /**
     * Adjust the gamma
     * @param gamma gamma coefficient
     */
    @Override
    public void adjustGamma(float gamma)
    {
        this.adjustGamma(gamma, gamma, gamma);
    }
    
    /**
     * Make same rotation/flipping on each page
     * @param rotateFlipType Type of the rotate flip.
     */
    public void rotateFlipAll(int rotateFlipType)
    {
        for (DjvuPage page : this.pages)
        {
            page.rotateFlip(rotateFlipType);
        }
    }
    
    /**
     * Rotate the image to provided angle
     * @param angle The rotation angle.
     * @param resize Preserve original size or resize to fit new one
     * @param backgroundColor Background color for preserve size
     */
    @Override
    public void rotate(float angle, boolean resize, Color backgroundColor)
    {
        for (DjvuPage page : this.pages)
        {
            // Each page gets its own copy of the colour. normalizeAngle, by contrast, passes one
            // shared instance.
            page.rotate(angle, resize, backgroundColor.Clone());
        }
    }
    
    /**
     * Normalizes the angle on every page
     * @param resize Preserve original size or resize to fit new one
     * @param backgroundColor Background color for preserve size
     */
    @Override
    public void normalizeAngle(boolean resize, Color backgroundColor)
    {
        for (DjvuPage page : this.pages)
        {
            page.normalizeAngle(resize, backgroundColor);
        }
    }
    
    /**
     * Forces every page to read data from stream
     */
    @Override
    public final void cacheData()
    {
        for (DjvuPage page : this.pages)
        {
            page.cacheData();
        }
    }
    
    /**
     * Dither all pages
     */
    @Override
    public void dither(int width, int intergal, IColorPalette palette)
    {
        for (DjvuPage page : this.pages)
        {
            page.dither(width, intergal, palette);
        }
    }
    
    /**
     * Filters the specified rectangle.
     * @param rectangle Rectangular area.
     * @param options The options.
     */
    @Override
    public void filter(Rectangle rectangle, FilterOptionsBase options)
    {
        for (DjvuPage page : this.pages)
        {
            page.filter(rectangle.Clone(), options);
        }
    }
    
    /**
     * Replaces all colors in all pages that are similar to the source color with the new color.
     * @param fromArgb Color to replace.
     * @param fuzziness The fuzziness of the replacing color.
     * @param toArgb Color to replace with.
     */
    @Override
    public void replaceColor(int fromArgb, byte fuzziness, int toArgb)
    {
        // getPages is used here, unlike the other loops that read the field directly.
        for (DjvuPage page : getPages())
        {
            page.replaceColor(fromArgb, fuzziness, toArgb);
        }
    }
    
    /**
     * Replaces all non-transparent colors with the provided color.
     * @param argb Color to replace with.
     */
    @Override
    public void replaceNonTransparentColors(int argb)
    {
        for (DjvuPage page : getPages())
        {
            page.replaceNonTransparentColors(argb);
        }
    }
    
    /**
     * Checks the loaded data header.
     * @param streamContainer The DjVu stream container.
     * @param throwExceptionIfWrongHeader Defines whether to throw exception in case of wrong header
     * @return <em>true</em> if header is correct; otherwise, <em>false</em>
     * @exception Exception&quot;File header is invalid&quot;
     */
    public static boolean checkHeader(StreamContainer streamContainer, boolean throwExceptionIfWrongHeader)
    {
        byte[] buffer = new byte[4];
        Stream stream = streamContainer.a();
        // The seek and read run under the container's lock so another reader of the same stream
        // cannot move the position between them.
        synchronized (streamContainer.getSyncRoot())
        {
            stream.setPosition(0L);
            // The buffer starts zeroed, so a stream shorter than four bytes fails the comparison
            // instead of matching. The position is left after the bytes read.
            stream.read(buffer, 0, 4);
        }
        
        boolean result = ((buffer[0] & 0xFF) == 'A' && (buffer[1] & 0xFF) == 'T' && (buffer[2] & 0xFF) == '&' && (buffer[3] & 0xFF) == 'T');
        // A wrong header throws only when the flag is set. Otherwise false is returned.
        if (result == false && throwExceptionIfWrongHeader)
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("File header is invalid");
        }
        
        return result;
    }
    
    /**
     * Checks the loaded data header.
     * @param djvuStream The DjVu stream.
     * @param throwExceptionIfWrongHeader Defines whether to throw exception in case of wrong header
     * @return <em>true</em> if header is correct; otherwise, <em>false</em>
     * @exception Exception&quot;File header is invalid&quot;
     */
    public static boolean checkHeader(z14 djvuStream, boolean throwExceptionIfWrongHeader)
    {
        // This variant seeks and reads without taking any lock.
        djvuStream.m1(0L);
        byte[] buffer = new byte[4];
        djvuStream.m1(buffer, 0, 4);
        
        boolean result = ((buffer[0] & 0xFF) == 'A' && (buffer[1] & 0xFF) == 'T' && (buffer[2] & 0xFF) == '&' && (buffer[3] & 0xFF) == 'T');
        if (result == false && throwExceptionIfWrongHeader)
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("File header is invalid");
        }
        
        return result;
    }
    
    public <TItem extends z9> TItem getChunk(final String chunkKey, Class<?> type)
    {
        // The result is null when there is no directory, when no component has the given ID, or
        // when the form holds no chunk of the given type.
        TItem chunk = null;
        if (getDirm() != null)
        {
            // The component is held in a one-element array so the anonymous predicate below can
            // read it.
            final DirmComponent[] component = new DirmComponent[]
                    { com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m1(getDirm().m12(), new z20<DirmComponent>() {
                        @Override
                        public boolean m1(DirmComponent s) {
                            return z49.m5(s.getID(), chunkKey);
                        }
                    }) };
            if (component[0] != null)
            {
                TItem[] data = (TItem[])this.form.m1(type);
                if (data.length > 0)
                {
                    TItem rigth = (TItem) com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m1((z9[]) z45.m1(data, new z20<TItem>() {
                        @Override
                        public boolean m1(final TItem s) {
                            // A chunk matches only when its m6 value is exactly 8 more than the
                            // offset the directory records for the component.
                            return s.m6() - 8L == component[0].getOffset();
                        }
                    }, type), com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m7);
                    chunk = rigth;
                }
            }
        }
        return chunk;
    }
    
    @Override
    protected void saveData(Stream stream)
    {
        throw new NotImplementedException();
    }
    
    @Override
    protected void lf(Rectangle rectangle, int[] pixels)
    {
        throw new NotImplementedException();
    }
    
    /**
     * Releases all resources used by this image instance.
     */
    @Override
    protected void cP_()
    {
        lb();
        try
        {
            // If a page throws while being disposed, the references below are not cleared, but the
            // base release still runs in the finally block.
            for (DjvuPage page : this.pages)
            {
                page.dispose();
            }
            
            this.pages = null;
            firstPage = null;
            lastPage = null;
            nextPage = null;
            previousPage = null;
            activePage = null;
        }
        finally
        {
            super.cP_();
        }
    }
    
    private void load(z14 stream)
    {
        // The header is checked first so that a stream not starting with "AT&T" fails before any
        // form or page is built.
        DjvuImage.checkHeader(new StreamContainer(stream.m20()), true);
        // The form must exist before createPages, which reads all its chunks from it.
        createForm(stream);
        createPages();
        
        // initialize(LoadOptions) sets a loader before load runs, so this fallback applies only if
        // that loader is null.
        if (getPageLoader() == null)
        {
            setPageLoader(new z3(this));
        }
        // The active page must be set before the last and first pages. With no pages, both fall
        // back to getActivePage, which throws when no active page was set, because setActivePage
        // ignores null.
        setActivePage(z45.m1(this.getPages()));
        setLastPage((this.getPages().length > 0 ? com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m3(this.getPages()) : getActivePage()));
        setFirstPage(this.getPages().length > 0 ? com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z9.m2(getPages()) : getActivePage());
    }
    
    private void createPages()
    {
        z6<DirmComponent> dirmComponents = null;
        z6<z29> sharedDicts = new z6<z29>(z114.m1(this.form.m1(z29.class)));
        z12[] informations = (z12[]) this.form.m1(z12.class);
        // Page numbers start at 1. The counter is shared by both loops, so numbering keeps running
        // across them.
        int index = 1;
        List<DjvuPage> items = new List<DjvuPage>();
        z9[] chunks = this.form.m2();
        // A first chunk named "DJVU" means a single-page layout. Only the first nested form
        // becomes a page, and the directory components stay null.
        if (chunks.length > 0 && ("DJVU").equals(chunks[0].m5()))
        {
            for (z9 chunk : chunks)
            {
                if (z4.m2(chunk, z18.class))
                {
                    z18 pageForm = (z18)chunk;
                    pageForm.m1(chunks);
                    // The shared dictionaries and information chunks are read again here, so this
                    // page sees the form's current state.
                    sharedDicts = new z6<z29>(z114.m1(this.form.m1(z29.class)));
                    informations = (z12[]) this.form.m1(z12.class);
                    z29 dict = z45.m1(sharedDicts) > 0 ? (z29) sharedDicts.m4() : null;
                    items.addItem(new DjvuPage(index++, this, null, dict, informations, pageForm));
                    break;
                }
            }
        }
        else
        {
            dirmComponents = new z6<DirmComponent>(z114.m1(z45.m1(this.getDirm().m12(), new z20<DirmComponent>() {
                @Override
                public boolean m1(DirmComponent s) {
                    return s.a();
                }
            }, DirmComponent.class)));
        }
        
        for (z9 chunk : chunks)
        {
            if (z4.m2(chunk, z18.class))
            {
                z18 pageForm = (z18)chunk;
                // A form becomes a page only when it holds a chunk of type m4.
                if (z45.m1(pageForm.m2(), new z20<z9>() {
                    @Override
                    public boolean m1(z9 s) {
                        return s.m1() == com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p115.z1.m4.intValue();
                    }
                }))
                {
                    // Each page form takes the next directory component and shared dictionary.
                    // Pages end up matched to them by chunk order.
                    DirmComponent component = z45.m1(dirmComponents) > 0 ? (DirmComponent) dirmComponents.m4() : null;
                    z29 dict = z45.m1(sharedDicts) > 0 ? (z29) sharedDicts.m4() : null;
                    items.addItem(new DjvuPage(index++, this, component, dict, informations, pageForm));
                }
            }
        }
        setPages((DjvuPage[]) items.toArray(new DjvuPage[0]));
    }
    
    private void createForm(z14 stream)
    {
        this.form = new z18(stream, null, this);
    }
    
    private void updateNeighbourPages()
    {
        DjvuImage self = this;
        // Every page except the active one gets x(). Only the two neighbours get o(), later on the
        // background thread.
        z45.m1(z45.m1(getPages(), new z20<DjvuPage>() {
            @Override
            public boolean m1(DjvuPage s) {
                return s != self.getActivePage();
            }
        }, DjvuPage.class), new z13() {
            @Override
            public void m1(Object item) {
                ((DjvuPage) item).x();
            }
        });
        
        // The background thread reads the previous and next pages, so updateAdjacentPages must run
        // before this method. Otherwise the thread would act on the old neighbours.
        Thread thread = new Thread(new ThreadStart()
        {
            /**
             * the method that will be called when the thread is started.
             */
            @Override
            public void invoke()
            {
                try
                {
                    // The image may be disposed before this thread runs. In that case the
                    // neighbours are not touched.
                    if (!self.getDisposed())
                    {
                        // getPreviousPage and getNextPage throw rather than return null when
                        // unset. A missing neighbour therefore ends in the catch below and is only
                        // logged, and the next page is then not handled either.
                        if (self.getPreviousPage() != null)
                        {
                            self.getPreviousPage().o();
                        }
                        if (self.getNextPage() != null)
                        {
                            self.getNextPage().o();
                        }
                    }
                }
                catch (Throwable ex)
                {
                    com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p434.z1.m2("Error updating the background image!");
                    com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p434.z1.m1(ex);
                }
            }
        });
        // The thread runs at priority 0 and is marked as background, so neighbour loading does not
        // hold up the caller of setActivePage.
        thread.set_Priority(0);
        thread.set_IsBackground(true);
        thread.start();
    }
    
    private void updateAdjacentPages()
    {
        DjvuPage[] pages = this.getPages();
        for (int i = 0; i < pages.length; i++)
        {
            DjvuPage page = pages[i];
            if (page != this.getActivePage())
            {
                continue;
            }
            // Only the active page's position is used. If the active page is not in the array, the
            // previous and next pages keep their old values.
            int previousPageId = z83.m2(i - 1, 0);
            int nextPageId = z83.m4(i + 1, pages.length - 1);
            setPreviousPage(pages[previousPageId]);
            setNextPage(pages[nextPageId]);
            break;
        }
    }
    
    PropertyChangedEventHandler propertyChangedHandler;
    public final Event<PropertyChangedEventHandler> PropertyChanged = new Event<PropertyChangedEventHandler>()
    {
        {
            // The handler is assigned while this field is initialised, which happens before any
            // constructor body. Events raised during loading can therefore already reach it.
            propertyChangedHandler = new lc(this);
        };
    };
    
    private void notifyPropertyChanged(String key)
    {
        if (propertyChangedHandler != null)
        {
            propertyChangedHandler.invoke(this, new PropertyChangedEventArgs(key));
        }
    }
    
    private void initialize(Stream stream, LoadOptions options)
    {
        // An empty stream is rejected before any field is set or any chunk is read.
        if (stream.getLength() == 0)
        {
            throw new DjvuImageException("Stream is empty");
        }
        
        // The field already defaults to 0, so this call raises no Identifier event.
        setIdentifier(0);
        
        this.djvuStream = new z14(stream);
        // The original stream is kept apart from the z14 wrapper and is returned by
        // getSourceStream.
        this.sourceStream = stream;
        
        a(new StreamContainer(this.djvuStream.m20()));
        
        // This must run before load so the page loader and options are in place while pages are
        // created.
        initialize(options);
        load(this.djvuStream);
    }
    
    private void initialize(LoadOptions options)
    {
        if (options != null)
        {
            a(options.a());
        }
        
        // This loader is set on every load, whether or not options are given.
        setPageLoader(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p111.z1(this));
    }
}
