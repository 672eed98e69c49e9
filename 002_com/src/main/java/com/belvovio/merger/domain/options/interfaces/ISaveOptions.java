package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the document save options.
 */
@Public
public interface ISaveOptions
{
    /**
     * The type of the file to save.
     */
    @Public
    FileType getType();
}
