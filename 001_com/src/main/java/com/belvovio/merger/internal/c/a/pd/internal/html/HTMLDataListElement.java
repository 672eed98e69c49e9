/*
 * Models a data-list element whose only member of its own is a collection of its option children.
 * The collection is built once, when the object is initialized, from the element itself and a
 * filter on the tag name OPTION. The getter hands back that same object on every call, so all
 * callers share one instance per element. The constructor only forwards the qualified name and
 * owner document to the base element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.OptionsCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;

@DOMNameAttribute(name = "HTMLDataListElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
        PointOnPathCalculator = "",
        Bitmap2 = "T:Aspose.Html.HTMLDataListElement")
public class HTMLDataListElement extends HTMLElement {
    /**
     * Created during field initialization, which runs after the base constructor has returned, so
     * the element passed in is already set up by HTMLElement when the collection receives it.
     */
    @Internal2
    @DocReference(Bitmap2 = "F:Aspose.Html.HTMLDataListElement._option")
    private OptionsCollection _option = new OptionsCollection(this, new TagNameFilter("OPTION"));

    /**
     * Returns the field itself, typed as the broader HTMLCollection; no new collection is made per
     * call.
     */
    @DOMNameAttribute(name = "options")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "",
            PointOnPathCalculator = "",
            Bitmap2 = "P:Aspose.Html.HTMLDataListElement.Options")
    public final HTMLCollection getOptions() {
        return _option;
    }

    @ApiType
    @DocReference(Bitmap2 = "M:Aspose.Html.HTMLDataListElement.#ctor(DOMName,Document)")
    public HTMLDataListElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
    }
}
