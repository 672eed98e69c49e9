/*
 * Models a graphic node of a Word document tree as a WordElement that holds one GraphicData child
 * and has no attributes of its own. Its content is exposed through getAttributes, which is always
 * empty, and getElements, which always yields one entry wrapping whatever GraphicData is currently
 * set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BackingField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SAgraphic")
public class Graphic implements WordElement {
    /**
     * Graphic Data element.
     */
    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SAgraphic._graphicData")
    private GraphicData graphicData;

    /**
     * Graphic Data element.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphic.GraphicData")
    public final GraphicData getGraphicData() {
        return graphicData;
    }

    /**
     * Graphic Data element.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SAgraphic.GraphicData")
    public final void setGraphicData(GraphicData value) {
        graphicData = value;
    }

    /**
     * Custom attributes
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SAgraphic.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A new zero-length array is returned on each call, so this node contributes no
        // attributes.
        return new XmlWordAttribute[0];
    }

    /**
     * Custom Elements
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SAgraphic.GetElements()")
    public final XmlWordElement[] getElements() {
        // The entry is built from the current field on every call, even when no GraphicData has
        // been set and the field is null, and it is placed in the DrawingML main namespace.
        return new XmlWordElement[]
                {
                        new XmlWordElement("a", "graphicData", graphicData, "http://schemas.openxmlformats.org/drawingml/2006/main")
                };
    }
}
