package com.belvovio.merger.internal.c.a.t;

/**
 * Represents the MPP save options.
 */
public class MPPSaveOptions {
    private final MppSaveOptionsData options = new MppSaveOptionsData();
}
