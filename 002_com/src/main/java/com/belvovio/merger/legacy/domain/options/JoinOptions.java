package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.legacy.domain.selection.PageRange;
import com.belvovio.merger.legacy.domain.selection.PageSelection;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for joining documents. The page selection is optional and stays unset with the
 * two-argument constructor.
 */
public class JoinOptions extends PagedOptions {
    /**
     * Initializes a new instance of the JoinOptions class
     *
     * @param format   File format
     * @param password Open document with specified password
     * @see FileFormat
     */
    @Public
    public JoinOptions(long format, String password) {
        super(format, password);
    }

    /**
     * Description:
     * Initializes a new instance of the JoinOptions class
     *
     * @param format      File format
     * @param password    Open document with specified password
     * @param pageNumbers Documents' pages to perform join
     * @see FileFormat
     */
    @Public
    public JoinOptions(long format, String password, int[] pageNumbers) {
        this(format, password);
        // The base constructor runs first, then the selection is set from the given page numbers.
        setPageSelection(new PageSelection(pageNumbers));
    }

    /**
     * Description:
     * Initializes a new instance of the JoinOptions class
     *
     * @param format      File format
     * @param password    Open document with specified password
     * @param pageNumbers Documents' pages to perform join
     * @see FileFormat
     */
    @Public
    public JoinOptions(long format, String password, java.util.List<Integer> pageNumbers) {
        // The Java list is converted to the internal List, then follows the same path as the array
        // form.
        this(format, password, List.fromJava(pageNumbers));
    }

    JoinOptions(long format, String password, List<Integer> pageNumbers) {
        this(format, password);
        setPageSelection(new PageSelection(pageNumbers));
    }

    /**
     * Description:
     * Initializes a new instance of the JoinOptions class
     *
     * @param format     File format
     * @param password   Open document with specified password
     * @param firstPage  The first page of a range
     * @param lastPage   The last page of a range
     * @see FileFormat
     */
    @Public
    public JoinOptions(long format, String password, int firstPage, int lastPage, int rangeMode) {
        this(format, password);
        // Builds a PageRange from the bounds and the last argument as given. Nothing here checks
        // that firstPage is not after lastPage.
        setPageSelection(new PageRange(firstPage, lastPage, rangeMode));
    }
}
