// Helper node of the Words stand-ins (no engine class of this name): a WordprocessingML element
// this stand-in keeps as it is (bookmarks, hyperlinks, content controls, proofing marks...),
// at run level or at body level. Backed by a copy of the element.
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

class MarkupNode extends Inline {
    MarkupNode(Document doc, Element xml) {
        super(doc, xml);
    }

    @Override
    public int getNodeType() {
        switch (xml.getLocalName()) {
            case "bookmarkStart": return NodeType.BOOKMARK_START;
            case "bookmarkEnd": return NodeType.BOOKMARK_END;
            case "sdt": return NodeType.STRUCTURED_DOCUMENT_TAG;
            default: return NodeType.SMART_TAG;
        }
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        // Calls no visitor method, unlike the engine's bookmark and content-control nodes, which
        // call their matching visit methods.
        return VisitorAction.CONTINUE;
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        return new MarkupNode(doc, (Element) xml.cloneNode(true));
    }

    @Override
    public String getText() {
        return textOf(xml);
    }
}
