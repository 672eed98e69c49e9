/*
 * Paged options of a rotation, with a fixed angle and a counter that the operation fills in after
 * it runs.
 */
package com.belvovio.merger.core.internaldomain.options;

/**
 * Internal options of the rotate-pages operation: the selected pages (none selected means all
 * pages, see getOrCreatePages) and the angle in degrees (0, 90, 180 or 270).
 */
public class RotatePagesOptions extends InternalPagedOptions {
    /**
     * The angle is stored without a check against the four listed values.
     */
    private int angle;

    public RotatePagesOptions(long fileFormat, String password, int[] pageNumbers, int angle) {
        super(fileFormat, password, pageNumbers);
        this.angle = angle;
    }

    public final int getAngle() {
        return this.angle;
    }

    /**
     * Starts at 0 and stays 0 until setProcessedPageCount is called, so reading it before the
     * operation runs gives 0.
     */
    private int processedPageCount;

    /**
     * The number of pages the rotate operation turned; set by the operation.
     */
    public final int getProcessedPageCount() {
        return this.processedPageCount;
    }

    public final void setProcessedPageCount(int value) {
        this.processedPageCount = value;
    }
}
