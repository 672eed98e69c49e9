package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for a source of page numbers.
 */
@Public
public interface IPager
{
    /**
     * The page numbers (1-based).
     */
    @Public
    int[] getPages();
}
