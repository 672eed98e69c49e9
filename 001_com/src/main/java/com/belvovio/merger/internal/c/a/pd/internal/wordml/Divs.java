/*
 * Wraps a list of Div values as a WordElement that has no attributes and emits one child named div
 * per list entry, in list order. getElements walks the list with an iterator. Afterwards it
 * disposes that iterator when it implements Disposable, even if the loop stops early.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wdivs")
public class Divs implements WordElement {

    /**
     * Starts as an empty list, so a fresh instance yields no child elements rather than failing.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wdivs._divs")
    private List2<Div> divs = new List2<Div>();

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wdivs.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wdivs.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        // A raw Iterator is used, so each entry has to be cast back to Div.
        Iterator iterator = divs.iterator();
        // The try/finally keeps disposal running even when a cast or addItem throws partway
        // through the loop.
        try {
            while (iterator.hasNext()) {
                Div div = (Div) iterator.next();
                // Every Div gets its own wrapper under the same tag, so duplicate entries in the
                // list produce duplicate children.
                elements.addItem(new XmlWordElement("div", div));
            }
        } finally {
            // release the iterator if it holds disposable resources
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The result length equals the list size at the time of the call; an empty list gives an
        // empty array.
        return elements.toArray(new XmlWordElement[0]);
    }
}
