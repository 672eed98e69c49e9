/*
 * Models a DrawingML stretch element, which has no attributes and one child, the fillRect
 * rectangle. getElements wraps the held FillRect as an a-prefixed element in the DrawingML main
 * namespace. The FillRect starts null until setFillRect is called and is passed along as is.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference("T:Aspose.Html.Rendering.Doc.ML.SAstretch")
@ApiType
public class Stretch implements WordElement {

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAstretch._fillRect")
    @Internal2
    private FillRect fillRect;

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAstretch.FillRect")
    @PropertyMarker
    public final FillRect getFillRect() {
        return fillRect;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAstretch.FillRect")
    @PropertyMarker
    public final void setFillRect(FillRect value) {
        fillRect = value;
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAstretch.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Returns an empty array, not null, because stretch carries no attributes.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAstretch.GetElements()")
    public final XmlWordElement[] getElements() {
        // The child is always listed, even when fillRect is null; the caller receives whatever the
        // field holds.
        return new XmlWordElement[] {
                new XmlWordElement("a", "fillRect", fillRect, "http://schemas.openxmlformats.org/drawingml/2006/main")
        };
    }
}
