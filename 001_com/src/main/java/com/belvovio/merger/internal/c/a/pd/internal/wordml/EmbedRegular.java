/*
 * Models a regular-weight embedded font reference for WordprocessingML output. It stores a
 * relationship id, a font key and a subsetted flag, and gives them to the serializer as three
 * attributes with no child content. Callers fill the fields through the setters and then call
 * getAttributes, which reads them at that moment. Nothing is validated or defaulted, so unset
 * fields are passed on as null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WembedRegular")
public class EmbedRegular implements WordElement {
    /**
     * Font key, written as the plain fontKey attribute; it stays null until setFontKey is called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WembedRegular._fontKey")
    private String fontKey;

    /**
     * Relationship id, written as the namespaced r:id attribute rather than a plain one.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WembedRegular._id")
    private String id;

    /**
     * On/off flag for whether the embedded font is a subset; the attribute receives the
     * OnOffValue2 object itself, not text.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WembedRegular._subsetted")
    private OnOffValue2 subsetted;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.FontKey")
    public final String getFontKey() {
        return fontKey;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.FontKey")
    public final void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.Id")
    public final String getId() {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.Id")
    public final void setId(String id) {
        this.id = id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.Subsetted")
    public final OnOffValue2 getSubsetted() {
        return subsetted;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WembedRegular.Subsetted")
    public final void setSubsetted(OnOffValue2 subsetted) {
        this.subsetted = subsetted;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WembedRegular.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Attributes are collected in a fixed order: r:id first, then fontKey, then subsetted.
        List2<XmlWordAttribute> elements = new List2<XmlWordAttribute>();

        XmlWordAttribute attr = new XmlWordAttribute("id", id);
        // Only the id attribute gets the relationships namespace and the r prefix; the other two
        // attributes stay unqualified.
        attr.setNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        attr.setPrefix("r");
        elements.addItem(attr);

        elements.addItem(new XmlWordAttribute("fontKey", fontKey));
        elements.addItem(new XmlWordAttribute("subsetted", subsetted));

        return (XmlWordAttribute[]) elements.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WembedRegular.GetElements()")
    public final XmlWordElement[] getElements() {
        // Returns an empty array, never null, so callers can iterate the result without a check.
        return new XmlWordElement[0];
    }
}
