/*
 * Exposes a table section element's presentational attributes as string properties and manages its
 * TR rows. The string getters and setters read and write the element's attributes directly, so the
 * class keeps no state of its own. getRows builds a TR-filtered collection over this element.
 * deleteRow and insertRow each take one such collection, check the index against its length, then
 * change the tree through standard node operations.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.ElementCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLTableSectionElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "T:Aspose.Html.HTMLTableSectionElement")
public class HTMLTableSectionElement extends HTMLElement {
    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.Align")
    public final String getAlign() {
        // getAttributeOrDefault is given StringHelper.Empty as the fallback when the align
        // attribute is absent.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.Align")
    public final void setAlign(String value) {
        setAttribute("align", value);
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.Ch")
    public final String getCh() {
        // The property is named ch but reads the markup attribute char, with the same empty
        // fallback; setCh below writes that same attribute, so the pair stays consistent.
        return getAttributeOrDefault("char", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "ch")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.Ch")
    public final void setCh(String value) {
        setAttribute("char", value);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.ChOff")
    public final String getChOff() {
        // chOff maps to the charoff attribute, matching setChOff below.
        return getAttributeOrDefault("charoff", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "chOff")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.ChOff")
    public final void setChOff(String value) {
        setAttribute("charoff", value);
    }

    @DOMNameAttribute(name = "rows")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.Rows")
    public final HTMLCollection getRows() {
        // Builds a new ElementCollection on every call, rooted at this element and filtered on the
        // tag name TR.
        return new ElementCollection(this, new TagNameFilter("TR"));
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.VAlign")
    public final String getVAlign() {
        // valign uses the same empty fallback as the other string properties.
        return getAttributeOrDefault("valign", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "vAlign")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", details = "", see = "", seeAlso = "", remarks = "", reference = "P:Aspose.Html.HTMLTableSectionElement.VAlign")
    public final void setVAlign(String value) {
        setAttribute("valign", value);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.HTMLTableSectionElement.#ctor(DOMName,Document)")
    public HTMLTableSectionElement(DOMName domName, Document2 document) {
        // No row or attribute state is set up here; every property is read from the DOM when asked
        // for.
        super(domName, document);
    }

    @DOMNameAttribute(name = "deleteRow")
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", details = "", see = "M:Aspose.Html.HTMLTableSectionElement.DeleteRow(#1)", seeAlso = "M:Aspose.Html.HTMLTableSectionElement.DeleteRow", remarks = "", reference = "M:Aspose.Html.HTMLTableSectionElement.DeleteRow(int)")
    public final void deleteRow(int index) {
        // Taken once, so the bounds check and the lookup below work against the same collection.
        HTMLCollection rowCol = getRows();

        // Valid indexes run from -1 through length - 1. With 3 rows, 3 and -2 fail, 0 to 2 pick
        // that row, and -1 picks row 2.
        if (index < -1 || index >= rowCol.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // With no rows, -1 passes the check above because it is neither below -1 nor at or past 0,
        // but there is no row to remove, so the call does nothing. Index 0 on an empty section is
        // already rejected above.
        if (index == -1 && rowCol.getLength() == 0) {
            return;
        }
        // An index of -1 removes the last row
        HTMLElement row = TypeCast.<HTMLElement>cast(index != -1 ? rowCol.get_Item(index) : rowCol.get_Item(rowCol.getLength() - 1), HTMLElement.class);
        // The row is detached through its own parent element rather than through this section.
        row.getParentElement().removeChild(row);
    }

    @DOMNameAttribute(name = "insertRow")
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", details = "", see = "M:Aspose.Html.HTMLTableSectionElement.InsertRow(#1)", seeAlso = "M:Aspose.Html.HTMLTableSectionElement.InsertRow", remarks = "", reference = "M:Aspose.Html.HTMLTableSectionElement.InsertRow(int)")
    public final HTMLElement insertRow(int index) {
        // One collection serves both the bound check and the position lookup.
        HTMLCollection rowCol = getRows();

        // Unlike deleteRow, the upper bound here is inclusive because inserting at the length
        // means appending. With 2 rows, indexes -1 to 2 pass and 3 fails.
        if (index < -1 || index > rowCol.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // The TR is created by the owner document before the position is chosen, so both branches
        // below insert the same new element.
        HTMLElement row = TypeCast.<HTMLElement>cast(getOwnerDocument().createElement("TR"), HTMLElement.class);
        // An index of -1 or equal to the row count appends the new row at the end
        if (index == -1 || index == rowCol.getLength()) {
            return TypeCast.<HTMLElement>cast(appendChild(row), HTMLElement.class);
        }

        // Otherwise the new row goes before the row currently at index. With rows A and B, index 1
        // gives A, new, B, and the element returned by insertBefore is cast and handed back.
        return TypeCast.<HTMLElement>cast(insertBefore(row, TypeCast.<Node>cast(rowCol.get_Item(index), Node.class)), HTMLElement.class);
    }
}
