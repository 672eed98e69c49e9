/*
 * Represents a CDATA section as a text node. It inherits all data handling from Text and overrides
 * only the node name and the node type. Creating one is limited to code in this package.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;

@DOMNameAttribute(name = "CDATASection")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="T:Aspose.Html.Dom.CDATASection")
public class CDATASection extends Text {
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.CDATASection.NodeName")
    public String getNodeName() {
        // The name is read from a string held by the owning document rather than from a literal,
        // so every CDATA section in one document reports the same shared value.
        return nodeDocument.strCDataSectionName;
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.CDATASection.NodeType")
    public int getNodeType() {
        // 4 is the standard DOM node-type value for a CDATA section. It is returned whatever the
        // node's data holds.
        return 4;
    }

    /**
     * Package-private, so only code in this package can create one; the data and the document go
     * unchanged to the Text constructor.
     */
    @ApiType
    @DocReference(Bitmap2="M:Aspose.Html.Dom.CDATASection.#ctor(string,Document)")
    CDATASection(String data, Document2 document) {
        super(data, document);
    }
}
