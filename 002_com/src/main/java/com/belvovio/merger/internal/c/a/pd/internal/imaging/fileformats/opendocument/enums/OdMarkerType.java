package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Defines types of lines end markers styles for shapes
 */
public final class OdMarkerType extends Enum {
    /**
     * No marker
     */
    public static final int OdNone = 0;

    /**
     * Arrow marker
     */
    public static final int OdArrow = 1;

    /**
     * Square marker
     */
    public static final int OdSquere = 2;

    /**
     * Circle marker
     */
    public static final int OdCircle = 3;

    /**
     * Private so the type only serves as a holder of constants.
     */
    private OdMarkerType() {
    }

    static {
        // Repeats the names and numbers of the fields above, so keep both lists in step when
        // adding a marker. OdNone is 0, so an unset int means no marker.
        register(new SimpleEnum(OdMarkerType.class, Integer.class) {
            {
                addConstant("OdNone", 0L);
                addConstant("OdArrow", 1L);
                addConstant("OdSquere", 2L);
                addConstant("OdCircle", 3L);
            }
        });
    }
}
