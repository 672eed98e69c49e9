package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the document join options.
 */
@Public
public interface IJoinOptions extends IOption
{
    /**
     * The type of the document to join.
     */
    @Public
    FileType getType();
}
