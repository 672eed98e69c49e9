package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Possible modes for the page ranging: all, odd or even pages of a range.
 */
@Public
public final class RangeMode
{
    /**
     * Private so that the class only holds the constants.
     */
    private RangeMode()
    {
    }

    /**
     * Get all pages of the range.
     */
    public final static Integer AllPages = 0;

    /**
     * Get only odd pages of the range.
     */
    public final static Integer OddPages = 1;

    /**
     * Get only even pages of the range.
     */
    public final static Integer EvenPages = 2;
}
