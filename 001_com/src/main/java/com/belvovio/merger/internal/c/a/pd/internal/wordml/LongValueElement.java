/*
 * Wraps one long value as a leaf node. The value lives in a single field that the accessor pair
 * reads and replaces, and it is rendered as one attribute named val with no child elements.
 * Containers that need only the text of the number call getValueAsString instead of taking the
 * attribute array; WordExtent does this for cx and cy.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int64Extensions;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SsimpleLong")
public class LongValueElement implements ValueHolder, WordElement
{
    /**
     * This is the only state. The constructor, the setter and both rendering methods read or write
     * this one field, so a change made through setVal shows up in the next getAttributes or
     * getValueAsString call.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SsimpleLong._val")
    private long val;

    /**
     * Gets the Val
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SsimpleLong.Val")
    public final long getVal()
    {
        return val;
    }

    /**
     * Sets the Val
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SsimpleLong.Val")
    public final void setVal(long value)
    {
        val = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SsimpleLong.#ctor(long)")
    public LongValueElement(long val)
    {
        this.val = val;
    }

    /**
     * Returns an array of attributes collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordAttribute"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SsimpleLong.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Builds a new one-element array on each call with the two-argument attribute constructor,
        // which is given no prefix or namespace. The text therefore reflects whatever val holds at
        // the moment of the call.
        return new XmlWordAttribute[] {
            new XmlWordAttribute("val", Int64Extensions.toString(val))
        };
    }

    /**
     * Returns an array of elements collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordElement"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SsimpleLong.GetElements()")
    public final XmlWordElement[] getElements()
    {
        return new XmlWordElement[] {};
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SsimpleLong.GetValueAsString()")
    public final String getValueAsString()
    {
        // Uses the same Int64Extensions conversion as the val attribute, so both rendering paths
        // give identical text for a given value.
        return Int64Extensions.toString(val);
    }
}
