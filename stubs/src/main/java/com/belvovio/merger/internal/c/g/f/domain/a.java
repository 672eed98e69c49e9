// Stand-in for the bundled format-detection engine (internal.c.g.f): the format-group table of its
// format codes. Backed by a plain table. The group numbers are those StreamConverter switches on:
// 1 word processing (plain text too: the word-processing engine reads it), 2 PDF engine,
// 3 presentation, 4 spreadsheet, 5 image, 7 diagram, 10 note, 11 archive, 13 audio; 0 for a code
// with no group.
package com.belvovio.merger.internal.c.g.f.domain;

import java.util.HashMap;

/** Format code to format group. */
public class a {
    private static final HashMap<Integer, Integer> GROUPS = new HashMap<Integer, Integer>();

    private static void put(int group, int... codes) {
        for (int code : codes) {
            GROUPS.put(code, group);
        }
    }

    static {
        put(1, 0, 1, 2, 3, 4, 5, 6, 8, 10, 25, 46);            // DOC..DOTX, RTF, ODT, OTT, HTML, MHT
        put(1, 7, 15, 100);                                     // TXT, CSV, TSV
        put(2, 22, 27, 28, 67, 92);                             // PDF, EPUB, XPS, TEX, PS
        put(3, 17, 18, 19, 20, 21, 63, 81);                     // PPT, PPS, PPTX, PPSX, ODP, OTP, PPTM
        put(4, 9, 11, 12, 13, 14, 83, 84, 110, 153);            // ODS, XLS, XLSX, XLSM, XLSB, XLTX, XLTM, XLT, XLAM
        put(5, 29, 30, 31, 32, 33, 34, 35, 55, 61, 170, 173);   // TIFF, TIF, JPEG, JPG, PNG, GIF, BMP, SVG, EMF, SVGZ, EMZ
        put(7, 48, 51, 52, 54, 70, 71, 73, 74, 75);             // Visio
        put(10, 72);                                            // ONE
        put(11, 38, 39, 40, 181);                               // TAR, ZIP, RAR, 7z
        put(13, 188);                                           // WAV
    }

    public a() {
    }

    public static int bj(Integer code) {
        Integer group = code == null ? null : GROUPS.get(code);
        return group == null ? 0 : group;
    }
}
