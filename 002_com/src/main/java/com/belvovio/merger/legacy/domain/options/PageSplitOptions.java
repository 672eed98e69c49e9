package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.legacy.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for splitting a document into parts by pages. Format codes 10, 11 and 12 are rejected,
 * the same codes that are the only ones TextSplitOptions accepts.
 */
public class PageSplitOptions extends PagedOptions {

    /**
     * Description:
     * Get the mode of split document: split by pages or by page interval
     *
     * @return The mode
     * @see PageSplitMode
     */
    @Public
    public final int getMode() {
        return mode;
    }

    /**
     * Private, so the mode is fixed once construction finishes.
     */
    private void setMode(int mode) {
        this.mode = mode;
    }

    private int mode;

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class for split of all document pages to separate documents
     *
     * @param format File format
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format) {
        // Uses an empty page list with Interval mode, described as splitting every page, and an
        // empty-string password.
        super(format, StringExtensions.Empty, new List<Integer>());
        initialize(format, PageSplitMode.Interval);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class for split of pointed pages of the document to separate documents
     *
     * @param format      File format
     * @param pageNumbers Pages numbers to be split
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, int[] pageNumbers) {
        super(format, StringExtensions.Empty, pageNumbers);
        initialize(format, PageSplitMode.Interval);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class to split document pages by range
     *
     * @param format    File format
     * @param firstPage The first page of a range
     * @param lastPage  The last page of a range
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, int firstPage, int lastPage) {
        // Without a range mode, every page of the range is taken.
        super(format, StringExtensions.Empty, firstPage, lastPage, RangeMode.AllPages);
        initialize(format, PageSplitMode.Pages);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class to split document pages by range
     *
     * @param format    File format
     * @param firstPage The first page of a range
     * @param lastPage  The last page of a range
     * @param rangeMode Which pages of the range to take: all, odd or even (see RangeMode)
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, int firstPage, int lastPage, int rangeMode) {
        super(format, StringExtensions.Empty, firstPage, lastPage, rangeMode);
        initialize(format, PageSplitMode.Pages);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions.
     *
     * @param format      File format
     * @param mode        The split mode
     * @param pageNumbers Pages numbers to be split
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, int mode, int[] pageNumbers) {
        // The caller's mode is taken without checking it against PageSplitMode.
        super(format, StringExtensions.Empty, pageNumbers);
        initialize(format, mode);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class for split of pointed pages of the document to separate documents
     *
     * @param format      File format
     * @param password    Password for opening an encrypted document
     * @param pageNumbers Pages numbers to be split
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, String password, int[] pageNumbers) {
        super(format, password, pageNumbers);
        initialize(format, PageSplitMode.Interval);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions for split by range of pages
     *
     * @param format    File format
     * @param password  Password for opening an encrypted document
     * @param firstPage The first page of a range
     * @param lastPage  The last page of a range
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, String password, int firstPage, int lastPage) {
        super(format, password, firstPage, lastPage, RangeMode.AllPages);
        initialize(format, PageSplitMode.Pages);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions for split by range of pages
     *
     * @param format    File format
     * @param password  Password for opening an encrypted document
     * @param firstPage The first page of a range
     * @param lastPage  The last page of a range
     * @param rangeMode Which pages of the range to take: all, odd or even (see RangeMode)
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, String password, int firstPage, int lastPage, int rangeMode) {
        super(format, password, firstPage, lastPage, rangeMode);
        initialize(format, PageSplitMode.Pages);
    }

    /**
     * Description:
     * Initializes a new instance of the PageSplitOptions class
     *
     * @param format      File format
     * @param password    Password for opening an encrypted document
     * @param mode        The split mode
     * @param pageNumbers Pages numbers to be split
     * @see FileFormat
     */
    @Public
    public PageSplitOptions(long format, String password, int mode, int[] pageNumbers) {
        super(format, password, pageNumbers);
        initialize(format, mode);
    }

    private void initialize(long format, int mode) {
        this.setMode(mode);
        // The mode is set before the check. A rejected format throws out of the constructor, so no
        // instance is returned, though the base has already run with that format.
        checkSupportedFormat(format);
    }

    private void checkSupportedFormat(long format) {
        // The switch sees only the low 32 bits of format, so a long such as 4294967306 also
        // matches Txt (10).
        switch ((int) format) {
            case (int) FileFormat.Txt:
            case (int) FileFormat.Csv:
            case (int) FileFormat.Tsv:
                // The message names the format by its file extension.
                throw new FileTypeNotSupportedException(StringExtensions.format("PageSplitOptions for '{0}' document type is not supported", FileFormat.fileExtension(Long.valueOf(format))));
            default:
                return;
        }
    }
}
