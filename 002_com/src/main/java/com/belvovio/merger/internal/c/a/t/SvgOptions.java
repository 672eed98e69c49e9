package com.belvovio.merger.internal.c.a.t;

/**
 * This class provides options that control conversion to svg format.
 */
public class SvgOptions extends SaveOptions {

    /**
     * Initializes a new instance of the SvgOptions class.
     */
    public SvgOptions() {
        super();
        setSaveFormat(10);
        setCallback(new SvgOptionsHandler(this));
    }
}
