/*
 * Builds an SVG font document from a font program and returns it as XML text. The constructor
 * creates the skeleton: a doctype, an svg root, a timestamped metadata element and an empty defs
 * element. writeFont then adds a font element under defs and keeps it as the current font element,
 * which writeFontFace, writeMissingGlyph and writeGlyphs append into, so writeFont must come
 * first. Face attributes come from the head, header and post tables and are mostly left out when
 * zero. Glyphs become elements whose path data is built from each glyph's outline commands, named
 * by cmap codes or else by post-table names.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int16;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int64;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UInt16;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UInt32;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;

class SvgFontWriter {
    private FontProgram2 font;
    private XmlDocument2 document;
    /**
     * Set as a side effect of createDocument and used by writeFont as the parent of each font
     * element.
     */
    private XmlNode defsElement;
    /**
     * Null until writeFont runs; every later writer appends into it.
     */
    private XmlNode currentFontElement;

    public SvgFontWriter(FontProgram2 fontProgram) {
        this.font = fontProgram;
        document = createDocument();
    }

    public String toXml() {
        TextWriter2 writer = new TextWriter2();
        // The writer is disposed in the finally block even when save throws.
        try {
            document.save(writer);
            return writer.toString();
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    private XmlDocument2 createDocument() {
        XmlDocument2 doc = new XmlDocument2();

        XmlNode svgElement = (XmlNode) doc.createDocumentType("svg", "-//W3C//DTD SVG 1.1//EN", "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd", null);
        doc.appendChild(svgElement);

        XmlNode svg = doc.createElementNs("svg", "http://www.w3.org/2000/svg");
        svg.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
        svg.setAttribute("version", "1.1");

        XmlNode metadata = doc.createElementNs("metadata", (String) null);
        metadata.removeAttribute("xmlns");
        // The text includes the current time, so two runs over the same font give different XML.
        metadata.setInnerText(StringHelper.format("Created by Aspose.Font at {0}", new Object[]{DateTime.getNow().toString()}));

        XmlNode defs = doc.createElementNs("defs", (String) null);
        defs.setFullEndTag();

        // The doctype was appended first, so it precedes the svg root in the output.
        doc.appendChild(svg);
        svg.appendChild(metadata);
        svg.appendChild(defs);

        this.defsElement = defs;

        return doc;
    }

    public void writeFont() {
        XmlNode fontElem = document.createElement("font");
        fontElem.setAttribute("id", FontUtils.getId(font));
        // The average advance is truncated to an int, so 512.6 is written as 512.
        fontElem.setAttribute("horiz-adv-x", Int32.toString((int) averageAdvance(font)));
        defsElement.appendChild(fontElem);
        currentFontElement = fontElem;
    }

    public void writeFontFace() {
        XmlNode faceElem = document.createElement("font-face");
        currentFontElement.appendChild(faceElem);

        faceElem.setAttribute("font-family", FontUtils.getFamilyName(font));
        faceElem.setAttribute("font-weight", FontUtils.getWeight(font));
        faceElem.setAttribute("units-per-em", UInt16.toString(font.getHeadTable().getUnitsPerEm()));
        writeFontStyle(faceElem);

        // One-element arrays serve as out parameters that getAscentDescent fills.
        double[] ascent = {0};
        double[] descent = {0};
        FontUtils.getAscentDescent(font, ascent, descent);

        // Zero values are left out, and the short cast drops any fraction, so 800.9 becomes 800.
        if (ascent[0] != 0) faceElem.setAttribute("ascent", Int16.toString((short) ascent[0]));
        if (descent[0] != 0) faceElem.setAttribute("descent", Int16.toString((short) descent[0]));

        FontHeader hh = font.getTables().getFontHeader();
        if (hh != null) {
            if (hh.getWidthClass() != 0)
                faceElem.setAttribute("font-stretch", FontUtils.getStretchName(hh.getWidthClass()));
            // Panose is written only if some byte is non-zero, as space-separated decimal bytes.
            if (hasNonZeroByte(hh.getPanose()))
                faceElem.setAttribute("panose-1", joinBytes(hh.getPanose()));
            if (hh.getCapHeight() != 0)
                faceElem.setAttribute("cap-height", UInt32.toString(hh.getCapHeight()));
        }

        // This runs outside the null check, so a missing header or a zero x-height both give 1024.
        faceElem.setAttribute("x-height", Int32.toString(hh != null && hh.getXHeight() != 0 ? (int) hh.getXHeight() : 1024));

        GlyphMetrics box = font.getHeadTable().getBoundingBox();
        if (!GlyphUtil.isEmpty(box)) {
            // Written in the order xMin yMin xMax yMax, for example "-50 -200 1000 900".
            faceElem.setAttribute("bbox", StringHelper.format("{0} {1} {2} {3}", new Object[]{Double.valueOf(box.getXMin()),
                    Double.valueOf(box.getYMin()), Double.valueOf(box.getXMax()), Double.valueOf(box.getYMax())}));
        }

        PostTable pt = font.getTables().getPostTable();
        if (pt != null) {
            if (pt.getUnderlineThickness() != 0) faceElem.setAttribute("underline-thickness", Int16.toString(pt.getUnderlineThickness()));
            if (pt.getUnderlinePosition() != 0) faceElem.setAttribute("underline-position", Int16.toString(pt.getUnderlinePosition()));
        }

        writeUnicodeRange(faceElem);
    }

    /**
     * The glyph at index 0 supplies the advance and outline of the missing-glyph element.
     */
    public void writeMissingGlyph() {
        XmlNode missing = createGlyphElement(true);
        currentFontElement.appendChild(missing);
        Glyph g = font.getGlyph(new GlyphIndex(0));
        writeGlyphAdvance(missing, g);
    }

    // Glyphs come from the cmap table when possible, otherwise from the post table names.
    public void writeGlyphs() {
        CmapTable cmap = font.getTables().getCmapTable();
        if (cmap != null) {
            // The post-table path runs only when the cmap path wrote nothing, either because no
            // subtable was found or because no code mapped to an existing glyph; with neither
            // table, no glyph elements are written.
            boolean wrote = writeCmapGlyphs(cmap);
            if (wrote) return;
        }

        PostTable post = font.getTables().getPostTable();
        if (post != null) {
            writeGlyphsByName(post);
        }
    }

    /**
     * With non-zero selection flags, bits are tested in the order 0, 6, 9, so flags with bits 0
     * and 9 give italic, and flags with none of these bits set no attribute. Otherwise bit value 4
     * of the font flags gives italic, and failing that the font name is searched.
     */
    private void writeFontStyle(XmlNode face) {
        String attr = "font-style";
        FontHeader hh = font.getTables().getFontHeader();
        if (hh != null && hh.getSelectionFlags() != 0) {
            if (GlyphUtil.isFlagSet(hh.getSelectionFlags(), 0)) {
                face.setAttribute(attr, StringHelper.toLower("Italic"));
            } else if (GlyphUtil.isFlagSet(hh.getSelectionFlags(), 6)) {
                face.setAttribute(attr, "normal");
            } else if (GlyphUtil.isFlagSet(hh.getSelectionFlags(), 9)) {
                face.setAttribute(attr, "oblique");
            }
        } else {
            if ((font.getFlags() & 4) != 0) {
                face.setAttribute(attr, StringHelper.toLower("Italic"));
                return;
            }
            if (!StringHelper.isNullOrEmpty(font.getFontName())) {
                // The search starts at index 1 and is case-sensitive, so a name starting with
                // "Italic" or containing "Oblique" sets nothing.
                if (font.getFontName().indexOf("Italic", 1) != -1)
                    face.setAttribute(attr, StringHelper.toLower("Italic"));
                else if (font.getFontName().indexOf("oblique", 1) != -1)
                    face.setAttribute(attr, "oblique");
            }
        }
    }

    private void writeUnicodeRange(XmlNode face) {
        // Returns with no attribute when no ranges are found.
        UnicodeRange[] ranges = FontUtils.getUnicodeRanges(font);
        if (ranges.length == 0) return;
        StringBuilder sb = new StringBuilder();
        // The prefix appears once, before the first range only, so ranges (0x20, 0x7E) and (0xA0,
        // 0xFF) give "U+0020-007E,00A0-00FF".
        sb.append("U+");
        for (int i = 0; i < ranges.length; i++) {
            sb.append(StringHelper.format("{0}-{1}", new Object[]{Int32.toString(ranges[i].start, "X4"), Int32.toString(ranges[i].end, "X4")}));
            if (i != ranges.length - 1) sb.append(',');
        }
        face.setAttribute("unicode-range", sb.toString());
    }

    private void writeGlyphAdvance(XmlNode elem, Glyph g) {
        elem.setAttribute("horiz-adv-x", Convert.toString(g.getAdvanceWidth()));
        writeGlyphPath(elem, g);
    }

    private void writeNamedGlyph(XmlNode elem, Glyph g, String name, boolean isUnicode) {
        elem.setAttribute(isUnicode ? "unicode" : "glyph-name", name);
        elem.setAttribute("horiz-adv-x", Convert.toString(g.getAdvanceWidth()));
        writeGlyphPath(elem, g);
    }

    /**
     * When the path data is empty, for example for a glyph with no outline commands, no d
     * attribute is written.
     */
    private void writeGlyphPath(XmlNode elem, Glyph g) {
        String path = buildPathData(g);
        if (!StringHelper.isNullOrEmpty(path)) {
            elem.setAttribute("d", path);
        }
    }

    private boolean writeCmapGlyphs(CmapTable cmap) {
        // One-element arrays act as out parameters for findSubtable.
        boolean[] isUnicode = new boolean[]{true};
        int[] platform = new int[]{0};
        int[] encoding = new int[]{0};
        CmapSubtable table = FontUtils.findSubtable(cmap, isUnicode, platform, encoding);
        boolean unicode = isUnicode[0];
        int platformId = platform[0];
        int encodingId = encoding[0];

        if (table == null) return false;
        boolean local = false;

        // Every code gets its own element, even when several codes map to the same glyph, and
        // every element here takes the unicode attribute. Codes that map to the empty index or to
        // a missing glyph are skipped.
        for (Long l : table.getCodes()) {
            long idx = table.getGlyphIndex(l.longValue());
            if (idx == GlyphIndex.getEmpty().getValue()) continue;

            Glyph g = font.getGlyph(new GlyphIndex(idx));
            if (g == null) continue;

            XmlNode elem = createGlyphElement(false);
            currentFontElement.appendChild(elem);
            String gname = encodeGlyphName(l.longValue());
            writeNamedGlyph(elem, g, gname, true);

            if (!local) {
                local = true;
            }
        }

        // True once at least one glyph element has been written.
        return local;
    }

    private void writeGlyphsByName(PostTable post) {
        // Starts at 1 because glyph 0 is written by writeMissingGlyph.
        for (long i = 1; i < font.getGlyphCount(); i++) {
            String name = post.getGlyphName(i);
            // The == comparison is by reference, so only that exact empty-name instance is
            // skipped.
            if (name == GlyphNames.getInstance().getEmptyName()) continue;

            Glyph g = font.getGlyph(new GlyphIndex(i));
            if (g == null) continue;

            XmlNode elem = createGlyphElement(false);
            currentFontElement.appendChild(elem);
            writeNamedGlyph(elem, g, name, false);
        }
    }

    /**
     * Returns false for an empty array.
     */
    private static boolean hasNonZeroByte(byte[] arr) {
        for (byte b : arr) {
            if (b != 0) return true;
        }
        return false;
    }

    private static String joinBytes(byte[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // Each byte is appended as a signed decimal, so 0xC8 is written as -56.
            sb.append(values[i]);
            if (i != values.length - 1) sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * A non-zero average width from the header wins. Without a metrics table or an encoding the
     * result is 1000. Otherwise the result is the mean of the non-zero glyph widths, so widths
     * 500, 0 and 700 give 600. It is also 1000 when every width is zero.
     */
    private static double averageAdvance(FontProgram2 font) {
        FontHeader hh = font.getTables().getFontHeader();
        if (hh != null && hh.getAverageCharWidth() != 0) return hh.getAverageCharWidth();

        FontEncoding enc = font.getTables().getEncoding();
        if (font.getTables().getMetricsTable() == null || enc == null) return 1000;

        int sum = 0, count = 0;
        for (int i = 0; i < font.getGlyphCount(); i++) {
            int w = FontUtils.getGlyphWidth(font, i);
            if (w != 0) {
                sum += w;
                count++;
            }
        }

        return count != 0 ? (double) sum / count : 1000;
    }

    private String buildPathData(Glyph g) {
        StringBuilder sb = new StringBuilder();
        // Commands are joined without separators, for example "M0 0L100 0z". Command types other
        // than these four are ignored.
        for (PathCommand cmd : g.getPath().getCommands()) {
            if (cmd instanceof MoveCommand) {
                MoveCommand m = TypeCast.cast(cmd, MoveCommand.class);
                sb.append(StringHelper.format("M{0} {1}", new Object[]{Double.valueOf(m.getX()), Double.valueOf(m.getY())}));
            } else if (cmd instanceof LineCommand) {
                LineCommand l = TypeCast.cast(cmd, LineCommand.class);
                sb.append(StringHelper.format("L{0} {1}", new Object[]{Double.valueOf(l.getX()), Double.valueOf(l.getY())}));
            } else if (cmd instanceof CurveCommand) {
                CurveCommand c = TypeCast.cast(cmd, CurveCommand.class);
                // All six curve values are truncated to short, so 12.7 becomes 12, while move and
                // line coordinates keep their double form.
                sb.append(StringHelper.format("C{0} {1} {2} {3} {4} {5}", new Object[]{
                        Short.valueOf((short) c.getControlX1()), Short.valueOf((short) c.getControlY1()),
                        Short.valueOf((short) c.getControlX2()), Short.valueOf((short) c.getControlY2()),
                        Short.valueOf((short) c.getX()), Short.valueOf((short) c.getY())}));
            } else if (cmd instanceof CloseCommand) {
                sb.append('z');
            }
        }
        return sb.toString();
    }

    // Codes outside the safe range are written as hexadecimal character references.
    private String encodeGlyphName(long code) {
        if (isSafeChar(code)) {
            return StringHelper.newString((char) code, 1);
        }
        // Code 0x263A gives "&#38#x263A;". X2 pads to at least two digits, so 0x7F gives
        // "&#38#x7F;".
        return "&#38#x" + Int64.toString(code, "X2") + ";";
    }

    private boolean isSafeChar(long code) {
        // Codes below 127 are kept as literal characters, including control characters, except the
        // ampersand.
        return code < 127 && code != '&';
    }

    /**
     * Only writeMissingGlyph passes true; all other glyphs get a plain glyph element.
     */
    private XmlNode createGlyphElement(boolean missing) {
        if (!missing) return document.createElement("glyph");
        return document.createElement("missing-glyph");
    }
}
