package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Represents the Word drawing object
 *
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SWdrawing")
public class WordDrawing implements WordElement
{
    /**
     * Null until setAnchor runs. getElements wraps it without checking.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWdrawing._anchor")
    private Anchor anchor;

    /**
     * Gets the Anchor
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWdrawing.Anchor")
    public final Anchor getAnchor()
    {
        return anchor;
    }

    /**
     * Sets the Anchor
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWdrawing.Anchor")
    public final void setAnchor(Anchor value)
    {
        anchor = value;
    }

    /**
     * Returns an array of attributes collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordAttribute"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWdrawing.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // A drawing carries no attributes of its own. Everything goes into the anchor child.
        return new XmlWordAttribute[] {};
    }

    /**
     * Returns an array of elements collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordElement"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWdrawing.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // Always yields exactly one wp:anchor child in the wordprocessingDrawing namespace, even
        // when anchor has not been set.
        return new XmlWordElement[] {
            new XmlWordElement("wp", "anchor", anchor, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        };
    }
}
