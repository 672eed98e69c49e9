/*
 * Gives drawing shape kinds the int codes 0 to 3 and registers the same name and value pairs with
 * the Enum runtime in a static block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Defines drawing shapes kind
 */
public final class OdObjectKind extends Enum {
    /**
     * Other shape
     */
    public static final int None = 0;

    /**
     * ARC
     */
    public static final int Section = 1;

    /**
     * NonArc
     */
    public static final int Cut = 2;

    /**
     *  ClosedArc
     */
    public static final int Arc = 3;

    /**
     * Private, so no instances exist and only the constants are used.
     */
    private OdObjectKind() {
    }

    static {
        // The registered long values repeat the field values one for one.
        register(new SimpleEnum(OdObjectKind.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("Section", 1L);
                addConstant("Cut", 2L);
                addConstant("Arc", 3L);
            }
        });
    }
}
