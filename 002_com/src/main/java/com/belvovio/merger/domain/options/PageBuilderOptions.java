/*
 * Holds one mutable flag for the page builder, read through getLoadDocumentInfo and changeable
 * through its setter at any time after construction.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the page builder.
 */
@Public
public class PageBuilderOptions
{
    /**
     * Java's boolean default leaves this false until setLoadDocumentInfo(true) is called.
     */
    private boolean loadDocumentInfo;

    /**
     * Initializes new instance of {@link PageBuilderOptions} class.
     */
    @Public
    public PageBuilderOptions() {
    }

    /**
     * Whether the page builder loads the info (pages and sizes) of each document. False by default.
     */
    @Public
    public final boolean getLoadDocumentInfo() {
        return loadDocumentInfo;
    }

    /**
     * Sets whether the page builder loads the info of each document.
     */
    @Public
    public final void setLoadDocumentInfo(boolean value) {
        loadDocumentInfo = value;
    }
}
