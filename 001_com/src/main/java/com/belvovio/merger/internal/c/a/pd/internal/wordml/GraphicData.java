/*
 * Represents a graphicData node that pairs one uri attribute with one child picture element.
 * getAttributes reports the current uri as the single attribute, and getElements reports the
 * current DrawingPicture as the single child. Both read the fields at call time, so the setters
 * must run before these are read for the output to reflect them. Neither field has a default, so
 * both stay null until set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BackingField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SAgraphicData")
public class GraphicData implements WordElement {
    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SAgraphicData._pic")
    private DrawingPicture pic;

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SAgraphicData._uri")
    private String uri;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphicData.Pic")
    public final DrawingPicture getPic() {
        return pic;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphicData.Pic")
    public final void setPic(DrawingPicture value) {
        pic = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphicData.URI")
    public final String getUri() {
        return uri;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphicData.URI")
    public final void setUri(String value) {
        uri = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SAgraphicData.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The uri is passed through as stored, null included, and placed in the DrawingML main
        // namespace.
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute(StringHelper.Empty, "uri", uri, "http://schemas.openxmlformats.org/drawingml/2006/main")
                };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SAgraphicData.GetElements()")
    public final XmlWordElement[] getElements() {
        // The child is read through getPic, which is final and returns the field directly, and it
        // is filed under the DrawingML picture namespace rather than the main namespace used for
        // the uri.
        return new XmlWordElement[]
                {
                        new XmlWordElement("pic", "pic", getPic(), "http://schemas.openxmlformats.org/drawingml/2006/picture")
                };
    }
}
