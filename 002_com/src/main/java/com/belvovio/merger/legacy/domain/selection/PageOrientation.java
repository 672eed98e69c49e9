package com.belvovio.merger.legacy.domain.selection;

import java.util.List;

/**
 * A selection of pages: the common type of PageSelection (pages listed one by one) and PageRange
 * (a range with a mode), as stored by PagedOptions.
 */
public interface PageOrientation {

    /**
     * The selected page numbers, 1-based.
     */
    List<Integer> getPages();
}
