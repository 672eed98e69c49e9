/*
 * Describes a list of tab stops as a word element that has no attributes of its own and one "tab"
 * child per stop. The array given to the constructor is kept as is and read each time getElements
 * runs, so the children follow its order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtabs")
public class TabList implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtabs._tabs")
    private TabStop[] tabs;

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtabs.#ctor(Wtab[])")
    public TabList(TabStop[] tabs) {
        this.tabs = tabs;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtabs.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        return (XmlWordAttribute[]) new XmlWordAttribute[] { };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtabs.GetElements()")
    public final XmlWordElement[] getElements()
    {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        // The array must not be null here, or the for-each loop throws a NullPointerException; an
        // empty array gives no children.
        for (TabStop tab : tabs) {
            elements.addItem(new XmlWordElement("tab", tab));
        }
        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }
}
