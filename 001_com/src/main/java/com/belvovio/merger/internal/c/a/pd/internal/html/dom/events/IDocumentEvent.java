/*
 * Declares one factory contract: an implementer returns an Event for a given event type string.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.publicapi.Api;

@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "T:Aspose.Html.Dom.Events.IDocumentEvent")
public interface IDocumentEvent {
    /**
     * Exposed under the name createEvent. The result is typed only as Event, so a caller that
     * needs a subclass's extra fields, such as FocusEvent's related target, must cast it.
     */
    @DOMNameAttribute(name = "createEvent")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IDocumentEvent.CreateEvent(#1)", exceptions = "M:Aspose.Html.Dom.Events.IDocumentEvent.CreateEvent", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.IDocumentEvent.CreateEvent(string)")
    Event createEvent(String eventTypeArg);
}
