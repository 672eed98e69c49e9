/*
 * Exposes an svg element to the scripting DOM. Its animated geometry (x, y, width, height,
 * viewBox, preserveAspectRatio) is held in attribute objects built in the constructor, and each
 * getter casts that object's current value. View and timing state is kept in plain fields and an
 * SVGContext. Nesting is decided by getOwnerSVGElement(): the scale, pause and time setters act
 * only when it returns null. Time and pause reads go through getSVGContext(), which defers to the
 * farthest viewport element's context when there is one. Factory methods build fresh value
 * objects, and getElementById walks this element's subtree with an id filter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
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
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.IdFilter;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.LengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.PreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.animatedattributes.RectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgenums.ZoomAndPan;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;

/**
 * Represents the SVGSVGElement interface.
 */
@DOMObjectAttribute
@DOMNameAttribute(name = "SVGSVGElement")
public class SVGSVGElement extends SVGGraphicsElement
        implements IDocumentEvent, ISVGFitToViewBox, ISVGZoomAndPan {
    /**
     * Each element builds its own context in the constructor. The pause and time setters write
     * this field directly, while readers use getSVGContext(), which returns this field only when
     * getFarthestViewportElement() gives null.
     */
    private final SVGContext svgContext;
    /**
     * Backs getZoomAndPan and setZoomAndPan; the getter casts its value to Integer, so it must
     * hold a boxed int.
     */
    private final ZoomAndPan zoomAndPan;
    /**
     * Like the other attribute fields, this is final and set once in the constructor. Its getter
     * casts getValue() to SVGAnimatedLength, so any other value type would throw
     * ClassCastException.
     */
    private final LengthAttribute x;

    /**
     * Gets The x attribute of the SVG element.
     */
    @DOMNameAttribute(name = "x")
    public SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getValue();
    }

    private final LengthAttribute y;

    /**
     * Gets The y attribute of the SVG element.
     */
    @DOMNameAttribute(name = "y")
    public SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getValue();
    }

    private final LengthAttribute width;

    /**
     * Gets The width attribute of the SVG element.
     */
    @DOMNameAttribute(name = "width")
    public SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getValue();
    }

    private final LengthAttribute height;

    /**
     * Gets The height attribute of the SVG element.
     */
    @DOMNameAttribute(name = "height")
    public SVGAnimatedLength getHeight() {
        return (SVGAnimatedLength) height.getValue();
    }

    /**
     * Starts as false; the matching setter is private, so callers outside this class can only read
     * it.
     */
    private boolean auto_UseCurrentView;

    @DOMNameAttribute(name = "useCurrentView")
    public boolean getUseCurrentView() {
        return auto_UseCurrentView;
    }

    @DOMNameAttribute(name = "useCurrentView")
    private void setUseCurrentView(boolean value) {
        auto_UseCurrentView = value;
    }

    /**
     * Starts at 1.0, the same value nested elements always report.
     */
    private float currentScale = 1.0F;

    /**
     * Gets the current scale on outermost svg elements; nested svg elements always report 1.
     */
    @DOMNameAttribute(name = "currentScale")
    public float getCurrentScale() {
        // A non-null owner means this svg sits inside another one, so the stored field is ignored:
        // setting 2.0 on a nested element and reading it back still gives 1.0.
        if (getOwnerSVGElement() != null) {
            return 1.0F;
        }

        return currentScale;
    }

    @DOMNameAttribute(name = "currentScale")
    public void setCurrentScale(float value) {
        // Writes from nested elements are dropped silently instead of raising an error.
        if (getOwnerSVGElement() != null) {
            return;
        }

        currentScale = value;
    }

    /**
     * Set to the point (0, 0) in the constructor, so the getter does not return null after
     * construction; the setter is private.
     */
    private SVGPoint auto_CurrentTranslate;

    @DOMNameAttribute(name = "currentTranslate")
    public SVGPoint getCurrentTranslate() {
        return auto_CurrentTranslate;
    }

    @DOMNameAttribute(name = "currentTranslate")
    private void setCurrentTranslate(SVGPoint value) {
        auto_CurrentTranslate = value;
    }

    /**
     * These four conversion factors start at 0 and have only private setters.
     */
    private float auto_PixelUnitToMillimeterX;

    @DOMNameAttribute(name = "pixelUnitToMillimeterX")
    public float getPixelUnitToMillimeterX() {
        return auto_PixelUnitToMillimeterX;
    }

    @DOMNameAttribute(name = "pixelUnitToMillimeterX")
    private void setPixelUnitToMillimeterX(float value) {
        auto_PixelUnitToMillimeterX = value;
    }

    private float auto_PixelUnitToMillimeterY;

    @DOMNameAttribute(name = "pixelUnitToMillimeterY")
    public float getPixelUnitToMillimeterY() {
        return auto_PixelUnitToMillimeterY;
    }

    @DOMNameAttribute(name = "pixelUnitToMillimeterY")
    private void setPixelUnitToMillimeterY(float value) {
        auto_PixelUnitToMillimeterY = value;
    }

    private float auto_ScreenPixelToMillimeterX;

    @DOMNameAttribute(name = "screenPixelToMillimeterX")
    public float getScreenPixelToMillimeterX() {
        return auto_ScreenPixelToMillimeterX;
    }

    @DOMNameAttribute(name = "screenPixelToMillimeterX")
    private void setScreenPixelToMillimeterX(float value) {
        auto_ScreenPixelToMillimeterX = value;
    }

    private float auto_ScreenPixelToMillimeterY;

    @DOMNameAttribute(name = "screenPixelToMillimeterY")
    public float getScreenPixelToMillimeterY() {
        return auto_ScreenPixelToMillimeterY;
    }

    @DOMNameAttribute(name = "screenPixelToMillimeterY")
    private void setScreenPixelToMillimeterY(float value) {
        auto_ScreenPixelToMillimeterY = value;
    }

    /**
     * The constructor passes no default string here, while width and height get "100%".
     */
    private final RectAttribute viewBox;

    /**
     * Gets an animated viewBox.
     */
    @Override
    public SVGAnimatedRect getViewBox() {
        return (SVGAnimatedRect) viewBox.getValue();
    }

    private final PreserveAspectRatioAttribute preserveAspectRatio;

    /**
     * Gets an animated preserveAspectRatio.
     */
    @Override
    public SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.getValue();
    }

    /**
     * Gets the SVG context of the farthest viewport element, or this element's own context when there is none.
     */
    @Override
    public SVGContext getSVGContext() {
        // Sharing the farthest viewport element's context means a nested element reads the time
        // and pause state set on that element, not the state in its own svgContext field.
        SVGElement viewport = getFarthestViewportElement();
        return viewport == null ? svgContext : viewport.getSVGContext();
    }

    @DOMNameAttribute(name = "suspendRedraw")
    public long suspendRedraw(long maxWaitMilliseconds) {
        return 1L;
    }

    @DOMNameAttribute(name = "unsuspendRedraw")
    public void unsuspendRedraw(long suspendHandleId) {
    }

    @DOMNameAttribute(name = "unsuspendRedrawAll")
    public void unsuspendRedrawAll() {
    }

    @DOMNameAttribute(name = "forceRedraw")
    public void forceRedraw() {
    }

    @DOMNameAttribute(name = "pauseAnimations")
    public void pauseAnimations() {
        // Only an element with no owner svg writes its own context, so pausing must be done on the
        // outermost element; on nested elements the call does nothing.
        if (getOwnerSVGElement() != null) {
            return;
        }

        svgContext.setAnimationsPaused(true);
    }

    @DOMNameAttribute(name = "unpauseAnimations")
    public void unpauseAnimations() {
        if (getOwnerSVGElement() != null) {
            return;
        }

        svgContext.setAnimationsPaused(false);
    }

    @DOMNameAttribute(name = "animationsPaused")
    public boolean animationsPaused() {
        // Reads through getSVGContext() rather than the field, so a nested element reports the
        // state of its farthest viewport element's context.
        return getSVGContext().isAnimationsPaused();
    }

    @DOMNameAttribute(name = "getCurrentTime")
    public float getCurrentTime() {
        return getSVGContext().getCurrentTime();
    }

    @DOMNameAttribute(name = "setCurrentTime")
    public void setCurrentTime(float value) {
        // As with pausing, time can only be moved on an element without an owner svg; calls on
        // nested elements are ignored.
        if (getOwnerSVGElement() != null) {
            return;
        }

        svgContext.setCurrentTime(value);
    }

    @DOMNameAttribute(name = "getIntersectionList")
    public NodeList getIntersectionList(SVGRect rect, SVGElement referenceElement) {
        return null;
    }

    @DOMNameAttribute(name = "getEnclosureList")
    public NodeList getEnclosureList(SVGRect rect, SVGElement referenceElement) {
        return null;
    }

    @DOMNameAttribute(name = "checkIntersection")
    public boolean checkIntersection(SVGElement element, SVGRect rect) {
        return false;
    }

    @DOMNameAttribute(name = "checkEnclosure")
    public boolean checkEnclosure(SVGElement element, SVGRect rect) {
        return false;
    }

    @DOMNameAttribute(name = "deselectAll")
    public void deselectAll() {
    }

    @DOMNameAttribute(name = "createSVGNumber")
    public SVGNumber createSVGNumber() {
        return new SVGNumber();
    }

    @DOMNameAttribute(name = "createSVGLength")
    public SVGLength createSVGLength() {
        // Lengths and angles take the document's browsing context, which the other factories here
        // do not use; getOwnerDocument() must be non-null.
        return new SVGLength(getOwnerDocument().getBrowsingContext());
    }

    @DOMNameAttribute(name = "createSVGAngle")
    public SVGAngle createSVGAngle() {
        return new SVGAngle(getOwnerDocument().getBrowsingContext());
    }

    @DOMNameAttribute(name = "createSVGPoint")
    public SVGPoint createSVGPoint() {
        return new SVGPoint();
    }

    @DOMNameAttribute(name = "createSVGMatrix")
    public SVGMatrix createSVGMatrix() {
        return new SVGMatrix();
    }

    @DOMNameAttribute(name = "createSVGRect")
    public SVGRect createSVGRect() {
        return new SVGRect();
    }

    @DOMNameAttribute(name = "createSVGTransform")
    public SVGTransform createSVGTransform() {
        // The fresh matrix is cloned by the next method, so the temporary matrix is not shared
        // with the returned transform.
        return createSVGTransformFromMatrix(createSVGMatrix());
    }

    @DOMNameAttribute(name = "createSVGTransformFromMatrix")
    public SVGTransform createSVGTransformFromMatrix(SVGMatrix matrix) {
        SVGTransform transform = new SVGTransform();
        // Storing a deep clone means later changes to the caller's matrix do not reach the
        // transform, and changes to the transform do not reach it either.
        transform.setMatrix((SVGMatrix) matrix.deepClone());
        return transform;
    }

    /**
     * Finds the first descendant element with the given id.
     */
    @DOMNameAttribute(name = "getElementById")
    public Element getElementById(String elementId) {
        // The walker starts at this element and uses IdFilter to choose nodes; the first node
        // nextNode() accepts in walk order is cast to Element and returned.
        ITreeWalker walker = getOwnerDocument().createTreeWalker(
                this,
                1L,
                new IdFilter(elementId));
        try {
            return TypeConverter.cast(walker.nextNode(), Element.class);
        } finally {
            // The finally block disposes the walker whether the cast succeeds or throws.
            if (walker != null) {
                walker.dispose();
            }
        }
    }

    public SVGSVGElement(ElementInfo elementInfo, DocumentNode ownerDocument) {
        super(elementInfo, ownerDocument);

        // Every svg element gets its own context, even a nested one; getSVGContext() decides later
        // which context is actually read.
        this.svgContext = new SVGContext(ownerDocument.getBrowsingContext());
        this.zoomAndPan = new ZoomAndPan(this);

        // Every length attribute gets the trailing 1; only width and height also get a "100%"
        // default and a true flag.
        this.x = new LengthAttribute(this, "x", 1);
        this.y = new LengthAttribute(this, "y", 1);
        this.width = new LengthAttribute(this, "width", "100%", true, 1);
        this.height = new LengthAttribute(this, "height", "100%", true, 1);
        this.viewBox = new RectAttribute(this, "viewBox");
        this.preserveAspectRatio = new PreserveAspectRatioAttribute(this);
        // Goes through the private setter so currentTranslate starts at the origin.
        this.setCurrentTranslate(new SVGPoint(0.0F, 0.0F));
        // flags comes from the superclass constructor and must already exist here; the svg element
        // sets only this flag, while symbol also sets NON_RENDERED.
        flags.setFlag(Node.Flag.ESTABLISHES_VIEWPORT, true);
    }

    @Override
    public int getZoomAndPan() {
        // Unboxes the attribute value, so a null value would throw NullPointerException here.
        return (Integer) zoomAndPan.getValue();
    }

    @Override
    public void setZoomAndPan(int value) {
        zoomAndPan.setValue(value);
    }

    @Override
    public Event createEvent(String eventType) {
        // Delegates to the owner document, so events are created exactly as the document itself
        // creates them.
        return getOwnerDocument().createEvent(eventType);
    }
}
