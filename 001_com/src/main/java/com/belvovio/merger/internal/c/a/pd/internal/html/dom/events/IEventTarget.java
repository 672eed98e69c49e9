/*
 * Contract for objects that hold event listeners and accept events for dispatch. Listeners are
 * registered and removed by an event type string plus a callback. The three-argument overloads
 * also take a capture flag, while the two-argument overloads leave it out. Adding, dispatching and
 * removing are separate calls, and the interface itself sets no order between them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNullableAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.publicapi.Api;

@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(hasDoc = true, matchMode = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", docId = "T:Aspose.Html.Dom.Events.IEventTarget")
public interface IEventTarget {
    /**
     * Two-argument form without a capture flag. Which capture value applies in this case is left
     * to the implementer.
     */
    @DOMNameAttribute(name = "addEventListener")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener(#2)", exceptions = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener(string,IEventListener)")
    void addEventListener(String type, IEventListener callback);

    /**
     * DOMNullableAttribute marks callback as nullable for this overload only. The two-argument
     * form carries no such mark.
     */
    @DOMNameAttribute(name = "addEventListener")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener(#3)", exceptions = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.IEventTarget.AddEventListener(string,IEventListener,bool)")
    void addEventListener(String type, @DOMNullableAttribute IEventListener callback, boolean capture);

    /**
     * Hands the event to this target's dispatch logic. The meaning of the boolean it returns is
     * set by the implementer.
     */
    @DOMNameAttribute(name = "dispatchEvent")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventTarget.DispatchEvent(#1)", exceptions = "M:Aspose.Html.Dom.Events.IEventTarget.DispatchEvent", seeAlso = "M:Aspose.Html.Dom.Events.IEventTarget.DispatchEvent(Event)", docId = "M:Aspose.Html.Dom.Events.IEventTarget.DispatchEvent(Event)")
    boolean dispatchEvent(Event event);

    /**
     * Counterpart of the two-argument addEventListener, taking the same type string and callback.
     */
    @DOMNameAttribute(name = "removeEventListener")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener(#2)", exceptions = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener(string,IEventListener)")
    void removeEventListener(String type, IEventListener callback);

    /**
     * Counterpart of the three-argument addEventListener. callback is nullable here as well, and
     * capture sits in the same position.
     */
    @DOMNameAttribute(name = "removeEventListener")
    @Api
    @DocReference(hasDoc = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener(#3)", exceptions = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener", seeAlso = "", docId = "M:Aspose.Html.Dom.Events.IEventTarget.RemoveEventListener(string,IEventListener,bool)")
    void removeEventListener(String type, @DOMNullableAttribute IEventListener callback, boolean capture);
}
