package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.options.InternalSplitOptions;
import com.belvovio.merger.core.internaldomain.options.SplitOptionsBase;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import org.apache.commons.lang3.ArrayUtils;

import java.io.InputStream;

/**
 * Provides default implementation for document splitting.
 */
class PageSplitter implements SplitHandler {

    /**
     * Picks the exact-page or range split of the subclass. Page numbers pass on one-based, as the
     * caller gave them.
     */
    @Override
    public final SplitResult split(InputStream stream, SplitOptionsBase splitOptions) throws Exception {
        InternalSplitOptions options = Operators.as(splitOptions, InternalSplitOptions.class);
        // Any options object that is not an InternalSplitOptions ends here, with the runtime type named
        // in the message.
        if (options == null) {
            throw new BelvoVioMergerException(
                    StringExtensions.format("Invalid input parameter type: {0}. It should be InternalSplitOptions.",
                            ObjectExtensions.getType(splitOptions)));
        }

        // The page list is unboxed here, so a null entry fails at this point.
        int[] pages = ArrayUtils.toPrimitive(options.getPages().toArray(new Integer[options.getPages().size()]));

        // Mode 0 splits exact pages, any other mode splits page ranges.
        if (options.getMode() == 0) {
            return splitPages(stream, options.getFileFormat(), options.getPassword(), pages);
        }

        return splitRanges(stream, options.getFileFormat(), options.getPassword(), pages);
    }

    /**
     * Splits pages range.
     *
     * @param stream Document stream.
     * @param fileFormat File Format.
     * @param password Document password.
     * @param pages Split pages.
     * @return Split result.
     * @throws Exception Base exception for runtime, such as BelvoVioMergerException.
     */
    protected SplitResult splitRanges(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        // Splitters that support ranges override this; the base always throws.
        throw new NotImplementedException();
    }

    /**
     * Splits exact pages.
     *
     * @param stream Document stream.
     * @param fileFormat File Format.
     * @param password Document password.
     * @param pages Split pages.
     * @return Split result.
     * @throws Exception Base exception for runtime, such as BelvoVioMergerException.
     */
    protected SplitResult splitPages(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        // Splitters that support exact pages override this; the base always throws.
        throw new NotImplementedException();
    }

    /**
     * Gives zero-based boundaries for collections indexed from 0.
     */
    static Integer[] getPageBoundaries(int[] pageArray, int pagesCount) throws Exception {
        return computeBoundaries(pageArray, pagesCount, true);
    }

    /**
     * Gives one-based boundaries for collections indexed from 1.
     */
    static Integer[] getLineBoundaries(int[] pageArray, int pagesCount) throws Exception {
        return computeBoundaries(pageArray, pagesCount, false);
    }

    /**
     * Builds half-open parts [b[k-1], b[k]). Each number above 1 starts a new part; 1 and lower
     * are dropped because the first part already starts at page 1. Example with {3, 5} and 7
     * pages: page mode gives [0, 2, 4, 7], line mode [1, 3, 5, 8], both meaning pages 1-2, 3-4 and
     * 5-7.
     */
    private static Integer[] computeBoundaries(int[] pageArray, int pagesCount, boolean pageMode) throws Exception {
        int offset = 0;
        if (pageMode) {
            offset = 1;
        }
        List<Integer> pages = new List<Integer>();
        pages.addItem(1 - offset);

        for (int p : pageArray) {
            if (p > 1) {
                pages.addItem(p - offset);
            }
        }

        // Only the last number is compared with the count. An empty array throws
        // ArrayIndexOutOfBoundsException here.
        if (pageArray[pageArray.length - 1] > pagesCount) {
            throw new BelvoVioMergerException("Split number could not be more than page or line count.");
        }

        // The end bound is exclusive, so line mode adds one to keep the last page.
        if (pageMode) {
            pages.addItem(pagesCount);
        } else {
            pages.addItem(pagesCount + 1);
        }

        return pages.toArray(new Integer[] { });
    }
}
