/*
 * Defines five int codes, None to Finish as 0 to 4, and registers matching names with the shared
 * Enum registry when the class loads.
 */
package com.belvovio.merger.internal.common.adapter.interop.internal.zlib;

import com.belvovio.merger.internal.common.adapter.interop.system.Enum;

public final class SyncMode extends Enum {

    /**
     * Each name is registered with the same number as its constant below, so name lookups and the
     * int constants agree.
     */
    private static final class SyncModeNames extends Enum.SimpleEnum {
        SyncModeNames() {
            super(SyncMode.class, Integer.class);
            addConstant("None", 0L);
            addConstant("Partial", 1L);
            addConstant("Sync", 2L);
            addConstant("Full", 3L);
            addConstant("Finish", 4L);
        }
    }

    public static final int NONE    = 0;
    public static final int PARTIAL = 1;
    public static final int SYNC    = 2;
    public static final int FULL    = 3;
    public static final int FINISH  = 4;


    
    /**
     * The private constructor blocks instances, so the class only carries constants and its
     * registration.
     */
    private SyncMode() {
    }

    
    static { Enum.register(new SyncModeNames()); }
}
