/*
 * Maps charset numbers to code page numbers and detects a text encoding from a leading byte-order
 * mark. charSetToCodePage looks the charset up in a dictionary filled once by the static
 * initializer and falls back to the caller's default. encodingFromBom tests the byte sequences of
 * knownEncodingBoms in array order, and the first that matches picks the Encoding2 at the same
 * index of knownEncodingsDetectedByBoms. The public int constants are not read by this class's own
 * methods.
 */
package com.belvovio.merger.internal.c.a.pd.internal.common;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;

@Static
@DocReference(name = "T:Aspose.Html.Common.CodePage")
@ApiType
class CodePage {
    /**
     * Several of the values from here down to windowsLatin1CodePage (1252, 10000, 437 and 850)
     * also appear as results in charSetMap.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf16")
    public static final int codePageUtf16 = 1200;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf16BE")
    public static final int codePageUtf16BE = 1201;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf32")
    public static final int codePageUtf32 = 12000;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf32BE")
    public static final int codePageUtf32BE = 12001;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf7")
    public static final int codePageUtf7 = 65000;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.CodePageUtf8")
    public static final int codePageUtf8 = 65001;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.DosLatin1CodePage")
    public static final int dosLatin1CodePage = 850;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.DosLatinUSCodePage")
    public static final int dosLatinUSCodePage = 437;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.MacintoshRomanCodePage")
    public static final int macintoshRomanCodePage = 10000;

    /**
     * A charset number rather than a code page. charSetMap has no key 2, so charSetToCodePage(2,
     * d) returns d.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.SymbolCharSet")
    public static final int symbolCharSet = 2;

    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Common.CodePage.WindowsLatin1CodePage")
    public static final int windowsLatin1CodePage = 1252;

    /**
     * Keys are charset numbers and values are code page numbers. The map is assigned only in the
     * static initializer at the end of the class, and all of its keys are distinct.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gCharSetMap")
    private static final IDictionary<Integer, Integer> charSetMap;

    // Same order as knownEncodingBoms.
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gKnownEncodingsDetectedByBoms")
    private static final Encoding2[] knownEncodingsDetectedByBoms = {Encoding2.getUtf8(),
            Encoding2.getUtf7(),
            Encoding2.getUtf32Le(),
            Encoding2.getEncoding(12001),
            Encoding2.getUtf16Le(),
            Encoding2.getUtf16Be()};

    /**
     * Java bytes are signed, so byte values above 127 appear as negative literals in these arrays.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf16BeBom")
    private static final byte[] utf16BeBom = {-2, -1};

    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf16LeBom")
    private static final byte[] utf16LeBom = {-1, -2};

    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf32BeBom")
    private static final byte[] utf32BeBom = {0, 0, -2, -1};

    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf32LeBom")
    private static final byte[] utf32LeBom = {-1, -2, 0, 0};

    /**
     * At five bytes this is the longest sequence, so it is tested only when at least five valid
     * bytes are supplied.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf7Bom")
    private static final byte[] utf7Bom = {43, 47, 118, 56, 45};

    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gUtf8Bom")
    private static final byte[] utf8Bom = {-17, -69, -65};

    // UTF-32LE comes before UTF-16LE because its BOM starts with the UTF-16LE BOM.
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.CodePage.gKnownEncodingBoms")
    private static final byte[][] knownEncodingBoms = {utf8Bom,
            utf7Bom,
            utf32LeBom,
            utf32BeBom,
            utf16LeBom,
            utf16BeBom};

    @PropertyMarker
    @Exported
    @Static
    @DocReference(name = "P:Aspose.Html.Common.CodePage.Utf7Bom")
    public static byte[] getUtf7Bom() {
        return utf7Bom;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.CodePage.CharSetToCodePage(int,int)")
    public static int charSetToCodePage(int charSet, int defaultCodePage) {
        // Examples: charset 0 or 1 gives 1252, 255 gives 850, and an unmapped charset such as 2
        // gives defaultCodePage. The map is searched twice, once by containsKey and once by
        // get_Item.
        return charSetMap.containsKey(charSet) ? charSetMap.get_Item(charSet).intValue() : defaultCodePage;
    }

    // Returns the encoding whose BOM starts the buffer, or null; the BOM length goes to bomLength[0].
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.CodePage.EncodingFromBom(byte[],int,int)")
    public static Encoding2 encodingFromBom(byte[] bytes, int length, int[] bomLength) {
        Encoding2 result = null;
        // Reset first, so a call with no match leaves 0 here, even when length is 0.
        bomLength[0] = 0;
        // The result == null test ends the loop at the first match. With the bytes -1, -2, 0, 0
        // and length 4, index 2 (UTF-32LE) matches with bomLength 4. With length 2, that four-byte
        // sequence is skipped and UTF-16LE matches with bomLength 2.
        for (int i = 0; i < knownEncodingBoms.length && result == null; i++) {
            byte[] bom = knownEncodingBoms[i];
            int bomSize = bom.length;
            // Sequences longer than length are skipped. Reads stay below length, so length must
            // not exceed bytes.length.
            if (bomSize <= length) {
                boolean matches = true;
                for (int j = 0; j < bomSize; j++) {
                    // Both sides are widened to 0..255 before comparing. The outcome is the same
                    // as comparing the signed bytes directly.
                    if ((bom[j] & 0xff) != (bytes[j] & 0xff)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    result = knownEncodingsDetectedByBoms[i];
                    bomLength[0] = bomSize;
                }
            }
        }

        return result;
    }

    static {
        // Charset 0 and charset 1 both map to 1252. Charsets 77 through 89 (with no 82) map to the
        // 10000-range code pages.
        charSetMap = new Dictionary2<Integer, Integer>();
        charSetMap.addItem(Integer.valueOf(0), Integer.valueOf(1252));
        charSetMap.addItem(Integer.valueOf(1), Integer.valueOf(1252));
        charSetMap.addItem(Integer.valueOf(77), Integer.valueOf(10000));
        charSetMap.addItem(Integer.valueOf(78), Integer.valueOf(10001));
        charSetMap.addItem(Integer.valueOf(79), Integer.valueOf(10003));
        charSetMap.addItem(Integer.valueOf(80), Integer.valueOf(10008));
        charSetMap.addItem(Integer.valueOf(81), Integer.valueOf(10002));
        charSetMap.addItem(Integer.valueOf(83), Integer.valueOf(10005));
        charSetMap.addItem(Integer.valueOf(84), Integer.valueOf(10004));
        charSetMap.addItem(Integer.valueOf(85), Integer.valueOf(10006));
        charSetMap.addItem(Integer.valueOf(86), Integer.valueOf(10081));
        charSetMap.addItem(Integer.valueOf(87), Integer.valueOf(10021));
        charSetMap.addItem(Integer.valueOf(88), Integer.valueOf(10029));
        charSetMap.addItem(Integer.valueOf(89), Integer.valueOf(10007));
        charSetMap.addItem(Integer.valueOf(128), Integer.valueOf(932));
        charSetMap.addItem(Integer.valueOf(129), Integer.valueOf(949));
        charSetMap.addItem(Integer.valueOf(130), Integer.valueOf(1361));
        charSetMap.addItem(Integer.valueOf(134), Integer.valueOf(936));
        charSetMap.addItem(Integer.valueOf(136), Integer.valueOf(950));
        charSetMap.addItem(Integer.valueOf(161), Integer.valueOf(1253));
        charSetMap.addItem(Integer.valueOf(162), Integer.valueOf(1254));
        charSetMap.addItem(Integer.valueOf(163), Integer.valueOf(1258));
        charSetMap.addItem(Integer.valueOf(177), Integer.valueOf(1255));
        charSetMap.addItem(Integer.valueOf(178), Integer.valueOf(1256));
        charSetMap.addItem(Integer.valueOf(186), Integer.valueOf(1257));
        charSetMap.addItem(Integer.valueOf(204), Integer.valueOf(1251));
        charSetMap.addItem(Integer.valueOf(222), Integer.valueOf(874));
        charSetMap.addItem(Integer.valueOf(238), Integer.valueOf(1250));
        charSetMap.addItem(Integer.valueOf(254), Integer.valueOf(437));
        charSetMap.addItem(Integer.valueOf(255), Integer.valueOf(850));
    }
}
