package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options naming one page to move and the number it should have afterwards.
 */
public class MoveOptions extends Options {

    /**
     * Page number to move.
     */
    private int pageNumberToMove;

    /**
     * New page number value after moving
     */
    private int newPageNumber;

    /**
     * The number of re-arranged page
     *
     * @return The page's number to rearrange
     */
    @Public
    public final int getPageNumberToMove() {
        // Zero when the no-argument constructor was used.
        return pageNumberToMove;
    }

    /**
     * Defines the number of re-arranged page
     *
     * @param pageNumberToMove The page's number to rearrange
     */
    @Public
    public final void setPageNumberToMove(int pageNumberToMove) {
        this.pageNumberToMove = pageNumberToMove;
    }

    /**
     * Get the new page number value after moving
     *
     * @return Page's new number
     */
    @Public
    public final int getNewPageNumber() {
        return newPageNumber;
    }

    /**
     * Defines the new page number value after moving
     *
     * @param newPageNumber Re-arranged page's new number
     */
    @Public
    public final void setNewPageNumber(int newPageNumber) {
        // Neither number is validated here, so equal or out-of-range values pass through.
        this.newPageNumber = newPageNumber;
    }

    /**
     * Description
     * Initializes a new instance of the MoveOptions class
     */
    @Public
    public MoveOptions() {
    }

    /**
     * Description
     * Initializes a new instance of the MoveOptions class
     *
     * @param pageNumberToMove The number of a page to  re-arrange
     * @param newPageNumber    Re-arranged page's new number
     * @param format           File format
     * @param password         Opens document using specified password
     */
    @Public
    public MoveOptions(long format, String password, int pageNumberToMove, int newPageNumber) {
        // Format and password go to the base first. The two page numbers are independent, so the
        // order they are set in does not matter.
        super(format, password);
        this.setNewPageNumber(newPageNumber);
        this.setPageNumberToMove(pageNumberToMove);
    }
}
