/*
 * Extends JoinOptions with one mutable flag for PDF joins; it uses only the no-argument
 * JoinOptions constructor, so the type is FileType.Unknown and the page selection is the empty
 * default.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for joining PDF documents.
 */
@Public
public class PdfJoinOptions extends JoinOptions
{
    /**
     * False until the setter is called, by Java's boolean default.
     */
    private boolean preserveAccessibility;

    /**
     * Initializes new instance of {@link PdfJoinOptions} class.
     */
    @Public
    public PdfJoinOptions() {
    }

    /**
     * Whether the logical structure (tags) of the joined documents is kept. False by default.
     */
    @Public
    public final boolean getPreserveAccessibility() {
        return preserveAccessibility;
    }

    /**
     * Sets whether the logical structure of the joined documents is kept.
     */
    @Public
    public final void setPreserveAccessibility(boolean value) {
        preserveAccessibility = value;
    }
}
