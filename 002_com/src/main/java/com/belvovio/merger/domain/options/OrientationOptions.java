/*
 * Pairs an orientation mode with a page selection for changing page orientation. The mode is kept
 * here, while the selection is built by the matching PageOptions constructor: none, an explicit
 * number list, or a range filtered by a RangeMode value.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IOrientationOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the page orientation change. With no pages given, all pages are processed.
 */
@Public
public class OrientationOptions extends PageOptions implements IOrientationOptions
{
    /**
     * Stored without checking; values other than 0 or 1 reach whatever reads getMode.
     */
    private final int mode;

    /**
     * Initializes new instance of {@link OrientationOptions} class for all pages.
     * @param mode The orientation mode: 0 portrait, 1 landscape.
     */
    @Public
    public OrientationOptions(int mode) {
        // The implicit PageOptions() call supplies an empty PageNumberList as the selection.
        this.mode = mode;
    }

    /**
     * Initializes new instance of {@link OrientationOptions} class.
     * @param mode The orientation mode: 0 portrait, 1 landscape.
     * @param pages The page numbers (1-based) to change.
     */
    @Public
    public OrientationOptions(int mode, int[] pages) {
        super(pages);
        this.mode = mode;
    }

    /**
     * Initializes new instance of {@link OrientationOptions} class.
     * @param mode The orientation mode: 0 portrait, 1 landscape.
     * @param startNumber The first page number of the range.
     * @param endNumber The last page number of the range.
     * @param rangeMode One of the {@link RangeMode} values.
     */
    @Public
    public OrientationOptions(int mode, int startNumber, int endNumber, int rangeMode) throws Exception {
        // Any exception from building the PageRange propagates before mode is assigned, so the
        // caller never receives a half-built instance.
        super(startNumber, endNumber, rangeMode);
        this.mode = mode;
    }

    /**
     * The orientation mode: 0 portrait, 1 landscape.
     */
    @Override
    @Public
    public final int getMode() {
        return mode;
    }
}
