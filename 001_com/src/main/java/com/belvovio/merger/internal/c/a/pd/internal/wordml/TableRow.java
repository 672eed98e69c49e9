/*
 * Models one table row as optional row-level properties plus an ordered collection of cell
 * elements, and flattens them into named child elements for output. getElements emits tblPrEx,
 * then trPr, then one tc entry per cell in list order. That gives two plus the number of cells
 * entries. The cell list is exposed directly, so callers build up a row by adding to the list
 * returned from getTcs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtr")
public class TableRow implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtr._tblPrEx")
    private TableProperties tblPrEx;
    /**
     * Starts as an empty list, so a new row emits only its two property entries. Although it is
     * typed as WordElement, getElements casts each item to TableCell, so only TableCell instances
     * may be added.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtr._tcs")
    private List2<WordElement> tcs = new List2<WordElement>();
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtr._trPr")
    private TableRowProperties trPr;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.TblPrEx")
    public final TableProperties getTblPrEx() {
        return tblPrEx;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.TblPrEx")
    public final void setTblPrEx(TableProperties value) {
        tblPrEx = value;
    }

    /**
     * Returns the live list, not a copy; cells added through it appear in the next getElements
     * call.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.Tcs")
    public final List2<WordElement> getTcs() {
        return tcs;
    }

    /**
     * Replaces the list wholesale. A null value makes getElements throw NullPointerException when
     * it asks for the iterator.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.Tcs")
    public final void setTcs(List2<WordElement> value) {
        tcs = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.TrPr")
    public final TableRowProperties getTrPr() {
        return trPr;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtr.TrPr")
    public final void setTrPr(TableRowProperties value) {
        trPr = value;
    }

    /**
     * A row has no attributes of its own, so an empty array is returned.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtr.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> mlElements = new List2<XmlWordElement>();

        // Row-level properties come first, ahead of any cell entries, even when they are null.
        mlElements.addItem(new XmlWordElement("tblPrEx", tblPrEx));
        mlElements.addItem(new XmlWordElement("trPr", trPr));

        // An explicit iterator is used instead of a for-each loop so the finally block can still
        // reach it.
        Iterator iterator = tcs.iterator();
        try {
            while (iterator.hasNext()) {
                // A non-TableCell item throws ClassCastException here, and the finally block still
                // runs before the exception leaves the method.
                TableCell cell = (TableCell) iterator.next();
                mlElements.addItem(new XmlWordElement("tc", cell));
            }
        } finally {
            // release the iterator if the collection hands out a disposable one
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // For a row with three cells, the result has five entries: tblPrEx, trPr, then three tc
        // entries in list order.
        return mlElements.toArray(new XmlWordElement[0]);
    }
}
