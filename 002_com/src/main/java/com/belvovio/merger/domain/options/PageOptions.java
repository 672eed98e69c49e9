/*
 * Supplies the page selection shared by the join, orientation, rotation and removal options. Each
 * constructor picks one IPager implementation, an explicit number list or a range, and getPages
 * simply asks that pager, so subclasses only choose which constructor to call.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IPager;
import com.belvovio.merger.utils.common.Public;

/**
 * Base class of the options that select pages by numbers or by a range.
 */
public abstract class PageOptions
{
    private IPager pager;

    /**
     * Selects no pages.
     */
    protected PageOptions()
    {
        this.pager = new PageNumberList();
    }

    /**
     * Selects the given page numbers (1-based).
     * @param pages Page numbers.
     */
    protected PageOptions(int[] pages)
    {
        this.pager = new PageNumberList(pages);
    }

    /**
     * Selects the pages of a range.
     * @param startNumber The first page number of the range.
     * @param endNumber The last page number of the range.
     * @param rangeMode One of the {@link RangeMode} values.
     */
    protected PageOptions(int startNumber, int endNumber, int rangeMode) throws Exception
    {
        this.pager = new PageRange(startNumber, endNumber, rangeMode);
    }

    /**
     * Page numbers (1-based) of the selection.
     * @return the page numbers
     */
    @Public
    public int[] getPages()
    {
        // Delegates on every call without caching, so the result is whatever the chosen pager
        // returns each time.
        return pager.getPages();
    }
}
