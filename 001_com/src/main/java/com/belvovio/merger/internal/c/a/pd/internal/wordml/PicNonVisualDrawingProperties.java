/*
 * Holds the id and name of a picture's non-visual drawing properties and exposes them as two
 * attributes in the DrawingML picture namespace, with no child elements. Both fields start null.
 * The id must be set before getAttributes is called because it is dereferenced there, while a null
 * name is passed through unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BackingField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties")
public class PicNonVisualDrawingProperties implements WordElement {
    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties._id")
    private DocIdentifier id;

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties._name")
    private String name;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.ID")
    public final DocIdentifier getId() {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.ID")
    public final void setId(DocIdentifier value) {
        // Null is not rejected here; the failure only shows up later as a NullPointerException in
        // getAttributes.
        id = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.Name")
    public final String getName() {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.Name")
    public final void setName(String value) {
        name = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Attributes are listed as id then name. The id is emitted as the result of
        // DocIdentifier.getValue, not the object itself, while name is the string as stored.
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute(StringHelper.Empty, "id", id.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "name", name, "http://schemas.openxmlformats.org/drawingml/2006/picture")
                };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICNonVisualDrawingProperties.GetElements()")
    public final XmlWordElement[] getElements() {
        // Returns a new empty array, so this node has no children.
        return new XmlWordElement[0];
    }
}
