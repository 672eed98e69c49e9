/*
 * Registers the header attribute names as integer-backed constants of this class in the shared
 * Enum registry. The static initializer runs once, when the class is first initialized. It builds
 * an anonymous SimpleEnum whose instance initializer calls addConstant for each name in turn, then
 * passes the filled object to Enum.register. Values run without gaps from 0 for NONE to 278 for
 * VIEWSIZE, 279 names in all. Each literal sits next to its name, so a constant's number comes
 * from that literal alone and not from its place in the list; moving a line changes nothing.
 */
package com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts;

public final class CadHeaderAttribute extends com.belvovio.merger.internal.shaded.lib.cad.system.Enum {
    /**
     * The empty private constructor keeps this class from being instantiated elsewhere, so all of
     * its meaning lives in the registered table.
     */
    private CadHeaderAttribute() {}

    // Registers the constant names and their numeric values.
    static {
        // Binds the table to CadHeaderAttribute.class with Integer as the underlying type. The
        // values are long literals, and the largest, 278, lies well inside int range. The inner
        // braces run after the SimpleEnum constructor has taken the class and type, so both are
        // set before the first addConstant call.
        com.belvovio.merger.internal.shaded.lib.cad.system.Enum.register(new com.belvovio.merger.internal.shaded.lib.cad.system.Enum.SimpleEnum(CadHeaderAttribute.class, Integer.class) {
            {
                // Value 0 belongs to NONE alone, and no attribute name here shares it.
                addConstant("NONE", 0L);
                addConstant("ACADVER", 1L);
                addConstant("ACADMAINTVER", 2L);
                addConstant("AUTHOR", 3L);
                addConstant("KEYWORDS", 4L);
                addConstant("DWGCODEPAGE", 5L);
                addConstant("TITLE", 6L);
                addConstant("SUBJECT", 7L);
                addConstant("DRAGMODE", 8L);
                addConstant("DRAGVS", 9L);
                addConstant("OSMODE", 10L);
                addConstant("BLIPMODE", 11L);
                addConstant("COORDS", 12L);
                addConstant("ATTDIA", 13L);
                addConstant("ATTREQ", 14L);
                addConstant("HANDLING", 15L);
                addConstant("LASTSAVEDBY", 16L);
                addConstant("CUSTOMPROPERTYTAG", 17L);
                addConstant("CUSTOMPROPERTY", 18L);
                addConstant("INSBASE", 19L);
                // EXTMIN and EXTMAX at 20 and 21, and LIMMIN and LIMMAX at 22 and 23, form
                // adjacent MIN and MAX pairs; the P-prefixed forms repeat this layout at 202 to
                // 205.
                addConstant("EXTMIN", 20L);
                addConstant("EXTMAX", 21L);
                addConstant("LIMMIN", 22L);
                addConstant("LIMMAX", 23L);
                addConstant("ORTHOMODE", 24L);
                addConstant("REGENMODE", 25L);
                addConstant("FILLMODE", 26L);
                addConstant("QTEXTMODE", 27L);
                addConstant("MIRRTEXT", 28L);
                addConstant("LTSCALE", 29L);
                addConstant("ATTMODE", 30L);
                addConstant("TEXTSIZE", 31L);
                addConstant("TRACEWID", 32L);
                addConstant("TEXTSTYLE", 33L);
                addConstant("CLAYER", 34L);
                addConstant("CELTYPE", 35L);
                addConstant("CECOLOR", 36L);
                addConstant("CELTSCALE", 37L);
                addConstant("COMMENTS", 38L);
                addConstant("DELOBJ", 39L);
                addConstant("DISPSILH", 40L);
                // From DIMSCALE at 41 through DIMTXTDIRECTION at 119, every name starts with DIM,
                // a run of 79 consecutive values. DIMASSOC at 241 and DIMUNIT at 276 carry the
                // same prefix but sit outside this run, so a check on 41 to 119 alone would miss
                // those two.
                addConstant("DIMSCALE", 41L);
                addConstant("DIMASZ", 42L);
                addConstant("DIMEXO", 43L);
                addConstant("DIMDLI", 44L);
                addConstant("DIMRND", 45L);
                addConstant("DIMDLE", 46L);
                addConstant("DIMEXE", 47L);
                addConstant("DIMTP", 48L);
                addConstant("DIMTM", 49L);
                addConstant("DIMTXT", 50L);
                addConstant("DIMCEN", 51L);
                addConstant("DIMTSZ", 52L);
                addConstant("DIMTOL", 53L);
                addConstant("DIMLIM", 54L);
                addConstant("DIMTIH", 55L);
                addConstant("DIMTOH", 56L);
                addConstant("DIMSE1", 57L);
                addConstant("DIMSE2", 58L);
                addConstant("DIMTAD", 59L);
                addConstant("DIMZIN", 60L);
                addConstant("DIMBLK", 61L);
                addConstant("DIMASO", 62L);
                addConstant("DIMSHO", 63L);
                addConstant("DIMPOST", 64L);
                addConstant("DIMAPOST", 65L);
                addConstant("DIMALT", 66L);
                addConstant("DIMALTD", 67L);
                addConstant("DIMALTF", 68L);
                addConstant("DIMLFAC", 69L);
                addConstant("DIMTOFL", 70L);
                addConstant("DIMTVP", 71L);
                addConstant("DIMTIX", 72L);
                addConstant("DIMSOXD", 73L);
                addConstant("DIMSAH", 74L);
                addConstant("DIMBLK1", 75L);
                addConstant("DIMBLK2", 76L);
                addConstant("DIMSTYLE", 77L);
                addConstant("DIMCLRD", 78L);
                addConstant("DIMCLRE", 79L);
                addConstant("DIMCLRT", 80L);
                addConstant("DIMTFAC", 81L);
                addConstant("DIMGAP", 82L);
                addConstant("DIMJUST", 83L);
                addConstant("DIMSD1", 84L);
                addConstant("DIMSD2", 85L);
                addConstant("DIMTOLJ", 86L);
                addConstant("DIMTZIN", 87L);
                addConstant("DIMALTZ", 88L);
                addConstant("DIMALTTZ", 89L);
                addConstant("DIMFIT", 90L);
                addConstant("DIMUPT", 91L);
                addConstant("DIMDEC", 92L);
                addConstant("DIMTDEC", 93L);
                addConstant("DIMALTU", 94L);
                addConstant("DIMALTTD", 95L);
                addConstant("DIMTXSTY", 96L);
                addConstant("DIMAUNIT", 97L);
                addConstant("DIMADEC", 98L);
                addConstant("DIMALTRND", 99L);
                addConstant("DIMAZIN", 100L);
                addConstant("DIMDSEP", 101L);
                addConstant("DIMATFIT", 102L);
                addConstant("DIMFRAC", 103L);
                addConstant("DIMFAC", 104L);
                addConstant("DIMLDRBLK", 105L);
                addConstant("DIMLUNIT", 106L);
                addConstant("DIMLWD", 107L);
                addConstant("DIMLWE", 108L);
                addConstant("DIMTMOVE", 109L);
                addConstant("DIMFXL", 110L);
                addConstant("DIMFXLON", 111L);
                addConstant("DIMJOGANG", 112L);
                addConstant("DIMTFILL", 113L);
                addConstant("DIMTFILLCLR", 114L);
                addConstant("DIMARCSYM", 115L);
                addConstant("DIMLTYPE", 116L);
                addConstant("DIMLTEX1", 117L);
                addConstant("DIMLTEX2", 118L);
                addConstant("DIMTXTDIRECTION", 119L);
                addConstant("LUNITS", 120L);
                addConstant("LUPREC", 121L);
                addConstant("SKETCHINC", 122L);
                addConstant("FILLETRAD", 123L);
                addConstant("AUNITS", 124L);
                addConstant("AUPREC", 125L);
                addConstant("MENU", 126L);
                addConstant("ELEVATION", 127L);
                addConstant("PELEVATION", 128L);
                addConstant("THICKNESS", 129L);
                addConstant("LIMCHECK", 130L);
                // CHAMFERA through CHAMFERD take four consecutive values, 131 to 134, in letter
                // order.
                addConstant("CHAMFERA", 131L);
                addConstant("CHAMFERB", 132L);
                addConstant("CHAMFERC", 133L);
                addConstant("CHAMFERD", 134L);
                addConstant("SKPOLY", 135L);
                // TDCREATE through TDUSRTIMER fill 136 to 141. TDCREATE at 136 and TDUPDATE at 138
                // are each followed by their TDU forms at 137 and 139.
                addConstant("TDCREATE", 136L);
                addConstant("TDUCREATE", 137L);
                addConstant("TDUPDATE", 138L);
                addConstant("TDUUPDATE", 139L);
                addConstant("TDINDWG", 140L);
                addConstant("TDUSRTIMER", 141L);
                addConstant("USRTIMER", 142L);
                addConstant("ANGBASE", 143L);
                addConstant("ANGDIR", 144L);
                addConstant("PDMODE", 145L);
                addConstant("PDSIZE", 146L);
                addConstant("PLINEWID", 147L);
                addConstant("SPLFRAME", 148L);
                addConstant("SPLINETYPE", 149L);
                addConstant("SPLINESEGS", 150L);
                addConstant("HANDSEED", 151L);
                addConstant("SURFTAB1", 152L);
                addConstant("SURFTAB2", 153L);
                addConstant("SURFTYPE", 154L);
                addConstant("SURFU", 155L);
                addConstant("SURFV", 156L);
                // UCSBASE through UCSORGBACK take 157 to 169. The P-prefixed list that follows
                // repeats the same thirteen suffixes in the same order at 170 to 182, so each P
                // name sits exactly 13 above its partner; for example, UCSORG is 159 and PUCSORG
                // is 172.
                addConstant("UCSBASE", 157L);
                addConstant("UCSNAME", 158L);
                addConstant("UCSORG", 159L);
                addConstant("UCSXDIR", 160L);
                addConstant("UCSYDIR", 161L);
                addConstant("UCSORTHOREF", 162L);
                addConstant("UCSORTHOVIEW", 163L);
                addConstant("UCSORGTOP", 164L);
                addConstant("UCSORGBOTTOM", 165L);
                addConstant("UCSORGLEFT", 166L);
                addConstant("UCSORGRIGHT", 167L);
                addConstant("UCSORGFRONT", 168L);
                addConstant("UCSORGBACK", 169L);
                addConstant("PUCSBASE", 170L);
                addConstant("PUCSNAME", 171L);
                addConstant("PUCSORG", 172L);
                addConstant("PUCSXDIR", 173L);
                addConstant("PUCSYDIR", 174L);
                addConstant("PUCSORTHOREF", 175L);
                addConstant("PUCSORTHOVIEW", 176L);
                addConstant("PUCSORGTOP", 177L);
                addConstant("PUCSORGBOTTOM", 178L);
                addConstant("PUCSORGLEFT", 179L);
                addConstant("PUCSORGRIGHT", 180L);
                addConstant("PUCSORGFRONT", 181L);
                addConstant("PUCSORGBACK", 182L);
                // USERI1 to USERI5 take 183 to 187 and USERR1 to USERR5 take 188 to 192, so names
                // with the same digit differ by 5; for example, USERI3 is 185 and USERR3 is 190.
                addConstant("USERI1", 183L);
                addConstant("USERI2", 184L);
                addConstant("USERI3", 185L);
                addConstant("USERI4", 186L);
                addConstant("USERI5", 187L);
                addConstant("USERR1", 188L);
                addConstant("USERR2", 189L);
                addConstant("USERR3", 190L);
                addConstant("USERR4", 191L);
                addConstant("USERR5", 192L);
                addConstant("WORLDVIEW", 193L);
                addConstant("SAVEIMAGES", 194L);
                addConstant("SHADEDGE", 195L);
                addConstant("SHADEDIF", 196L);
                addConstant("TILEMODE", 197L);
                addConstant("MAXACTVP", 198L);
                addConstant("PICKSTYLE", 199L);
                // These P-prefixed names sit at uneven distances from their unprefixed
                // counterparts, with no fixed offset. INSBASE is 19 and PINSBASE 200, LIMCHECK is
                // 130 and PLIMCHECK 201, EXTMIN is 20 and PEXTMIN 202, and LIMMIN is 22 and
                // PLIMMIN 204.
                addConstant("PINSBASE", 200L);
                addConstant("PLIMCHECK", 201L);
                addConstant("PEXTMIN", 202L);
                addConstant("PEXTMAX", 203L);
                addConstant("PLIMMIN", 204L);
                addConstant("PLIMMAX", 205L);
                addConstant("UNITMODE", 206L);
                addConstant("VISRETAIN", 207L);
                addConstant("PLINEGEN", 208L);
                addConstant("PSLTSCALE", 209L);
                addConstant("TREEDEPTH", 210L);
                addConstant("CMLSTYLE", 211L);
                addConstant("CMLJUST", 212L);
                addConstant("CMLSCALE", 213L);
                addConstant("PROXYGRAPHICS", 214L);
                addConstant("MEASUREMENT", 215L);
                addConstant("CELWEIGHT", 216L);
                addConstant("CEPSNID", 217L);
                addConstant("ENDCAPS", 218L);
                addConstant("JOINSTYLE", 219L);
                addConstant("LWDISPLAY", 220L);
                addConstant("INSUNITS", 221L);
                addConstant("HYPERLINKBASE", 222L);
                addConstant("STYLESHEET", 223L);
                addConstant("XEDIT", 224L);
                addConstant("CEPSNTYPE", 225L);
                addConstant("PSTYLEMODE", 226L);
                addConstant("FINGERPRINTGUID", 227L);
                addConstant("VERSIONGUID", 228L);
                addConstant("EXTNAMES", 229L);
                addConstant("PSVPSCALE", 230L);
                addConstant("OLESTARTUP", 231L);
                addConstant("SORTENTS", 232L);
                addConstant("INDEXCTL", 233L);
                addConstant("HIDETEXT", 234L);
                addConstant("XCLIPFRAME", 235L);
                addConstant("HALOGAP", 236L);
                addConstant("OBSCOLOR", 237L);
                addConstant("OBSLTYPE", 238L);
                addConstant("INTERSECTIONDISPLAY", 239L);
                addConstant("INTERSECTIONCOLOR", 240L);
                addConstant("DIMASSOC", 241L);
                addConstant("PROJECTNAME", 242L);
                addConstant("CAMERADISPLAY", 243L);
                addConstant("LENSLENGTH", 244L);
                addConstant("CAMERAHEIGHT", 245L);
                addConstant("STEPSPERSEC", 246L);
                addConstant("STEPSIZE", 247L);
                // This is the only name in the table that starts with an underscore, and it is
                // registered with the underscore as part of the string.
                addConstant("_3DDWFPREC", 248L);
                addConstant("PSOLWIDTH", 249L);
                addConstant("PSOLHEIGHT", 250L);
                addConstant("LOFTANG1", 251L);
                addConstant("LOFTANG2", 252L);
                addConstant("LOFTMAG1", 253L);
                addConstant("LOFTMAG2", 254L);
                addConstant("LOFTPARAM", 255L);
                addConstant("LOFTNORMALS", 256L);
                addConstant("LATITUDE", 257L);
                addConstant("LONGITUDE", 258L);
                addConstant("NORTHDIRECTION", 259L);
                addConstant("TIMEZONE", 260L);
                addConstant("LIGHTGLYPHDISPLAY", 261L);
                addConstant("TILEMODELIGHTSYNCH", 262L);
                addConstant("CMATERIAL", 263L);
                addConstant("SOLIDHIST", 264L);
                addConstant("SHOWHIST", 265L);
                addConstant("DWFFRAME", 266L);
                addConstant("DGNFRAME", 267L);
                addConstant("REALWORLDSCALE", 268L);
                addConstant("INTERFERECOLOR", 269L);
                addConstant("INTERFEREOBJVS", 270L);
                addConstant("INTERFEREVPVS", 271L);
                addConstant("CSHADOW", 272L);
                addConstant("SHADOWPLANELOCATION", 273L);
                addConstant("WFPREC3DD", 274L);
                addConstant("FPREC3DD", 275L);
                // DIMUNIT is one of the two DIM-prefixed names outside the main run of 41 to 119;
                // the other is DIMASSOC at 241.
                addConstant("DIMUNIT", 276L);
                addConstant("VIEWCTR", 277L);
                // This is the highest value. A constant added after it at 279 keeps the values
                // free of gaps, while reusing a taken number would give two names the same value.
                addConstant("VIEWSIZE", 278L);
            }
        });
    }
}
