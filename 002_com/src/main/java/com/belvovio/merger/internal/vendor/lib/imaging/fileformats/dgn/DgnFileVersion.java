/*
 * Registers the DGN file version constants V7 and V8 as an integer-valued enum with values 0 and
 * 1; the private constructor keeps instances from being created.
 */
package com.belvovio.merger.internal.vendor.lib.imaging.fileformats.dgn;

/**
 * Different DGN file version constants.
 * 
 */
public final class DgnFileVersion extends com.belvovio.merger.internal.vendor.lib.imaging.system.Enum
{
    
    static 
    {
        register(new SimpleEnum(DgnFileVersion.class, Integer.class) {
            {
                addConstant("V7", 0L);
                addConstant("V8", 1L);
            }
        });
    }

    private DgnFileVersion() {
        super();
    }
}
