package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options naming two pages whose positions are exchanged.
 */
public class SwapOptions extends Options {
    /**
     * First page number to swap.
     */
    private int firstPageNumber;

    /**
     * Second page number to swap.
     */
    private int secondPageNumber;

    /**
     * The first page to swap
     *
     * @return Page's number to swap with the second page
     * @see SwapOptions#setSecondPageNumber
     */
    @Public
    public final int getFirstPageNumber() {
        return firstPageNumber;
    }

    /**
     * Defines the new first page's number
     *
     * @param firstPageNumber Page's number to swap with the second page
     * @see SwapOptions#setSecondPageNumber
     */
    @Public
    public final void setFirstPageNumber(int firstPageNumber) {
        this.firstPageNumber = firstPageNumber;
    }

    /**
     * The second page to swap
     *
     * @return Page's number to swap with the first page
     * @see SwapOptions#setFirstPageNumber
     */
    @Public
    public final int getSecondPageNumber() {
        return secondPageNumber;
    }

    /**
     * Defines the new second page's number
     *
     * @param secondPageNumber Page's number to swap with the first page
     * @see SwapOptions#setFirstPageNumber
     */
    @Public
    public final void setSecondPageNumber(int secondPageNumber) {
        this.secondPageNumber = secondPageNumber;
    }

    /**
     * Description:
     * Initializes a new instance of the SwapOptions class
     *
     * @param first    The first page to swap
     * @param second   The second page to swap
     * @param format   File format
     * @param password The password
     */
    @Public
    public SwapOptions(int first, int second, long format, String password) {
        super(format, password);
        this.setFirstPageNumber(first);
        // Format and password go to the base first. Both numbers are stored as given, and equal or
        // out-of-range pages are not rejected here.
        this.setSecondPageNumber(second);
    }
}
