// Stands in for the Words engine's FieldStart (the start character of a field).
// Backed by a copy of the w:r with <w:fldChar w:fldCharType="begin"/>; getFieldType() reads the
// first keyword of the field's w:instrText (TOC = 13, as in the engine's FieldType codes).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

public class FieldStart extends FieldChar {
    FieldStart(Document doc, Element xml) {
        super(doc, xml);
    }

    @Override
    public int getNodeType() {
        return NodeType.FIELD_START;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        return visitor.visitFieldStart(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new FieldStart(doc, (Element) xml.cloneNode(true));
    }

    public int getFieldType() {
        Field field = getField();
        String code = field.getFieldCode().trim();
        int sp = 0;
        while (sp < code.length() && !Character.isWhitespace(code.charAt(sp))) sp++;
        String keyword = code.substring(0, sp).toUpperCase(java.util.Locale.ROOT);
        switch (keyword) {
            case "": return 0;
            case "REF": return 3;
            case "XE": return 4;
            case "SET": return 6;
            case "IF": return 7;
            case "INDEX": return 8;
            case "TC": return 9;
            case "STYLEREF": return 10;
            case "SEQ": return 12;
            case "TOC": return 13;
            case "TITLE": return 15;
            case "AUTHOR": return 17;
            case "NUMPAGES": return 26;
            case "FILENAME": return 29;
            case "DATE": return 31;
            case "TIME": return 32;
            case "PAGE": return 33;
            case "PAGEREF": return 37;
            case "EMBED": return 58;
            case "MERGEFIELD": return 59;
            case "SECTIONPAGES": return 66;
            case "INCLUDEPICTURE": return 67;
            case "FORMTEXT": return 70;
            case "FORMCHECKBOX": return 71;
            case "FORMDROPDOWN": return 83;
            case "DOCPROPERTY": return 85;
            case "HYPERLINK": return 88;
            // Only the keywords listed here get their own code. Any other keyword gives 1 in this
            // stub, including field types the engine itself knows, such as NUMWORDS or QUOTE, for
            // which the engine gives that field's own FieldType.
            default: return 1;
        }
    }
}
