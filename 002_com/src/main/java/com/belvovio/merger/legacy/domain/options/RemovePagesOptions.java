package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for removing pages, chosen either by a list or by start, end and range mode.
 */
public class RemovePagesOptions extends PagedOptions {
    /**
     * ctor
     */
    @Public
    public RemovePagesOptions() {

    }

    /*
     * Creates instance of the RemovePagesOptions class
     * @param format File format
     * @param password Password used for decryption of encrypted document
     * @param pageNumbers Pages numerations which should be removed
     */

    @Public
    public RemovePagesOptions(long format, String password, java.util.List<Integer> pageNumbers) {
        // The Java list is converted to the internal List first.
        this(format, password, List.fromJava(pageNumbers));
    }

    RemovePagesOptions(long format, String password, List<Integer> pageNumbers) {
        super(format, password, pageNumbers);
    }

    /*
     * Creates instance of the RemovePagesOptions class
     * @param format File format
     * @param password Password used for decryption of encrypted document
     * @param startPage Number of first page to be removed
     * @param endPage Number of last page to be removed
     * @param rangeMode Which pages of the range to take: all, odd or even (see RangeMode).
     */

    @Public
    public RemovePagesOptions(long format, String password, int startPage, int endPage, int rangeMode) {
        // Bounds and mode are passed to the base as given, with no check here.
        super(format, password, startPage, endPage, rangeMode);
    }
}
