/*
 * Immutable page range that expands into a page list on demand. The constructor only checks that
 * the start does not exceed the end and stores the mode as given. getPages later walks every
 * number from start to end and keeps each one the mode allows.
 */
package com.belvovio.merger.legacy.domain.selection;

import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.legacy.domain.options.RangeMode;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages from a start page to an end page, all of them or only the odd or even ones
 * (see {@link RangeMode}).
 */
public class PageRange implements PageOrientation {
    private final int startPage;
    private final int endPage;
    /**
     * One of the RangeMode constants; any other value is kept until getPages throws.
     */
    private final int mode;

    /**
     * Equal start and end give a single page; a start after the end is rejected.
     */
    public PageRange(int startPage, int endPage, int mode) {
        if (startPage > endPage) {
            throw new BelvoVioMergerException("Start number mustn't be more then end number");
        }
        this.startPage = startPage;
        this.endPage = endPage;
        this.mode = mode;
    }

    /**
     * The pages are computed on every call. The mode is checked for each page, so an unsupported
     * mode throws here rather than in the constructor. For 2..7: AllPages gives 2-7, OddPages gives
     * 3, 5, 7, and EvenPages gives 2, 4, 6.
     */
    @Override
    public List<Integer> getPages() {
        List<Integer> result = new ArrayList<Integer>();
        // Because the start never exceeds the end, the loop runs at least once, so an unsupported
        // mode always throws rather than giving an empty list.
        for (int i = startPage; i <= endPage; i++) {
            if (mode == RangeMode.AllPages) {
                result.add(i);
            } else if (mode == RangeMode.OddPages) {
                // Range 3..3 gives [3] in OddPages and an empty list in EvenPages.
                if ((i % 2) == 1) {
                    result.add(i);
                }
            } else if (mode == RangeMode.EvenPages) {
                if ((i % 2) == 0) {
                    result.add(i);
                }
            } else {
                throw new NotImplementedException("Mode value is not supported");
            }
        }
        return result;
    }
}
