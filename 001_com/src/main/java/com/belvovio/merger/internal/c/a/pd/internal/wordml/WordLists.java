/*
 * Models the container of list definitions and list instances. It holds two scalar numbers and two
 * lists; the scalars and lists can be replaced through setters, while listDefs has no setter and
 * changes only through the list its getter returns. getAttributes reports nothing. getElements
 * flattens everything into one ordered array of named children: the two scalars, then each
 * definition, then each list.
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

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wlists")
public class WordLists implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlists._ilfoMacAtCleanup")
    private DecimalNumberType ilfoMacAtCleanup;

    /**
     * No setter exists for this field, so getListDefs hands out the same list the instance was
     * built with and callers add definitions to it directly.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlists._listDefs")
    private List2<ListDef> listDefs = new List2<>();

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlists._listPicBullet")
    private DecimalNumberType listPicBullet;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlists._lists")
    private List2<ListItem> lists = new List2<>();

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.IlfoMacAtCleanup")
    public final DecimalNumberType getIlfoMacAtCleanup() {
        return ilfoMacAtCleanup;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.IlfoMacAtCleanup")
    public final void setIlfoMacAtCleanup(DecimalNumberType value) {
        ilfoMacAtCleanup = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.ListDefs")
    public final List2<ListDef> getListDefs() {
        return listDefs;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.ListPicBullet")
    public final DecimalNumberType getListPicBullet() {
        return listPicBullet;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.ListPicBullet")
    public final void setListPicBullet(DecimalNumberType value) {
        listPicBullet = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.Lists")
    public final List2<ListItem> getLists() {
        return lists;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlists.Lists")
    public final void setLists(List2<ListItem> value) {
        // Must not be given null, because getElements asks this list for an iterator.
        lists = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlists.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The container carries no attributes, so an empty array is returned.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlists.GetElements()")
    public final XmlWordElement[] getElements() {
        // Order is fixed: listPicBullet, ilfoMacAtCleanup, every listDef entry, then every list
        // entry; with two definitions and one list the array has 2 + 2 + 1 = 5 items, and both
        // scalars are added even when null.
        List2<XmlWordElement> items = new List2<>();
        items.addItem(new XmlWordElement("listPicBullet", listPicBullet));
        items.addItem(new XmlWordElement("ilfoMacAtCleanup", ilfoMacAtCleanup));
        Iterator<ListDef> iterator = listDefs.iterator();
        try {
            while (iterator.hasNext()) {
                ListDef li = iterator.next();
                items.addItem(new XmlWordElement("listDef", li));
            }
        } finally {
            // Disposes the iterator if it implements Disposable, even when the loop throws, before
            // the second loop begins.
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // A separate iterator walks lists only after listDefs is finished, so every definition
        // precedes every list in the output.
        Iterator<ListItem> listIterator = lists.iterator();
        try {
            while (listIterator.hasNext()) {
                ListItem li = listIterator.next();
                items.addItem(new XmlWordElement("list", li));
            }
        } finally {
            if (TypeCast.isInstanceOf(listIterator, Disposable.class)) {
                ((Disposable) listIterator).dispose();
            }
        }
        return items.toArray(new XmlWordElement[0]);
    }
}
