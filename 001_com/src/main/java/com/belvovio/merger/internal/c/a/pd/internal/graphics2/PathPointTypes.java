/*
 * Byte flags for kinds of path points, registered when the class initializes. Unlike the Panose
 * classes, its registrar extends Token rather than ModeScore, and the class carries the EnumMarker
 * annotation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.EnumMarker;

@EnumMarker
public final class PathPointTypes extends EnumBase {
    public static final byte PT_CLOSEFIGURE = 1;
    public static final byte PT_LINETO = 2;
    public static final byte PT_BEZIERTO = 4;
    /**
     * 6 is 2 | 4, so PT_MOVETO sets the bits of both PT_LINETO and PT_BEZIERTO; a test such as (b
     * & PT_LINETO) != 0 is also true for PT_MOVETO, so a single-bit test cannot tell them apart.
     */
    public static final byte PT_MOVETO = 6;

    static {
        EnumBase.register(new PathPointTypesRegistrar());
    }

    private PathPointTypes() {
    }

    private static final class PathPointTypesRegistrar
            extends Token {
        PathPointTypesRegistrar() {
            super(PathPointTypes.class, Byte.class);
            this.addConstant("PT_CLOSEFIGURE", 1L);
            this.addConstant("PT_LINETO", 2L);
            this.addConstant("PT_BEZIERTO", 4L);
            this.addConstant("PT_MOVETO", 6L);
        }
    }
}
