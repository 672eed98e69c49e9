/*
 * Splits a multi-frame TIFF into parts. The whole stream is read into a byte array, and the frame
 * count comes from ImageLoader over a stream of those bytes. Each part is cut by TiffExtractor
 * from a fresh stream over the same bytes, with the chosen one-based page numbers. splitRanges and
 * splitPages are the PageSplitter hooks; both build the SplitResult one item at a time and keep
 * the source format on each part.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.extraction.TiffExtractor;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.licensing.License;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Multi-frame TIFF splitter: every part is a TIFF of the chosen frames, cut out by the TIFF
 * extraction.
 */
public class ArchiveSplitter extends PageSplitter {

    /**
     * Writes one TIFF per range of frames. Boundaries are zero-based frame indexes.
     */
    @Override
    protected SplitResult splitRanges(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        // Each part reads the image again, so it is held in memory.
        byte[] content = IOUtils.toByteArray(stream);
        // getPageBoundaries turns the requested pages and the frame count into boundaries; each
        // consecutive pair of boundaries makes one range.
        Integer[] indexes = getPageBoundaries(pages, getFramesCount(content));
        for (int i = 1; i < indexes.length; i++) {
            // Not licensed
            if (result.getItems().size() >= 3 && !License.isLicensed()) {
                // Unlicensed use stops adding parts after the third; later ranges produce nothing.
                continue;
            }

            // Frame index n is page n + 1, up to but not including the next boundary.
            int[] partPages = new int[indexes[i] - indexes[i - 1]];
            // Example: boundaries 2 and 5 give frames 2, 3 and 4, written as pages 3, 4 and 5.
            for (int n = indexes[i - 1]; n < indexes[i]; n++) {
                partPages[n - indexes[i - 1]] = n + 1;
            }

            result.getItems().addItem(toResultItem(content, fileFormat, password, partPages));
        }

        return result;
    }

    /**
     * Writes one single-frame TIFF per requested page, in the order given.
     */
    @Override
    protected SplitResult splitPages(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        byte[] content = IOUtils.toByteArray(stream);
        // Pages are used as given, in order and with duplicates; they are not checked against the
        // frame count here.
        for (int pageN : pages) {
            // Not licensed
            if (result.getItems().size() >= 3 && !License.isLicensed()) {
                // Unlicensed use stops adding parts after the third.
                continue;
            }

            OperationResult item = toResultItem(content, fileFormat, password, new int[] { pageN });
            // Only exact-page parts carry their one-based page number.
            item.setPageNumber(pageN);
            result.getItems().addItem(item);
        }

        return result;
    }

    private static int getFramesCount(byte[] content) {
        // The loader reads its own stream over the bytes, so the content stays whole for the
        // parts. The loader is disposed right after counting.
        ImageLoader loader = new ImageLoader(new ByteArrayInputStream(content), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }

    /**
     * The part keeps the source format.
     */
    private static OperationResult toResultItem(byte[] content, long fileFormat, String password, int[] pages) {
        // Each part reads a new ByteArrayInputStream, so every extraction starts from the first
        // byte.
        OutputStream stream = new TiffExtractor().apply(new ByteArrayInputStream(content),
                new InternalPagedOptions(fileFormat, password, pages));
        return new OperationResult(stream, fileFormat);
    }
}
