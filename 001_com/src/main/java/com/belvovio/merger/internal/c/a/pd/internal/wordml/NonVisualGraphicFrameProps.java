/*
 * Wraps a single optional GraphicFrameLocks object and exposes it to the WordprocessingML writer
 * through the WordElement contract. It writes no attributes and exactly one child element, under
 * the DrawingML "a" prefix.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr")
public class NonVisualGraphicFrameProps implements WordElement {

    /**
     * Null is accepted, and getElements still produces an entry for it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr._graphicFrameLocks")
    private GraphicFrameLocks graphicFrameLocks;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr.GraphicFrameLocks")
    public final GraphicFrameLocks getGraphicFrameLocks() {
        return graphicFrameLocks;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr.GraphicFrameLocks")
    public final void setGraphicFrameLocks(GraphicFrameLocks value) {
        graphicFrameLocks = value;
    }

    /**
     * Empty array: the only state travels as a child element.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    /**
     * Returns exactly one entry named graphicFrameLocks, with prefix "a" in the DrawingML main
     * namespace, whether or not a value has been set.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPcNvGraphicFramePr.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[]{new XmlWordElement("a", "graphicFrameLocks", graphicFrameLocks, "http://schemas.openxmlformats.org/drawingml/2006/main")};
    }
}
