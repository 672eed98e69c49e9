/*
 * Gives a drawing extent as a pair of long values, cx and cy, written as two attributes in the
 * wordprocessingDrawing namespace with no child elements. Each dimension is a LongValueElement
 * whose getValueAsString supplies the attribute text. Both setters must be called with non-null
 * values before getAttributes runs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SWPextent")
public class WordExtent implements WordElement
{
    /**
     * No default is assigned, so cx starts as null; the same is true of cy.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWPextent._cx")
    private LongValueElement cx;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWPextent._cy")
    private LongValueElement cy;

    /**
     * Gets the Cx
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPextent.Cx")
    public final LongValueElement getCx()
    {
        return cx;
    }

    /**
     * Sets the Cx
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPextent.Cx")
    public final void setCx(LongValueElement value)
    {
        cx = value;
    }

    /**
     * Gets the Cy
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPextent.Cy")
    public final LongValueElement getCy()
    {
        return cy;
    }

    /**
     * Sets the Cy
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPextent.Cy")
    public final void setCy(LongValueElement value)
    {
        cy = value;
    }

    /**
     * Returns an array of attributes collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordAttribute"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPextent.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Gathers the two attributes in a list and then copies them to an array, always with cx
        // first and cy second. For example, cx holding 914400 and cy holding 457200 give a cx and
        // a cy attribute carrying those numbers as text.
        List2<XmlWordAttribute> list = new List2<XmlWordAttribute>();
        // Dereferences cx directly, so an extent whose cx was never set throws a
        // NullPointerException here, before cy is looked at.
        list.addItem(new XmlWordAttribute(StringHelper.Empty, "cx", cx.getValueAsString(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
        list.addItem(new XmlWordAttribute(StringHelper.Empty, "cy", cy.getValueAsString(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
        return (XmlWordAttribute[]) list.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Returns an array of elements collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordElement"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPextent.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // The size is carried entirely by the two attributes, so no children are emitted.
        return new XmlWordElement[] {};
    }
}
