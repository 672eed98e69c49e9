// Stands in for the Words engine's Inline (base of run-level nodes).
// Backed by a copy of the run-level WordprocessingML element (w:r, w:hyperlink, w:bookmarkStart...).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

import java.util.List;

public abstract class Inline extends Node {
    Element xml;

    Inline(Document doc, Element xml) {
        super(doc);
        this.xml = xml;
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        target.appendChild(out.importNode(xml, true));
    }

    static List<Element> pageBreaks(Element e) {
        List<Element> brs = Wml.descendants(e, "br");
        brs.removeIf(b -> !"page".equals(Wml.attr(b, "type")));
        return brs;
    }

    /** Text of w:t, tabs and breaks below e, with the engine's control characters. */
    static String textOf(Element e) {
        StringBuilder sb = new StringBuilder();
        appendText(e, sb);
        return sb.toString();
    }

    private static void appendText(Element e, StringBuilder sb) {
        for (Element c : Wml.children(e)) {
            if (!Wml.W.equals(c.getNamespaceURI())) continue;
            switch (c.getLocalName()) {
                case "t":
                    sb.append(c.getTextContent());
                    break;
                case "tab":
                    sb.append('\t');
                    break;
                case "cr":
                    sb.append(ControlChar.LINE_BREAK);
                    break;
                case "br": {
                    String type = Wml.attr(c, "type");
                    if ("page".equals(type)) sb.append(ControlChar.PAGE_BREAK);
                    else if ("column".equals(type)) sb.append(ControlChar.COLUMN_BREAK);
                    else sb.append(ControlChar.LINE_BREAK);
                    break;
                }
                case "noBreakHyphen":
                    sb.append('\u001e');
                    break;
                case "softHyphen":
                    sb.append('\u001f');
                    break;
                case "rPr":
                case "pPr":
                // Field codes and field characters are skipped here, so the text holds only field
                // results. The engine's node text keeps the code as well, framed by its field
                // start, separator and end characters.
                case "instrText":
                case "delText":
                case "fldChar":
                    break;
                default:
                    appendText(c, sb);
            }
        }
    }
}
