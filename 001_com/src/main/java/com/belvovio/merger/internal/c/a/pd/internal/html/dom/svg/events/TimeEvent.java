/*
 * Models an SVG timing event that holds a numeric detail and an abstract view, each in a private
 * field with a public getter and a private setter. The constructors forward the type to Event, and
 * optionally the bubbles and cancelable flags as a dictionary. initTimeEvent takes a type, view
 * and detail but has an empty body, so detail stays 0 and view stays null unless code in this
 * class sets them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.views.IAbstractView;
import com.belvovio.merger.internal.c.a.pd.internal.translation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

@DOMNameAttribute(name = "TimeEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "T:Aspose.Html.Dom.Svg.Events.TimeEvent")
public class TimeEvent extends Event {
    /**
     * Detail value as a long, 0 by default.
     */
    private long auto_Detail;
    /**
     * The view this event refers to, null by default.
     */
    private IAbstractView auto_View;

    /**
     * Returns 0 for any event whose detail was never set.
     */
    @DOMNameAttribute(name = "detail")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.TimeEvent.Detail")
    public final long getDetail() {
        return auto_Detail;
    }

    /**
     * Private, so the detail can change only from inside this class.
     */
    @DOMNameAttribute(name = "detail")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.TimeEvent.Detail")
    private void setDetail(long value) {
        auto_Detail = value;
    }

    /**
     * May return null, because no constructor assigns the view.
     */
    @DOMNameAttribute(name = "view")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.TimeEvent.View")
    public final IAbstractView getView() {
        return auto_View;
    }

    @DOMNameAttribute(name = "view")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.TimeEvent.View")
    private void setView(IAbstractView value) {
        auto_View = value;
    }

    /**
     * Leaves bubbles and cancelable to Event's defaults.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Events.TimeEvent.#ctor(string)")
    public TimeEvent(String type) {
        super(type);
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Events.TimeEvent.#ctor(string,bool,bool)")
    public TimeEvent(String type, final boolean bubbles, final boolean cancelable) {
        // Uses the same dictionary pattern as the zoom event: an anonymous Dictionary2 whose
        // initializer block stores the two booleans under bubbles and cancelable. That capture is
        // why the parameters are final.
        super(type, new Dictionary2<String, Object>() {
            {
                addItem("bubbles", bubbles);
                addItem("cancelable", cancelable);
            }
        });
    }

    /**
     * A call changes none of this event's fields, because the body is empty and typeArg, viewArg
     * and detailArg are not used.
     */
    @DOMNameAttribute(name = "initTimeEvent")
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", altId = "", orderedId = "M:Aspose.Html.Dom.Svg.Events.TimeEvent.InitTimeEvent(#3)", shortId = "M:Aspose.Html.Dom.Svg.Events.TimeEvent.InitTimeEvent", truncatedId = "", id = "M:Aspose.Html.Dom.Svg.Events.TimeEvent.InitTimeEvent(string,IAbstractView,long)")
    public final void initTimeEvent(String typeArg, IAbstractView viewArg, long detailArg) {
    }
}
