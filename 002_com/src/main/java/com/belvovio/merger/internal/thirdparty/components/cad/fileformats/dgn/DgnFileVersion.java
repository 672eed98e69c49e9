/*
 * Declares the DGN file version enumeration, registering the two constants V7 and V8 with values 0
 * and 1 when the class loads.
 */
package com.belvovio.merger.internal.thirdparty.components.cad.fileformats.dgn;

/**
 * Dgn file versions
 */
public final class DgnFileVersion extends com.belvovio.merger.internal.thirdparty.components.cad.system.Enum {

    private DgnFileVersion() {
    }

    static {
        register(new SimpleEnum(DgnFileVersion.class, Integer.class) {{
            addConstant("V7", 0L);
            addConstant("V8", 1L);
        }});
    }
}
