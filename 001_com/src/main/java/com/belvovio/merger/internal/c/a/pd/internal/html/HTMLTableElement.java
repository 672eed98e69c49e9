/*
 * Models an HTML table element in a DOM tree, exposing its presentational attributes as string
 * properties and offering ways to find, create and delete its caption, head, foot, bodies and
 * rows. Each attribute getter reads through getAttributeOrDefault and each setter writes through
 * setAttribute under the lowercase attribute name. Row, body, head and foot lookups build a new
 * FilteredHTMLCollection with a TagNameFilter on every call, so they reflect the tree as it is at
 * that moment. The create methods look a section up first and insert a new element only when none
 * is found, and insertRow creates a TBODY when the table has none. The only state kept between
 * calls is the body field that getBody fills lazily.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.FilteredHTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Table element type registered under the DOM name HTMLTableElement; its behaviour comes from the
 * inherited HTMLElement attribute and tree methods plus the table-specific lookups below.
 */
@DOMNameAttribute(name = "HTMLTableElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "T:Aspose.Html.HTMLTableElement")
public class HTMLTableElement extends HTMLElement {
    /**
     * Cache for getBody, holding the last TBODY found. Once it is non-null, getBody returns it
     * without searching the tree again.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.HTMLTableElement.body")
    private HTMLTableSectionElement body;

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Align")
    public final String getAlign() {
        // Returns the empty string, not null, when the table has no align attribute.
        return getAttributeOrDefault("align", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "align")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Align")
    public final void setAlign(String value) {
        // Writes the raw string with no check against allowed alignment values.
        setAttribute("align", value);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.BgColor")
    public final String getBgColor() {
        // The DOM property is bgColor but the attribute is stored as lowercase bgcolor. The getter
        // and setter must use the same spelling, or a value that was set would not be read back.
        return getAttributeOrDefault("bgcolor", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "bgColor")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.BgColor")
    public final void setBgColor(String value) {
        // Uses the same lowercase bgcolor key that getBgColor reads.
        setAttribute("bgcolor", value);
    }

    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.HTMLTableElement.Body")
    final HTMLTableSectionElement getBody() {
        // The lookup runs only while the cache is empty.
        if (this.body == null) {
            HTMLCollection tBodies = getTBodies();
            // With no TBODY the field stays null, so the next call searches again.
            if (tBodies.getLength() != 0) {
                // Picks the last body. For example, with three TBODY matches, getLength() - 1 = 2
                // selects the third.
                this.body = TypeCast.as(tBodies.get_Item(tBodies.getLength() - 1), HTMLTableSectionElement.class);
            }
        }
        return this.body;
    }

    @DOMNameAttribute(name = "border")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Border")
    public final String getBorder() {
        return getAttributeOrDefault("border", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "border")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Border")
    public final void setBorder(String value) {
        setAttribute("border", value);
    }

    @DOMNameAttribute(name = "caption")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Caption")
    public final HTMLTableCaptionElement getCaption() {
        // Delegates to getChildOfType. createCaption and createTHead treat a null result here as
        // meaning the table has no caption.
        return getChildOfType(HTMLTableCaptionElement.class);
    }

    @DOMNameAttribute(name = "cellPadding")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.CellPadding")
    public final String getCellPadding() {
        // The DOM name cellPadding maps to the attribute cellpadding; an absent attribute gives
        // the empty string.
        return getAttributeOrDefault("cellpadding", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "cellPadding")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.CellPadding")
    public final void setCellPadding(String value) {
        // Stores the value under the same lowercase key the getter reads.
        setAttribute("cellpadding", value);
    }

    @DOMNameAttribute(name = "cellSpacing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.CellSpacing")
    public final String getCellSpacing() {
        // The DOM name cellSpacing maps to the attribute cellspacing.
        return getAttributeOrDefault("cellspacing", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "cellSpacing")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.CellSpacing")
    public final void setCellSpacing(String value) {
        setAttribute("cellspacing", value);
    }

    @DOMNameAttribute(name = "frame")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Frame")
    public final String getFrame() {
        // Returns the empty string when no frame attribute is set.
        return getAttributeOrDefault("frame", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "frame")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Frame")
    public final void setFrame(String value) {
        setAttribute("frame", value);
    }

    @DOMNameAttribute(name = "rows")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Rows")
    public final HTMLCollection getRows() {
        // Builds a new TR-filtered collection on every call. deleteRow and insertRow index into
        // it, so its order defines what a row index means.
        return new FilteredHTMLCollection(this, new TagNameFilter("TR"));
    }

    @DOMNameAttribute(name = "rules")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Rules")
    public final String getRules() {
        // Unlike the other attribute getters, this one defaults to "none" instead of the empty
        // string when the attribute is absent.
        return getAttributeOrDefault("rules", "none");
    }

    @DOMNameAttribute(name = "rules")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Rules")
    public final void setRules(String value) {
        setAttribute("rules", value);
    }

    @DOMNameAttribute(name = "summary")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Summary")
    public final String getSummary() {
        // Returns the empty string when no summary attribute is set.
        return getAttributeOrDefault("summary", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "summary")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Summary")
    public final void setSummary(String value) {
        setAttribute("summary", value);
    }

    @DOMNameAttribute(name = "tBodies")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.TBodies")
    public final HTMLCollection getTBodies() {
        // TBODY-filtered view; getBody and insertRow take its last item as the default body.
        return new FilteredHTMLCollection(this, new TagNameFilter("TBODY"));
    }

    @DOMNameAttribute(name = "tFoot")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.TFoot")
    public final HTMLTableSectionElement getTFoot() {
        // Returns the first TFOOT match, or null when there is none.
        return getTableSection("TFOOT");
    }

    @DOMNameAttribute(name = "tHead")
    @DOMNullableAttribute
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.THead")
    public final HTMLTableSectionElement getTHead() {
        // Returns the first THEAD match, or null when there is none.
        return getTableSection("THEAD");
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Width")
    public final String getWidth() {
        // The width is kept as a string, so values such as percentages are passed through
        // unparsed.
        return getAttributeOrDefault("width", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, origin = "origin", comment = "", overload = "", msdnRef = "", ref = "", docId = "P:Aspose.Html.HTMLTableElement.Width")
    public final void setWidth(String value) {
        setAttribute("width", value);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLTableElement.#ctor(DOMName,Document)")
    public HTMLTableElement(DOMName qualifiedName, Document2 ownerDocument) {
        // All setup is done by the HTMLElement constructor with the given name and owner document.
        super(qualifiedName, ownerDocument);
    }

    @DOMNameAttribute(name = "createCaption")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.CreateCaption", ref = "M:Aspose.Html.HTMLTableElement.CreateCaption", docId = "M:Aspose.Html.HTMLTableElement.CreateCaption()")
    public final Element createCaption() {
        // A new caption is inserted before the first element child so it comes first in the table.
        // The second getCaption call returns either the caption that already existed or the one
        // just inserted.
        if (getCaption() == null) {
            insertBefore(getOwnerDocument().createElement("CAPTION"), getFirstElementChild());
        }
        return getCaption();
    }

    @DOMNameAttribute(name = "createTFoot")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.CreateTFoot", ref = "M:Aspose.Html.HTMLTableElement.CreateTFoot", docId = "M:Aspose.Html.HTMLTableElement.CreateTFoot()")
    public final Element createTFoot() {
        if (getTFoot() == null) {
            // Unlike the head and caption, a new footer is appended after all existing children.
            appendChild(getOwnerDocument().createElement("TFOOT"));
        }
        // Looks the footer up again so the same element is returned whether it existed or was just
        // created.
        return getTFoot();
    }

    @DOMNameAttribute(name = "createTHead")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.CreateTHead", ref = "M:Aspose.Html.HTMLTableElement.CreateTHead", docId = "M:Aspose.Html.HTMLTableElement.CreateTHead()")
    public final Element createTHead() {
        // An existing head is returned unchanged, so repeated calls never add a second THEAD.
        HTMLElement tHead = TypeCast.as(getTHead(), HTMLElement.class);
        if (tHead != null) {
            return tHead;
        }
        tHead = TypeCast.as(getOwnerDocument().createElement("THEAD"), HTMLElement.class);
        HTMLElement caption = TypeCast.as(getCaption(), HTMLElement.class);
        if (caption != null) {
            // Places the head directly after the caption, before whatever node follows it.
            return TypeCast.as(insertBefore(tHead, caption.getNextSibling()), HTMLElement.class);
        }
        // With no caption, the head goes in front of the first element child.
        return TypeCast.as(insertBefore(tHead, TypeCast.as(getFirstElementChild(), Element.class)), HTMLElement.class);
    }

    @DOMNameAttribute(name = "deleteCaption")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.DeleteCaption", ref = "M:Aspose.Html.HTMLTableElement.DeleteCaption", docId = "M:Aspose.Html.HTMLTableElement.DeleteCaption()")
    public final void deleteCaption() {
        // removeSectionElement ignores a null caption, so deleting when none exists does nothing.
        removeSectionElement(TypeCast.as(getCaption(), HTMLElement.class));
    }

    @DOMNameAttribute(name = "deleteRow")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overload = "M:Aspose.Html.HTMLTableElement.DeleteRow(#1)", msdnRef = "M:Aspose.Html.HTMLTableElement.DeleteRow", ref = "", docId = "M:Aspose.Html.HTMLTableElement.DeleteRow(int)")
    public final void deleteRow(int index) {
        // Valid indexes are -1 through length - 1, and -1 means the last row. With 4 rows, index 4
        // throws and -1 removes the row at position 3.
        HTMLCollection rows = getRows();
        if (index < -1 || index >= rows.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // On a table with no rows, index -1 passes the range check because -1 >= 0 is false. It
        // returns here instead of reading a missing item.
        if (index == -1 && rows.getLength() == 0) {
            return;
        }
        HTMLElement row = TypeCast.as(index != -1 ? rows.get_Item(index) : rows.get_Item(rows.getLength() - 1), HTMLElement.class);
        // Removes the row from its own parent, which may be a section, rather than from the table
        // itself.
        row.getParentElement().removeChild(row);
    }

    @DOMNameAttribute(name = "deleteTFoot")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.DeleteTFoot", ref = "M:Aspose.Html.HTMLTableElement.DeleteTFoot", docId = "M:Aspose.Html.HTMLTableElement.DeleteTFoot()")
    public final void deleteTFoot() {
        // removeSectionElement ignores a null footer, so deleting when none exists does nothing.
        removeSectionElement(TypeCast.as(getTFoot(), HTMLElement.class));
    }

    @DOMNameAttribute(name = "deleteTHead")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", comment = "", overload = "", msdnRef = "M:Aspose.Html.HTMLTableElement.DeleteTHead", ref = "M:Aspose.Html.HTMLTableElement.DeleteTHead", docId = "M:Aspose.Html.HTMLTableElement.DeleteTHead()")
    public final void deleteTHead() {
        // Only the first THEAD match is removed, because getTHead returns the first one.
        removeSectionElement(TypeCast.as(getTHead(), HTMLElement.class));
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.HTMLTableElement.GetTableSection(string)")
    private HTMLTableSectionElement getTableSection(String sectionName) {
        // Shared by getTHead and getTFoot; the first match in collection order wins.
        FilteredHTMLCollection filteredHTMLCollection = new FilteredHTMLCollection(this, new TagNameFilter(sectionName));
        if (filteredHTMLCollection.getLength() > 0) {
            return TypeCast.as(filteredHTMLCollection.get_Item(0), HTMLTableSectionElement.class);
        }
        return null;
    }

    @DOMNameAttribute(name = "insertRow")
    @Api
    @Exported
    @DocReference(documented = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", comment = "", overload = "M:Aspose.Html.HTMLTableElement.InsertRow(#1)", msdnRef = "M:Aspose.Html.HTMLTableElement.InsertRow", ref = "", docId = "M:Aspose.Html.HTMLTableElement.InsertRow(int)")
    public final Node insertRow(int index) {
        HTMLCollection rows = getRows();
        // Valid indexes are -1 through length inclusive, one more than deleteRow allows, because
        // index equal to length means append.
        if (index < -1 || index > rows.getLength()) {
            ExceptionHelper.throwIndexSizeError();
        }
        // The row currently at the index, before which the new row would go. It is null for -1 or
        // when the index equals the row count, for example index 3 with 3 rows.
        HTMLElement insertionPoint = rows.getLength() > index && index != -1 ? TypeCast.as(rows.get_Item(index), HTMLElement.class) : null;
        // The section that holds the target row, used below to decide between inserting and
        // appending.
        HTMLElement insertRowSection = insertionPoint != null ? insertionPoint.getParentOfType(HTMLTableSectionElement.class) : null;
        HTMLElement latestSection;
        HTMLCollection bodyElements = getTBodies();
        // With no TBODY, a new one is created after the head, or after the caption when there is
        // no head, or at the front. That new body becomes the target section.
        if (bodyElements.getLength() == 0) {
            latestSection = TypeCast.as(getTHead(), HTMLElement.class);
            if (latestSection == null) {
                latestSection = TypeCast.as(getCaption(), HTMLElement.class);
            }
            HTMLElement body = TypeCast.as(getOwnerDocument().createElement("TBODY"), HTMLElement.class);
            if (latestSection != null) {
                latestSection = TypeCast.as(insertBefore(body, latestSection.getNextSibling()), HTMLElement.class);
            } else {
                // Neither head nor caption exists, so the new body goes before the first element
                // child.
                latestSection = TypeCast.as(insertBefore(body, TypeCast.as(getFirstElementChild(), Element.class)), HTMLElement.class);
            }
        } else {
            // Prefers the section that holds the target row. If there is no target row, it falls
            // back to the last TBODY.
            latestSection = insertRowSection;
            if (latestSection == null) {
                latestSection = TypeCast.as(bodyElements.get_Item(bodyElements.getLength() - 1), HTMLElement.class);
            }
        }
        Element row = getOwnerDocument().createElement("TR");
        // Inserts before the target row only when that row sits in the chosen section and the
        // index is not -1; otherwise it appends. For example, with two rows in one body,
        // insertRow(1) goes before the second row, while insertRow(2) and insertRow(-1) append to
        // the last body.
        if (insertRowSection == latestSection && index != -1) {
            return TypeCast.as(latestSection.insertBefore(TypeCast.as(row, Element.class), insertionPoint), HTMLElement.class);
        }
        return TypeCast.as(latestSection.appendChild(TypeCast.as(row, Element.class)), HTMLElement.class);
    }

    @Internal2
    @DocReference(docId = "M:Aspose.Html.HTMLTableElement.RemoveSectionElement(HTMLElement)")
    private void removeSectionElement(HTMLElement element) {
        // Null input means the section is absent and nothing happens. Otherwise the element is
        // removed through this table's removeChild.
        if (element != null) {
            removeChild(element);
        }
    }
}
