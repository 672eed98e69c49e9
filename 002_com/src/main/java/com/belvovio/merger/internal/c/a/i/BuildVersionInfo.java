package com.belvovio.merger.internal.c.a.i;

import com.belvovio.merger.internal.vendor.lib.framework.internal.version.VersionStrings;

/**
 * Both versions read VersionStrings.VERSION, so they are always equal.
 */
public final class BuildVersionInfo {

    /**
     * The Assembly Version of framework assembly.
     */
    public static final String ASSEMBLY_VERSION = VersionStrings.VERSION;

    /**
     * The File Version of framework assembly.
     */
    public static final String FILE_VERSION = VersionStrings.VERSION;
}
