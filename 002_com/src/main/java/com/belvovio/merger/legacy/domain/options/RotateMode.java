package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Each constant equals its rotation in degrees. There is no zero-degree value.
 */
@Public
public final class RotateMode {

    /**
     * Rotate 90 degrees.
     */
    public final static int Rotate90 = 90;

    /**
     * Rotate 180 degrees.
     */
    public final static int Rotate180 = 180;

    /**
     * Rotate 270 degrees.
     */
    public final static int Rotate270 = 270;

    /**
     * This class cannot be used with the 'new' operator
     */
    private RotateMode() {

    }
}
