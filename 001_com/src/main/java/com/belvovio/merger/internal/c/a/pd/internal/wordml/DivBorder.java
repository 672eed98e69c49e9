/*
 * Models a border group for a div as four side values of type BorderProperty. It contributes no
 * attributes and exposes its sides only as named child elements, so anything reading it through
 * the WordElement interface gets four children and nothing else.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WdivBdr")
public class DivBorder implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdivBdr._bottom")
    private BorderProperty bottom;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdivBdr._left")
    private BorderProperty left;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdivBdr._right")
    private BorderProperty right;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdivBdr._top")
    private BorderProperty top;

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdivBdr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A fresh empty array on each call, never null, so callers can loop over it without a
        // check.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdivBdr.GetElements()")
    public final XmlWordElement[] getElements() {
        // Children are built in the fixed order top, left, bottom, right, one per side, whether or
        // not a side holds a value. Reordering these lines changes the order in which the sides
        // are emitted.
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        elements.addItem(new XmlWordElement("top", top));
        elements.addItem(new XmlWordElement("left", left));
        elements.addItem(new XmlWordElement("bottom", bottom));
        elements.addItem(new XmlWordElement("right", right));

        // A zero-length array lets toArray size the result itself; here the result always has
        // exactly four entries.
        return elements.toArray(new XmlWordElement[0]);
    }
}
