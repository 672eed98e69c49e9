/*
 * Defines the entity type names as integer-backed constants that live only in the shared Enum
 * registry, with no Java fields. A static initializer builds one anonymous SimpleEnum, fills it
 * with name and value pairs through addConstant, and hands it to Enum.register. Values run without
 * gaps from 0 to 58, so each of the 59 names gets its own number.
 */
package com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts;

public final class CadEntityTypeName extends com.belvovio.merger.internal.shaded.lib.cad.system.Enum {
    /**
     * Private and empty, so no instance can be made outside this class; the class object is used
     * only as the identity handed to SimpleEnum.
     */
    private CadEntityTypeName() {}

    // Registers the constant names and their numeric values.
    static {
        // Integer.class sets the underlying type even though each value is written as a long;
        // every value here is at most 58, so it fits in int range. The inner braces are an
        // instance initializer of the anonymous subclass, and Java runs it after the SimpleEnum
        // constructor, so the class and type are already set when the first addConstant runs.
        com.belvovio.merger.internal.shaded.lib.cad.system.Enum.register(new com.belvovio.merger.internal.shaded.lib.cad.system.Enum.SimpleEnum(CadEntityTypeName.class, Integer.class) {
            {
                addConstant("NONE", 0L);
                addConstant("FACE3D", 1L);
                addConstant("SOLID3D", 2L);
                addConstant("ACAD_PROXY_ENTITY", 3L);
                addConstant("ARC", 4L);
                addConstant("ATTDEF", 5L);
                addConstant("ATTRIB", 6L);
                addConstant("BODY", 7L);
                addConstant("COORDINATIONMODEL", 8L);
                addConstant("DIMENSION", 9L);
                addConstant("ELLIPSE", 10L);
                addConstant("HATCH", 11L);
                addConstant("HELIX", 12L);
                addConstant("HEADER", 13L);
                addConstant("IMAGE", 14L);
                addConstant("INSERT", 15L);
                // Three names in this table, at values 16, 17 and 23, are mixed case while the
                // rest are upper case, and they are registered exactly as written.
                addConstant("CadCalloutLine", 16L);
                addConstant("CadCalloutData", 17L);
                addConstant("LEADER", 18L);
                addConstant("LIGHT", 19L);
                addConstant("LWPOLYLINE", 20L);
                addConstant("MESH", 21L);
                addConstant("MLINE", 22L);
                addConstant("CadCallOutStyle", 23L);
                addConstant("MLEADERSTYLE", 24L);
                addConstant("MULTILEADER", 25L);
                addConstant("MTEXT", 26L);
                addConstant("OLEFRAME", 27L);
                addConstant("OLE2FRAME", 28L);
                addConstant("POINT", 29L);
                addConstant("POLYLINE", 30L);
                addConstant("RAY", 31L);
                addConstant("REGION", 32L);
                addConstant("SECTION", 33L);
                addConstant("SEQEND", 34L);
                addConstant("SHAPE", 35L);
                addConstant("SOLID", 36L);
                addConstant("SPLINE", 37L);
                addConstant("SUN", 38L);
                addConstant("SURFACE", 39L);
                addConstant("ACAD_TABLE", 40L);
                addConstant("TEXT", 41L);
                addConstant("UNDERLAY", 42L);
                addConstant("PDFUNDERLAY", 43L);
                addConstant("DWFUNDERLAY", 44L);
                addConstant("DGNUNDERLAY", 45L);
                addConstant("VERTEX", 46L);
                addConstant("VIEWPORT", 47L);
                addConstant("WIPEOUT", 48L);
                addConstant("LINE", 49L);
                addConstant("XLINE", 50L);
                addConstant("CIRCLE", 51L);
                addConstant("TRACE", 52L);
                addConstant("TOLERANCE", 53L);
                addConstant("PLANESURFACE", 54L);
                addConstant("REVOLVEDSURFACE", 55L);
                addConstant("EXTRUDEDSURFACE", 56L);
                addConstant("SWEPTSURFACE", 57L);
                // This is the highest value, so a new constant numbered 59 keeps the range free of
                // gaps.
                addConstant("LOFTEDSURFACE", 58L);
            }
        });
    }
}
