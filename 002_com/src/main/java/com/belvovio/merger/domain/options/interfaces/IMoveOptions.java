package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the move page options.
 */
@Public
public interface IMoveOptions
{
    /**
     * The number (1-based) of the page to move.
     */
    @Public
    int getPageNumberToMove();

    /**
     * The new page number (1-based).
     */
    @Public
    int getNewPageNumber();
}
