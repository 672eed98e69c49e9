/*
 * Models the SVG 'svg' element as a DOM object. The constructor creates attribute wrappers bound
 * to this element for x, y, width, height, viewBox, preserveAspectRatio and zoomAndPan, and the
 * public getters return the wrappers' current values. Time and animation-pause state live in a
 * ModeScore built from the document's browsing context. Reads of that state go through
 * getSVGContext, which defers to the farthest viewport element when there is one, while writes
 * happen only on an element that has no owner SVG element. rootSVGTransform combines the transform
 * list, the current translate and scale, and the viewBox-to-viewport mapping into one matrix. The
 * factory methods create SVG value objects tied to the owner document's context, and
 * getElementById searches only this element's subtree.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.context.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.GeometryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.IDocumentEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.ElementIdFilter;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.ZoomAndPanAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.services.SVGTransformService;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.PreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.unitconversion.LengthConverter;

/**
 * Fulfils IDocumentEvent by forwarding createEvent to the owner document. It fulfils
 * ISVGFitToViewBox and ISVGZoomAndPan through the viewBox, preserveAspectRatio and zoomAndPan
 * wrapper fields.
 */
@DOMNameAttribute(name = "SVGSVGElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
        anchorOverload = "", anchor = "T:Aspose.Html.Dom.Svg.SVGSVGElement")
public class SVGSVGElement extends SVGGraphicsElement implements IDocumentEvent, ISVGFitToViewBox, ISVGZoomAndPan {
    /**
     * Represents the factor, set by the user-agent, by which the unit sizes on the given SVG document fragment are
     * multiplied when rendered on a visual media. Always 1 for an 'svg' element nested in another one.
     */
    @DOMNameAttribute(name = "currentScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.CurrentScale")
    public final float getCurrentScale() {
        // A nested 'svg' (one with an owner SVG element) reports 1 whatever the field holds. For
        // such an element the scale step in rootSVGTransform therefore leaves the matrix
        // unchanged.
        if(getOwnerSVGElement() != null)
            return 1;
        return currentScale;
    }

    @DOMNameAttribute(name = "currentScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.CurrentScale")
    public final void setCurrentScale(float value) {
        // Writes on a nested element are dropped, which matches the getter returning 1 for it
        // anyway. For example, setCurrentScale(2) on a nested svg leaves getCurrentScale() at 1,
        // while on the outermost svg it makes rootSVGTransform scale by 2.
        if(getOwnerSVGElement() != null)
            return ;
        currentScale = value;
    }

    /**
     * Starts at 1 so that, before any setter call, the scale step in rootSVGTransform multiplies
     * by 1 and leaves the matrix as it was.
     */
    @Internal
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.currentScale")
    private float currentScale = 1;

    /**
     * Set only once, in the constructor, to the point (0, 0) through the private setter. The
     * getter returns this same object each time, so changes made through it show up in later
     * rootSVGTransform results.
     */
    private SVGPoint auto_CurrentTranslate;

    /**
     * Represents the translation factor, set by the user-agent, for the given SVG document fragment when rendered on a
     * visual media.
     */
    @DOMNameAttribute(name = "currentTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.CurrentTranslate")
    public final SVGPoint getCurrentTranslate() {
        return auto_CurrentTranslate;
    }

    @DOMNameAttribute(name = "currentTranslate")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.CurrentTranslate")
    private void setCurrentTranslate(SVGPoint value) {
        auto_CurrentTranslate = value;
    }

    /**
     * Bound to the "height" attribute with the default text "100%". The field is final, so the
     * wrapper object stays the same for the element's life while the value it holds may change.
     */
    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.height")
    private final SVGLengthAttribute height;
    /**
     * Corresponds to the height attribute on the given 'svg' element.
     */
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.Height")
    public final SVGAnimatedLength getHeight() {
        // Casts the wrapper's value to SVGAnimatedLength; getX, getY and getWidth follow the same
        // pattern with their own wrappers.
        return (SVGAnimatedLength) height.getValue();
    }

    private float auto_PixelUnitToMillimeterX;

    @DOMNameAttribute(name = "pixelUnitToMillimeterX")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.PixelUnitToMillimeterX")
    public final float getPixelUnitToMillimeterX() {
        return auto_PixelUnitToMillimeterX;
    }

    @DOMNameAttribute(name = "pixelUnitToMillimeterX")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.PixelUnitToMillimeterX")
    private void setPixelUnitToMillimeterX(float value) {
        auto_PixelUnitToMillimeterX = value;
    }

    private float auto_PixelUnitToMillimeterY;

    @DOMNameAttribute(name = "pixelUnitToMillimeterY")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.PixelUnitToMillimeterY")
    public final float getPixelUnitToMillimeterY() {
        return auto_PixelUnitToMillimeterY;
    }

    @DOMNameAttribute(name = "pixelUnitToMillimeterY")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.PixelUnitToMillimeterY")
    private void setPixelUnitToMillimeterY(float value) {
        auto_PixelUnitToMillimeterY = value;
    }

    /**
     * rootSVGTransform reads its animated value to decide how the viewBox is fitted into the
     * viewport.
     */
    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.preserveAspectRatio")
    private final PreserveAspectRatioAttribute preserveAspectRatio;

    /**
     * Represents the final aspect ratio value for the current viewport of the given 'svg' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.PreserveAspectRatio")
    public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        // Casts the wrapper's value to SVGAnimatedPreserveAspectRatio; rootSVGTransform uses its
        // animVal when mapping the viewBox.
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.getValue();
    }

    /**
     * Built in the constructor from the owner document's context. pauseAnimations,
     * unpauseAnimations and setCurrentTime write this field directly, but animationsPaused and
     * getCurrentTime read through getSVGContext instead.
     */
    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.svgContext")
    private final ModeScore svgContext;

    /**
     * @return The SVGContext associated with the SVGElement.
     */
    @PropertyMarker
    @ApiType
    @ApiOverride
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.SVGContext")
    @Override
    public ModeScore getSVGContext() {
        // When a farthest viewport element exists, this element's own svgContext is bypassed and
        // that element's context is returned instead. Nested svg elements therefore report the
        // time and pause state of the outer context rather than their own field.
        SVGElement element = getFarthestViewportElement();
        // With no farthest viewport element, the element falls back to the context it built in its
        // constructor.
        return element == null ? svgContext : element.getSVGContext();
    }

    private float auto_ScreenPixelToMillimeterX;

    @DOMNameAttribute(name = "screenPixelToMillimeterX")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ScreenPixelToMillimeterX")
    public final float getScreenPixelToMillimeterX() {
        return auto_ScreenPixelToMillimeterX;
    }

    @DOMNameAttribute(name = "screenPixelToMillimeterX")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ScreenPixelToMillimeterX")
    private void setScreenPixelToMillimeterX(float value) {
        auto_ScreenPixelToMillimeterX = value;
    }

    private float auto_ScreenPixelToMillimeterY;

    @DOMNameAttribute(name = "screenPixelToMillimeterY")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ScreenPixelToMillimeterY")
    public final float getScreenPixelToMillimeterY() {
        return auto_ScreenPixelToMillimeterY;
    }

    @DOMNameAttribute(name = "screenPixelToMillimeterY")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ScreenPixelToMillimeterY")
    private void setScreenPixelToMillimeterY(float value) {
        auto_ScreenPixelToMillimeterY = value;
    }

    private boolean auto_UseCurrentView;

    @DOMNameAttribute(name = "useCurrentView")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.UseCurrentView")
    public final boolean getUseCurrentView() {
        return auto_UseCurrentView;
    }

    @DOMNameAttribute(name = "useCurrentView")
    @PropertyMarker
    @ApiType
    @DocReference(anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.UseCurrentView")
    private void setUseCurrentView(boolean value) {
        auto_UseCurrentView = value;
    }

    /**
     * Corresponds to the viewBox attribute on the given 'svg' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ViewBox")
    public final SVGAnimatedRect getViewBox() {
        // Casts the wrapper's value to SVGAnimatedRect. rootSVGTransform uses its animVal only
        // when the element actually carries a viewBox attribute.
        return (SVGAnimatedRect) viewBox.getValue();
    }

    /**
     * Bound to the "viewBox" attribute. Whether the viewBox mapping takes part in rootSVGTransform
     * depends on the attribute being present, not on this field.
     */
    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.viewBox")
    private final LinkedList2 viewBox;

    /**
     * Corresponds to the width attribute on the given 'svg' element.
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getValue();
    }

    /**
     * Like height, width defaults to "100%". The x and y wrappers are created without a default
     * text.
     */
    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.width")
    private final SVGLengthAttribute width;


    /**
     * Corresponds to the x attribute on the given 'svg' element.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getValue();
    }

    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.x")
    private final SVGLengthAttribute x;

    /**
     * Corresponds to the y attribute on the given 'svg' element.
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getValue();
    }

    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.y")
    private final SVGLengthAttribute y;

    /**
     * The zoomAndPan attribute is of type number on the given 'svg' element. It takes effect only when the referenced
     * resource is an SVGView, or an 'svg' element referenced by a fragment identifier as described in Linking into SVG
     * content. Otherwise, it is ignored. The parameter of type number must be set to either SVG_ZOOMANDPAN_DISABLE or
     * SVG_ZOOMANDPAN_MAGNIFY.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ZoomAndPan")
    public final int getZoomAndPan() {
        return (int) zoomAndPan.getValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, overloadKind = "origin", remarks = "", overloadParams = "", anchorOverloadIn = "",
            anchorOverload = "", anchor = "P:Aspose.Html.Dom.Svg.SVGSVGElement.ZoomAndPan")
    public final void setZoomAndPan(int value) {
        // Hands the int to the wrapper unchanged, and getZoomAndPan reads back through the same
        // ZoomAndPanAttribute. Any validation of the value is left to that class.
        zoomAndPan.setValue(value);
    }

    @Internal
    @Constant
    @DocReference(anchor = "F:Aspose.Html.Dom.Svg.SVGSVGElement.zoomAndPan")
    private final ZoomAndPanAttribute zoomAndPan;

    //region Constructors
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.#ctor(DOMName,Document)")
    public SVGSVGElement(DOMName name, Document doc) {
        // The superclass constructor must run first, so the wrappers created below receive an
        // element whose name and owner document are already set.
        super(name, doc);
        // The document's context is cast to BrowsingContext. A document whose context is of
        // another type fails here with a ClassCastException, before any wrapper exists.
        svgContext = new ModeScore((BrowsingContext) doc.getContext());
        zoomAndPan = new ZoomAndPanAttribute(this);
        // x and y get no default value text, unlike width and height below, which default to
        // "100%" so an svg without those attributes fills its container.
        x = new SVGLengthAttribute(this, "x", 1);
        y = new SVGLengthAttribute(this, "y", 1);
        width = new SVGLengthAttribute(this, "width", "100%", true, 1);
        height = new SVGLengthAttribute(this, "height", "100%", true, 1);
        // viewBox and preserveAspectRatio are set up here even though rootSVGTransform consults
        // them only when a viewBox attribute is present.
        viewBox = new LinkedList2(this, "viewBox");
        preserveAspectRatio = new PreserveAspectRatioAttribute(this);
        // Gives currentTranslate a zero offset, so the translate step in rootSVGTransform has no
        // effect until a caller moves the returned point.
        setCurrentTranslate(new SVGPoint(0, 0));

        // Sets the VIEWPORT_ELEMENT flag in this node's state, marking it as a
        // viewport-establishing element as soon as it is constructed.
        Node.NodeState.of(this).
                setFlag(Node.NodeFlag.VIEWPORT_ELEMENT, true);
    }
    //endregion

    //region Methods

    /**
     * This property is a legacy feature from SMIL and should not be used for any other purposes. The value of this
     * property indicates whether animations on in : the SVG document fragment are in a paused state.
     *
     * @returns true if the animations for this document fragment are in a paused state.
     */
    @DOMNameAttribute(name = "animationsPaused")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.AnimationsPaused", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.AnimationsPaused", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.AnimationsPaused()")
    public final boolean animationsPaused() {
        // Reads through getSVGContext, so a nested svg reports the pause state of the farthest
        // viewport element's context and not that of its own field.
        return getSVGContext().isAnimationsPaused();
    }

    /**
     * Not supported; always returns false.
     */
    @DOMNameAttribute(name = "checkEnclosure")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CheckEnclosure(SVGElement,SVGRect)")
    public final boolean checkEnclosure(SVGElement element, SVGRect rect) {
        return false;
    }

    @DOMNameAttribute(name = "checkIntersection")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CheckIntersection(SVGElement,SVGRect)")
    public final boolean checkIntersection(SVGElement element, SVGRect rect) {
        return false;
    }

    @Override
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", overloadParams = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateEvent(#1)", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateEvent", anchorOverload = "", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateEvent(string)")
    public final Event createEvent(String eventType) {
        // Delegates to the owner document, so an event created here is identical to one created by
        // the document itself.
        return getOwnerDocument().createEvent(eventType);
    }

    @DOMNameAttribute(name = "createSVGAngle")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGAngle", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGAngle", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGAngle()")
    public final SVGAngle createSVGAngle() {
        // Each new angle receives the owner document's context cast to BrowsingContext. The same
        // cast rule as in the constructor applies, and createSVGLength below does the same.
        return new SVGAngle((BrowsingContext) getOwnerDocument().getContext());
    }

    @DOMNameAttribute(name = "createSVGLength")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGLength", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGLength", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGLength()")
    public final SVGLength createSVGLength() {
        return new SVGLength((BrowsingContext) getOwnerDocument().getContext());
    }

    @DOMNameAttribute(name = "createSVGMatrix")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGMatrix", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGMatrix", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGMatrix()")
    public final SVGMatrix createSVGMatrix() {
        return new SVGMatrix();
    }

    @DOMNameAttribute(name = "createSVGNumber")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGNumber", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGNumber", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGNumber()")
    public final SVGNumber createSVGNumber() {
        return new SVGNumber();
    }

    @DOMNameAttribute(name = "createSVGPoint")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGPoint", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGPoint", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGPoint()")
    public final SVGPoint createSVGPoint() {
        return new SVGPoint();
    }

    @DOMNameAttribute(name = "createSVGRect")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGRect", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGRect", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGRect()")
    public final SVGRect createSVGRect() {
        return new SVGRect();
    }

    @DOMNameAttribute(name = "createSVGTransform")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransform", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransform", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransform()")
    public final SVGTransform createSVGTransform() {
        // Reuses createSVGTransformFromMatrix with a fresh matrix from createSVGMatrix, so both
        // factories build transforms in one way.
        return createSVGTransformFromMatrix(createSVGMatrix());
    }

    @DOMNameAttribute(name = "createSVGTransformFromMatrix")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", overloadParams = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransformFromMatrix(#1)", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransformFromMatrix", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransformFromMatrix(SVGMatrix)", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.CreateSVGTransformFromMatrix(SVGMatrix)")
    public final SVGTransform createSVGTransformFromMatrix(SVGMatrix matrix) {
        // The transform is tied to the SVGTransformService looked up from the owner document's
        // context.
        SVGTransform result = new SVGTransform(getOwnerDocument().getContext().getService(SVGTransformService.class));
        // Stores the result of deepClone rather than the argument object. A null matrix throws a
        // NullPointerException here.
        result.setMatrix((SVGMatrix) matrix.deepClone());
        return result;
    }

    /**
     * Not supported; does nothing.
     */
    @DOMNameAttribute(name = "deselectAll")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.DeselectAll()")
    public final void deselectAll() {
    }

    /**
     * Not supported; does nothing.
     */
    @DOMNameAttribute(name = "forceRedraw")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.ForceRedraw()")
    public final void forceRedraw() {
    }

    /**
     * @return The current time in seconds relative to the start time for the current SVG document fragment.
     */
    @DOMNameAttribute(name = "getCurrentTime")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetCurrentTime", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetCurrentTime", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetCurrentTime()")
    public final float getCurrentTime() {
        // Reads through getSVGContext. A nested svg therefore returns the outer context's time,
        // while setCurrentTime on that nested svg changes nothing.
        return getSVGContext().getCurrentTime();
    }

    /**
     * Searches this SVG document fragment (i.e., the search is restricted to a subset of the document tree) for an
     * Element whose id is given by elementId. Returns null if there is no such element.
     *
     * @param elementId the id of the element to find
     */
    @DOMNameAttribute(name = "getElementById")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", overloadParams = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetElementById(#1)", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetElementById", anchorOverload = "", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetElementById(string)")
    public final Element getElementById(String elementId) {
        // 1 shows element nodes only
        ITreeWalker rover = getOwnerDocument().createTreeWalker(this, 1L,
                new ElementIdFilter(elementId));
        // The walker is rooted at this element, shows element nodes only and is filtered by
        // ElementIdFilter. Following the DOM TreeWalker contract, its first nextNode() is the
        // first matching node after the root in document order, so the search covers only this
        // element's descendants.
        try {
            // Under the TreeWalker contract, nextNode() yields null when no node in the subtree
            // passes the filter, and that is where the documented null result comes from.
            return TypeCast.cast(rover.nextNode(), Element.class);
        } finally {
            // Disposing in the finally block releases the walker whether the lookup returns
            // normally or throws.
            if (rover != null) {
                rover.dispose();
            }
        }
    }

    @DOMNameAttribute(name = "getEnclosureList")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetEnclosureList(SVGRect,SVGElement)")
    public final NodeList getEnclosureList(SVGRect rect, SVGElement element) {
        return null;
    }


    @DOMNameAttribute(name = "getIntersectionList")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.GetIntersectionList(SVGRect,SVGElement)")
    public final NodeList getIntersectionList(SVGRect rect, SVGElement referenceElement) {
        return null;
    }

    /**
     * This property is a legacy feature from SMIL and should not be used for any other purposes. Pauses the
     * animations of this document fragment; has effect only on the outermost 'svg' element.
     */
    @DOMNameAttribute(name = "pauseAnimations")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.PauseAnimations", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.PauseAnimations", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.PauseAnimations()")
    public final void pauseAnimations() {
        // Only an element with no owner SVG element changes the pause flag. On a nested svg the
        // call has no effect, as its own comment states.
        SVGElement el = getOwnerSVGElement();
        // Writes the field directly rather than going through getSVGContext, so the change lands
        // in this element's own ModeScore.
        if (el == null)
            svgContext.setAnimationsPaused(true);
    }

    /**
     * Computes the transformation matrix of this 'svg' element from its transform list, current translate and
     * current scale and, if it has a 'viewBox' attribute, the mapping of the viewBox onto its viewport according to
     * 'preserveAspectRatio'.
     */
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.RootSVGTransform()")
    public final SVGMatrix rootSVGTransform() {
        // The conversion context is created for this element. The x, y, width and height lengths
        // in the viewBox branch are resolved against it rather than against some other element.
        LengthConverter service = getOwnerDocument().getContext().getService(LengthConverter.class);
        ConversionContext transformContext = service.createContext((Element) this);
        // Starts from the identity matrix (a=1, b=0, c=0, d=1, e=0, f=0), so an element with no
        // transforms, zero translate, scale 1 and no viewBox yields identity.
        SVGMatrix matrix = new SVGMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        // Multiplies the animated transform list in list order. For a list of translate(5,0) then
        // scale(2), the product is identity × T × S. The raw Iterable cast means an entry of
        // another type would fail with a ClassCastException during the loop.
        for (SVGTransform transform : (Iterable<SVGTransform>) (Iterable) getTransform().getAnimVal())
            matrix = matrix.multiply(transform.getMatrix());
        // Applies the current translate first and the current scale after, using the SVG DOM's
        // post-multiplying matrix methods. With no list entries, translate (10,20) and scale 2,
        // the point (1,1) maps to (12,22). Swapping the two calls would give (22,42) instead.
        matrix = matrix.translate(getCurrentTranslate().getX(), getCurrentTranslate().getY()).scale(getCurrentScale());
        // Tests that the attribute is present, not what it parses to. Without a viewBox attribute,
        // the viewport mapping is skipped even though the wrapper field exists.
        if (hasAttribute("viewBox")) {
            // Each animated length is converted through the LengthConverter together with its
            // attribute name. With width and height left at their "100%" defaults, the converter
            // resolves them within transformContext before they form the viewport.
            float x = (float) service.convert(getX().getAnimVal(), transformContext, "x").getValue();
            float y = (float) service.convert(getY().getAnimVal(), transformContext, "y").getValue();
            float w = (float) service.convert(getWidth().getAnimVal(), transformContext, "width").getValue();
            float h = (float) service.convert(getHeight().getAnimVal(), transformContext, "height").getValue();
            // The viewport rectangle is built from the converted x, y, width and height, in that
            // order of constructor arguments.
            SVGRect viewport = new SVGRect(x, y, w, h);
            // The viewBox-to-viewport transform from GeometryUtils is multiplied on last, after
            // the transform list, translate and scale. It therefore acts in the innermost
            // coordinate space and maps viewBox coordinates into the viewport before any outer
            // transform applies.
            matrix = matrix.multiply(GeometryUtils.svgViewportEquivalentTransform(getViewBox().getAnimVal(), viewport,
                    getPreserveAspectRatio().getAnimVal()));
        }
        // Returns a matrix obtained from the multiply, translate and scale calls. The pieces above
        // are combined in a fixed order, and that order must be kept if steps are added or moved.
        return matrix;
    }

    /**
     * Sets the current time in seconds relative to the start time for the current SVG document fragment; has effect
     * only on the outermost 'svg' element.
     *
     * @param seconds the time in seconds
     */
    @DOMNameAttribute(name = "setCurrentTime")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", overloadParams = "M:Aspose.Html.Dom.Svg.SVGSVGElement.SetCurrentTime(#1)", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.SetCurrentTime", anchorOverload = "", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.SetCurrentTime(float)")
    public final void setCurrentTime(float seconds) {
        // Like pauseAnimations, only an element with no owner SVG element stores the new time, and
        // it stores it in its own svgContext field.
        SVGElement el = getOwnerSVGElement();
        if (el == null)
            svgContext.setCurrentTime(seconds);
    }

    /**
     * Not supported; always returns 1.
     *
     * @param maxWaitMilliseconds ignored
     */
    @DOMNameAttribute(name = "suspendRedraw")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.SuspendRedraw(ulong)")
    public final long suspendRedraw(long maxWaitMilliseconds) {
        return 1;
    }

    /**
     * This property is a legacy feature from SMIL and should not be used for any other purposes. Unpauses the
     * animations of this document fragment; has effect only on the outermost 'svg' element.
     */
    @DOMNameAttribute(name = "unpauseAnimations")
    @Api
    @Exported
    @DocReference(inherited = true, overloadKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", overloadParams = "", anchorOverloadIn = "M:Aspose.Html.Dom.Svg.SVGSVGElement.UnpauseAnimations", anchorOverload = "M:Aspose.Html.Dom.Svg.SVGSVGElement.UnpauseAnimations", anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.UnpauseAnimations()")
    public final void unpauseAnimations() {
        // Mirrors pauseAnimations and clears the pause flag only on an element with no owner SVG
        // element. A nested svg leaves the state untouched.
        SVGElement el = getOwnerSVGElement();
        if (el == null)
            svgContext.setAnimationsPaused(false);
    }

    /**
     * Not supported; does nothing.
     *
     * @param suspendHandleId ignored
     */
    @DOMNameAttribute(name = "unsuspendRedraw")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.UnsuspendRedraw(ulong)")
    public final void unsuspendRedraw(long suspendHandleId) {
    }

    /**
     * Not supported; does nothing.
     */
    @DOMNameAttribute(name = "unsuspendRedrawAll")
    @ApiType
    @DocReference(anchor = "M:Aspose.Html.Dom.Svg.SVGSVGElement.UnsuspendRedrawAll()")
    public final void unsuspendRedrawAll() {
    }
    //endregion
}
