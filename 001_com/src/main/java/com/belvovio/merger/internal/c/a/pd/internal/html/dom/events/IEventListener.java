/*
 * Callback contract for receiving events. IEventTarget takes it as the callback argument when it
 * adds or removes a listener, and the type is exposed under the name EventListener.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.publicapi.Api;

@DOMNameAttribute(name = "EventListener")
@Api
@DOMObjectAttribute
@Exported
@DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "T:Aspose.Html.Dom.Events.IEventListener")
public interface IEventListener {
    /**
     * Receives the delivered Event. The return type is void, so a listener can pass information
     * back only through the event object itself. Any exception thrown here goes to whatever code
     * called it.
     */
    @DOMNameAttribute(name = "handleEvent")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventListener.HandleEvent(#1)", exceptions = "M:Aspose.Html.Dom.Events.IEventListener.HandleEvent", seeAlso = "M:Aspose.Html.Dom.Events.IEventListener.HandleEvent(Event)", docId = "M:Aspose.Html.Dom.Events.IEventListener.HandleEvent(Event)")
    void handleEvent(Event event);
}
