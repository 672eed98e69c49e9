/*
 * Holds an explicit page list copied from the caller's array or list, keeping order and
 * duplicates. It hands out copies, so later changes to the caller's list or to a returned list
 * never reach the stored pages.
 */
package com.belvovio.merger.legacy.domain.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages listed one by one.
 */
public class PageSelection implements PageOrientation {
    private final List<Integer> pages = new ArrayList<Integer>();

    /**
     * A null or empty array leaves the selection empty.
     */
    public PageSelection(int[] pages) {
        if (pages != null) {
            for (int page : pages) {
                // Duplicates stay: pages {2, 2, 5} give [2, 2, 5].
                this.pages.add(page);
            }
        }
    }

    /**
     * A null or empty list leaves the selection empty.
     */
    public PageSelection(com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages) {
        if (pages != null) {
            this.pages.addAll(pages);
        }
    }

    /**
     * Each call returns a new list, in the order given.
     */
    @Override
    public List<Integer> getPages() {
        return new ArrayList<Integer>(pages);
    }
}
