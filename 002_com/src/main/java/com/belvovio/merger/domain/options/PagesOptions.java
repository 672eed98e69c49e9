package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

import java.util.List;

/**
 * Specifies the type of file and the pages that will be merged in the output file.
 */
@Deprecated
public class PagesOptions extends PagedOptions {

    /**
     * Leaves file format, password and pages at whatever PagedOptions sets by default.
     */
    @Public
    public PagesOptions() {
    }

    @Public
    public PagesOptions(long fileFormat, String password, List<Integer> pages) {
        // Converts the Java list to the internal list type before delegating, since PagedOptions
        // takes only that type.
        this(fileFormat, password, com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(pages));
    }

    /**
     * Package-private, so callers outside this package must pass a java.util.List.
     */
    PagesOptions(long fileFormat, String password, com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages) {
        super(fileFormat, password, pages);
    }
}
