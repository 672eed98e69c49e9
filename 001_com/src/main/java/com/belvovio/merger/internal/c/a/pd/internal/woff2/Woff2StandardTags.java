/*
 * Holds the four-character table tags of the font format as public string constants, with no
 * methods and no state beyond these values. Each value is exactly four characters: shorter names
 * are padded with trailing spaces, and case is significant, so tags that differ only in case, such
 * as feat and Feat, are separate constants. Every field is a static final String set from a
 * literal, so the compiler inlines the value into any code that reads it, and a changed value
 * takes effect only in callers that are recompiled.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

/**
* Contains WOFF2 standard tags
*
*/
@ApiType
@DocReference(name = "T:Aspose.Html.Font.WOFF2.Woff2StandardTags")
public class Woff2StandardTags {
 
    /**
     * Lowercase tag; under String.equals a tag read as "ACNT" would not match this value, so the
     * exact case must be kept.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Acnt")
	public static final String ACNT = "acnt";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Avar")
	public static final String AVAR = "avar";
 
    /**
     * All capitals, unlike its lowercase neighbours; "BASE" and "base" are unequal strings, so
     * this casing is part of the value.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Base")
	public static final String BASE = "BASE";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Bdat")
	public static final String BDAT = "bdat";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Bloc")
	public static final String BLOC = "bloc";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Bsln")
	public static final String BSLN = "bsln";
 
    /**
     * The constant is named CMAP and its doc reference CMap, but the stored value is entirely
     * lowercase; neither name sets the casing of the string.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.CMap")
	public static final String CMAP = "cmap";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cbdt")
	public static final String CBDT = "CBDT";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cblc")
	public static final String CBLC = "CBLC";
 
    /**
     * Three letters plus one trailing space make four characters; "CFF" without the space has
     * length 3 and would never equal this constant, so the padding must not be trimmed.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cff")
	public static final String CFF = "CFF ";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Colr")
	public static final String COLR = "COLR";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cpal")
	public static final String CPAL = "CPAL";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cvar")
	public static final String CVAR = "cvar";
 
    /**
     * Same padding as CFF: lowercase "cvt" followed by one space, length 4.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Cvt")
	public static final String CVT = "cvt ";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Ebdt")
	public static final String EBDT = "EBDT";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Eblc")
	public static final String EBLC = "EBLC";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Ebsc")
	public static final String EBSC = "EBSC";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Fdsc")
	public static final String FDSC = "fdsc";
 
    /**
     * Paired with FEAT_CAP below: the two values differ only in the case of the first letter, so
     * they stay separate under case-sensitive comparison and would collapse into one under a
     * case-insensitive one.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Feat")
	public static final String FEAT = "feat";
 
    /**
     * Capitalized variant of FEAT; its doc reference uses the name Feat2 while the Java constant
     * is FEAT_CAP, so searching by one name will not find the other.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Feat2")
	public static final String FEAT_CAP = "Feat";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Fmtx")
	public static final String FMTX = "fmtx";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Fpgm")
	public static final String FPGM = "fpgm";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Fvar")
	public static final String FVAR = "fvar";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gasp")
	public static final String GASP = "gasp";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gdef")
	public static final String GDEF = "GDEF";
 
    /**
     * Mixed case, with a capital first letter and lowercase rest, like GLOC, SILF, SILL and ZAPF;
     * none of these may be normalized to all lower or all upper case.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Glat")
	public static final String GLAT = "Glat";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gloc")
	public static final String GLOC = "Gloc";
 
    /**
     * Woff2TableEntry.isTransformed tests the tag against the literal "glyf" rather than this
     * constant, so editing this value would not change which entries get the special transform
     * rule.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Glyf")
	public static final String GLYF = "glyf";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gpos")
	public static final String GPOS = "GPOS";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gsub")
	public static final String GSUB = "GSUB";
 
    /**
     * Lowercase, while its neighbours GPOS and GSUB are uppercase; each constant follows the case
     * of its own tag, not a shared style.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Gvar")
	public static final String GVAR = "gvar";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Hdmx")
	public static final String HDMX = "hdmx";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Head")
	public static final String HEAD = "head";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Hhea")
	public static final String HHEA = "hhea";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Hmtx")
	public static final String HMTX = "hmtx";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Hsty")
	public static final String HSTY = "hsty";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Jstf")
	public static final String JSTF = "JSTF";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Just")
	public static final String JUST = "just";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Kern")
	public static final String KERN = "kern";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Lcar")
	public static final String LCAR = "lcar";
 
    /**
     * Also matched as a literal, together with glyf, in Woff2TableEntry.isTransformed; the two
     * spellings are kept separately.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Loca")
	public static final String LOCA = "loca";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Ltsh")
	public static final String LTSH = "LTSH";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Math")
	public static final String MATH = "MATH";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Maxp")
	public static final String MAXP = "maxp";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Mort")
	public static final String MORT = "mort";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Morx")
	public static final String MORX = "morx";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Name")
	public static final String NAME = "name";
 
    /**
     * The slash is one of the four characters; the Java name OS2 drops it and the doc reference
     * writes OS_2, but the value itself is "OS/2" with length 4.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.OS_2")
	public static final String OS2 = "OS/2";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Opbd")
	public static final String OPBD = "opbd";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Pclt")
	public static final String PCLT = "PCLT";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Post")
	public static final String POST = "post";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Prep")
	public static final String PREP = "prep";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Prop")
	public static final String PROP = "prop";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Sbix")
	public static final String SBIX = "sbix";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Silf")
	public static final String SILF = "Silf";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Sill")
	public static final String SILL = "Sill";
 
    /**
     * Padded like CFF and cvt: three capitals and one trailing space.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Svg")
	public static final String SVG = "SVG ";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Trak")
	public static final String TRAK = "trak";
 
    /**
     * Uppercase VDMX sits next to lowercase vhea and vmtx; sorting by value would separate them,
     * since String.compareTo orders uppercase letters before lowercase ones.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Vdmx")
	public static final String VDMX = "VDMX";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Vhea")
	public static final String VHEA = "vhea";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Vmtx")
	public static final String VMTX = "vmtx";
 
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Vorg")
	public static final String VORG = "VORG";
 
    /**
     * Last constant; mixed case like Glat, so "Zapf" equals neither "ZAPF" nor "zapf".
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2StandardTags.Zapf")
	public static final String ZAPF = "Zapf";
}
