package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.legacy.domain.selection.PageOrientation;
import com.belvovio.merger.legacy.domain.selection.PageSelection;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for setting the orientation of selected pages.
 */
public class OrientationOptions extends PagedOptions {

    /**
     * Select a document orientation
     */
    private int mode;

    /**
     * Select a document orientation
     *
     * @return The orientation mode
     */
    @Public
    public final int getMode() {
        return mode;
    }

    @Public
    public final void setMode(int mode) {
        // Stored as given. Values outside OrientationMode are not rejected.
        this.mode = mode;
    }

    /**
     * Description:
     * Initializes a new instance of the OrientationOptions class.
     *
     * @param format   File format
     * @param password Open document with specified password
     * @param ranges   Pages to change orientation of
     */
    OrientationOptions(int mode, long format, String password, PageOrientation ranges) {
        super(format, password);
        this.setMode(mode);
        this.setPageSelection(ranges);
    }

    @Public
    public OrientationOptions(int mode, long format, String password) {
        // The cast picks the PageOrientation overload. A bare null would match both it and the
        // int[] constructor.
        this(mode, format, password, (PageOrientation) null);
    }

    /**
     * Description:
     * Initializes a new instance of the OrientationOptions class.
     *
     * @param pageNumbers Array of document pages to specify orientation
     * @param format      File format
     * @param password    Open document with specified password
     */
    @Public
    public OrientationOptions(int mode, long format, String password, int[] pageNumbers) {
        this(mode, format, password);
        // Replaces the null selection that the chained constructor set.
        this.setPageSelection(new PageSelection(pageNumbers));
    }
}
