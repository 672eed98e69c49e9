package com.belvovio.merger.internal.c.a.pd.comparison.graphicalcomparison;

import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.ImageStamp;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.MarginInfo;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PageCollection;
import com.belvovio.merger.internal.c.a.pd.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.devices.BmpDevice;
import com.belvovio.merger.internal.c.a.pd.devices.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.devices.Resolution;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BcySemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.interop.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Directory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

/**
 * Represents the tool for comparing of graphical representations of two pages. Supported image extensions (for
 * comparePagesToImage method) are: .bmp, .jpg, .jpeg, .png, .gif, .tiff, .tif, .emf, .wmf.
 */
public class GraphicalPdfComparer {

    /// <summary>
    /// Pixel format used when locking bitmap bits
    /// </summary>


    private final static int PIXEL_FORMAT = 137224;

    /// <summary>
    /// Number of channels
    /// </summary>
    final static int CHANNELS = 3;
    /**
     * Default applied by the constructor. Both pages are rendered at one resolution, so their
     * bitmaps match in size only when the page sizes match.
     */
    private final Resolution defaultResolution = new Resolution(150);
    private static final int ZERO_VALUE = 0;
    /**
     * Set once in the constructor to sqrt(3 * 255 * 255) = sqrt(195075), about 441.67. This is the
     * largest possible RGB distance between two pixels.
     */
    private final double maxDistance;
    private Resolution resolution;

    /// <summary>
    /// Supported image file extensions, in the order used by getImageFormat
    /// </summary>
    private static final KeywordList IMAGE_EXTENSIONS = new KeywordList(".bmp", ".jpg", ".jpeg", ".png", ".gif", ".tiff", ".tif", ".emf", ".wmf");

    /**
     * Gets the resolution which will be used during pages rendering.
     *
     * @return The resolution which will be used during pages rendering.
     */
    public final Resolution getResolution() {
        return resolution;
    }

    /**
     * Sets the resolution which will be used during pages rendering.
     *
     * @param value The resolution which will be used during pages rendering.
     */
    public final void setResolution(Resolution value) {
        resolution = value;
    }

    private Color color;

    /**
     * Gets color which will be used to highlight differences.
     *
     * @return Color which will be used to highlight differences.
     */
    public final Color getColor() {
        return color;
    }

    /**
     * Sets color which will be used to highlight differences.
     *
     * @param value Color which will be used to highlight differences.
     */
    public final void setColor(Color value) {
        color = value;
    }

    private double threshold;

    /**
     * Gets the threshold used in differences detection, as a fraction (the set value divided by 100). Higher values
     * make the detection less sensitive. By default, it is zero.
     *
     * @return the threshold used in differences detection.
     */
    public final double getThreshold() {
        return threshold;
    }

    /**
     * Sets the threshold used in differences detection, in percent; the stored value is the given value divided by
     * 100. Higher values make the detection less sensitive. By default, it is zero.
     *
     * @param value the threshold in percent.
     */
    public final void setThreshold(double value) {
        // Stores a fraction, so setThreshold(5) stores 0.05. Per-pixel weightedDistance results
        // are compared against this stored value.
        threshold = value / 100;
    }

    /**
     * Initializes a new {@link GraphicalPdfComparer} instance.
     */
    public GraphicalPdfComparer() {
        setResolution(defaultResolution);
        setThreshold(ZERO_VALUE);
        setColor(Color.getRed());
        maxDistance = MathHelper.sqrt(sumOfSquares(255, 255, 255));
    }

    /**
     * Gets difference of given pages graphical representations.
     *
     * @param page1 The first page.
     * @param page2 The second page.
     * @return Difference of given pages graphical representations.
     */
    public final ImagesDifference getDifference(Page page1, Page page2) {
        return computeDifference(page1, page2);
    }

    /**
     * The returned ImagesDifference takes the first page's bitmap and disposes it later. The
     * second bitmap is always disposed here. The difference array mirrors the locked byte buffer:
     * stride * height entries, three per pixel, with row padding left at zero.
     */
    private ImagesDifference computeDifference(Page page1, Page page2) {
        Bitmap2 bitmap1 = null;
        Bitmap2 bitmap2 = null;
        Bitmap2[] bitmap1Out = {bitmap1};
        Bitmap2[] bitmap2Out = {bitmap2};
        renderPages(page1, page2, bitmap1Out, bitmap2Out);
        Bitmap2 srcBitmap = bitmap1Out[0];
        Bitmap2 dstBitmap = bitmap2Out[0];

        PixelBuffer srcData = PixelBuffer.create(srcBitmap, PIXEL_FORMAT);
        PixelBuffer dstData = PixelBuffer.create(dstBitmap, PIXEL_FORMAT);

        Bitmap2 tempDispose1 = dstData.bitmap;
        try {
            // Both pages passed validatePageSizes and were rendered at one resolution, so the
            // buffers are expected to match in length. Every offset below is then valid in both
            // buffers.
            Assert.isTrue(srcData.length == dstData.length, "size1 != size2");
            int[] differences = new int[srcData.length];

            int width = srcData.lock.getWidth();
            int height = srcData.height;
            int stride = srcData.stride;
            for (int yOffset = 0; yOffset < height; yOffset++) {
                final int yCoord = yOffset * stride;
                for (int xCoord = 0; xCoord < width; xCoord++) {
                    final int offset = yCoord + xCoord * CHANNELS;
                    // Signed value, second page minus first page, in the range -255..255. For
                    // example, 80 on the first page and 255 on the second gives 175.
                    differences[offset] = (dstData.data[offset] & 0xFF) - (srcData.data[offset] & 0xFF);
                    differences[offset + 1] = (dstData.data[offset + 1] & 0xFF) - (srcData.data[offset + 1] & 0xFF);
                    differences[offset + 2] = (dstData.data[offset + 2] & 0xFF) - (srcData.data[offset + 2] & 0xFF);
                }
            }

            // Released before the bitmap is handed on, because ImagesDifference locks it again to
            // read pixels.
            srcData.unlock();
            dstData.unlock();

            return new ImagesDifference(srcData.bitmap, differences, srcData.stride, srcData.bitmap.getHeight());
        } finally {
            if (tempDispose1 != null) {
                tempDispose1.dispose();
            }
        }
    }

    /**
     * Compares two specified page and saves result into PDF document.
     *
     * @param page1            The first page.
     * @param page2            The second page.
     * @param resultImagePath  The result image path.
     */
    public final void comparePagesToPdf(Page page1, Page page2, String resultImagePath) {
        // Checked before the result document is created, so a bad path throws with nothing to
        // dispose.
        if (StringHelper.isNullOrEmpty(resultImagePath)) {
            throw new ArgumentException2(StringHelper.format("{0} cannot be null or empty.", new Object[]{"resultImagePath"}));
        }

        Document resultDocument = new Document();
        Document tempDispose1 = resultDocument;
        try {
            comparePagesToPdf(page1, page2, resultDocument);
            resultDocument.save(resultImagePath);
        } finally {
            if (tempDispose1 != null) {
                tempDispose1.dispose();
            }
        }
    }

    /**
     * Compares two specified page and add result into specified PDF document.
     *
     * @param page1          The first page.
     * @param page2          The second page.
     * @param resultDocument The result document.
     */
    public final void comparePagesToPdf(Page page1, Page page2, Document resultDocument) {
        // Each call appends one page to resultDocument, which the caller still owns and must save.
        // The returned image is the first page's bitmap, recolored in place. It is disposed here
        // once it is embedded.
        Bitmap2 resultImage = null;
        try {
            Bitmap2 bitmap1 = null;
            Bitmap2 bitmap2 = null;
            Bitmap2[] bitmap1Out = {bitmap1};
            Bitmap2[] bitmap2Out = {bitmap2};
            renderPages(page1, page2, bitmap1Out, bitmap2Out);

            resultImage = highlightDifferences(bitmap1Out[0], bitmap2Out[0]);
            writeImageToPage(resultDocument, resultImage);
        } finally {
            if (resultImage != null) {
                resultImage.dispose();
            }
        }
    }

    /**
     * Compares two specified documents and saves result into PDF document.
     *
     * @param document1       The first document.
     * @param document2       The second document.
     * @param resultImagePath The result image path.
     */
    public final void compareDocumentsToPdf(Document document1, Document document2, String resultImagePath) {
        if (StringHelper.isNullOrEmpty(resultImagePath)) {
            throw new ArgumentException2(StringHelper.format("{0} cannot be null or empty.", new Object[]{"resultImagePath"}));
        }

        PageCollection pages1 = document1.getPages();
        PageCollection pages2 = document2.getPages();

        // Only the first min page pairs are compared, and extra pages of the longer document are
        // ignored. With min of 0, a document with no pages is saved.
        int min = MathHelper.min(pages1.size(), pages2.size());

        // Every pair is checked before any rendering, so a size mismatch throws before the result
        // file is written.
        validatePageSizes(document1, document2, min);

        Document resultDocument = new Document();
        try {

            // Page indexes are 1-based. The result gets one page per pair, in page order.
            for (int pageNumber = 1; pageNumber <= min; pageNumber++) {
                Page page1 = document1.getPages().get_Item(pageNumber);
                Page page2 = document2.getPages().get_Item(pageNumber);
                comparePagesToPdf(page1, page2, resultDocument);
            }
            resultDocument.save(resultImagePath);
        } finally {
            resultDocument.close();
        }
    }

    /**
     * Compares two specified pages and saves result into image.
     *
     * @param page1           The first page.
     * @param page2           The second page.
     * @param resultImagePath The result image path.
     */
    public final void comparePagesToImage(Page page1, Page page2, String resultImagePath) {
        if (StringHelper.isNullOrEmpty(resultImagePath)) {
            throw new ArgumentException2(StringHelper.format("{0} cannot be null or empty.", new Object[]{"resultImagePath"}));
        }

        // Resolved before rendering, so an unsupported extension throws without rendering either
        // page.
        BcySemicolonEntityName imageFormat = getImageFormat(resultImagePath);

        Bitmap2 resultImage = null;
        try {
            Bitmap2 bitmap1 = null;
            Bitmap2 bitmap2 = null;
            Bitmap2[] bitmap1Out = {bitmap1};
            Bitmap2[] bitmap2Out = {bitmap2};
            renderPages(page1, page2, bitmap1Out, bitmap2Out);

            resultImage = highlightDifferences(bitmap1Out[0], bitmap2Out[0]);
            resultImage.save(resultImagePath, imageFormat);
        } finally {
            if (resultImage != null) {
                resultImage.dispose();
            }
        }
    }

    /**
     * Compares two specified documents and saves result into images.
     *
     * @param document1        The first document.
     * @param document2        The second document.
     * @param targetDirectory  The directory where the result images should be placed.
     * @param fileNamePrefix   The file name prefix. The result file will look like {prefix}{pageNumber}{ext}
     * @param targetImageFormat The resulting image format.
     */
    public final void compareDocumentsToImages(Document document1, Document document2, String targetDirectory, String fileNamePrefix, BcySemicolonEntityName targetImageFormat) {
        if (StringHelper.isNullOrEmpty(targetDirectory)) {
            throw new ArgumentException2(StringHelper.format("{0} cannot be null or empty.", new Object[]{"targetDirectory"}));
        }
        if (StringHelper.isNullOrEmpty(fileNamePrefix)) {
            throw new ArgumentException2(StringHelper.format("{0} cannot be null or empty.", new Object[]{"fileNamePrefix"}));
        }
        PageCollection pages1 = document1.getPages();
        PageCollection pages2 = document2.getPages();

        int min = MathHelper.min(pages1.size(), pages2.size());

        validatePageSizes(document1, document2, min);

        if (!Directory.exists(targetDirectory)) {
            Directory.createDirectory(targetDirectory);
        }

        // The extension must be one that getImageFormat accepts, because comparePagesToImage
        // derives the format from the file name again. For example, tiff becomes ".tiff" and then
        // tiff again.
        String ext = getExtension(targetImageFormat);
        TextBuilder2 pathStringBuilder = new TextBuilder2(fileNamePrefix.length() + ext.length() + (countDigits(min)));
        for (int pageNumber = 1; pageNumber <= min; pageNumber++) {
            // Names are not zero-padded: prefix "diff", page 7 and PNG give "diff7.png". The
            // capacity counts the digits of the last page number, for example 2 for 12 pages.
            pathStringBuilder = new TextBuilder2(fileNamePrefix.length() + ext.length() +  (countDigits(min)));
            pathStringBuilder.append(fileNamePrefix);
            pathStringBuilder.append(pageNumber);
            pathStringBuilder.append(ext);

            Page page1 = document1.getPages().get_Item(pageNumber);
            Page page2 = document2.getPages().get_Item(pageNumber);
            comparePagesToImage(page1, page2, PathUtils.combine(targetDirectory, pathStringBuilder.toString()));
        }
    }

    /**
     * Counts base-10 digits and ignores the sign: 0 gives 1, 150 gives 3, -42 gives 2.
     */
    private static int countDigits(int n) {
        if (n == 0)
            return 1;
        int digitCount = 0;

        for (n = MathHelper.abs(n); n > 0; n /= 10)
            ++digitCount;

        return digitCount;
    }

    private static void validatePageSizes(Page page1, Page page2) {
        if (!DictionaryValues.compareDoubles(page1.getPageInfo().getWidth(), page2.getPageInfo().getWidth()) || !DictionaryValues.compareDoubles(page1.getPageInfo().getHeight(), page2.getPageInfo().getHeight())) {
            throw new ArgumentException2("The sizes of the pages being compared must be the same.");
        }
    }

    /**
     * Pages 1..pagesCount must exist in both documents. The error message reports the page's own
     * number.
     */
    private static void validatePageSizes(Document document1, Document document2, int pagesCount) {
        for (int i = 1; i <= pagesCount; i++) {
            if (!DictionaryValues.compareDoubles(document1.getPages().get_Item(i).getPageInfo().getWidth(), document2.getPages().get_Item(i).getPageInfo().getWidth()) || !DictionaryValues.compareDoubles(document1.getPages().get_Item(i).getPageInfo().getHeight(), document2.getPages().get_Item(i).getPageInfo().getHeight())) {
                throw new ArgumentException2(StringHelper.format("The sizes of the pages being compared must be the same. The page number is {0}.", new Object[]{Integer.valueOf(document1.getPages().get_Item(i).getNumber())}));
            }
        }
    }

    /**
     * Recolors bitmap1 in place and returns it, and the caller must dispose it. bitmap2 is
     * disposed here even when an exception is thrown.
     */
    private Bitmap2 highlightDifferences(Bitmap2 bitmap1, Bitmap2 bitmap2) {
        PixelBuffer srcData = PixelBuffer.create(bitmap1, PIXEL_FORMAT);
        PixelBuffer dstData = PixelBuffer.create(bitmap2, PIXEL_FORMAT);

        Bitmap2 tempDispose1 = dstData.bitmap;
        try {
            Assert.isTrue(srcData.length == dstData.length, "size1 != size2");


            Color2 internalColor = InternalHelper.toInternalColor(getColor()).toBytes();

            byte rColor = internalColor.getThirdByte();
            byte gColor = internalColor.getSecondByte();
            byte bColor = internalColor.getFirstByte();


            int width = srcData.lock.getWidth();
            int height = srcData.height;
            int stride = srcData.stride;
            for (int yOffset = 0; yOffset < height; yOffset++) {
                final int yCoord = yOffset * stride;
                for (int xCoord = 0; xCoord < width; xCoord++) {
                    final int offset = yCoord + xCoord * CHANNELS;
                    final int diff1 = MathHelper.abs((srcData.data[offset] & 0xFF) - (dstData.data[offset] & 0xFF));
                    final int diff2 = MathHelper.abs((srcData.data[offset + 1] & 0xFF) - (dstData.data[offset + 1] & 0xFF));
                    final int diff3 = MathHelper.abs((srcData.data[offset + 2] & 0xFF) - (dstData.data[offset + 2] & 0xFF));

                    // The distance is the square root of the sum of squared channel differences
                    // divided by maxDistance (about 441.67). A one-level change in one channel gives about
                    // 0.0023, so at the default threshold of 0 every differing pixel is recolored.
                    // At 5 percent (0.05) the root must exceed about 22.1, so a
                    // single-channel difference of 23 is marked and 22 is not.
                    if (weightedDistance(diff1, diff2, diff3) > getThreshold()) {
                        srcData.data[offset] = bColor;
                        srcData.data[offset + 1] = gColor;
                        srcData.data[offset + 2] = rColor;
                    }
                }
            }

            // Must come before unlock. The loop edits a copy, and only writeBack moves those edits
            // into the locked bits.
            srcData.writeBack();
            srcData.unlock();
            dstData.unlock();

            return srcData.bitmap;
        } finally {
            if (tempDispose1 != null) {
                tempDispose1.dispose();
            }
        }
    }

    /**
     * At most 3 * 255 * 255 = 195075, well within int range.
     */
    private static double sumOfSquares(int v1, int v2, int v3) {
        return (v1 * v1) + (v2 * v2) + (v3 * v3);
    }

    private double weightedDistance(int diffOne, int diffTwo, int diffThree) {
        return MathHelper.sqrt(sumOfSquares(diffOne, diffTwo, diffThree)) / maxDistance;
    }

    private static String getExtension(BcySemicolonEntityName format) {
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.jpeg())) {
            return ".jpg";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.png())) {
            return ".png";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.gif())) {
            return ".gif";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.bmp())) {
            return ".bmp";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.tiff())) {
            return ".tiff";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.emf())) {
            return ".emf";
        }
        if (ObjectExtensions2.areEqual(format, BcySemicolonEntityName.wmf())) {
            return ".wmf";
        }

        throw new ArgumentException2("Unknown image format", "format");
    }

    private static BcySemicolonEntityName getImageFormat(String resultImagePath) {
        String extension = StringHelper.toLowerInvariant(PathUtils.getExtension(resultImagePath));
        // Case labels follow the order of IMAGE_EXTENSIONS. Reordering that list changes which
        // format each extension maps to. The extension was lowercased above, so ".PNG" matches
        // ".png".
        switch (IMAGE_EXTENSIONS.indexOf(extension)) {
            case 0: // .bmp
            {
                return BcySemicolonEntityName.bmp();
            }
            case 1: // .jpg
            case 2: // .jpeg
            {
                return BcySemicolonEntityName.jpeg();
            }
            case 3: // .png
            {
                return BcySemicolonEntityName.png();
            }
            case 4: // .gif
            {
                return BcySemicolonEntityName.gif();
            }
            case 5: // .tiff
            case 6: // .tif
            {
                return BcySemicolonEntityName.tiff();
            }
            case 7: // .emf
            {
                return BcySemicolonEntityName.emf();
            }
            case 8: // .wmf
            {
                return BcySemicolonEntityName.wmf();
            }
            default: {
                throw new ArgumentException2("Unknown image format");
            }
        }
    }

    private void writeImageToPage(Document resultDocument, Bitmap2 resultImage) {
        // Always appends a new page, so the result document grows by one page per comparison.
        Page resultPage = resultDocument.getPages().add();
        MemoryStream2 imageStream = new MemoryStream2();
        MemoryStream2 tempDispose2 = imageStream;
        try {
            resultImage.save(imageStream, BcySemicolonEntityName.png());
            // Rewound after writing, so the stamp reads the PNG from its first byte.
            imageStream.setPosition(0L);
            // Zero margins, together with a stamp sized to the full page at zero indents, make the
            // image cover the whole page.
            resultPage.getPageInfo().setMargin(new MarginInfo(0.0, 0.0, 0.0, 0.0));
            ImageStamp imageStamp = new ImageStamp(imageStream.toInputStream());
            imageStamp.setHeight(resultPage.getPageInfo().getHeight());
            imageStamp.setWidth(resultPage.getPageInfo().getWidth());
            imageStamp.setXIndent(0.0);
            imageStamp.setYIndent(0.0);
            resultPage.addStamp(imageStamp);
        } finally {
            if (tempDispose2 != null) {
                tempDispose2.dispose();
            }
        }
    }

    // Renders both pages; the resulting bitmaps are returned in the first element of each array.
    private void renderPages(Page page1, Page page2, Bitmap2[] bitmap1, Bitmap2[] bitmap2) {
        // Sizes are checked first, so mismatched pages throw before anything is rendered.
        validatePageSizes(page1, page2);
        RenderingOptions renderingOptions = new RenderingOptions();
        InternalHelper.configure(renderingOptions, true);

        // One device renders both pages, so both bitmaps share the resolution and the rendering
        // options.
        ImageDevice renderer = new BmpDevice(getResolution());
        renderer.setRenderingOptions(renderingOptions);

        bitmap1[0] = com.belvovio.merger.internal.c.a.pd.devices.InternalHelper.processPresentation(renderer, page1).getResult().getBitmap();
        bitmap2[0] = com.belvovio.merger.internal.c.a.pd.devices.InternalHelper.processPresentation(renderer, page2).getResult().getBitmap();
    }



    /// <summary>
    /// Wrapper around typesafe Bitmap data
    /// </summary>

    private static final class PixelBuffer {
        Bitmap2 bitmap;
        BitmapData lock;
        int length;
        int stride;
        int height;

        /// <summary>
        /// Internal byte buffer
        /// </summary>

        byte[] data;

        /// <summary>
        /// Creates the instance of PixelBuffer and locks the bits of the specified bitmap
        /// </summary>
        /// <param name="bmp">The bitmap to process</param>
        /// <param name="pixelFormat">The pixel format used to lock the bits</param>
        /// <returns>The initialized PixelBuffer</returns>

        static PixelBuffer create(Bitmap2 bmp, int pixelFormat) {
            PixelBuffer result = new PixelBuffer();
            result.bitmap = bmp;
            // The whole bitmap is locked and its bytes copied into data. Edits to data reach the
            // bitmap only through writeBack, and the lock must be released with unlock.
            result.lock = result.bitmap.lockBits(new RectangleI(0, 0, result.bitmap.getWidth(), result.bitmap.getHeight()), 3, pixelFormat);
            // Rows may be padded. The pixel loops read only width * CHANNELS bytes of each row,
            // for example 1800 of a row for width 600, and rely on stride being at least that.
            result.length = result.lock.getStride() * result.lock.getHeight();
            result.data = new byte[result.length];
            result.stride = result.lock.getStride();
            result.height = result.lock.getHeight();
            PointOnPathCalculator.copyBytes(result.lock.getData(), result.data, 0, result.length);
            return result;
        }


        /// <summary>
        /// Unlocks the bits of the stored bitmap
        /// </summary>

        final void unlock() {
            bitmap.unlockBits(lock);
        }

        /// <summary>
        /// Writes the internal byte buffer into the locked bits
        /// </summary>

        final void writeBack() {
            PointOnPathCalculator.copyBytes(data, 0, lock.getData(), data.length);
        }
    }
}
