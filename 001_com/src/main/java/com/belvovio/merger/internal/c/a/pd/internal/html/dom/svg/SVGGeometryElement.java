/*
 * Base for SVG shapes that answer path-geometry queries. It keeps a point-on-path calculator for
 * point and tangent lookups. An attribute mutation observer, registered in the constructor,
 * replaces that calculator after each batch of attribute changes, so later queries are built from
 * the current attributes. Total length skips the calculator and measures a freshly built
 * equivalent path on every call. dispose(true) releases the observer registration before deferring
 * to the superclass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.PublicApi;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationCallback;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserver;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserverInit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationRecord;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.EquivalentPathBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PathLengthCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.observation.MutationObservers;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

@DOMNameAttribute(name = "SVGGeometryElement")
@PublicApi
@DOMObjectAttribute
@ApiVersion(value = 3)
@Exported
@DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "T:Aspose.Html.Dom.Svg.SVGGeometryElement")
public class SVGGeometryElement extends SVGGraphicsElement {
    /**
     * Handle to the attribute observer registration. It is set to null once disposed, which lets a
     * repeat dispose call skip the release.
     */
    @Internal
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGGeometryElement.observer")
    private Disposable observer;
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGGeometryElement.pathLength")
    private final SVGNumberAttribute pathLength = new SVGNumberAttribute(this, "pathLength");
    /**
     * Not final, because the mutation callback swaps in a new instance. The first instance is
     * built here, so queries work before any attribute has changed.
     */
    @Internal
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGGeometryElement.pointOnPathCalculator")
    private PointOnPathCalculator pointOnPathCalculator = new PointOnPathCalculator(this);

    @DOMNameAttribute(name = "pathLength")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGGeometryElement.PathLength")
    public final SVGAnimatedNumber getPathLength() {
        // Returns the pathLength attribute's animated value. None of the length or point methods
        // below read it.
        return (SVGAnimatedNumber) pathLength.getAnimatedValue();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.#ctor(DOMName,Document)")
    public SVGGeometryElement(DOMName domName, Document document) {
        super(domName, document);
        // Only attribute changes are requested, so child-list or text changes do not trigger a
        // rebuild of the calculator.
        MutationObserverInit mutationObserverInit = new MutationObserverInit();
        mutationObserverInit.setAttributes(true);
        // rebuild the path calculator whenever an attribute changes
        this.observer = MutationObservers.observe(this,
                new MutationCallback() {
                    @Override
                    public void invoke(IGenericList<MutationRecord> mutations, MutationObserver observer) {
                        // Builds a new calculator instead of updating the old one. The whole batch
                        // of mutation records is ignored, and one rebuild covers any number of
                        // changed attributes.
                        pointOnPathCalculator = new PointOnPathCalculator(SVGGeometryElement.this);
                    }
                }, mutationObserverInit);
    }

    @Override
    @PublicApi
    @ApiOverride
    @DisposeMarker
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactMatch = "", orderedMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.Dispose(#1)", paramlessMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.Dispose", truncatedMatch = "", memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.Dispose(bool)")
    protected void dispose(boolean disposing) {
        // The observer is released only when disposing is true. The null check keeps a second call
        // from disposing the handle twice.
        if (disposing && this.observer != null) {
            this.observer.dispose();
            this.observer = null;
        }
        // Runs whether or not the observer was released, so superclass cleanup always happens.
        super.dispose(disposing);
    }

    @Exported
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetEquivalentPath()")
    public final SVGPathSegList getEquivalentPath() {
        // Builds a new path segment list on every call, from the element's current state.
        return EquivalentPathBuilder.build(this);
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetPointAndTangentAtLength(double,bool)")
    public final KeyValuePair2<SVGPoint, SVGPoint> getPointAndTangentAtLength(double length, boolean inUserCoords) {
        // Depends on Java's left-to-right argument evaluation: getPointAndTangent runs first, then
        // getTangent reads the tangent that call left on the same calculator. If the two arguments
        // were swapped, the tangent would belong to an earlier query.
        return FloatPairFactory.create(this.pointOnPathCalculator.getPointAndTangent(length, true, inUserCoords), this.pointOnPathCalculator.getTangent());
    }

    @DOMNameAttribute(name = "getPointAtLength")
    @PublicApi
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactMatch = "", orderedMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetPointAtLength(#1)", paramlessMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetPointAtLength", truncatedMatch = "", memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetPointAtLength(float)")
    public final SVGPoint getPointAtLength(float length) {
        // Delegates to whichever calculator instance is current. After an attribute change has
        // been observed, that is the rebuilt one.
        return  this.pointOnPathCalculator.getPointAtLength(length);
    }

    @DOMNameAttribute(name = "getTotalLength")
    @PublicApi
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactMatch = "", orderedMatch = "", paramlessMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetTotalLength", truncatedMatch = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetTotalLength", memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.GetTotalLength()")
    public final float getTotalLength() {
        // Measures a freshly built equivalent path with a new calculator on each call. Nothing is
        // cached, so repeated calls repeat the full build and measurement.
        return  new PathLengthCalculator().calculatePathLength(
                EquivalentPathBuilder.build(this));
    }

    @DOMNameAttribute(name = "isPointInFill")
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.IsPointInFill(SVGPoint)")
    public final boolean isPointInFill(SVGPoint point) {
        return false;
    }

    @DOMNameAttribute(name = "isPointInStroke")
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.IsPointInStroke(SVGPoint)")
    public final boolean isPointInStroke(SVGPoint point) {
        return false;
    }

    @Exported
    @Static
    @DocReference(memberId = "T:Aspose.Html.Dom.Svg.SVGGeometryElement.SVGGeometryElementHelper")
    public static class SVGGeometryElementHelper {

        @Exported
        @Static
        @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGGeometryElement.SVGGeometryElementHelper.GetPointAndTangentAtLength(SVGGeometryElement,double,bool)")
        public static KeyValuePair2<SVGPoint, SVGPoint> getPointAndTangentAtLength(SVGGeometryElement el, double length, boolean inUserCoords) {
            // Throws NullPointerException if el is null, because the call is made on it directly.
            return el.getPointAndTangentAtLength(length, inUserCoords);
        }

    }
}
