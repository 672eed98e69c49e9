/*
 * Builds an SVG font document from a FontProgram and writes it as XML into an in-memory stream.
 * The constructor writes the prolog, the svg root, a metadata element and an open defs element.
 * The public writeFont, writeFontFace, writeMissingGlyph, writeGlyphs and writeKerning methods
 * append inside whatever element is still open. getSvg then closes each element recorded as opened
 * and decodes the bytes into a string. Glyph and hkern elements are written as raw text with
 * hand-built indentation. The glyph texts recorded while writing glyphs are reused as the glyph
 * references of the kern pairs taken from the cmap table's lookup.
 */
package com.belvovio.merger.internal.c.a.i.internal.woff2;

import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.DateTimeInfo;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.DxfCodes;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.HexFormatter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.IntFormatter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.NumberChecks;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.NumberFormatter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.ShortFormatter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.lang.StringFormatter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.text.TextEncoder;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.xml.XmlWriter;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.xml.XmlWriterSettings;
import com.belvovio.merger.internal.shaded.vendor.lib.internal.operators.TypeChecks;
import com.belvovio.merger.internal.shaded.vendor.lib.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.shaded.vendor.lib.system.collections.Generic.SortedDictionary;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SvgFontWriter
{
    private FontProgram font;
    private XmlWriter writer;
    private MemoryStream stream;
    /**
     * Shared by every instance. It sets the writer's output encoding and also decodes the stream
     * in getSvg, so the bytes are read back with the encoding they were written in.
     */
    private static TextEncoder encoder = TextEncoder.getDefault();
    
    /**
     * Set by writeClosingTags and cleared by writeHeader; getSvg checks it so the end tags are
     * written only once.
     */
    public boolean closed = false;
    /**
     * svgOpened and defsOpened are set in writeHeader and fontOpened in writeFont.
     * writeClosingTags ends only the elements whose flag is set, and nothing here resets them to
     * false.
     */
    public boolean svgOpened;
    public boolean defsOpened;
    public boolean fontOpened;
    /**
     * Caches the decoded document. After the first getSvg the stream is disposed, so later calls
     * must return this value.
     */
    private String result;
    /**
     * Set by writeFont. writeFontFace uses it as the family name when the font has none, so
     * writeFont should run first.
     */
    private String fontId;
    /**
     * When null, no glyph names are recorded and no kern pairs are built.
     */
    private CmapTable cmapTable = null;
    /**
     * Refilled by each buildKerningPairs call and read by writeKerning.
     */
    private List<KernPair> kernPairs = new ArrayList<KernPair>();
    /**
     * Glyph names
     */
    private SortedDictionary<Long, String> glyphNames = new SortedDictionary<Long, String>();

    /**
     * Set only when glyphs came from the post table and a cmap table exists. It switches kern
     * attributes from u1/u2 to g1/g2.
     */
    private boolean useGlyphNames;

    /**
     * Output starts at once: the header is already in the stream before any public method runs.
     */
    public SvgFontWriter(FontProgram font)
    {
        this.font = font;
        initialize();
    }

    /**
     * Initializes the instance.
     */
    private void initialize()
    {
        // Read once. Whether it is null decides for the whole instance whether glyph names and
        // kern pairs are collected.
        cmapTable = font.getTables().getCmapTable();

        result = null;
        stream = new MemoryStream();
        XmlWriterSettings settings = new XmlWriterSettings();
        // The settings must be complete before XmlWriter.create, because the writer takes them
        // when it is created.
        configureWriter(settings);

        writer = XmlWriter.create(stream, settings);

        writeHeader();
    }

    /**
     * Gets the svg.
     */
    public String getSvg()
    {
        // On the first call this closes the open elements, flushes, decodes and caches. Later
        // calls only return the cache.
        if (result == null)
        {
            if (!closed)
            {
                writeClosingTags();
            }
            try
            {
                // The flush pushes buffered XML into the stream before its bytes are copied out.
                writer.flush();
                stream.close();
                result = encoder.decode(stream.toArray());
            }
            finally
            {
                // The dispose in finally runs even when decoding throws, so the stream is always
                // released after the first attempt.
                stream.dispose();
            }
        }

        return result;
    }

    public TextEncoder getEncoder()
    {
        return encoder;
    }

    /**
     * Writes the header.
     */
    private void writeHeader()
    {
        writer.writeStartDocument(false);

        writer.writeDocType("svg", "-//W3C//DTD SVG 1.1//EN", "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd", null);
        // The root is created in the SVG namespace, and xlink is declared through an
        // xmlns-prefixed attribute on it.
        writer.writeStartElementWithNamespace("svg", "http://www.w3.org/2000/svg");
        svgOpened = true;

        writer.writeAttributeWithPrefix("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        writer.writeAttribute("version", "1.1");

        writer.writeStartElement("metadata");
        // The text embeds the current time, so two runs over the same font produce different
        // output.
        writer.writeText(StringFormatter.format("Created by Aspose.Font at {0}",
                new Object[] { DateTimeInfo.now().toString() }));
        writer.writeEndElement();

        // defs is left open here; writeClosingTags ends it.
        writer.writeStartElement("defs");
        defsOpened = true;

        closed = false;
    }

    /**
     * Writes the closing tags.
     */
    private void writeClosingTags()
    {
        // End tags go innermost first: font, then defs, then svg. A raw newline and indent comes
        // before each one so it lines up at that element's depth; for Defs this is CRLF plus two
        // spaces.
        if (fontOpened)
        {
            writer.writeRaw(indentFor(SvgElement.Font));
            writer.writeEndElement(); // font
        }

        if (defsOpened)
        {
            writer.writeRaw(indentFor(SvgElement.Defs));
            writer.writeEndElement(); // defs
        }

        if (svgOpened)
        {
            writer.writeRaw(indentFor(SvgElement.Svg));
            writer.writeEndElement(); // svg
        }

        closed = true;
    }

    /**
     * Configures the writer.
     */
    private void configureWriter(XmlWriterSettings settings)
    {
        settings.setIndent(true);
        settings.setEncoding(encoder);
    }

    /**
     * Writes the font.
     */
    public void writeFont()
    {
        // font stays open, so the raw glyph and hkern text written afterwards lands inside it.
        writer.writeStartElement("font");
        fontOpened = true;

        fontId = FontUtils.getFontId(font);
        writer.writeAttribute("id", fontId);

        // The default advance is a double truncated to int, so 512.9 is written as "512".
        int advance = (int) getDefaultAdvance(font);
        writer.writeAttribute("horiz-adv-x", IntFormatter.format(advance));
    }

    /**
     * Writes the font face.
     */
    public void writeFontFace()
    {
        writer.writeStartElement("font-face");

        String family = FontUtils.getFamilyName(font);
        if (StringFormatter.isNullOrEmpty(family))
        {
            family = fontId;
        }
        writer.writeAttribute("font-family", family);

        writer.writeAttribute("font-weight", FontUtils.getFontWeight(font));

        writer.writeAttribute("units-per-em", NumberFormatter.format(font.getHeader().getUnitsPerEm()));

        writeFontStyle();

        double linearAscent = 0.0;
        double linearDescent = 0.0;
        // The one-element arrays act as out parameters. FontUtils fills slot 0 and the values are
        // copied back.
        double[] tempVar = { linearAscent };
        double[] tempVar2 = { linearDescent };
        FontUtils.getAscentDescent(font, tempVar, tempVar2);
        linearAscent = tempVar[0];
        linearDescent = tempVar2[0];
        double ascent = linearAscent;
        double descent = linearDescent;

        // Zero metrics are omitted. The cast to short drops any fraction, so 800.7 becomes 800.
        if (ascent != 0)
        {
            writer.writeAttribute("ascent", ShortFormatter.format((short) ascent));
        }

        if (descent != 0)
        {
            writer.writeAttribute("descent", ShortFormatter.format((short) descent));
        }

        Os2Table os2 = font.getTables().getOs2Table();

        if (os2 != null)
        {
            if (os2.getWidthClass() != 0)
            {
                writer.writeAttribute("font-stretch", FontUtils.getFontStretch(os2.getWidthClass()));
            }

            // panose-1 is written only when at least one byte is non-zero, as decimal bytes
            // separated by spaces.
            if (hasNonZero(os2.getPanose()))
            {
                writer.writeAttribute("panose-1", joinBytes(os2.getPanose()));
            }

            if (os2.getCapHeight() != 0)
            {
                writer.writeAttribute("cap-height", ShortFormatter.format(os2.getCapHeight()));
            }
        }

        int xheight;
        if (os2 != null && os2.getXHeight() != 0)
        {
            // Masking keeps the low 16 bits as an unsigned value, so a stored -1 would print as
            // 65535.
            xheight = os2.getXHeight() & 0xFFFF;
        }
        else
        {
            // This fixed fallback applies when there is no OS/2 table or its x-height is zero.
            xheight = 1024;
        }
        writer.writeAttribute("x-height", IntFormatter.format(xheight));

        BoundingBox bbox = font.getHeader().getBoundingBox();
        // The bbox attribute is skipped when the header box is empty.
        if (!BitChecks.isEmpty(bbox))
        {
            writer.writeAttribute("bbox", BoundingBoxFormatter.format(bbox));
        }

        PostTable postTable = font.getTables().getPostTable();

        if (postTable != null)
        {
            if (postTable.getUnderlineThickness() != 0)
            {
                writer.writeAttribute("underline-thickness", ShortFormatter.format(postTable.getUnderlineThickness()));
            }
            if (postTable.getUnderlinePosition() != 0)
            {
                writer.writeAttribute("underline-position", ShortFormatter.format(postTable.getUnderlinePosition()));
            }
        }

        // unicode-range is the last attribute before font-face is closed.
        writeUnicodeRange();

        writer.writeEndElement(); // font-face
    }

    /**
     * Writes the missing glyph.
     */
    public void writeMissingGlyph()
    {
        // missing-glyph uses glyph 0 and gets only an advance and a path: no unicode or glyph-name
        // attribute.
        writeGlyphStart(true);
        writeGlyphAdvance(font.getGlyph(new GlyphId(0L)));
        closeEmptyTag();
    }

    /**
     * Writes the glyphs.
     */
    public void writeGlyphs()
    {
        // Glyphs come from the cmap mapping. Post-table names are used only when the cmap path
        // writes nothing, either because no mapping is found or because every code maps to .notdef
        // or to a null glyph.
        CmapSubtable cmap = font.getTables().getCmapSubtable();
        if (cmap != null && writeCmapGlyphs(cmap))
        {
            return;
        }

        PostTable postTable = font.getTables().getPostTable();
        if (postTable != null)
        {
            writePostGlyphs(postTable);
        }
    }

    /**
     * Writes the kerning.
     */
    public void writeKerning()
    {
        // Pairs depend on the glyphNames entries filled by writeGlyphs, so calling this before
        // writeGlyphs produces no hkern elements.
        if (cmapTable != null)
        {
            buildKerningPairs();
        }
        for (KernPair kernPair : kernPairs)
        {
            writeKern(kernPair);
        }
    }

    /**
     * Writes from cmap.
     */
    private boolean writeCmapGlyphs(CmapSubtable cmap)
    {
        boolean written = false;
        boolean isSymbol = true;
        int platformId = 0;
        int encodingId = 0;
        // The three arrays act as out parameters for findCmapMapping and are copied back into the
        // locals.
        boolean[] booleanW2 = { isSymbol };
        int[] intW2 = { platformId };
        int[] intW3 = { encodingId };
        CmapMapping cmapMap = FontUtils.findCmapMapping(cmap, booleanW2, intW2, intW3);
        isSymbol = booleanW2[0];
        platformId = intW2[0];
        encodingId = intW3[0];
        // Returning false makes writeGlyphs fall back to the post table.
        if (cmapMap == null)
        {
            return false;
        }

        Iterator iterator = cmapMap.getCodes().iterator();
        while (iterator.hasNext())
        {
            // Codes that map to the same glyph each get their own glyph element. In glyphNames,
            // set_Item keeps only the last code's text for that glyph id.
            long code = (Long) iterator.next();
            long glyphId = cmapMap.getGlyphId(code);
            // Doesn't make sense to write .notdef glyphs.
            if (glyphId == GlyphId.getNotDef().getValue())
            {
                continue;
            }
            GlyphData glyph = font.getGlyph(new GlyphId(glyphId));
            if (glyph == null)
            {
                continue;
            }

            writeGlyphStart(false);
            // The unicode attribute holds the escaped character, for example "&#38;" for '&'.
            writeGlyphHeader(glyph, escapeChar(code), true);
            closeEmptyTag();

            if (!written)
            {
                written = true;
            }

            if (cmapTable != null)
            {
                glyphNames.set_Item(glyphId, escapeChar(code));
            }
        }

        // Pairs are rebuilt only after every name is recorded, so each pair can see both of its
        // glyphs.
        if (cmapTable != null)
        {
            buildKerningPairs();
        }
        return written;
    }

    /**
     * Writes from post table.
     */
    private void writePostGlyphs(PostTable post)
    {
        boolean written = false;
        // Skip .notdef
        for (long glyphId = 1; glyphId < font.getGlyphCount(); glyphId++)
        {
            // Ids run from 1 to getGlyphCount() - 1. Glyphs whose name is the sentinel value are
            // skipped.
            String name = post.getGlyphName(glyphId);
            if (name == NameSentinel.getInstance().getValue())
            {
                continue;
            }
            // The escaped name is used both in the attribute and in glyphNames, so the g1 and g2
            // values match the glyph-name values.
            name = escapeAttributeText(name);
            GlyphData glyph = font.getGlyph(new GlyphId(glyphId));
            if (glyph == null)
            {
                continue;
            }

            writeGlyphStart(false);
            writeGlyphHeader(glyph, name, false);
            closeEmptyTag();

            if (!written)
            {
                written = true;
            }

            if (cmapTable != null)
            {
                glyphNames.set_Item(glyphId, name);
            }
        }

        if (cmapTable != null)
        {
            buildKerningPairs();
            useGlyphNames = true;
        }
    }

    /**
     * Writes the glyph start.
     */
    private void writeGlyphStart(boolean missingGlyph)
    {
        // The tag is opened as raw text. Attributes are then appended raw and closeEmptyTag
        // finishes it, so callers must keep the order start, attributes, close.
        String indent = indentFor(SvgElement.Glyph);
        if (!missingGlyph)
        {
            writer.writeRaw(indent + "<" + "glyph");
        }
        else
        {
            writer.writeRaw(indent + "<" + "missing-glyph");
        }
    }

    /**
     * Closes the empty tag.
     */
    private void closeEmptyTag()
    {
        writer.writeRaw(" />");
    }

    /**
     * Returns an indent string for an element type.
     */
    private String indentFor(SvgElement element)
    {
        // For example, Glyph has ordinal 3 and yields CRLF followed by six spaces.
        return "\r\n" + StringFormatter.repeat(' ', indentLevel(element));
    }

    /**
     * Returns an indent level for an element type.
     */
    private int indentLevel(SvgElement element)
    {
        // HKern is mapped to Glyph's depth, so hkern elements line up with the glyph elements.
        if (element == SvgElement.HKern)
        {
            element = SvgElement.Glyph;
        }

        return element.ordinal() * 2;
    }

    /**
     * Writes the glyph advance.
     */
    private void writeGlyphAdvance(GlyphData glyph)
    {
        // The advance is formatted through NumberChecks, then the d attribute follows if the path
        // is non-empty.
        writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"",
                new Object[] { "horiz-adv-x", NumberChecks.format(glyph.getAdvanceWidth()) }));

        writeGlyphPath(glyph);
    }

    /**
     * Writes the glyph header.
     */
    private void writeGlyphHeader(GlyphData glyph, String nameOrUnicode,
            boolean isUnicode)
    {
        String attr;
        if (isUnicode)
        {
            attr = "unicode";
        }
        else
        {
            attr = "glyph-name";
        }
        // Values are inserted without escaping here, so callers pass text that is already escaped.
        writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"", new Object[] { attr, nameOrUnicode }));
        writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"",
                new Object[] { "horiz-adv-x", NumberChecks.format(glyph.getAdvanceWidth()) }));

        writeGlyphPath(glyph);
    }

    /**
     * Writes the glyph path.
     */
    private void writeGlyphPath(GlyphData glyph)
    {
        String path = buildPathData(glyph);

        // Glyphs with no outline, such as a blank glyph, get no d attribute.
        if (!StringFormatter.isNullOrEmpty(path))
        {
            writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"", new Object[] { "d", path }));
        }
    }

    /**
     * Writes the font style.
     */
    private void writeFontStyle()
    {
        String attr = "font-style";

        Os2Table os2 = font.getTables().getOs2Table();
        // When the OS/2 selection flags are non-zero they alone decide the style, checked as
        // italic, then regular, then oblique. If none of those bits is set, no attribute is
        // written and the fallbacks below are skipped.
        if (os2 != null && os2.getSelection() != 0)
        {
            if (BitChecks.isBitSet(os2.getSelection(), 0)/* Italic */)
            {
                writer.writeAttribute(attr, "Italic".toLowerCase());
            }
            else if (BitChecks.isBitSet(os2.getSelection(), 6)/* Regular */)
            {
                writer.writeAttribute(attr, "normal");
            }
            else if (BitChecks.isBitSet(os2.getSelection(), 9)/* Oblique */)
            {
                writer.writeAttribute(attr, "oblique");
            }

            return;
        }
        // Without usable OS/2 flags, bit value 4 of the style flags marks the font as italic.
        if ((font.getStyleFlags() & 4) != 0)
        {
            writer.writeAttribute(attr, "Italic".toLowerCase());
            return;
        }
        if (!StringFormatter.isNullOrEmpty(font.getFontName()))
        {
            // The name checks are case-sensitive: "Italic" is searched in title case and "oblique"
            // in lower case.
            if (!(font.getFontName().indexOf("Italic", 1) == -1))
            {
                writer.writeAttribute(attr, "Italic".toLowerCase());
                return;
            }
            if (!(font.getFontName().indexOf("oblique", 1) == -1))
            {
                writer.writeAttribute(attr, "oblique");
                return;
            }
            return;
        }
    }

    /**
     * Writes the unicode range.
     */
    private void writeUnicodeRange()
    {
        UnicodeRange[] ranges = FontUtils.getUnicodeRanges(font);
        // An empty array writes no unicode-range attribute.
        if (ranges.length == 0)
        {
            return;
        }
        StringBuilder epb = new StringBuilder();
        for (int i = 0; i < ranges.length; i++)
        {
            UnicodeRange range = ranges[i];
            epb.append("U+");
            // Each range is written as four-digit upper-case hex, for example start 0x20 and end
            // 0x7E give "U+0020-007E". Ranges are joined by commas with no spaces.
            epb.append(StringFormatter.format("{0}-{1}",
                    new Object[] { DxfCodes.format(range.start, "X4"), DxfCodes.format(range.end, "X4") }));
            if (i != ranges.length - 1)
            {
                epb.append(',');
            }
        }

        writer.writeAttribute("unicode-range", epb.toString());
    }


    /**
     * Indicates whether the values has a non-zero element.
     */
    private static boolean hasNonZero(byte[] values)
    {
        // An empty array returns false.
        for (byte value : values)
        {
            if (value != 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins a sequence of bytes into a string.
     */
    private static String joinBytes(byte[] values)
    {
        // For example, bytes {2, 0, 5} give "2 0 5".
        StringBuilder epb = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            byte curVal = values[i];
            epb.append(curVal);
            if (i != values.length - 1)
            {
                epb.append(' ');
            }
        }
        return epb.toString();
    }

    /**
     * Returns the glyphs default advance.
     */
    private static double getDefaultAdvance(FontProgram font)
    {
        Os2Table os2 = font.getTables().getOs2Table();

        // A non-zero average character width from OS/2 takes priority over scanning the metrics.
        if (os2 != null && os2.getAverageCharWidth() != 0)
        {
            return os2.getAverageCharWidth();
        }

        HorizMetrics hmtx = font.getTables().getHorizMetrics();
        // The scan needs both the horizontal header and the metrics table; without either, the
        // fallback of 1000 is returned.
        if (font.getTables().getHorizontalHeader() == null || hmtx == null)
        {
            return 1000;
        }

        int totalAdvance = 0;
        int glyphsCount = 0;
        for (int glyphIndex = 0; glyphIndex < font.getGlyphCount(); glyphIndex++)
        {
            int advance = FontUtils.getAdvanceWidth(font, glyphIndex);
            // Zero advances are left out of the mean. For example, advances 500, 0 and 601 give
            // (500 + 601) / 2 = 550, since the integer division drops the remainder.
            if (advance != 0)
            {
                totalAdvance += advance;
                glyphsCount++;
            }
        }
        if (glyphsCount != 0)
        {
            return totalAdvance / glyphsCount;
        }
        else
        {
            return 1000;
        }
    }

    /**
     * Returns the path data for a glyph.
     */
    private String buildPathData(GlyphData glyphData)
    {
        StringBuilder sb = new StringBuilder();

        // Commands are concatenated with no separators, and command types not listed here add
        // nothing.
        for (PathCommand command : glyphData.getPath().getCommands())
        {
            if (command instanceof MoveTo)
            {
                MoveTo moveTo = TypeChecks.safeCast(command, MoveTo.class);
                sb.append(StringFormatter.format("M{0} {1}",
                        new Object[] { Double.valueOf(moveTo.getX()), Double.valueOf(moveTo.getY()) }));
            }
            else if (command instanceof LineTo)
            {
                LineTo lineTo = TypeChecks.safeCast(command, LineTo.class);
                sb.append(StringFormatter.format("L{0} {1}",
                        new Object[] { Double.valueOf(lineTo.getX()), Double.valueOf(lineTo.getY()) }));
            }
            else if (command instanceof CurveTo)
            {
                CurveTo curveTo = TypeChecks.safeCast(command, CurveTo.class);
                // Curve coordinates are cast to short, so 12.7 becomes 12, while move and line
                // coordinates keep their double values.
                sb.append(StringFormatter.format("C{0} {1} {2} {3} {4} {5}",
                        new Object[] { Short.valueOf((short) curveTo.getX1()), Short.valueOf((short) curveTo.getY1()),
                        Short.valueOf((short) curveTo.getX2()), Short.valueOf((short) curveTo.getY2()),
                        Short.valueOf((short) curveTo.getX()), Short.valueOf((short) curveTo.getY()) }));
            }
            else if (command instanceof ClosePath)
            {
                // Each close-path command ends its subpath with 'z'.
                sb.append('z');
            }
        }

        return sb.toString();
    }

    /**
     * Escape a character so it can be safely written in the SVG output.
     */
    private String escapeChar(long ch)
    {
        // Codes below 0x7F that are not markup characters are emitted as the literal character.
        if (isAscii(ch))
        {
            // Escape special SVG characters.
            boolean needsEscape = ch == '"' || ch == '&' || ch == '\'' || ch == '<' || ch == '>';

            if (needsEscape)
            {
                // Markup characters become decimal references, for example '&' gives "&#38;".
                return StringFormatter.format("&#{0};", new Object[] { Long.valueOf(ch) });
            }
            else
            {
                // This builds a one-character string from the code.
                return StringFormatter.repeat((char) ch, 1);
            }
        }

        // Other codes become hex references with at least two digits, for example 0x20AC gives
        // "&#x20AC;".
        return "&#x" + HexFormatter.format(ch, "X2") + ";";
    }

    /**
     * Escapes markup characters of a text so it can be written as an attribute value.
     */
    private static String escapeAttributeText(String value)
    {
        // A null name stays null. Otherwise "a&b" becomes "a&#38;b".
        if (value == null)
        {
            return null;
        }
        // The capacity is only a starting size; each escaped character grows the output past the
        // input length.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '"' || c == '&' || c == '\'' || c == '<' || c == '>')
            {
                sb.append("&#").append((int) c).append(';');
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Indicates whether the code is an ASCII code.
     */
    private boolean isAscii(long code)
    {
        // The comparison is strict, so 0x7F itself takes the hex path and becomes "&#x7F;".
        return code < '\u007F';
    }

    /**
     * Builds kerning pairs data.
     */
    private void buildKerningPairs()
    {
        // Pairs replace the earlier contents of kernPairs; only pairs where both glyphs have a
        // recorded name are kept.
        kernPairs.clear();
        // lookup.pairs maps a left glyph index to a dictionary of right glyph keys and their
        // KernValue.
        CmapLookup cmapLookup = cmapTable.getLookup();

        Iterator iterator = glyphNames.getKeys().iterator();
        while (iterator.hasNext())
        {
            long glyph1 = (Long) iterator.next();
            GlyphId glyphId1 = new GlyphId(glyph1);
            // The left key is translated through the lookup's getGlyphIndex, while right keys are
            // matched directly against glyph ids.
            int left = cmapLookup.getGlyphIndex(glyphId1);

            if (cmapLookup.pairs.containsKey(left))
            {
                Dictionary rightDic = cmapLookup.pairs.getValue(left);

                Iterator rightIterator = rightDic.getKeys().iterator();
                while (rightIterator.hasNext())
                {
                    int glyph2 = (Integer) rightIterator.next();
                    // Right keys are masked to 16 bits before the lookup, so a key of 0x10005
                    // would match glyph id 5.
                    if (glyphNames.containsKey((long) (glyph2 & 0xFFFF)))
                    {
                        kernPairs.add(new KernPair(glyphNames.get_Item(Long.valueOf(glyph1)),
                                glyphNames.get_Item(Long.valueOf(glyph2 & 0xFFFF)),
                                (short) ((KernValue) rightDic.get_Item(Integer.valueOf(glyph2))).value));
                    }
                }
            }
        }
    }

    /**
     * Writes a kern pair.
     */
    private void writeKern(KernPair kernPair)
    {
        // hkern is indented at glyph depth and written raw, like the glyph elements.
        String indent = indentFor(SvgElement.HKern);
        writer.writeRaw(indent + "<" + "hkern");

        writeKernAttributes(kernPair);
        closeEmptyTag();
    }

    private void writeKernAttributes(KernPair kernPair)
    {
        String glyph1;
        // Unicode text is referenced with u1/u2 and post glyph names with g1/g2. The attribute
        // values come from glyphNames in both cases.
        if (!useGlyphNames)
        {
            glyph1 = "u1";
        }
        else
        {
            glyph1 = "g1";
        }

        String glyph2;
        if (!useGlyphNames)
        {
            glyph2 = "u2";
        }
        else
        {
            glyph2 = "g2";
        }

        writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"", new Object[] { glyph1, kernPair.glyph1 }));
        writer.writeRaw(StringFormatter.format(" {0}=\"{1}\"", new Object[] { glyph2, kernPair.glyph2 }));
        // The kern amount is written as a plain short, for example k="-40".
        writer.writeRaw(StringFormatter.format(" k=\"{0}\"", new Object[] { Short.valueOf(kernPair.kern) }));
    }

    /**
     * An element.
     */
    enum SvgElement
    {
        Svg,
        Defs,
        Font,
        Glyph,
        HKern
    };

    /**
     * A helper class with a kern pair.
     */
    private class KernPair
    {
        public String glyph1;
        public String glyph2;
        public short kern;

        public KernPair(String glyph1, String glyph2, short kern)
        {
            this.glyph1 = glyph1;
            this.glyph2 = glyph2;
            this.kern = kern;
        }
    }
}
