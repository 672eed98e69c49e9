package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the options that select pages.
 */
@Public
public interface IPageSelectionOptions extends IOption
{
    /**
     * The page numbers (1-based) to process.
     */
    @Public
    int[] getPages();
}
