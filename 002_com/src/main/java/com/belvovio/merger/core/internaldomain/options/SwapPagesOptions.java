/*
 * Format and password plus the two page numbers to swap, set at construction and never changed
 * after.
 */
package com.belvovio.merger.core.internaldomain.options;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;

/**
 * Internal options of the swap-pages operation: the one-based numbers of the two pages to swap.
 */
public class SwapPagesOptions extends InternalLoadOptions {
    /**
     * Neither number is checked here; the same page twice, or the larger number first, is stored
     * as given.
     */
    private int firstPageNumber;
    private int secondPageNumber;

    public SwapPagesOptions(long fileFormat, String password, int firstPageNumber, int secondPageNumber) {
        super(fileFormat, password);
        this.firstPageNumber = firstPageNumber;
        this.secondPageNumber = secondPageNumber;
    }

    public final int getFirstPageNumber() {
        return this.firstPageNumber;
    }

    public final int getSecondPageNumber() {
        return this.secondPageNumber;
    }
}
