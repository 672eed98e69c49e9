/*
 * Represents a frameset element. Its cols and rows layout strings pass straight through to
 * attributes, and three package-private accessors gather elements by tag name into new lists. Each
 * accessor walks the iterator from getElementsByTagName and casts every item to the expected
 * element type. It disposes that iterator when it is disposable, even if a cast throws. The
 * constructor registers the frameset event set on this element's entry in the shared listener
 * registry, after the base constructor has run.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.EventType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

@DOMNameAttribute(name = "HTMLFrameSetElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "T:Aspose.Html.HTMLFrameSetElement")
public class HTMLFrameSetElement extends HTMLElement {

    @DOMNameAttribute(name = "cols")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameSetElement.Cols")
    public final String getCols() {
        // Returns the layout string as stored, for example "25%,*", without splitting or parsing
        // it. A missing attribute gives an empty string.
        return getAttributeOrDefault("cols", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "cols")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameSetElement.Cols")
    public final void setCols(String str) {
        setAttribute("cols", str);
    }

    /**
     * Builds a new list on every call, so each result is a snapshot: FRAME elements added or
     * removed later do not appear in a list returned earlier.
     */
    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.HTMLFrameSetElement.Frames")
    final IGenericList<HTMLFrameElement> getFrames() {
        IGenericList<HTMLFrameElement> list = new GenericList<>();
        Iterator iterator = getElementsByTagName("FRAME").iterator();
        try {
            while (iterator.hasNext()) {
                // The raw iterator yields untyped items, so an element with tag name FRAME that is
                // not an HTMLFrameElement throws ClassCastException here.
                list.addItem((HTMLFrameElement) iterator.next());
            }
        } finally {
            // This runs even when a cast above throws, so a disposable iterator is released on
            // every path; an iterator that is not disposable is simply dropped.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return list;
    }

    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.HTMLFrameSetElement.Framesets")
    final IGenericList<HTMLFrameSetElement> getFramesets() {
        IGenericList<HTMLFrameSetElement> list = new GenericList<>();
        // Same snapshot pattern as getFrames, but it matches the tag name FRAMESET and casts each
        // item to HTMLFrameSetElement.
        Iterator iterator = getElementsByTagName("FRAMESET").iterator();
        try {
            while (iterator.hasNext()) {
                list.addItem((HTMLFrameSetElement) iterator.next());
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return list;
    }

    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.HTMLFrameSetElement.Noframes")
    final IGenericList<HTMLElement> getNoframes() {
        IGenericList<HTMLElement> list = new GenericList<>();
        // Items are gathered by the tag name NOFRAMESET and cast only to HTMLElement, so any HTML
        // element with that name is accepted.
        Iterator iterator = getElementsByTagName("NOFRAMESET").iterator();
        try {
            while (iterator.hasNext()) {
                list.addItem((HTMLElement) iterator.next());
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return list;
    }

    @DOMNameAttribute(name = "rows")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameSetElement.Rows")
    public final String getRows() {
        return getAttributeOrDefault("rows", StringExtensions.Empty);
    }

    @DOMNameAttribute(name = "rows")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(published = true, origin = "origin", version = "", obsoleteMessage = "", sample = "", remarks = "", docId = "P:Aspose.Html.HTMLFrameSetElement.Rows")
    public final void setRows(String str) {
        setAttribute("rows", str);
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.HTMLFrameSetElement.#ctor(DOMName,Document)")
    public HTMLFrameSetElement(DOMName domName, DomDocument ownerDocument) {
        super(domName, ownerDocument);
        // listeners is a static registry shared across targets. attach(this) gets this element's
        // entry, and the frameset event types are added to it as soon as the base constructor has
        // finished.
        EventTarget.listeners.attach(this).add(EventType.FRAMESET_EVENTS);
    }
}
