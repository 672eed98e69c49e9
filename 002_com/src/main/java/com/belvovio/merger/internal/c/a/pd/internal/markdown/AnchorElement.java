/*
 * A markdown DOM element for anchors that stores its name, href and title as ordinary element
 * attributes. Each getter reads, and each setter writes, the attribute of the same name through
 * the inherited attribute methods.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class AnchorElement extends MarkdownElement {

    public AnchorElement(DomDocument document, DocumentNode parent) {
        super(document, parent);
        // The default string formatter is set after the base constructor has run with the document
        // and parent.
        setFormatter(StringFormatter.DEFAULT);
    }

    public final String getName() {
        return getAttribute("name");
    }

    public final void setName(String value) {
        setAttribute("name", value);
    }

    public final String getHref() {
        return getAttribute("href");
    }

    public final void setHref(String value) {
        setAttribute("href", value);
    }

    public final String getTitle() {
        return getAttribute("title");
    }

    public final void setTitle(String value) {
        setAttribute("title", value);
    }
}
