/*
 * Selects the pages to remove by explicit numbers, with no other state.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IRemovePagesOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the page removal.
 */
@Public
public class RemoveOptions extends PageOptions implements IRemovePagesOptions
{
    /**
     * Initializes new instance of {@link RemoveOptions} class.
     * @param pages The page numbers (1-based) to remove.
     */
    @Public
    public RemoveOptions(int[] pages) {
        // Only the number-list constructor exists here, so a removal cannot be built from a range.
        super(pages);
    }
}
