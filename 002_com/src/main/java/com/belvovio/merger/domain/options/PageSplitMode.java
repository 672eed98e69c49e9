package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/*!
 * Enumeration of split modes for SplitByPages mode.
 */
@Public
public final class PageSplitMode
{
    /**
     * Private so that the class only holds the Pages (0) and Interval (1) constants.
     */
    private PageSplitMode()
    {
    }

    /**
     * Specify pages that will be used as end pages on splitting.
     */
    public final static Integer Pages = 0;

     /**
     * Use specified interval for computing split pages. In this mode splits pages define interval element width.
     */
    public final static Integer Interval = 1;
}
