/*
 * Pairs a rotation angle with a page selection. The angle is stored here; the selection comes from
 * the chosen PageOptions constructor: none, an explicit list, or a range filtered by a RangeMode
 * value.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IRotateOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the page rotation. With no pages given, all pages are processed.
 */
@Public
public class RotateOptions extends PageOptions implements IRotateOptions
{
    /**
     * Stored without checking; an angle such as 45 or -90 is kept as given.
     */
    private final int mode;

    /**
     * Initializes new instance of {@link RotateOptions} class for all pages.
     * @param mode The rotation angle in degrees: 90, 180 or 270.
     */
    @Public
    public RotateOptions(int mode) {
        // The implicit PageOptions() call supplies an empty PageNumberList.
        this.mode = mode;
    }

    /**
     * Initializes new instance of {@link RotateOptions} class.
     * @param mode The rotation angle in degrees: 90, 180 or 270.
     * @param pages The page numbers (1-based) to rotate.
     */
    @Public
    public RotateOptions(int mode, int[] pages) {
        super(pages);
        this.mode = mode;
    }

    /**
     * Initializes new instance of {@link RotateOptions} class.
     * @param mode The rotation angle in degrees: 90, 180 or 270.
     * @param startNumber The first page number of the range.
     * @param endNumber The last page number of the range.
     * @param rangeMode One of the {@link RangeMode} values.
     */
    @Public
    public RotateOptions(int mode, int startNumber, int endNumber, int rangeMode) throws Exception {
        // An exception from creating the PageRange ends construction before mode is set, so the
        // caller receives no instance.
        super(startNumber, endNumber, rangeMode);
        this.mode = mode;
    }

    /**
     * The rotation angle in degrees: 90, 180 or 270.
     */
    @Override
    @Public
    public final int getMode() {
        return mode;
    }
}
