package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options naming pages for a trim, chosen by a list or by first, last and range mode.
 */
public class TrimOptions extends PagedOptions {
    /**
     * Initializes a new instance of the TrimOptions class
     */
    @Public
    public TrimOptions() {

    }

    /**
     * Description:
     * Initializes a new instance of the TrimOptions class
     *
     * @param format      File format
     * @param password    Password for opening an encrypted document
     * @param pageNumbers Page numbers to trim
     */
    @Public
    public TrimOptions(long format, String password, java.util.List<Integer> pageNumbers) {
        // The Java list is converted to the internal List first.
        this(format, password, List.fromJava(pageNumbers));
    }

    TrimOptions(long format, String password, List<Integer> pageNumbers) {
        super(format, password, pageNumbers);
    }

    /**
     * Description:
     * Initializes a new instance of the TrimOptions class
     *
     * @param format    File format
     * @param password  Password for opening an encrypted document
     * @param firstPage The first page of a range
     * @param lastPage  The last page of a range
     * @param rangeMode Which pages of the range to take: all, odd or even (see RangeMode)
     */
    @Public
    public TrimOptions(long format, String password, int firstPage, int lastPage, int rangeMode) {
        // Range bounds and mode pass to the base with no check here.
        super(format, password, firstPage, lastPage, rangeMode);
    }
}
