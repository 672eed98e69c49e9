/*
 * Specializes JoinOptions for page joining without adding state; both constructors leave the type
 * as FileType.Unknown.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for joining the pages of a document. With no pages given, all pages are joined.
 */
@Public
public class PageJoinOptions extends JoinOptions
{
    /**
     * Initializes new instance of {@link PageJoinOptions} class; all pages are joined.
     */
    @Public
    public PageJoinOptions() {
    }

    /**
     * Initializes new instance of {@link PageJoinOptions} class.
     * @param pages The page numbers (1-based) to join.
     */
    @Public
    public PageJoinOptions(int[] pages) {
        // Goes through JoinOptions(int[]), which forwards the numbers to PageOptions and sets the
        // type to Unknown.
        super(pages);
    }
}
