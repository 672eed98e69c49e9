/*
 * Builds a document's font list and default font names from a WordDocument's font table and
 * style-sheet header, and emits the list as one "font" element per entry. accept creates one Wfont
 * per table name, in table order. When a writer is present, it also passes each font the entry
 * with the same index so that font can embed its data. getNameAltName and getElements read the
 * array that accept creates, so accept must run before them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.FontEntry;
import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.FontIndices;
import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.wordtables.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.common.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.worddoc.WordDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class Wfonts implements IXmlWordProperties
{
    /**
     * Null until accept runs; index i here matches index i in the font table.
     */
    private Wfont[] fonts;
    /**
     * Filled by accept but not part of the getElements output.
     */
    private WdefaultFonts defaultFonts;

    public void accept(final WordDocument document) {
        // Without a writer no font entries are looked up, so no font is embedded.
        this.accept(document, null);
    }

    public void accept(final WordDocument document, final OpenXmlDocumentWriter writer) {
        final TokenIterator ti = document.getTables().getFontTable();
        this.fonts = new Wfont[ti.fontNames.getFonts().size()];
        for (int i = 0; i < ti.fontNames.getFonts().size(); ++i) {
            this.fonts[i] = new Wfont();
            FontEntry fontEntry = null;
            if (writer != null) {
                // The scan does not stop at the first match, so if several entries share index i
                // the last one is used.
                for (final FontEntry entry : ti.getFontEntries().getItems()) {
                    if (entry.getFontIndex() == i) {
                        fontEntry = entry;
                    }
                }
            }
            this.fonts[i].accept(TypeCast.cast(ti.fontNames.getFonts().get(i), HotkeyPrefix.class), writer, fontEntry);
        }
        this.defaultFonts = new WdefaultFonts();
        // defaultFonts is created even for an empty table; returning here avoids indexing into an
        // empty list.
        if (ti.fontNames.getFonts().size() == 0) {
            return;
        }
        // Each default (ascii, far east, high ANSI) is a font-table index; a name is copied only
        // when the cast result is non-null.
        final FontIndices fontIndices = document.getStyleSheet().getHeader().getFontIndices();
        final HotkeyPrefix asciiFont = TypeCast.cast(ti.fontNames.getFonts().get(fontIndices.getDefaults().getAscii()), HotkeyPrefix.class);
        if (asciiFont != null) {
            this.defaultFonts.setAscii(asciiFont.getName());
        }
        final HotkeyPrefix fareastFont = TypeCast.cast(ti.fontNames.getFonts().get(fontIndices.getDefaults().getFarEast()), HotkeyPrefix.class);
        if (fareastFont != null) {
            this.defaultFonts.setFareast(fareastFont.getName());
        }
        final HotkeyPrefix hAnsiFont = TypeCast.cast(ti.fontNames.getFonts().get(fontIndices.getDefaults().getHAnsi()), HotkeyPrefix.class);
        if (hAnsiFont != null) {
            this.defaultFonts.setHAnsi(hAnsiFont.getName());
        }
    }

    public String getNameAltName(final String fontName) {
        // Returns the first font whose name equals fontName: the bare name when it has no
        // alternate, otherwise both quoted, so "X" with alternate "Y" gives 'X', 'Y'; with no
        // match it returns the empty string.
        for (final Wfont font : this.fonts) {
            if (StringHelper.areEqual(font.getName(), fontName)) {
                if (font.getAltName() == null) {
                    return fontName;
                }
                return StringHelper.format("'{0}', '{1}'", new Object[] { fontName, font.getAltName() });
            }
        }
        return "";
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    public XmlWordElement[] getElements() {
        final List<XmlWordElement> elementList = new ArrayList<XmlWordElement>();
        // One element per font, in table order.
        for (final Wfont menuCommand : this.fonts) {
            elementList.add(new XmlWordElement("font", menuCommand));
        }
        final XmlWordElement[] xmlWordElements = new XmlWordElement[elementList.size()];
        for (int i = 0; i < elementList.size(); ++i) {
            xmlWordElements[i] = elementList.get(i);
        }
        return xmlWordElements;
    }
}
