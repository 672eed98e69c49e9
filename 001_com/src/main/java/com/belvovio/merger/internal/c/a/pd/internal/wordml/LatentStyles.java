/*
 * Represents a block of latent style settings. Two scalar values become attributes, and a list of
 * LatentStyleException items becomes repeated "lsdException" child elements. The list is created
 * with the object and handed out live by getLatentStyles, which has no setter, so callers fill it
 * by adding to the returned list before the writer calls getElements. Both getAttributes and
 * getElements only read state and build new arrays on each call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlatentStyles")
public class LatentStyles implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlatentStyles._defLockedState")
    private OnOffValue2 defLockedState;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlatentStyles._latentStyleCount")
    private DecimalNumberType latentStyleCount;

    /**
     * Never reassigned, so the list returned by getLatentStyles is the same one getElements walks;
     * initializing it here means a new instance never has a null list.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlatentStyles._latentStyles")
    private List2<LatentStyleException> latentStyles = new List2<LatentStyleException>();

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlatentStyles.DefLockedState")
    public final OnOffValue2 getDefLockedState() {
        return defLockedState;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlatentStyles.DefLockedState")
    public final void setDefLockedState(OnOffValue2 value) {
        defLockedState = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlatentStyles.LatentStyleCount")
    public final DecimalNumberType getLatentStyleCount() {
        return latentStyleCount;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlatentStyles.LatentStyleCount")
    public final void setLatentStyleCount(DecimalNumberType value) {
        latentStyleCount = value;
    }

    /**
     * Returns the live list rather than a copy, so additions made by a caller show up in the next
     * getElements call.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlatentStyles.LatentStyles")
    public final List2<LatentStyleException> getLatentStyles() {
        return latentStyles;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlatentStyles.GetElements()")
    public final XmlWordElement[] getElements() {
        // Wraps each exception in an element named "lsdException", in list order; an empty list
        // gives an empty array, and two items give two elements with the first item first.
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        Iterator<LatentStyleException> it = getLatentStyles().iterator();
        // The finally block runs whether or not the loop throws, so the iterator is disposed on
        // both paths.
        try {
            while (it.hasNext()) {
                LatentStyleException item = it.next();
                elements.addItem(new XmlWordElement("lsdException", item));
            }
        } finally {
            // The iterator may hold resources that need releasing
            if (TypeCast.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }

        // The empty array only supplies the element type; toArray returns an array holding every
        // collected element.
        return elements.toArray(new XmlWordElement[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlatentStyles.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Always two attributes, "defLockedState" then "count". The count sent is whatever was set
        // through setLatentStyleCount, not the size of the exception list, and null fields are
        // added as they stand.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("defLockedState", getDefLockedState()));
        attributes.addItem(new XmlWordAttribute("count", getLatentStyleCount()));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

}
