package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the page split options.
 */
@Public
public interface ISplitOptions
{
    /**
     * The split mode.
     */
    @Public
    int getMode();

    /**
     * The page numbers (1-based) to split on.
     */
    @Public
    int[] getPages();

    /**
     * Validates the options for the given file type.
     */
    @Public
    void validate(FileType fileType) throws Exception;

    /**
     * Gets the path of the split result item with the given index.
     */
    @Public
    String getPathByIndex(int index, String extension);

    /**
     * The factory that creates and releases the streams of the split result items, or null.
     */
    @Public
    SplitStreamFactory getSplitStreamFactory();
}
