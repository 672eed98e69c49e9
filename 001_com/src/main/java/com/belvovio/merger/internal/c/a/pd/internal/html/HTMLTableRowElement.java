/*
 * Models a table row element. It exposes row attributes as string properties, lists the row's
 * header and data cells, reports the row's position in its table and its section, and adds or
 * removes cells. Attribute properties read and write the element's own attributes, with the empty
 * string as the read default. The cell operations each fetch one cells collection and check the
 * index against its length before changing the tree. In those checks, -1 stands for the end of the
 * row.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.FilteredElementCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.docs.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.docs.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.docs.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.docs.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLTableRowElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "T:Aspose.Html.HTMLTableRowElement")
public class HTMLTableRowElement extends HTMLElement {
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.Align")
    public final String getAlign() {
        // The empty string is the default when no align attribute is present. setAlign writes the
        // same name.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.BgColor")
    public final String getBgColor() {
        // The bgColor property is stored under the lower-case attribute bgcolor, and no colour
        // parsing happens here.
        return getAttributeOrDefault("bgcolor", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.BgColor")
    public final void setBgColor(String value) {
        setAttribute("bgcolor", value);
    }

    @DOMNameAttribute(name = "cells")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.Cells")
    public final HTMLCollection getCells() {
        // Builds a new collection on every call, filtered to TH and TD elements. deleteCell and
        // insertCell each take a single collection and use it for both the range check and the
        // lookup.
        return new FilteredElementCollection(this, new TagNameFilter("TH", "TD"));
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.Ch")
    public final String getCh() {
        // ch is stored under the attribute char, and chOff under charoff. The getter and setter of
        // each pair use the same name.
        return getAttributeOrDefault("char", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.Ch")
    public final void setCh(String value) {
        setAttribute("char", value);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.ChOff")
    public final String getChOff() {
        return getAttributeOrDefault("charoff", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.ChOff")
    public final void setChOff(String value) {
        setAttribute("charoff", value);
    }

    @DOMNameAttribute(name = "rowIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.RowIndex")
    public final int getRowIndex() {
        // Finds the nearest table ancestor through getParentOfType. The row's position is then
        // measured within that table's rows collection rather than a section's.
        HTMLTableElement parentOfType = getParentOfType(HTMLTableElement.class);
        if (parentOfType != null) {
            return getRowIndexInScopeOfCollection(parentOfType.getRows());
        }
        // A row that is not inside any table reports -1 instead of an index.
        return -1;
    }

    @DOMNameAttribute(name = "sectionRowIndex")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.SectionRowIndex")
    public final int getSectionRowIndex() {
        // Same approach as getRowIndex, but scoped to the nearest table section ancestor. The
        // position is therefore measured within that section's rows, and a row outside any section
        // gets -1.
        HTMLTableSectionElement parentOfType = getParentOfType(HTMLTableSectionElement.class);
        if (parentOfType != null) {
            return getRowIndexInScopeOfCollection(parentOfType.getRows());
        }
        return -1;
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.VAlign")
    public final String getVAlign() {
        return getAttributeOrDefault("valign", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, origin = "origin", version = "", since = "", deprecated = "", seeAlso = "", docId = "P:Aspose.Html.HTMLTableRowElement.VAlign")
    public final void setVAlign(String value) {
        setAttribute("valign", value);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLTableRowElement.#ctor(DOMName,Document)")
    public HTMLTableRowElement(DOMName name, Document2 document) {
        // The name and owning document go up to HTMLElement. The row declares no fields, so its
        // state lives in its attributes and children.
        super(name, document);
    }

    @DOMNameAttribute(name = "deleteCell")
    @Api
    @Exported
    @DocReference(valid = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", version = "", since = "M:Aspose.Html.HTMLTableRowElement.DeleteCell(#1)", deprecated = "M:Aspose.Html.HTMLTableRowElement.DeleteCell", seeAlso = "", docId = "M:Aspose.Html.HTMLTableRowElement.DeleteCell(int)")
    public final void deleteCell(int index) {
        HTMLCollection cells = getCells();
        // Valid indexes run from -1 to length-1, where -1 means the last cell. With 3 cells, -1,
        // 0, 1 and 2 pass, while 3 and -2 go to throwIndexSizeError.
        if (index < -1 || index >= cells.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // With no cells, the range check above still lets -1 through, because -1 >= 0 is false.
        // Returning here avoids looking up item length-1, which would be -1.
        if (index == -1 && cells.getLength() == 0) {
            return;
        }
        // Resolves -1 to the last cell, so with 3 cells, deleteCell(-1) picks item 2.
        HTMLElement element = TypeCast.cast(index != -1 ? cells.get_Item(index) : cells.get_Item(cells.getLength() - 1), HTMLElement.class);
        // The cell is detached through its own parent element rather than through this row.
        element.getParentElement().removeChild(element);
    }

    @DOMNameAttribute(name = "insertCell")
    @Api
    @Exported
    @DocReference(valid = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", version = "", since = "M:Aspose.Html.HTMLTableRowElement.InsertCell(#1)", deprecated = "M:Aspose.Html.HTMLTableRowElement.InsertCell", seeAlso = "", docId = "M:Aspose.Html.HTMLTableRowElement.InsertCell(int)")
    public final HTMLElement insertCell(int index) {
        HTMLCollection cells = getCells();
        // Insertion allows one more position than deletion: -1 through length are valid. With 2
        // cells, -1, 0, 1 and 2 are accepted.
        if (index < -1 || index > cells.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // The new cell is always a TD created by the owner document, never a TH.
        HTMLElement element = TypeCast.cast(getOwnerDocument().createElement("TD"), HTMLElement.class);
        // Both -1 and length mean the end of the row. With 2 cells, insertCell(2) and
        // insertCell(-1) both append a third cell.
        if (index == -1 || index == cells.getLength()) {
            return TypeCast.cast(appendChild(element), HTMLElement.class);
        }
        // Otherwise the cell goes before the existing cell at that index, so insertCell(0) makes
        // it the first cell. The inserted element is returned.
        return TypeCast.cast(insertBefore(element, cells.get_Item(index)), HTMLElement.class);
    }
}
