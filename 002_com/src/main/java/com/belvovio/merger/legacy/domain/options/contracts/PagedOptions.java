package com.belvovio.merger.legacy.domain.options.contracts;

import com.belvovio.merger.legacy.domain.selection.PageOrientation;
import com.belvovio.merger.legacy.domain.selection.PageSelection;
import com.belvovio.merger.legacy.domain.selection.PageRange;
import com.belvovio.merger.utils.common.Public;

import java.util.List;

/**
 * Holds an optional page selection. With no selection, every page of the document is processed.
 */
public abstract class PagedOptions extends Options {

    /**
     * Both PageSelection and PageRange are stored here, so both must be assignable to
     * PageOrientation.
     */
    public final PageOrientation getPageSelection() {
        return pageSelection;
    }

    public final void setPageSelection(PageOrientation pageSelection) {
        this.pageSelection = pageSelection;
    }

    private PageOrientation pageSelection;

    /**
     * Get a list of pages as a Java list.
     */
    @Public
    public final List<Integer> getPages() {
        return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(getPageList());
    }

    /**
     * Get a list of pages in "C#" list.
     */
    public com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> getPageList() {
        // With no selection this returns a new empty list rather than null, so callers can check
        // size without a null test.
        return getPageSelection() != null ?
                com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(getPageSelection().getPages()) :
                new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer>();
    }

    /**
     * Get a list of pages to process with respect to current document page count.
     * @param totalPages Document page count.
     */
    @Public
    public final List<Integer> pagesForDocument(int totalPages) {
        return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(getPagesOrDefault(totalPages));
    }

    // Returns the selected pages, or all pages from 1 to totalPages when none are selected.
    com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> getPagesOrDefault(int totalPages) {
        // An empty selection counts the same as no selection. Both fall back to every page.
        com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> list = getPageList();

        if (list.size() == 0) {
            // The pages are 1-based. For totalPages 3 this gives [1, 2, 3], and for 0 it gives an
            // empty list.
            list = new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer>(totalPages);
            for (int i = 1; i <= totalPages; i++) {
                list.addItem(i);
            }
        }

        // Selected pages come back as they are and are not checked against totalPages.
        return list;
    }


    @Public
    protected PagedOptions() {
    }

    @Public
    protected PagedOptions(long fileFormat, String password) {
        super(fileFormat, password);
    }

    @Public
    protected PagedOptions(long fileFormat, String password, int[] pages) {
        super(fileFormat, password);
        setPageSelection(new PageSelection(pages));
    }

    /**
     * Converts the Java list and delegates, so both list overloads build the same PageSelection.
     */
    @Public
    protected PagedOptions(long fileFormat, String password, List<Integer> pages) {
        this(fileFormat, password, com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(pages));
    }

    PagedOptions(long fileFormat, String password, com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages) {
        super(fileFormat, password);
        setPageSelection(new PageSelection(pages));
    }

    /**
     * This describes the pages as a range (all, odd or even pages of it), instead of listing them
     * one by one.
     */
    @Public
    protected PagedOptions(long fileFormat, String password, int rangeStart, int rangeEnd, int rangeMode) {
        super(fileFormat, password);
        setPageSelection(new PageRange(rangeStart, rangeEnd, rangeMode));
    }
}
