/*
 * Carries the page numbers to extract. Storage and handling of the page list come from
 * PageOptions; this class only adds the IExtractPagesOptions type.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IExtractPagesOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options to extract the document pages.
 */
@Public
public class ExtractOptions extends PageOptions implements IExtractPagesOptions
{
    /**
     * Initializes new instance of {@link ExtractOptions} class.
     * @param pages The page numbers (1-based) to extract, in the order of the result.
     */
    @Public
    public ExtractOptions(int[] pages) {
        // The array is handed to PageOptions as given.
        super(pages);
    }
}
