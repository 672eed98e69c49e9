package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Plain int constants for the OrientationOptions mode. Nothing checks that a mode is one of them.
 */
@Public
public final class OrientationMode {

    /**
     * Portrait document orientation
     */
    public final static int Portrait = 0;

    /**
     * Landscape document orientation
     */
    public final static int Landscape = 1;

    /**
     * This class cannot be used with the 'new' operator
     */
    private OrientationMode() {

    }
}
