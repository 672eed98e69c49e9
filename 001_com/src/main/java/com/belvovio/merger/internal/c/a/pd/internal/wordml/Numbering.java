/*
 * Represents a numbering part as a WordElement by keeping two ordered lists, one of AbstractNum
 * definitions and one of ListNumber instances. It exposes them only as child elements, never as
 * attributes: getElements wraps each entry in an XmlWordElement named "abstractNum" or "num", and
 * isEmpty reports whether anything is held at all.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCheck;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wnumbering")
public class Numbering implements WordElement {
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnumbering._abstractNums")
    private List2<AbstractNum> abstractNums = new List2<AbstractNum>();
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnumbering._nums")
    private List2<ListNumber> nums = new List2<ListNumber>();

    /**
     * Returns a new zero-length array on each call, because this element writes no attributes of
     * its own.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnumbering.GetAttributes()")
    public final XmlWordAttribute [] getAttributes() {
        return new XmlWordAttribute[] {};
    }

    /**
     * Builds the children in two passes, so every "abstractNum" child comes before every "num"
     * child in the returned array, each group keeping its list order; with both lists empty the
     * result is a zero-length array.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnumbering.GetElements()")
    public final XmlWordElement [] getElements() {
        List2<XmlWordElement> es = new List2<XmlWordElement>();
        // Iterators that hold resources are disposed once the loop ends.
        Iterator<AbstractNum> abstractNumIterator = abstractNums.iterator();
        try {
            while (abstractNumIterator.hasNext()) {
                AbstractNum an = abstractNumIterator.next();
                es.addItem(new XmlWordElement("abstractNum", an));
            }
        } finally {
            // The check sits in a finally block, so a Disposable iterator is released even when
            // the loop throws.
            if (TypeCheck.isInstanceOf(abstractNumIterator, Disposable.class)) {
                ((Disposable) abstractNumIterator).dispose();
            }
        }
        Iterator<ListNumber> numIterator = nums.iterator();
        try {
            while (numIterator.hasNext()) {
                ListNumber ln = numIterator.next();
                es.addItem(new XmlWordElement("num", ln));
            }
        } finally {
            if (TypeCheck.isInstanceOf(numIterator, Disposable.class)) {
                ((Disposable) numIterator).dispose();
            }
        }
        return es.toArray(new XmlWordElement[] {});
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnumbering.IsEmpty()")
    public final boolean isEmpty() {
        return nums.size() == 0 && abstractNums.size() == 0;
    }
}
