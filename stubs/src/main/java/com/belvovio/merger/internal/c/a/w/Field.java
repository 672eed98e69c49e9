// Stands in for the Words engine's Field (a complex field: start, code, separator, result, end).
// Backed by this stand-in's tree: the separator and end are found in document order from the
// start, counting nested fields; the code is the w:instrText between start and separator.
package com.belvovio.merger.internal.c.a.w;

/**
 * Resolved once, at construction, from the start node; unlike the Words engine's Field it has no
 * getStart, getResult or update, and getFieldCode is package-private rather than public.
 */
public class Field {
    private FieldSeparator separator;
    private FieldEnd end;
    private final StringBuilder code = new StringBuilder();

    Field(FieldStart start) {
        Node root = start.getDocument() != null && start.getDocument().hasChildNodes() ? start.getDocument() : FieldChar.topOf(start);
        int depth = 0;
        boolean inCode = true;
        for (Node n = start.nextPreOrder(root); n != null; n = n.nextPreOrder(root)) {
            if (n instanceof FieldStart) {
                depth++;
            } else if (n instanceof FieldSeparator) {
                if (depth == 0) {
                    separator = (FieldSeparator) n;
                    inCode = false;
                }
            } else if (n instanceof FieldEnd) {
                if (depth == 0) {
                    end = (FieldEnd) n;
                    break;
                }
                depth--;
            } else if (inCode && depth == 0 && n instanceof Inline) {
                for (org.w3c.dom.Element it : Wml.descendants(((Inline) n).xml, "instrText")) code.append(it.getTextContent());
            }
        }
        // the instruction may sit in the start run itself
        for (org.w3c.dom.Element it : Wml.descendants(start.xml, "instrText")) code.insert(0, it.getTextContent());
    }

    public FieldSeparator getSeparator() {
        return separator;
    }

    public FieldEnd getEnd() {
        return end;
    }

    String getFieldCode() {
        return code.toString();
    }
}
