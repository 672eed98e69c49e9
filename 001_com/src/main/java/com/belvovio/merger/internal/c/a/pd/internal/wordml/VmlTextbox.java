/*
 * Models a text box with three string properties that are written as attributes and one content
 * object that is written as its only child. Callers fill the values through the accessors, and the
 * writer then calls getAttributes and getElements. Neither of those methods validates or skips
 * anything, so unset values are passed on as null. Unlike the DrawingML classes beside it, this
 * class gives its attributes no namespace URI, and it builds its child with the two-argument
 * XmlWordElement constructor that takes only a name and a value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SVtextbox")
public class VmlTextbox implements WordElement {

    /**
     * Stored verbatim, like inset and style below, and handed to getAttributes unchanged; no
     * parsing or unit handling happens in this class.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVtextbox._id")
    private String id;
    
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVtextbox._inset")
    private String inset;
    
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVtextbox._style")
    private String style;

    /**
     * Body of the text box and the only value that getElements emits.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVtextbox._txbxContent")
    private TextboxContent txbxContent;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Id")
    public final String getId() {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Id")
    public final void setId(String value) {
        id = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Inset")
    public final String getInset() {
        return inset;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Inset")
    public final void setInset(String value) {
        inset = value;
    }        

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Style")
    public final String getStyle() {
        return style;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.Style")
    public final void setStyle(String value) {
        style = value;
    }        
    
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.TxbxContent")
    public final TextboxContent getTxbxContent() {
        return txbxContent;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVtextbox.TxbxContent")
    public final void setTxbxContent(TextboxContent value) {
        txbxContent = value;
    }        

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVtextbox.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A growable list is filled and then copied into an array, so the result always holds
        // exactly three entries.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // The order is id, style, inset, which is not the field order. Each entry uses
        // StringHelper.Empty as both its prefix and its namespace.
        attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "id", id, StringHelper.Empty));
        attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "style", style, StringHelper.Empty));
        attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "inset", inset, StringHelper.Empty));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVtextbox.GetElements()")
    public final XmlWordElement[] getElements() {
        // No prefix or namespace is passed here, in contrast to the four-argument form used by the
        // DrawingML classes. The element is created even when txbxContent is null.
        XmlWordElement directive = new XmlWordElement("txbxContent", txbxContent);
        return new XmlWordElement[]{directive};
    }
}
