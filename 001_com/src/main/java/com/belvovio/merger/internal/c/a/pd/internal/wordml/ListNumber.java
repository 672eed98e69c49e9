/*
 * Models a list-numbering instance that links a numId to an abstract numbering definition and
 * carries any per-level overrides. The three values sit in fields behind plain getters and
 * setters. getAttributes reports numId as its only attribute. getElements reports abstractNumId
 * followed by one lvlOverride entry per item in lvlOverrides, in list order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

/**
 Represents element that defines how a list is numbered.
 
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wnum")
public class ListNumber implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnum._abstractNumId")
    private DecimalNumberType abstractNumId;

    /**
     * Starts as an empty list so that getElements can iterate it straight away; getElements calls
     * iterator() on it, so it must stay non-null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnum._lvlOverrides")
    private List2<ListLevelOverride> lvlOverrides = new List2<ListLevelOverride>();

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnum._numId")
    private DecimalNumberType numId;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.AbstractNumId")
    public final DecimalNumberType getAbstractNumId() {
        return abstractNumId;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.AbstractNumId")
    public final void setAbstractNumId(DecimalNumberType value) {
        abstractNumId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.LvlOverrides")
    public final List2<ListLevelOverride> getLvlOverrides() {
        // Returns the live list, not a copy, so overrides added through it appear in the next
        // getElements result.
        return lvlOverrides;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.LvlOverrides")
    public final void setLvlOverrides(List2<ListLevelOverride> value) {
        // Must not be given null, since getElements asks the stored list for an iterator.
        lvlOverrides = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.NumId")
    public final DecimalNumberType getNumId() {
        return numId;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wnum.NumId")
    public final void setNumId(DecimalNumberType value) {
        numId = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnum.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> items = new List2<XmlWordAttribute>();
        items.addItem(new XmlWordAttribute("numId", numId));
        return items.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnum.GetElements()")
    public final XmlWordElement[] getElements() {
        // With two overrides the result has three entries, abstractNumId and then the two
        // lvlOverride entries in list order; with no overrides it holds abstractNumId alone.
        List2<XmlWordElement> items = new List2<XmlWordElement>();
        // abstractNumId always comes first and is added even when null.
        items.addItem(new XmlWordElement("abstractNumId", abstractNumId));
        Iterator<ListLevelOverride> iterator = lvlOverrides.iterator();
        try {
            while (iterator.hasNext()) {
                ListLevelOverride li = iterator.next();
                items.addItem(new XmlWordElement("lvlOverride", li));
            }
        } finally {
            // Runs whether the loop ends normally or by an exception, disposing the iterator only
            // when it implements Disposable.
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return items.toArray(new XmlWordElement[0]);
    }
}
