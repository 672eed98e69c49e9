// Stands in for the Words engine's Run (a run of text with one formatting).
// Backed by a copy of the run's w:r element: getText() reads w:t/w:tab/w:br (a page break is
// ControlChar.PAGE_BREAK), setText() rewrites them, getFont().clearFormatting() drops w:rPr.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class Run extends Inline {
    Run(Document doc, Element xml) {
        super(doc, xml);
    }

    public Run(Document doc) {
        this(doc, Wml.create(doc.dom(), "r"));
    }

    public Run(Document doc, String text) {
        this(doc);
        setText(text);
    }

    @Override
    public int getNodeType() {
        return NodeType.RUN;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        return visitor.visitRun(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new Run(doc, (Element) xml.cloneNode(true));
    }

    @Override
    public String getText() {
        return textOf(xml);
    }

    public void setText(String value) {
        if (value == null) value = "";
        String old = getText();
        if (old.replace(ControlChar.PAGE_BREAK, "").equals(value)) {
            // Only page breaks were taken out: drop those elements and keep the rest as it is.
            for (Element br : pageBreaks(xml)) br.getParentNode().removeChild(br);
            return;
        }
        for (Element c : Wml.children(xml)) {
            if (Wml.W.equals(c.getNamespaceURI())) {
                switch (c.getLocalName()) {
                    case "t": case "tab": case "br": case "cr": case "noBreakHyphen": case "softHyphen":
                        xml.removeChild(c);
                        break;
                    default:
                        break;
                }
            }
        }
        org.w3c.dom.Document owner = xml.getOwnerDocument();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= value.length(); i++) {
            char ch = i < value.length() ? value.charAt(i) : 0;
            if (i == value.length() || ch == '\t' || ch == '\f' || ch == '\u000b' || ch == '\n' || ch == '\r' || ch == '\u000e') {
                if (text.length() > 0) {
                    Element t = Wml.create(owner, "t");
                    t.setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:space", "preserve");
                    t.setTextContent(text.toString());
                    xml.appendChild(t);
                    text.setLength(0);
                }
                if (i == value.length()) break;
                Element e;
                if (ch == '\t') {
                    e = Wml.create(owner, "tab");
                } else {
                    e = Wml.create(owner, "br");
                    if (ch == '\f') Wml.setAttr(e, "type", "page");
                    if (ch == '\u000e') Wml.setAttr(e, "type", "column");
                }
                xml.appendChild(e);
            } else {
                text.append(ch);
            }
        }
    }

    public Font getFont() {
        return new Font(this);
    }
}
