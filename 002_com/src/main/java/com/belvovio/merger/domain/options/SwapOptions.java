/*
 * Holds the two page numbers for swapping pages, set once at construction and returned unchanged
 * by the ISwapOptions getters.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.ISwapOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for swapping two pages.
 */
@Public
public class SwapOptions implements ISwapOptions
{
    private final int firstPageNumber;
    private final int secondPageNumber;

    /**
     * Initializes new instance of {@link SwapOptions} class.
     * @param firstPageNumber The number (1-based) of the first page.
     * @param secondPageNumber The number (1-based) of the second page.
     */
    @Public
    public SwapOptions(int firstPageNumber, int secondPageNumber) {
        // Neither order nor distinctness is enforced; the same number twice, or the larger number
        // first, is stored as given, as are 0 and negative values.
        this.firstPageNumber = firstPageNumber;
        this.secondPageNumber = secondPageNumber;
    }

    /**
     * The number (1-based) of the first page.
     */
    @Override
    @Public
    public final int getFirstPageNumber() {
        return firstPageNumber;
    }

    /**
     * The number (1-based) of the second page.
     */
    @Override
    @Public
    public final int getSecondPageNumber() {
        return secondPageNumber;
    }
}
