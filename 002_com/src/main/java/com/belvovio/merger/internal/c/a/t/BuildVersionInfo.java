package com.belvovio.merger.internal.c.a.t;

/**
 * Static information about the build.
 */
public class BuildVersionInfo {
    /**
     * Assembly version.
     */
    public static final String ASSEMBLY_VERSION = BuildConstants.VERSION;
    /**
     * Assembly informational version.
     */
    public static final String ASSEMBLY_INFORMATIONAL_VERSION = BuildConstants.INFORMATIONAL_VERSION;
    /**
     * File version, equal to the assembly version.
     */
    public static final String FILE_VERSION = BuildConstants.VERSION;
    /**
     * Product version */
    public static final String PRODUCT = BuildConstants.PRODUCT;
}
