package com.belvovio.merger.internal.c.a.i.imageoptions;

/**
 * Multi-page options with no mode restriction: checkModeAvailability never throws.
 */
public class DjvuMultiPageOptions extends MultiPageOptions {

    /**
     * Checks mode availability; every mode is accepted.
     *
     * @param feature Mode ID.
     */
    @Override
    protected void checkModeAvailability(int feature) {
    }
}
