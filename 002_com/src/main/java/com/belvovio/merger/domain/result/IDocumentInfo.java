package com.belvovio.merger.domain.result;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the document description.
 */
@Public
public interface IDocumentInfo
{
    /**
     * The index of the document among the documents of a page builder.
     */
    @Public
    int getIndex();

    /**
     * The type of the document.
     */
    @Public
    FileType getType();

    /**
     * The pages of the document.
     */
    @Public
    IPageInfo[] getPages();

    /**
     * The size of the document in bytes.
     */
    @Public
    long getSize();
}
