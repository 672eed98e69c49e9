package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Int constants choosing all, odd or even pages of a range. Nothing here checks that a given int
 * is one of them.
 */
@Public
public final class RangeMode {

    /**
     * Incorporates all pages of specified page interval
     * in the new archive
     */
    public final static int AllPages = 0;

    /**
     * Incorporate odd pages of specified page interval
     * to the new archive
     */
    public final static int OddPages = 1;

    /**
     * Incorporate even pages of specified page interval
     * to the new archive
     */
    public final static int EvenPages = 2;

    /**
     * This class cannot be used with the 'new' operator
     */
    private RangeMode() {

    }
}
