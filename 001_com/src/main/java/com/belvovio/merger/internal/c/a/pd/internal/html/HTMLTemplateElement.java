/*
 * Models a template element whose content is held in a separate DocumentFragment rather than among
 * the element's own children. The constructor creates that fragment from the document it is given.
 * getContent, which implements IDocumentFragmentElement, returns the stored fragment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentFragment;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "T:Aspose.Html.HTMLTemplateElement")
public class HTMLTemplateElement extends HTMLElement implements IDocumentFragmentElement {
    /**
     * Assigned only through the private setContent, which only the constructor calls, so the
     * fragment is fixed for the element's lifetime.
     */
    private DocumentFragment content;

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTemplateElement.Content")
    public final DocumentFragment getContent() {
        return content;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTemplateElement.Content")
    private void setContent(DocumentFragment value) {
        content = value;
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.HTMLTemplateElement.#ctor(DOMName,Document)")
    public HTMLTemplateElement(DOMName qName, Document2 document) {
        super(qName, document);
        // The fragment is made by the document passed in, after super has initialised the element
        // itself.
        setContent(document.createDocumentFragment());
    }
}
