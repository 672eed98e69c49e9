/*
 * Builds the WordprocessingML markup for one text run as a list of text fragments, driven by a run
 * object (its text and optional hyperlink) and a style value read by property name. Properties are
 * written inside w:rPr in a fixed order: bold, italic, color, underline, size, fonts,
 * right-to-left and vertical alignment. The text element follows. A hyperlink, when present, is
 * registered with the context's relationships and wraps the whole run, so its opening and closing
 * tags must stay paired around everything else.
 */
package com.belvovio.merger.internal.c.a.pd.internal.docx;

import com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.output.WriterContext;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.DataObject;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.styles.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.styles.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.ListDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.util.Comparer2;
import com.belvovio.merger.internal.c.a.pd.internal.util.Literals;
import com.belvovio.merger.internal.c.a.pd.internal.util.MarkdownSyntaxHelper;

public class RunXmlWriter extends DataObject
{

    public RunXmlWriter(com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyValue dummy)
    {
    }

    public RunXmlWriter() {
        initialize(this);
    }

    protected static void initialize(final RunXmlWriter self) {
        return;
    }

    public static Vp8Residual buildRun(final ListDefaults run, final Object val, boolean decode, final WriterContext ctx, boolean shouldSetRtl) {
        final Vp8Residual xml = new Vp8Residual();

        // The id returned by addRelationship is prefixed with "rId" to form the r:id attribute;
        // the URL is escaped before registering.
        if (run.hyperlink != null) {
            xml.add(PropertyHelper.text("<w:hyperlink r:id=\"rId" + ctx.relationships.addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", MarkdownSyntaxHelper.escape(run.hyperlink), "External") + "\">"));
        }

        xml.add(PropertyHelper.text("<w:r><w:rPr>"));

        // The "style" property is read as a number and cast to int, then tested separately for
        // bold, italic and underline flags, so one value can turn on any mix of them.
        if (ModeScore.isBold((int) PropertyHelper.getDouble(val, "style", true))) {
            xml.add(PropertyHelper.text("<w:b/>"));
        }

        if (ModeScore.isItalic((int) PropertyHelper.getDouble(val, "style", true))) {
            xml.add(PropertyHelper.text("<w:i/>"));
        }

        // A color element is written only when the color is not empty; otherwise Word keeps its
        // default text color.
        if (!((Color2) PropertyHelper.getProperty(val, "color", true)).isEmpty()) {
            xml.add(PropertyHelper.text("<w:color w:val=\"" + ((Color2) PropertyHelper.getProperty(val, "color", true)).toHex() + "\"/>"));
        }

        if (ModeScore.isUnderline((int) PropertyHelper.getDouble(val, "style", true))) {
            xml.add(PropertyHelper.text("<w:u w:val=\"single\"/>"));
        }

        // w:sz counts half-points, so the size is doubled: a size of 11 becomes 22. The same value
        // goes to w:szCs for complex-script text.
        xml.add(PropertyHelper.text("<w:sz w:val =\""));
        xml.add(PropertyHelper.text(Comparer2.formatNumber(PropertyHelper.getDouble(val, "size", true) * 2.0)));
        xml.add(PropertyHelper.text("\"/>"));

        xml.add(PropertyHelper.text("<w:szCs w:val =\""));
        xml.add(PropertyHelper.text(Comparer2.formatNumber(PropertyHelper.getDouble(val, "size", true) * 2.0)));
        xml.add(PropertyHelper.text("\"/>"));

        // The same font name fills the ascii, hAnsi and cs attributes, so every script range uses
        // one font.
        xml.add(PropertyHelper.text("<w:rFonts w:ascii=\""));
        xml.add(PropertyHelper.text(PropertyHelper.getProperty(val, "fontName", true)));
        xml.add(PropertyHelper.text("\" w:hAnsi=\""));

        xml.add(PropertyHelper.text(PropertyHelper.getProperty(val, "fontName", true)));
        xml.add(PropertyHelper.text("\" w:cs=\""));

        xml.add(PropertyHelper.text(PropertyHelper.getProperty(val, "fontName", true)));
        xml.add(PropertyHelper.text("\"/>"));

        if (shouldSetRtl) {
            xml.add(PropertyHelper.text("<w:rtl/>"));
        }

        // Superscript wins: subscript is checked only when superscript is not set, so at most one
        // vertAlign element is written.
        if (PropertyHelper.isTrue((Boolean) PropertyHelper.getProperty(val, "isSuperScript", true))) {
            xml.add(PropertyHelper.text("<w:vertAlign w:val=\"superscript\"/>"));
        } else if (PropertyHelper.isTrue((Boolean) PropertyHelper.getProperty(val, "isSubScript", true))) {
            xml.add(PropertyHelper.text("<w:vertAlign w:val=\"subscript\"/>"));
        }

        xml.add(PropertyHelper.text("</w:rPr>"));

        // xml:space="preserve" is needed whenever decode is set or the text needs its whitespace
        // kept. With decode, a CRLF is also written before the text.
        if (!decode && !Literals.needsPreserve(run.text())) {
            xml.add(PropertyHelper.text("<w:t>"));
        } else {
            xml.add(PropertyHelper.text("<w:t xml:space=\"preserve\">"));
            if (decode) {
                xml.add(PropertyHelper.text("\r\n"));
            }
        }

        // The run text is escaped so markup characters in it cannot break the surrounding XML.
        xml.add(PropertyHelper.text(MarkdownSyntaxHelper.escape(run.text())));
        xml.add(PropertyHelper.text("</w:t></w:r>"));

        if (run.hyperlink != null) {
            xml.add(PropertyHelper.text("</w:hyperlink>"));
        }

        return xml;
    }
}
