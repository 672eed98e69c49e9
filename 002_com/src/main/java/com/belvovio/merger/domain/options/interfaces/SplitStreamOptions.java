package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.CreateSplitStream;
import com.belvovio.merger.domain.common.ReleaseSplitStream;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the split options that write the split result items through stream delegates.
 */
@Public
public interface SplitStreamOptions
{
    /**
     * The split mode.
     */
    @Public
    int getMode();

    /**
     * The delegate that creates the stream of each split result item.
     */
    @Public
    CreateSplitStream getCreateStream();

    /**
     * The delegate that releases the stream of each split result item.
     */
    @Public
    ReleaseSplitStream getReleaseStream();

    /**
     * Validates the options for the given file type.
     */
    @Public
    void validate(FileType fileType);

    /**
     * Gets the path of the split result item with the given index.
     */
    @Public
    String getPathByIndex(int index, String sourcePath);
}
