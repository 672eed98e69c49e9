package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the swap pages options.
 */
@Public
public interface ISwapOptions
{
    /**
     * The number (1-based) of the first page to swap.
     */
    @Public
    int getFirstPageNumber();

    /**
     * The number (1-based) of the second page to swap.
     */
    @Public
    int getSecondPageNumber();
}
