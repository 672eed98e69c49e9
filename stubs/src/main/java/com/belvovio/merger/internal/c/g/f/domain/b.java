// Stand-in for the bundled format-detection engine (internal.c.g.f): the name table of its format
// codes. Backed by a plain table; the codes are those of FileTypeRegistry's code table (plus the
// ones the engine knows beyond it: RAR 40, EMF 61, PPTM 81, EMZ 173, 7z 181).
package com.belvovio.merger.internal.c.g.f.domain;

import java.util.HashMap;

/** Format code to file extension (without the dot); "" for a code the engine does not know. */
public class b {
    private static final HashMap<Integer, String> NAMES = new HashMap<Integer, String>();

    static {
        String[][] table = {
            {"0", "doc"}, {"1", "docm"}, {"2", "docx"}, {"3", "dot"}, {"4", "dotm"}, {"5", "dotx"},
            {"6", "rtf"}, {"7", "txt"}, {"8", "odt"}, {"9", "ods"}, {"10", "ott"},
            {"11", "xls"}, {"12", "xlsx"}, {"13", "xlsm"}, {"14", "xlsb"}, {"15", "csv"},
            {"17", "ppt"}, {"18", "pps"}, {"19", "pptx"}, {"20", "ppsx"}, {"21", "odp"},
            {"22", "pdf"}, {"25", "html"}, {"27", "epub"}, {"28", "xps"},
            {"29", "tiff"}, {"30", "tif"}, {"31", "jpeg"}, {"32", "jpg"}, {"33", "png"}, {"34", "gif"}, {"35", "bmp"},
            {"38", "tar"}, {"39", "zip"}, {"40", "rar"}, {"46", "mht"},
            {"48", "vsdx"}, {"51", "vsx"}, {"52", "vtx"}, {"54", "vdx"}, {"55", "svg"},
            {"61", "emf"}, {"63", "otp"}, {"67", "tex"},
            {"70", "vssx"}, {"71", "vstx"}, {"72", "one"}, {"73", "vsdm"}, {"74", "vssm"}, {"75", "vstm"},
            {"81", "pptm"}, {"83", "xltx"}, {"84", "xltm"}, {"92", "ps"}, {"100", "tsv"}, {"110", "xlt"},
            {"153", "xlam"}, {"170", "svgz"}, {"173", "emz"}, {"181", "7z"}, {"188", "wav"},
        };
        for (String[] row : table) {
            NAMES.put(Integer.valueOf(row[0]), row[1]);
        }
    }

    public static String getName(int code) {
        String name = NAMES.get(code);
        return name == null ? "" : name;
    }
}
