package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Specifies the type of file and pages that will be merged in the output file.
 */
@Deprecated @Public
public class RangeOptions extends PagedOptions {

    private int startPage;
    private int endPage;
    /**
     * Has a setter but no getter in this class.
     */
    private int mode;

    /**
     * Initializes the class with file format and password.
     *
     * @param format   File format.
     * @param password Password.
     */
    @Public
    public RangeOptions(long format, String password) {
        // This constructor leaves startPage, endPage and mode at 0.
        setFileFormat(format);
        setPassword(password);
    }

    /**
     * Initializes the object of RangeOptions
     *
     * @param startPage Start page of range
     * @param endPage   End page of range
     * @param mode      Mode of pages range
     */
    @Public
    public RangeOptions(int startPage, int endPage, int mode) {
        // This constructor leaves file format and password unset.
        setStartPage(startPage);
        setEndPage(endPage);
        setMode(mode);
    }

    /**
     * Gets start page of range.
     *
     * @return Start page of range.
     */
    public final int getStartPage() {
        return this.startPage;
    }

    /**
     * Setter for property: StartPage.
     *
     * @param value Start page of range.
     */
    public final void setStartPage(int value) {
        // Stored as given with no range check, so startPage may exceed endPage or be negative.
        this.startPage = value;
    }

    /**
     * Gets end page of range.
     *
     * @return End page of range.
     */
    public final int getEndPage() {
        return this.endPage;
    }

    /**
     * Setter for property: EndPage.
     *
     * @param value End page of range.
     */
    public final void setEndPage(int value) {
        this.endPage = value;
    }

    /**
     * Allows to set mode.
     *
     * @param value Mode of range.
     */
    public final void setMode(int value) {
        this.mode = value;
    }

}
