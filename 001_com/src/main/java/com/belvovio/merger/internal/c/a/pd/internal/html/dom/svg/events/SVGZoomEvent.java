/*
 * Models an SVG zoom event that carries the scale and translation before and after a zoom, plus a
 * screen rectangle. Each of the five values sits in its own field behind a public getter and a
 * private setter, so code outside this class can only read them. The constructors pass the event
 * type to the Event base class, and optionally the bubbles and cancelable flags in a string-keyed
 * dictionary. No constructor sets the zoom values, so they keep their defaults of 0 and null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.events;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.translation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

@DOMNameAttribute(name = "SVGZoomEvent")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "T:Aspose.Html.Dom.Svg.Events.SVGZoomEvent")
public class SVGZoomEvent extends Event {
    /**
     * Scale after the zoom, which stays 0 until setNewScale assigns it.
     */
    private float auto_NewScale;
    /**
     * Translation after the zoom, which is null until assigned, so callers of getNewTranslate must
     * handle null.
     */
    private SVGPoint auto_NewTranslate;
    /**
     * Scale before the zoom, 0 by default.
     */
    private float auto_PreviousScale;
    /**
     * Translation before the zoom, null by default.
     */
    private SVGPoint auto_PreviousTranslate;
    /**
     * Rectangle returned by getZoomRectScreen, null until assigned.
     */
    private SVGRect auto_ZoomRectScreen;

    @DOMNameAttribute(name = "newScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.NewScale")
    public final float getNewScale() {
        return auto_NewScale;
    }

    /**
     * Private, so after construction only code in this class can change the new scale.
     */
    @DOMNameAttribute(name = "newScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.NewScale")
    private void setNewScale(float value) {
        auto_NewScale = value;
    }

    /**
     * Returns the stored SVGPoint reference itself rather than a copy.
     */
    @DOMNameAttribute(name = "newTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.NewTranslate")
    public final SVGPoint getNewTranslate() {
        return auto_NewTranslate;
    }

    /**
     * Stores the point as passed, including null, with no validation.
     */
    @DOMNameAttribute(name = "newTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.NewTranslate")
    private void setNewTranslate(SVGPoint value) {
        auto_NewTranslate = value;
    }

    @DOMNameAttribute(name = "previousScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.PreviousScale")
    public final float getPreviousScale() {
        return auto_PreviousScale;
    }

    @DOMNameAttribute(name = "previousScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.PreviousScale")
    private void setPreviousScale(float value) {
        auto_PreviousScale = value;
    }

    /**
     * Returns the stored reference, which is null if it was never assigned.
     */
    @DOMNameAttribute(name = "previousTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.PreviousTranslate")
    public final SVGPoint getPreviousTranslate() {
        return auto_PreviousTranslate;
    }

    /**
     * Private like the other setters, and it stores the previous translation as passed, including
     * null.
     */
    @DOMNameAttribute(name = "previousTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.PreviousTranslate")
    private void setPreviousTranslate(SVGPoint value) {
        auto_PreviousTranslate = value;
    }

    /**
     * Returns the stored rectangle reference directly.
     */
    @DOMNameAttribute(name = "zoomRectScreen")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.ZoomRectScreen")
    public final SVGRect getZoomRectScreen() {
        return auto_ZoomRectScreen;
    }

    /**
     * Stores the rectangle reference as given, with no checks.
     */
    @DOMNameAttribute(name = "zoomRectScreen")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "P:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.ZoomRectScreen")
    private void setZoomRectScreen(SVGRect value) {
        auto_ZoomRectScreen = value;
    }

    /**
     * Leaves bubbles and cancelable to whatever defaults Event applies.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.#ctor(string)")
    public SVGZoomEvent(String type) {
        super(type);
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Events.SVGZoomEvent.#ctor(string,bool,bool)")
    public SVGZoomEvent(String type, final boolean bubbles, final boolean cancelable) {
        // The double-brace block builds an anonymous Dictionary2 subclass whose initializer adds
        // the two flags under the keys bubbles and cancelable. The parameters are final so the
        // block can capture them, and the booleans are autoboxed into the Object values.
        super(type, new Dictionary2<String, Object>() {
            {
                addItem("bubbles", bubbles);
                addItem("cancelable", cancelable);
            }
        });
    }
}
