package com.belvovio.merger.domain.result;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the page description.
 */
@Public
public interface IPageInfo
{
    /**
     * The page number (1-based).
     */
    @Public
    int getNumber();

    /**
     * Whether the page is visible.
     */
    @Public
    boolean getVisible();

    /**
     * The page width.
     */
    @Public
    int getWidth();

    /**
     * The page height.
     */
    @Public
    int getHeight();

    /**
     * The document the page belongs to.
     */
    @Public
    IDocumentInfo getDocument();
}
