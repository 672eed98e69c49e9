package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for rotating pages with one rotate mode and either no selection, a list or a range
 * with a range mode.
 */
public class RotateOptions extends PagedOptions {
    /**
     * Defines a mode of rotation.
     */
    private int rotateMode;

    /**
     * Defines a mode of rotation.
     *
     * @return The rotate mode
     */
    @Public
    public final int getRotateMode() {
        // Zero after the protected no-argument constructor, which matches no RotateMode constant.
        return rotateMode;
    }

    /**
     * Defines a mode of rotation.
     *
     * @param rotateMode Value will contain the rotate mode
     */
    @Public
    public final void setRotateMode(int rotateMode) {
        // Stored as given. Values other than 90, 180 and 270 are not rejected.
        this.rotateMode = rotateMode;
    }

    /**
     * Description:
     * Initializes a new instance of the RotateOptions class
     */
    @Public
    protected RotateOptions() {

    }

    /**
     * Description:
     * Initializes a new instance of the RotateOptions class
     *
     * @param format     File format
     * @param password   Open document with specified password
     * @param rotateMode The rotation mode
     */
    @Public
    public RotateOptions(long format, String password, int rotateMode) {
        super(format, password);
        this.setRotateMode(rotateMode);
    }

    /**
     * Description:
     * Initializes a new instance of the RotateOptions class
     *
     * @param format     File format
     * @param password   Open document with specified password
     * @param rotateMode The rotation mode
     * @param pages      List : of page numbers to rotate
     */
    @Public
    public RotateOptions(long format, String password, int rotateMode, java.util.List<Integer> pages) {
        // The Java list is converted to the internal List before it reaches the base.
        this(format, password, rotateMode, List.fromJava(pages));
    }

    RotateOptions(long format, String password, int rotateMode, List<Integer> pages) {
        super(format, password, pages);
        this.setRotateMode(rotateMode);
    }

    /**
     * Description:
     * Initializes a new instance of the RotateOptions class
     *
     * @param format     File format
     * @param password   Open document with specified password
     * @param rotateMode The rotation mode
     * @param startPage  The first page of a range
     * @param endPage    The last page of a range
     * @param rangeMode  Which pages of the range to take: all, odd or even (see RangeMode)
     */
    @Public
    public RotateOptions(long format, String password, int rotateMode, int startPage, int endPage, int rangeMode) {
        super(format, password, startPage, endPage, rangeMode);
        // The mode is set after the base has stored the range.
        this.setRotateMode(rotateMode);
    }
}
