/*
 * Extends JoinOptions with two mutable integer settings for word-processing joins; the type stays
 * FileType.Unknown and no pages are listed.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for joining word-processing documents.
 */
@Public
public class WordJoinOptions extends JoinOptions
{
    /**
     * Both fields start at 0 by Java's int default, so a fresh instance reports the first value in
     * each getter's list: a new page per document and ECMA-376 2006.
     */
    private int mode;
    private int compliance;

    /**
     * Initializes new instance of {@link WordJoinOptions} class.
     */
    @Public
    public WordJoinOptions() {
    }

    /**
     * The join mode: 0 starts each joined document on a new page, 1 joins continuously.
     */
    @Public
    public final int getMode() {
        return mode;
    }

    /**
     * Sets the join mode.
     */
    @Public
    public final void setMode(int value) {
        // Any int is accepted, including values outside the listed ones.
        mode = value;
    }

    /**
     * The OOXML compliance of the result: 0 ECMA-376 2006, 1 ISO/IEC 29500:2008 transitional,
     * 2 ISO/IEC 29500:2008 strict.
     */
    @Public
    public final int getCompliance() {
        return compliance;
    }

    /**
     * Sets the OOXML compliance of the result.
     */
    @Public
    public final void setCompliance(int value) {
        compliance = value;
    }
}
