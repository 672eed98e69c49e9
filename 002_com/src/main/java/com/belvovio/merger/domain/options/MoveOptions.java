/*
 * Holds the source and target page numbers for moving one page within a document, both fixed at
 * construction and exposed through IMoveOptions.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IMoveOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for moving a page.
 */
@Public
public class MoveOptions implements IMoveOptions
{
    private final int pageNumberToMove;
    private final int newPageNumber;

    /**
     * Initializes new instance of {@link MoveOptions} class.
     * @param pageNumberToMove The number (1-based) of the page to move.
     * @param newPageNumber The new page number (1-based).
     */
    @Public
    public MoveOptions(int pageNumberToMove, int newPageNumber) {
        // No range check is done here; 0, negative numbers or a number beyond the page count are
        // stored unchanged and left to whoever reads the getters.
        this.pageNumberToMove = pageNumberToMove;
        this.newPageNumber = newPageNumber;
    }

    /**
     * The number (1-based) of the page to move.
     */
    @Override
    @Public
    public final int getPageNumberToMove() {
        return pageNumberToMove;
    }

    /**
     * The new page number (1-based).
     */
    @Override
    @Public
    public final int getNewPageNumber() {
        return newPageNumber;
    }
}
