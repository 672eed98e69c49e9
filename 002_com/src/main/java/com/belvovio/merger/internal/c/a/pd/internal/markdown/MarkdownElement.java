/*
 * Defines the DOM element type used for markdown documents, together with the node-type keys that
 * name each kind of markdown node. The keys are static constants obtained from NodeTypeKey.forName
 * when the class is loaded, so other code can compare a node's type against a shared field instead
 * of repeating a string. The element itself adds no behaviour to Element; its constructor only
 * passes the context and owning document to the superclass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.html.NodeTypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementContext;

public class MarkdownElement extends Element {

    /**
     * Keys for block and inline markdown constructs; some names, such as P for paragraphs and A
     * for anchors, match HTML tag names.
     */
    public static final NodeTypeKey markdownTag = NodeTypeKey.forName("MARKDOWN");
    public static final NodeTypeKey codeTag = NodeTypeKey.forName("CODE");
    public static final NodeTypeKey paragraphTag = NodeTypeKey.forName("P");
    public static final NodeTypeKey breakTag = NodeTypeKey.forName("BREAK");
    public static final NodeTypeKey ruleTag = NodeTypeKey.forName("RULE");
    public static final NodeTypeKey listTag = NodeTypeKey.forName("LIST");
    public static final NodeTypeKey listItemTag = NodeTypeKey.forName("LIST_ITEM");
    public static final NodeTypeKey headingTag = NodeTypeKey.forName("HEADING");
    public static final NodeTypeKey delimiterTag = NodeTypeKey.forName("DELIMITER");
    public static final NodeTypeKey blockQuoteTag = NodeTypeKey.forName("BLOCK_QUOTE");
    public static final NodeTypeKey anchorTag = NodeTypeKey.forName("A");
    public static final NodeTypeKey imageTag = NodeTypeKey.forName("IMAGE");
    public static final NodeTypeKey inlineTag = NodeTypeKey.forName("INLINE");
    public static final NodeTypeKey tokenTag = NodeTypeKey.forName("TOKEN");
    public static final NodeTypeKey referenceTag = NodeTypeKey.forName("REF");
    /**
     * Document structure keys, named like the HTML head, body and html elements.
     */
    public static final NodeTypeKey headTag = NodeTypeKey.forName("HEAD");
    public static final NodeTypeKey bodyTag = NodeTypeKey.forName("BODY");
    public static final NodeTypeKey htmlTag = NodeTypeKey.forName("HTML");
    public static final NodeTypeKey escapeTag = NodeTypeKey.forName("ESCAPE");
    public static final NodeTypeKey inputTag = NodeTypeKey.forName("INPUT");
    /**
     * Table keys reuse the HTML table element names.
     */
    public static final NodeTypeKey tableTag = NodeTypeKey.forName("TABLE");
    public static final NodeTypeKey tableBodyTag = NodeTypeKey.forName("TBODY");
    public static final NodeTypeKey tableHeadTag = NodeTypeKey.forName("THEAD");
    public static final NodeTypeKey tableRowTag = NodeTypeKey.forName("TR");
    public static final NodeTypeKey tableHeaderTag = NodeTypeKey.forName("TH");
    public static final NodeTypeKey tableDataTag = NodeTypeKey.forName("TD");

    public MarkdownElement(ElementContext context, DocumentNode document) {
        super(context, document);
    }

}
