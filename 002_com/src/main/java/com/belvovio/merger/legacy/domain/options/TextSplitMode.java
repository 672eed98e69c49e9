package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Int constants for the TextSplitOptions mode. Every constructor without a mode argument picks
 * Interval.
 */
@Public
public final class TextSplitMode {

    /**
     * Defines the lines numbers to split text document by
     */
    public final static int Lines = 0;

    /**
     * Defines constant intervals the text document should be split by
     */
    public final static int Interval = 1;

    /**
     * This class cannot be used with the 'new' operator
     */
    private TextSplitMode() {

    }
}
