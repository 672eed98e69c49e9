package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Int constants for the PageSplitOptions mode. Page-list constructors default to Interval and
 * range constructors default to Pages.
 */
@Public
public final class PageSplitMode {

    /**
     * Defines the document pages to split by
     */
    public final static int Pages = 0;

    /**
     * Defines the constant interval the document pages will be split by
     */
    public final static int Interval = 1;

    /**
     * This class cannot be used with the 'new' operator
     */
    private PageSplitMode() {

    }
}
