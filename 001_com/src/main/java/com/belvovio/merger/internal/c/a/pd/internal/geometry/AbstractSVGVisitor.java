package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateMotionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimateTransformElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGAnimationElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCircleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGClipPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGComponentTransferFunctionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCursorElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDefsElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDescElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGEllipseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGFilterElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGForeignObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGeometryElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGGraphicsElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLinearGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMaskElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMetadataElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPatternElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolygonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolylineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRadialGradientElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStopElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSwitchElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSymbolElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTSpanElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextContentElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPositioningElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTitleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGUseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGViewElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEBlendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEColorMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEComponentTransferElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFECompositeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEConvolveMatrixElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDiffuseLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDisplacementMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDistantLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEDropShadowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFloodElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncAElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncBElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEFuncRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEGaussianBlurElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMergeNodeElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEMorphologyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEOffsetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFEPointLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpecularLightingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFESpotLightElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETileElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters.SVGFETurbulenceElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.SvgTagNames;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

/**
 * This class visits svg element and descendants.
 */
@AbstractMarker
@Exported
@DocReference(value = "T:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor")
public abstract class AbstractSVGVisitor extends AbstractPathSegmentVisitor {
    /**
     * Called when processing start visit of the svg:a element.
     *
     * @param element The svg:a element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGAElement(SVGAElement)")
    protected boolean beginVisitSVGAElement(SVGAElement element) {
        // The default is true, so the walk goes into the link's content. A subclass that overrides
        // nothing still reaches every nested shape and the text under it.
        return true;
    }

    /**
     * Called when processing start visit of the svg:animate element.
     *
     * @param element The svg:animate element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGAnimateElement(SVGAnimateElement)")
    protected boolean beginVisitSVGAnimateElement(SVGAnimateElement element) {
        // Returning true lets the walk reach any element or text children of the animate element.
        // Returning false skips them, but the matching end hook still runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:animateMotion element.
     *
     * @param element The svg:animateMotion element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGAnimateMotionElement(SVGAnimateMotionElement)")
    protected boolean beginVisitSVGAnimateMotionElement(SVGAnimateMotionElement element) {
        // The default of true walks into the animateMotion children, so a nested mpath is visited
        // through its own hook. Returning false here hides that mpath from the visitor.
        return true;
    }

    /**
     * Called when processing start visit of the svg:animateTransform element.
     *
     * @param element The svg:animateTransform element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGAnimateTransformElement(SVGAnimateTransformElement)")
    protected boolean beginVisitSVGAnimateTransformElement(SVGAnimateTransformElement element) {
        // Returning true keeps the walk going into any children. The end hook for animateTransform
        // runs whether this returns true or false.
        return true;
    }

    /**
     * Called when processing start visit of an animation element.
     *
     * @param element The animation element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGAnimationElement(SVGAnimationElement)")
    protected boolean beginVisitSVGAnimationElement(SVGAnimationElement element) {
        // The default of true means descend. This body does not forward to any other hook, so an
        // override decides the result alone.
        return true;
    }

    /**
     * Called when processing start visit of the svg:circle element.
     *
     * @param element The svg:circle element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGCircleElement(SVGCircleElement)")
    protected boolean beginVisitSVGCircleElement(SVGCircleElement element) {
        // The default keeps walking into the circle's children. This body does not call the
        // geometry or graphics hooks, so an override that needs their work must call them itself.
        return true;
    }

    /**
     * Called when processing start visit of the svg:clipPath element.
     *
     * @param element The svg:clipPath element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGClipPathElement(SVGClipPathElement)")
    protected boolean beginVisitSVGClipPathElement(SVGClipPathElement element) {
        // Returning true visits the shapes inside the clip path where they sit in the tree.
        // Returning false skips them, and the clip path's end hook still runs.
        return true;
    }

    /**
     * Fired when processing start visit of the feFuncR, feFuncG, feFuncB or feFuncA elements.
     *
     * @param element The Svg Filter Primitive Attributes element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGComponentTransferFunctionElement(SVGComponentTransferFunctionElement)")
    protected boolean beginVisitSVGComponentTransferFunctionElement(SVGComponentTransferFunctionElement element) {
        // The default of true means descend. Overriding this alone does not change what happens
        // for feFuncR, feFuncG, feFuncB or feFuncA, which visit routes to their own hooks.
        return true;
    }

    /**
     * Called when processing start visit of the svg:cursor element.
     *
     * @param element The svg:cursor element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGCursorElement(SVGCursorElement)")
    protected boolean beginVisitSVGCursorElement(SVGCursorElement element) {
        // Returning true walks into any children of the cursor element. Returning false skips its
        // descendants and text, but the end hook is still called.
        return true;
    }

    /**
     * Called when processing start visit of the svg:defs element.
     *
     * @param element The svg:defs element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGDefsElement(SVGDefsElement)")
    protected boolean beginVisitSVGDefsElement(SVGDefsElement element) {
        // The default of true walks every definition inside defs in document order. Returning
        // false skips all of them, while the defs end hook still runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:desc element.
     *
     * @param element The svg:desc element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGDescElement(SVGDescElement)")
    protected boolean beginVisitSVGDescElement(SVGDescElement element) {
        // Returning true is what lets visitText receive the desc element's direct text children.
        // Returning false stops them from being reported.
        return true;
    }

    /**
     * Called when processing start visit of the svg:ellipse element.
     *
     * @param element The svg:ellipse element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGEllipseElement(SVGEllipseElement)")
    protected boolean beginVisitSVGEllipseElement(SVGEllipseElement element) {
        // The default keeps walking into the ellipse's children. Like the other shape hooks, this
        // body does not call the geometry or graphics hooks for it.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feBlend element.
     *
     * @param element The svg:feBlend element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEBlendElement(SVGFEBlendElement)")
    protected boolean beginVisitSVGFEBlendElement(SVGFEBlendElement element) {
        // Returning true walks into the feBlend children. The end hook for feBlend runs after
        // them, or straight away if this returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feColorMatrix element.
     *
     * @param element The svg:feColorMatrix element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEColorMatrixElement(SVGFEColorMatrixElement)")
    protected boolean beginVisitSVGFEColorMatrixElement(SVGFEColorMatrixElement element) {
        // The default of true descends into feColorMatrix. Returning false skips its children
        // only, and the end hook still fires.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feComponentTransfer element.
     *
     * @param element The svg:feComponentTransfer element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEComponentTransferElement(SVGFEComponentTransferElement)")
    protected boolean beginVisitSVGFEComponentTransferElement(SVGFEComponentTransferElement element) {
        // Returning true is what makes visit reach the nested feFuncR, feFuncG, feFuncB and
        // feFuncA children. Returning false hides all four from the visitor.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feComposite element.
     *
     * @param element The svg:feComposite element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFECompositeElement(SVGFECompositeElement)")
    protected boolean beginVisitSVGFECompositeElement(SVGFECompositeElement element) {
        // The default of true walks any children of feComposite. Returning false skips them, but
        // the paired end hook is still called.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feConvolveMatrix element.
     *
     * @param element The svg:feConvolveMatrix element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEConvolveMatrixElement(SVGFEConvolveMatrixElement)")
    protected boolean beginVisitSVGFEConvolveMatrixElement(SVGFEConvolveMatrixElement element) {
        // Returning true descends into feConvolveMatrix. The end hook runs whichever value is
        // returned.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feDiffuseLighting element.
     *
     * @param element The svg:feDiffuseLighting element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEDiffuseLightingElement(SVGFEDiffuseLightingElement)")
    protected boolean beginVisitSVGFEDiffuseLightingElement(SVGFEDiffuseLightingElement element) {
        // Returning true is what lets visit reach a light source nested in feDiffuseLighting. That
        // means feDistantLight, fePointLight or feSpotLight. Returning false hides it.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feDisplacementMap element.
     *
     * @param element The svg:feDisplacementMap element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEDisplacementMapElement(SVGFEDisplacementMapElement)")
    protected boolean beginVisitSVGFEDisplacementMapElement(SVGFEDisplacementMapElement element) {
        // The default of true descends into feDisplacementMap. The paired end hook runs either
        // way.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feDistantLight element.
     *
     * @param element The svg:feDistantLight element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEDistantLightElement(SVGFEDistantLightElement)")
    protected boolean beginVisitSVGFEDistantLightElement(SVGFEDistantLightElement element) {
        // Returning true walks any children of feDistantLight. The light's own end hook follows
        // them.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feDropShadow element.
     *
     * @param element The svg:feDropShadow element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEDropShadowElement(SVGFEDropShadowElement)")
    protected boolean beginVisitSVGFEDropShadowElement(SVGFEDropShadowElement element) {
        // The default of true descends into feDropShadow. Returning false skips only its children
        // and keeps the end hook call.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feFlood element.
     *
     * @param element The svg:feFlood element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEFloodElement(SVGFEFloodElement)")
    protected boolean beginVisitSVGFEFloodElement(SVGFEFloodElement element) {
        // Returning true walks any children of feFlood. The end hook for feFlood is called
        // whichever way this goes.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feFuncA element.
     *
     * @param element The svg:feFuncA element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEFuncAElement(SVGFEFuncAElement)")
    protected boolean beginVisitSVGFEFuncAElement(SVGFEFuncAElement element) {
        // visit calls this hook for feFuncA directly. Returning true walks its children, and the
        // end hook still runs if it returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feFuncB element.
     *
     * @param element The svg:feFuncB element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEFuncBElement(SVGFEFuncBElement)")
    protected boolean beginVisitSVGFEFuncBElement(SVGFEFuncBElement element) {
        // visit routes feFuncB here, not to the shared transfer-function hook. The default of true
        // descends into any children.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feFuncG element.
     *
     * @param element The svg:feFuncG element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEFuncGElement(SVGFEFuncGElement)")
    protected boolean beginVisitSVGFEFuncGElement(SVGFEFuncGElement element) {
        // This is the hook visit picks for feFuncG. Returning true walks its children before
        // endVisitSVGFEFuncGElement runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feFuncR element.
     *
     * @param element The svg:feFuncR element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEFuncRElement(SVGFEFuncRElement)")
    protected boolean beginVisitSVGFEFuncRElement(SVGFEFuncRElement element) {
        // visit sends feFuncR here. Returning false skips its descendants, but the paired end hook
        // is still called.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feGaussianBlur element.
     *
     * @param element The svg:feGaussianBlur element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEGaussianBlurElement(SVGFEGaussianBlurElement)")
    protected boolean beginVisitSVGFEGaussianBlurElement(SVGFEGaussianBlurElement element) {
        // The default of true descends into feGaussianBlur. The end hook runs after the children,
        // or straight away when this returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feImage element.
     *
     * @param element The svg:feImage element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEImageElement(SVGFEImageElement)")
    protected boolean beginVisitSVGFEImageElement(SVGFEImageElement element) {
        // Returning true walks the feImage children. Only children that are SVG elements or text
        // are reported.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feMerge element.
     *
     * @param element The svg:feMerge element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEMergeElement(SVGFEMergeElement)")
    protected boolean beginVisitSVGFEMergeElement(SVGFEMergeElement element) {
        // Returning true is what lets visit reach each feMergeNode inside this feMerge. Returning
        // false hides every merge node from the visitor.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feMergeNode element.
     *
     * @param element The svg:feMergeNode element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEMergeNodeElement(SVGFEMergeNodeElement)")
    protected boolean beginVisitSVGFEMergeNodeElement(SVGFEMergeNodeElement element) {
        // The default of true descends into feMergeNode. The end hook for the node runs either
        // way.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feMorphology element.
     *
     * @param element The svg:feMorphology element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEMorphologyElement(SVGFEMorphologyElement)")
    protected boolean beginVisitSVGFEMorphologyElement(SVGFEMorphologyElement element) {
        // Returning true walks any children of feMorphology. Returning false skips them and keeps
        // the end hook call.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feOffset element.
     *
     * @param element The svg:feOffset element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEOffsetElement(SVGFEOffsetElement)")
    protected boolean beginVisitSVGFEOffsetElement(SVGFEOffsetElement element) {
        // The default of true descends into feOffset. The paired end hook runs whatever this
        // returns.
        return true;
    }

    /**
     * Called when processing start visit of the svg:fePointLight element.
     *
     * @param element The svg:fePointLight element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFEPointLightElement(SVGFEPointLightElement)")
    protected boolean beginVisitSVGFEPointLightElement(SVGFEPointLightElement element) {
        // Returning true walks any children of fePointLight. Its end hook follows, or runs at once
        // if this returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feSpecularLighting element.
     *
     * @param element The svg:feSpecularLighting element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFESpecularLightingElement(SVGFESpecularLightingElement)")
    protected boolean beginVisitSVGFESpecularLightingElement(SVGFESpecularLightingElement element) {
        // Returning true is what lets visit reach the light source nested in feSpecularLighting.
        // Returning false hides that light from the visitor.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feSpotLight element.
     *
     * @param element The svg:feSpotLight element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFESpotLightElement(SVGFESpotLightElement)")
    protected boolean beginVisitSVGFESpotLightElement(SVGFESpotLightElement element) {
        // The default of true descends into feSpotLight. The light's end hook is still called when
        // this returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feTile element.
     *
     * @param element The svg:feTile element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFETileElement(SVGFETileElement)")
    protected boolean beginVisitSVGFETileElement(SVGFETileElement element) {
        // Returning true walks any children of feTile. The paired end hook runs either way.
        return true;
    }

    /**
     * Called when processing start visit of the svg:feTurbulence element.
     *
     * @param element The svg:feTurbulence element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFETurbulenceElement(SVGFETurbulenceElement)")
    protected boolean beginVisitSVGFETurbulenceElement(SVGFETurbulenceElement element) {
        // The default of true descends into feTurbulence. Returning false skips only its children.
        return true;
    }

    /**
     * Called when processing start visit of the svg:filter element.
     *
     * @param element The svg:filter element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGFilterElement(SVGFilterElement)")
    protected boolean beginVisitSVGFilterElement(SVGFilterElement element) {
        // Returning true is what makes visit reach every filter primitive inside this filter.
        // Returning false skips the whole primitive chain, but endVisitSVGFilterElement still
        // runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:foreignObject element.
     *
     * @param element The svg:foreignObject element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGForeignObjectElement(SVGForeignObjectElement)")
    protected boolean beginVisitSVGForeignObjectElement(SVGForeignObjectElement element) {
        // Returning true walks the foreignObject children. Children that are not SVG elements, and
        // their subtrees, are dropped by the child loop in visit, so they never reach a hook.
        return true;
    }

    /**
     * Called when processing start visit of the svg:g element.
     *
     * @param element The svg:g element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGGElement(SVGGElement)")
    protected boolean beginVisitSVGGElement(SVGGElement element) {
        // The default of true walks the whole group in document order. Returning false prunes the
        // group's subtree, and endVisitSVGGElement still runs.
        return true;
    }

    /**
     * Called when processing start visit of the Geometry Element.
     *
     * @param element The Geometry Element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGGeometryElement(SVGGeometryElement)")
    protected boolean beginVisitSVGGeometryElement(SVGGeometryElement element) {
        // The default of true means descend. No shape hook in this class forwards to this one, so
        // an override here only affects callers that invoke it themselves.
        return true;
    }

    /**
     * Called when processing start visit of the Gradient Element.
     *
     * @param element The Gradient Element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGGradientElement(SVGGradientElement)")
    protected boolean beginVisitSVGGradientElement(SVGGradientElement element) {
        // The default of true means descend. The linear and radial gradient hooks do not forward
        // here on their own.
        return true;
    }

    /**
     * Called when processing start visit of the svg:Graphics Element.
     *
     * @param element The svg:Graphics Element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGGraphicsElement(SVGGraphicsElement)")
    protected boolean beginVisitSVGGraphicsElement(SVGGraphicsElement element) {
        // The default of true means descend. This body does nothing else, so overriding it adds no
        // work to other hooks unless they call it.
        return true;
    }

    /**
     * Called when processing start visit of the svg:image element.
     *
     * @param element The svg:image element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGImageElement(SVGImageElement)")
    protected boolean beginVisitSVGImageElement(SVGImageElement element) {
        // Returning true walks any children of the image element. The image's end hook runs either
        // way.
        return true;
    }

    /**
     * Called when processing start visit of the svg:line element.
     *
     * @param element The svg:line element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGLineElement(SVGLineElement)")
    protected boolean beginVisitSVGLineElement(SVGLineElement element) {
        // The default keeps walking into the line's children. This hook does not call the geometry
        // hook for the line.
        return true;
    }

    /**
     * Called when processing start visit of the svg:linearGradient element.
     *
     * @param element The svg:linearGradient element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGLinearGradientElement(SVGLinearGradientElement)")
    protected boolean beginVisitSVGLinearGradientElement(SVGLinearGradientElement element) {
        // Returning true is what lets visit reach each stop in the linear gradient. Returning
        // false hides the stops, and the gradient's end hook is still called.
        return true;
    }

    /**
     * Called when processing start visit of the svg:mPath element.
     *
     * @param element The svg:mPath element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGMPathElement(SVGMPathElement)")
    protected boolean beginVisitSVGMPathElement(SVGMPathElement element) {
        // Returning true walks any children of mpath. The walk follows only the mpath's own
        // children, not the path it points at.
        return true;
    }

    /**
     * Called when processing start visit of the svg:marker element.
     *
     * @param element The svg:marker element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGMarkerElement(SVGMarkerElement)")
    protected boolean beginVisitSVGMarkerElement(SVGMarkerElement element) {
        // The default of true visits the marker's content where the marker sits in the tree.
        // Returning false skips that content.
        return true;
    }

    /**
     * Called when processing start visit of the svg:mask element.
     *
     * @param element The svg:mask element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGMaskElement(SVGMaskElement)")
    protected boolean beginVisitSVGMaskElement(SVGMaskElement element) {
        // Returning true walks the mask's content in document order. The mask's end hook runs
        // whichever value is returned.
        return true;
    }

    /**
     * Called when processing start visit of the svg:metadata element.
     *
     * @param element The svg:metadata element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGMetadataElement(SVGMetadataElement)")
    protected boolean beginVisitSVGMetadataElement(SVGMetadataElement element) {
        // Returning true lets visitText receive the metadata element's direct text children.
        // Returning false suppresses them along with any child elements.
        return true;
    }

    /**
     * Called when processing start visit of the svg:path element.
     *
     * @param element The svg:path element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGPathElement(SVGPathElement)")
    protected boolean beginVisitSVGPathElement(SVGPathElement element) {
        // The default keeps walking into the path's children. The path data itself is not walked
        // by visit, only child nodes.
        return true;
    }

    /**
     * Called when processing start visit of the svg:pattern element.
     *
     * @param element The svg:pattern element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGPatternElement(SVGPatternElement)")
    protected boolean beginVisitSVGPatternElement(SVGPatternElement element) {
        // Returning true visits the pattern's content where it sits in the tree. Returning false
        // skips it, but the end hook still runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:polygon element.
     *
     * @param element The svg:polygon element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGPolygonElement(SVGPolygonElement)")
    protected boolean beginVisitSVGPolygonElement(SVGPolygonElement element) {
        // The default keeps walking into the polygon's children. Like the other shape hooks, this
        // body does not call the geometry hook.
        return true;
    }

    /**
     * Called when processing start visit of the svg:polyline element.
     *
     * @param element The svg:polyline element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGPolylineElement(SVGPolylineElement)")
    protected boolean beginVisitSVGPolylineElement(SVGPolylineElement element) {
        // Returning true walks any children of the polyline. The paired end hook follows them.
        return true;
    }

    /**
     * Called when processing start visit of the svg:radialGradient element.
     *
     * @param element The svg:radialGradient element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGRadialGradientElement(SVGRadialGradientElement)")
    protected boolean beginVisitSVGRadialGradientElement(SVGRadialGradientElement element) {
        // Returning true is what lets visit reach each stop in the radial gradient. Returning
        // false hides the stops and keeps the end hook call.
        return true;
    }

    /**
     * Called when processing start visit of the Rectangle Element.
     *
     * @param element The Rectangle Element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGRectElement(SVGRectElement)")
    protected boolean beginVisitSVGRectElement(SVGRectElement element) {
        // The default keeps walking into the rect's children. Returning false skips them, and
        // endVisitSVGRectElement still runs.
        return true;
    }

    /**
     * Called when processing start visit of the svg:svg element.
     *
     * @param element The svg:svg element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGSVGElement(SVGSVGElement)")
    protected boolean beginVisitSVGSVGElement(SVGSVGElement element) {
        // When visit starts at an svg root, returning false here skips the entire content. Only
        // endVisitSVGSVGElement runs after it. Nested svg elements reach this hook as well.
        return true;
    }

    /**
     * Called when processing start visit of the svg:script element.
     *
     * @param element The svg:script element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGScriptElement(SVGScriptElement)")
    protected boolean beginVisitSVGScriptElement(SVGScriptElement element) {
        // Returning true lets visitText receive the script's direct text children. Returning false
        // keeps that text from being reported.
        return true;
    }

    /**
     * Called when processing start visit of the svg:set element.
     *
     * @param element The svg:set element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGSetElement(SVGSetElement)")
    protected boolean beginVisitSVGSetElement(SVGSetElement element) {
        // The default of true descends into set. The end hook for set runs either way.
        return true;
    }

    /**
     * Called when processing start visit of the svg:stop element.
     *
     * @param element The svg:stop element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGStopElement(SVGStopElement)")
    protected boolean beginVisitSVGStopElement(SVGStopElement element) {
        // Returning true walks any children of stop. The stop's end hook is still called when this
        // returns false.
        return true;
    }

    /**
     * Called when processing start visit of the svg:style element.
     *
     * @param element The svg:style element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGStyleElement(SVGStyleElement)")
    protected boolean beginVisitSVGStyleElement(SVGStyleElement element) {
        // Returning true is what lets visitText receive the style sheet text held directly in this
        // element. Returning false suppresses it.
        return true;
    }

    /**
     * Called when processing start visit of the svg:switch element.
     *
     * @param element The svg:switch element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGSwitchElement(SVGSwitchElement)")
    protected boolean beginVisitSVGSwitchElement(SVGSwitchElement element) {
        // The default of true visits every child of switch in order. The walk does not pick a
        // single branch, so each child gets its own hooks.
        return true;
    }

    /**
     * Called when processing start visit of the svg:symbol element.
     *
     * @param element The svg:symbol element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGSymbolElement(SVGSymbolElement)")
    protected boolean beginVisitSVGSymbolElement(SVGSymbolElement element) {
        // Returning true visits the symbol's content where it is declared. Returning false skips
        // that content but keeps the end hook call.
        return true;
    }

    /**
     * Called when processing start visit of the svg:tspan element.
     *
     * @param element The svg:tspan element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTSpanElement(SVGTSpanElement)")
    protected boolean beginVisitSVGTSpanElement(SVGTSpanElement element) {
        // Returning true lets visitText receive the tspan's direct text. Nested tspans are reached
        // through their own hook calls.
        return true;
    }

    /**
     * Called when processing start visit of the Text Content element, such as <code>altGlyph</code>, <code>textPath</code>, <code>tref</code>, or <code>textPath</code>.
     *
     * @param element The Text Content element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTextContentElement(SVGTextContentElement)")
    protected boolean beginVisitSVGTextContentElement(SVGTextContentElement element) {
        // The default of true means descend. The text, tspan and textPath hooks do not forward
        // here on their own.
        return true;
    }

    /**
     * Called when processing start visit of the svg:text element.
     *
     * @param element The svg:text element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTextElement(SVGTextElement)")
    protected boolean beginVisitSVGTextElement(SVGTextElement element) {
        // Returning true is what lets visit report the text element's direct text nodes and reach
        // nested tspan and textPath. Returning false drops all of that text.
        return true;
    }

    /**
     * Called when processing start visit of the svg:textPath element.
     *
     * @param element The svg:textPath element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTextPathElement(SVGTextPathElement)")
    protected boolean beginVisitSVGTextPathElement(SVGTextPathElement element) {
        // Returning true lets visitText receive the textPath's direct text. Returning false skips
        // it, and the end hook still runs.
        return true;
    }

    /**
     * Called when processing start visit of the Text Positioning element, <code>altGlyph</code>, <code>textPath</code>, <code>tref</code>, <code>text</code> or <code>tspan</code>.
     *
     * @param element The Text Positioning element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTextPositioningElement(SVGTextPositioningElement)")
    protected boolean beginVisitSVGTextPositioningElement(SVGTextPositioningElement element) {
        // The default of true means descend. The text and tspan hooks do not forward here, so an
        // override here is only reached when it is called directly.
        return true;
    }

    /**
     * Called when processing start visit of the svg:title element.
     *
     * @param element The svg:title element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGTitleElement(SVGTitleElement)")
    protected boolean beginVisitSVGTitleElement(SVGTitleElement element) {
        // Returning true lets visitText receive the title's direct text children. Returning false
        // keeps the title text from being reported.
        return true;
    }

    /**
     * Called when processing start visit of the svg:use element.
     *
     * @param element The svg:use element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGUseElement(SVGUseElement)")
    protected boolean beginVisitSVGUseElement(SVGUseElement element) {
        // Returning true walks only the children that sit under this use element in the tree. The
        // walk does not follow the element's reference.
        return true;
    }

    /**
     * Called when processing start visit of the svg:view element.
     *
     * @param element The svg:view element.
     * @return Must return true to visit descendants, otherwise false.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.BeginVisitSVGViewElement(SVGViewElement)")
    protected boolean beginVisitSVGViewElement(SVGViewElement element) {
        // The default of true descends into view. The view's end hook runs whichever value is
        // returned.
        return true;
    }

    /**
     * Called when processing final visit of the svg:a element and descendants.
     *
     * @param element The svg:a element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGAElement(SVGAElement)")
    protected void endVisitSVGAElement(SVGAElement element) {
    }

    /**
     * Called when processing final visit of the svg:animate element and descendants.
     *
     * @param element The svg:animate element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGAnimateElement(SVGAnimateElement)")
    protected void endVisitSVGAnimateElement(SVGAnimateElement element) {
    }

    /**
     * Called when processing final visit of the svg:animateMotion element and descendants.
     *
     * @param element The svg:animateMotion element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGAnimateMotionElement(SVGAnimateMotionElement)")
    protected void endVisitSVGAnimateMotionElement(SVGAnimateMotionElement element) {
    }

    /**
     * Called when processing final visit of the svg:animateTransform element and descendants.
     *
     * @param element The svg:animateTransform element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGAnimateTransformElement(SVGAnimateTransformElement)")
    protected void endVisitSVGAnimateTransformElement(SVGAnimateTransformElement element) {
    }

    /**
     * Called when processing final visit of an animation element and descendants.
     *
     * @param element The animation element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGAnimationElement(SVGAnimationElement)")
    protected void endVisitSVGAnimationElement(SVGAnimationElement element) {
    }

    /**
     * Called when processing final visit of the svg:circle element and descendants.
     *
     * @param element The svg:circle element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGCircleElement(SVGCircleElement)")
    protected void endVisitSVGCircleElement(SVGCircleElement element) {
    }

    /**
     * Called when processing final visit of the svg:clipPath element and descendants.
     *
     * @param element The svg:clipPath element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGClipPathElement(SVGClipPathElement)")
    protected void endVisitSVGClipPathElement(SVGClipPathElement element) {
    }

    /**
     * Fired when processing final visit of the feFuncR, feFuncG, feFuncB or feFuncA element and descendants.
     *
     * @param element The Svg Filter Primitive Attributes element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGComponentTransferFunctionElement(SVGComponentTransferFunctionElement)")
    protected void endVisitSVGComponentTransferFunctionElement(SVGComponentTransferFunctionElement element) {
    }

    /**
     * Called when processing final visit of the svg:cursor element and descendants.
     *
     * @param element The svg:cursor element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGCursorElement(SVGCursorElement)")
    protected void endVisitSVGCursorElement(SVGCursorElement element) {

    }

    /**
     * Called when processing final visit of the SVGDefsElement element and descendants.
     *
     * @param element The svg:defs element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGDefsElement(SVGDefsElement)")
    protected void endVisitSVGDefsElement(SVGDefsElement element) {
    }

    /**
     * Called when processing final visit of the svg:desc element and descendants.
     *
     * @param element The svg:desc element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGDescElement(SVGDescElement)")
    protected void endVisitSVGDescElement(SVGDescElement element) {
    }

    /**
     * Called when processing final visit of the svg:ellipse element and descendants.
     *
     * @param element The svg:ellipse element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGEllipseElement(SVGEllipseElement)")
    protected void endVisitSVGEllipseElement(SVGEllipseElement element) {
    }

    /**
     * Called when processing final visit of the svg:feBlend element and descendants.
     *
     * @param element The svg:feBlend element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEBlendElement(SVGFEBlendElement)")
    protected void endVisitSVGFEBlendElement(SVGFEBlendElement element) {

    }

    /**
     * Called when processing final visit of the svg:feColorMatrix element and descendants.
     *
     * @param element The svg:feColorMatrix element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEColorMatrixElement(SVGFEColorMatrixElement)")
    protected void endVisitSVGFEColorMatrixElement(SVGFEColorMatrixElement element) {

    }

    /**
     * Called when processing final visit of the svg:feComponentTransfer element and descendants.
     *
     * @param element The svg:feComponentTransfer element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEComponentTransferElement(SVGFEComponentTransferElement)")
    protected void endVisitSVGFEComponentTransferElement(SVGFEComponentTransferElement element) {

    }

    /**
     * Called when processing final visit of the svg:feComposite element and descendants.
     *
     * @param element The svg:feComposite element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFECompositeElement(SVGFECompositeElement)")
    protected void endVisitSVGFECompositeElement(SVGFECompositeElement element) {
    }

    /**
     * Called when processing final visit of the svg:feConvolveMatrix element and descendants.
     *
     * @param element The svg:feConvolveMatrix element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEConvolveMatrixElement(SVGFEConvolveMatrixElement)")
    protected void endVisitSVGFEConvolveMatrixElement(SVGFEConvolveMatrixElement element) {

    }

    /**
     * Called when processing final visit of the svg:feDiffuseLighting element and descendants.
     *
     * @param element The svg:feDiffuseLighting element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEDiffuseLightingElement(SVGFEDiffuseLightingElement)")
    protected void endVisitSVGFEDiffuseLightingElement(SVGFEDiffuseLightingElement element) {

    }

    /**
     * Called when processing final visit of the svg:feDisplacementMap element and descendants.
     *
     * @param element The svg:feDisplacementMap element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEDisplacementMapElement(SVGFEDisplacementMapElement)")
    protected void endVisitSVGFEDisplacementMapElement(SVGFEDisplacementMapElement element) {

    }

    /**
     * Called when processing final visit of the svg:feDistantLight element and descendants.
     *
     * @param element The svg:feDistantLight element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEDistantLightElement(SVGFEDistantLightElement)")
    protected void endVisitSVGFEDistantLightElement(SVGFEDistantLightElement element) {

    }

    /**
     * Called when processing final visit of the svg:feDropShadow element and descendants.
     *
     * @param element The svg:feDropShadow element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEDropShadowElement(SVGFEDropShadowElement)")
    protected void endVisitSVGFEDropShadowElement(SVGFEDropShadowElement element) {

    }

    /**
     * Called when processing final visit of the svg:feFlood element and descendants.
     *
     * @param element The svg:feFlood element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEFloodElement(SVGFEFloodElement)")
    protected void endVisitSVGFEFloodElement(SVGFEFloodElement element) {

    }

    /**
     * Called when processing final visit of the svg:feFuncA element and descendants.
     *
     * @param element The svg:feFuncA element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEFuncAElement(SVGFEFuncAElement)")
    protected void endVisitSVGFEFuncAElement(SVGFEFuncAElement element) {

    }

    /**
     * Called when processing final visit of the svg:feFuncB element and descendants.
     *
     * @param element The svg:feFuncB element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEFuncBElement(SVGFEFuncBElement)")
    protected void endVisitSVGFEFuncBElement(SVGFEFuncBElement element) {

    }

    /**
     * Called when processing final visit of the svg:feFuncG element and descendants.
     *
     * @param element The svg:feFuncG element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEFuncGElement(SVGFEFuncGElement)")
    protected void endVisitSVGFEFuncGElement(SVGFEFuncGElement element) {

    }

    /**
     * Called when processing final visit of the svg:feFuncR element and descendants.
     *
     * @param element The svg:feFuncR element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEFuncRElement(SVGFEFuncRElement)")
    protected void endVisitSVGFEFuncRElement(SVGFEFuncRElement element) {

    }

    /**
     * Called when processing final visit of the svg:feGaussianBlur element and descendants.
     *
     * @param element The svg:feGaussianBlur element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEGaussianBlurElement(SVGFEGaussianBlurElement)")
    protected void endVisitSVGFEGaussianBlurElement(SVGFEGaussianBlurElement element) {

    }

    /**
     * Called when processing final visit of the svg:feImage element and descendants.
     *
     * @param element The svg:feImage element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEImageElement(SVGFEImageElement)")
    protected void endVisitSVGFEImageElement(SVGFEImageElement element) {

    }

    /**
     * Called when processing final visit of the svg:feMerge element and descendants.
     *
     * @param element The svg:feMerge element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEMergeElement(SVGFEMergeElement)")
    protected void endVisitSVGFEMergeElement(SVGFEMergeElement element) {

    }

    /**
     * Called when processing final visit of the svg:feMergeNode element and descendants.
     *
     * @param element The svg:feMergeNode element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEMergeNodeElement(SVGFEMergeNodeElement)")
    protected void endVisitSVGFEMergeNodeElement(SVGFEMergeNodeElement element) {

    }

    /**
     * Called when processing final visit of the svg:feMorphology element and descendants.
     *
     * @param element The svg:feMorphology element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEMorphologyElement(SVGFEMorphologyElement)")
    protected void endVisitSVGFEMorphologyElement(SVGFEMorphologyElement element) {

    }

    /**
     * Called when processing final visit of the svg:feOffset element and descendants.
     *
     * @param element The svg:feOffset element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEOffsetElement(SVGFEOffsetElement)")
    protected void endVisitSVGFEOffsetElement(SVGFEOffsetElement element) {

    }

    /**
     * Called when processing final visit of the svg:fePointLight element and descendants.
     *
     * @param element The svg:fePointLight element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFEPointLightElement(SVGFEPointLightElement)")
    protected void endVisitSVGFEPointLightElement(SVGFEPointLightElement element) {

    }

    /**
     * Called when processing final visit of the svg:feSpecularLighting element and descendants.
     *
     * @param element The svg:feSpecularLighting element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFESpecularLightingElement(SVGFESpecularLightingElement)")
    protected void endVisitSVGFESpecularLightingElement(SVGFESpecularLightingElement element) {

    }

    /**
     * Called when processing final visit of the svg:feSpotLight element and descendants.
     *
     * @param element The svg:feSpotLight element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFESpotLightElement(SVGFESpotLightElement)")
    protected void endVisitSVGFESpotLightElement(SVGFESpotLightElement element) {

    }

    /**
     * Called when processing final visit of the svg:feTile element and descendants.
     *
     * @param element The svg:feTile element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFETileElement(SVGFETileElement)")
    protected void endVisitSVGFETileElement(SVGFETileElement element) {

    }

    /**
     * Called when processing final visit of the svg:feTurbulence element and descendants.
     *
     * @param element The svg:feTurbulence element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFETurbulenceElement(SVGFETurbulenceElement)")
    protected void endVisitSVGFETurbulenceElement(SVGFETurbulenceElement element) {

    }

    /**
     * Called when processing final visit of the svg:filter element and descendants.
     *
     * @param element The svg:filter element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGFilterElement(SVGFilterElement)")
    protected void endVisitSVGFilterElement(SVGFilterElement element) {

    }

    /**
     * Called when processing final visit of the svg:foreignObject element and descendants.
     *
     * @param element The svg:foreignObject element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGForeignObjectElement(SVGForeignObjectElement)")
    protected void endVisitSVGForeignObjectElement(SVGForeignObjectElement element) {

    }

    /**
     * Called when processing final visit of the svg:g element and descendants.
     *
     * @param element The svg:g element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGGElement(SVGGElement)")
    protected void endVisitSVGGElement(SVGGElement element) {

    }

    /**
     * Called when processing final visit of the Geometry Element and descendants.
     *
     * @param element The Geometry Element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGGeometryElement(SVGGeometryElement)")
    protected void endVisitSVGGeometryElement(SVGGeometryElement element) {

    }

    /**
     * Called when processing final visit of the Gradient Element and descendants.
     *
     * @param element The Gradient Element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGGradientElement(SVGGradientElement)")
    protected void endVisitSVGGradientElement(SVGGradientElement element) {

    }

    /**
     * Called when processing final visit of the Graphics Element and descendants.
     *
     * @param element The Graphics Element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGGraphicsElement(SVGGraphicsElement)")
    protected void endVisitSVGGraphicsElement(SVGGraphicsElement element) {

    }

    /**
     * Called when processing final visit of the svg:image element and descendants.
     *
     * @param element The svg:image element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGImageElement(SVGImageElement)")
    protected void endVisitSVGImageElement(SVGImageElement element) {

    }

    /**
     * Called when processing final visit of the svg:line element and descendants.
     *
     * @param element The svg:line element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGLineElement(SVGLineElement)")
    protected void endVisitSVGLineElement(SVGLineElement element) {

    }

    /**
     * Called when processing final visit of the svg:linearGradient element and descendants.
     *
     * @param element The svg:linearGradient element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGLinearGradientElement(SVGLinearGradientElement)")
    protected void endVisitSVGLinearGradientElement(SVGLinearGradientElement element) {

    }

    /**
     * Called when processing final visit of the svg:mPath element and descendants.
     *
     * @param element The svg:mPath element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGMPathElement(SVGMPathElement)")
    protected void endVisitSVGMPathElement(SVGMPathElement element) {

    }

    /**
     * Called when processing final visit of the svg:marker element and descendants.
     *
     * @param element The svg:marker element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGMarkerElement(SVGMarkerElement)")
    protected void endVisitSVGMarkerElement(SVGMarkerElement element) {

    }

    /**
     * Called when processing final visit of the svg:mask element and descendants.
     *
     * @param element The svg:mask element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGMaskElement(SVGMaskElement)")
    protected void endVisitSVGMaskElement(SVGMaskElement element) {

    }

    /**
     * Called when processing final visit of the svg:metadata element and descendants.
     *
     * @param element The svg:metadata element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGMetadataElement(SVGMetadataElement)")
    protected void endVisitSVGMetadataElement(SVGMetadataElement element) {

    }

    /**
     * Called when processing final visit of the svg:path element and descendants.
     *
     * @param element The svg:path element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGPathElement(SVGPathElement)")
    protected void endVisitSVGPathElement(SVGPathElement element) {

    }

    /**
     * Called when processing final visit of the svg:pattern element and descendants.
     *
     * @param element The svg:pattern element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGPatternElement(SVGPatternElement)")
    protected void endVisitSVGPatternElement(SVGPatternElement element) {

    }

    /**
     * Called when processing final visit of the svg:polygon element and descendants.
     *
     * @param element The svg:polygon element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGPolygonElement(SVGPolygonElement)")
    protected void endVisitSVGPolygonElement(SVGPolygonElement element) {

    }

    /**
     * Called when processing final visit of the svg:polyline element and descendants.
     *
     * @param element The svg:polyline element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGPolylineElement(SVGPolylineElement)")
    protected void endVisitSVGPolylineElement(SVGPolylineElement element) {

    }

    /**
     * Called when processing final visit of the svg:radialGradient element and descendants.
     *
     * @param element The svg:radialGradient element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGRadialGradientElement(SVGRadialGradientElement)")
    protected void endVisitSVGRadialGradientElement(SVGRadialGradientElement element) {

    }

    /**
     * Called when processing final visit of the Rectangle Element and descendants.
     *
     * @param element The Rectangle Element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGRectElement(SVGRectElement)")
    protected void endVisitSVGRectElement(SVGRectElement element) {

    }

    /**
     * Called when processing final visit of the svg:svg element and descendants.
     *
     * @param element The svg:svg element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGSVGElement(SVGSVGElement)")
    protected void endVisitSVGSVGElement(SVGSVGElement element) {

    }

    /**
     * Called when processing final visit of the svg:script element and descendants.
     *
     * @param element The svg:script element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGScriptElement(SVGScriptElement)")
    protected void endVisitSVGScriptElement(SVGScriptElement element) {

    }

    /**
     * Called when processing final visit of the svg:set element and descendants.
     *
     * @param element The svg:set element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGSetElement(SVGSetElement)")
    protected void endVisitSVGSetElement(SVGSetElement element) {

    }

    /**
     * Called when processing final visit of the svg:stop element and descendants.
     *
     * @param element The svg:stop element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGStopElement(SVGStopElement)")
    protected void endVisitSVGStopElement(SVGStopElement element) {

    }

    /**
     * Called when processing final visit of the svg:style element and descendants.
     *
     * @param element The svg:style element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGStyleElement(SVGStyleElement)")
    protected void endVisitSVGStyleElement(SVGStyleElement element) {

    }

    /**
     * Called when processing final visit of the svg:switch element and descendants.
     *
     * @param element The svg:switch element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGSwitchElement(SVGSwitchElement)")
    protected void endVisitSVGSwitchElement(SVGSwitchElement element) {

    }

    /**
     * Called when processing final visit of the svg:symbol element and descendants.
     *
     * @param element The svg:symbol element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGSymbolElement(SVGSymbolElement)")
    protected void endVisitSVGSymbolElement(SVGSymbolElement element) {

    }

    /**
     * Called when processing final visit of the svg:tspan element and descendants.
     *
     * @param element The svg:tspan element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTSpanElement(SVGTSpanElement)")
    protected void endVisitSVGTSpanElement(SVGTSpanElement element) {

    }

    /**
     * Called when processing final visit of the Text Content element, such as <code>altGlyph</code>, <code>textPath</code>, <code>tref</code>, or <code>textPath</code> and descendants.
     *
     * @param element The Text Content element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTextContentElement(SVGTextContentElement)")
    protected void endVisitSVGTextContentElement(SVGTextContentElement element) {

    }

    /**
     * Called when processing final visit of the svg:text element and descendants.
     *
     * @param element The svg:text element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTextElement(SVGTextElement)")
    protected void endVisitSVGTextElement(SVGTextElement element) {

    }

    /**
     * Called when processing final visit of the svg:textPath element and descendants.
     *
     * @param element The svg:textPath element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTextPathElement(SVGTextPathElement)")
    protected void endVisitSVGTextPathElement(SVGTextPathElement element) {

    }

    /**
     * Called when processing final visit of the Text Positioning element, <code>altGlyph</code>, <code>textPath</code>, <code>tref</code>, <code>text</code> or <code>tspan</code> and descendants.
     *
     * @param element The Text Positioning element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTextPositioningElement(SVGTextPositioningElement)")
    protected void endVisitSVGTextPositioningElement(SVGTextPositioningElement element) {

    }

    /**
     * Called when processing final visit of the svg:title element and descendants.
     *
     * @param element The svg:title element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGTitleElement(SVGTitleElement)")
    protected void endVisitSVGTitleElement(SVGTitleElement element) {

    }

    /**
     * Called when processing final visit of the svg:use element and descendants.
     *
     * @param element The svg:use element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGUseElement(SVGUseElement)")
    protected void endVisitSVGUseElement(SVGUseElement element) {

    }

    /**
     * Called when processing final visit of the svg:view element and descendants.
     *
     * @param element The svg:view element.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.EndVisitSVGViewElement(SVGViewElement)")
    protected void endVisitSVGViewElement(SVGViewElement element) {

    }

    /**
     * Starting traversal using the visitor pattern.
     *
     * @param element The root element.
     */
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.Visit(SVGElement)")
    public void visit(SVGElement element) {
        // The tag name is computed once and drives both the begin chain and the end chain. For any
        // element, the end hook that runs is therefore always the partner of the begin hook that
        // ran.
        TagName tagName = TagName.fromElement(element);
        // This starts as false. An element whose tag matches none of the tests below keeps it, so
        // its children and its text are never walked. No begin or end hook runs for such an
        // element.
        boolean descend = false;
        // The first test that matches wins, and only one begin hook runs per element. Each branch
        // casts to the class for that tag, so an element whose class does not fit its tag fails
        // with a ClassCastException before any hook runs.
        if (SvgTagNames.A.matches(tagName))
            descend = beginVisitSVGAElement((SVGAElement) element);
        else if (SvgTagNames.ANIMATE.matches(tagName))
            descend = beginVisitSVGAnimateElement((SVGAnimateElement) element);
        else if (SvgTagNames.ANIMATE_MOTION.matches(tagName))
            descend = beginVisitSVGAnimateMotionElement((SVGAnimateMotionElement) element);
        else if (SvgTagNames.ANIMATE_TRANSFORM.matches(tagName))
            descend = beginVisitSVGAnimateTransformElement((SVGAnimateTransformElement) element);
        else if (SvgTagNames.CIRCLE.matches(tagName))
            descend = beginVisitSVGCircleElement((SVGCircleElement) element);
        else if (SvgTagNames.CLIP_PATH.matches(tagName))
            descend = beginVisitSVGClipPathElement((SVGClipPathElement) element);
        else if (SvgTagNames.CURSOR.matches(tagName))
            descend = beginVisitSVGCursorElement((SVGCursorElement) element);
        else if (SvgTagNames.DEFS.matches(tagName))
            descend = beginVisitSVGDefsElement((SVGDefsElement) element);
        else if (SvgTagNames.DESC.matches(tagName))
            descend = beginVisitSVGDescElement((SVGDescElement) element);
        else if (SvgTagNames.ELLIPSE.matches(tagName))
            descend = beginVisitSVGEllipseElement((SVGEllipseElement) element);
        else if (SvgTagNames.FE_BLEND.matches(tagName))
            descend = beginVisitSVGFEBlendElement((SVGFEBlendElement) element);
        else if (SvgTagNames.FE_COLOR_MATRIX.matches(tagName))
            descend = beginVisitSVGFEColorMatrixElement((SVGFEColorMatrixElement) element);
        else if (SvgTagNames.FE_COMPONENT_TRANSFER.matches(tagName))
            descend = beginVisitSVGFEComponentTransferElement((SVGFEComponentTransferElement) element);
        else if (SvgTagNames.FE_COMPOSITE.matches(tagName))
            descend = beginVisitSVGFECompositeElement((SVGFECompositeElement) element);
        else if (SvgTagNames.FE_CONVOLVE_MATRIX.matches(tagName))
            descend = beginVisitSVGFEConvolveMatrixElement((SVGFEConvolveMatrixElement) element);
        else if (SvgTagNames.FE_DIFFUSE_LIGHTING.matches(tagName))
            descend = beginVisitSVGFEDiffuseLightingElement((SVGFEDiffuseLightingElement) element);
        else if (SvgTagNames.FE_DISPLACEMENT_MAP.matches(tagName))
            descend = beginVisitSVGFEDisplacementMapElement((SVGFEDisplacementMapElement) element);
        else if (SvgTagNames.FE_DISTANT_LIGHT.matches(tagName))
            descend = beginVisitSVGFEDistantLightElement((SVGFEDistantLightElement) element);
        else if (SvgTagNames.FE_DROP_SHADOW.matches(tagName))
            descend = beginVisitSVGFEDropShadowElement((SVGFEDropShadowElement) element);
        else if (SvgTagNames.FE_FLOOD.matches(tagName))
            descend = beginVisitSVGFEFloodElement((SVGFEFloodElement) element);
        else if (SvgTagNames.FE_FUNC_A.matches(tagName))
            descend = beginVisitSVGFEFuncAElement((SVGFEFuncAElement) element);
        else if (SvgTagNames.FE_FUNC_B.matches(tagName))
            descend = beginVisitSVGFEFuncBElement((SVGFEFuncBElement) element);
        else if (SvgTagNames.FE_FUNC_G.matches(tagName))
            descend = beginVisitSVGFEFuncGElement((SVGFEFuncGElement) element);
        else if (SvgTagNames.FE_FUNC_R.matches(tagName))
            descend = beginVisitSVGFEFuncRElement((SVGFEFuncRElement) element);
        else if (SvgTagNames.FE_GAUSSIAN_BLUR.matches(tagName))
            descend = beginVisitSVGFEGaussianBlurElement((SVGFEGaussianBlurElement) element);
        else if (SvgTagNames.FE_IMAGE.matches(tagName))
            descend = beginVisitSVGFEImageElement((SVGFEImageElement) element);
        else if (SvgTagNames.FE_MERGE.matches(tagName))
            descend = beginVisitSVGFEMergeElement((SVGFEMergeElement) element);
        else if (SvgTagNames.FE_MERGE_NODE.matches(tagName))
            descend = beginVisitSVGFEMergeNodeElement((SVGFEMergeNodeElement) element);
        else if (SvgTagNames.FE_MORPHOLOGY.matches(tagName))
            descend = beginVisitSVGFEMorphologyElement((SVGFEMorphologyElement) element);
        else if (SvgTagNames.FE_OFFSET.matches(tagName))
            descend = beginVisitSVGFEOffsetElement((SVGFEOffsetElement) element);
        else if (SvgTagNames.FE_POINT_LIGHT.matches(tagName))
            descend = beginVisitSVGFEPointLightElement((SVGFEPointLightElement) element);
        else if (SvgTagNames.FE_SPECULAR_LIGHTING.matches(tagName))
            descend = beginVisitSVGFESpecularLightingElement((SVGFESpecularLightingElement) element);
        else if (SvgTagNames.FE_SPOT_LIGHT.matches(tagName))
            descend = beginVisitSVGFESpotLightElement((SVGFESpotLightElement) element);
        else if (SvgTagNames.FE_TILE.matches(tagName))
            descend = beginVisitSVGFETileElement((SVGFETileElement) element);
        else if (SvgTagNames.FE_TURBULENCE.matches(tagName))
            descend = beginVisitSVGFETurbulenceElement((SVGFETurbulenceElement) element);
        else if (SvgTagNames.FILTER.matches(tagName))
            descend = beginVisitSVGFilterElement((SVGFilterElement) element);
        else if (SvgTagNames.FOREIGN_OBJECT.matches(tagName))
            descend = beginVisitSVGForeignObjectElement((SVGForeignObjectElement) element);
        else if (SvgTagNames.G.matches(tagName))
            descend = beginVisitSVGGElement((SVGGElement) element);
        else if (SvgTagNames.IMAGE.matches(tagName))
            descend = beginVisitSVGImageElement((SVGImageElement) element);
        else if (SvgTagNames.LINE.matches(tagName))
            descend = beginVisitSVGLineElement((SVGLineElement) element);
        else if (SvgTagNames.LINEAR_GRADIENT.matches(tagName))
            descend = beginVisitSVGLinearGradientElement((SVGLinearGradientElement) element);
        else if (SvgTagNames.MARKER.matches(tagName))
            descend = beginVisitSVGMarkerElement((SVGMarkerElement) element);
        else if (SvgTagNames.MASK.matches(tagName))
            descend = beginVisitSVGMaskElement((SVGMaskElement) element);
        else if (SvgTagNames.METADATA.matches(tagName))
            descend = beginVisitSVGMetadataElement((SVGMetadataElement) element);
        else if (SvgTagNames.MPATH.matches(tagName))
            descend = beginVisitSVGMPathElement((SVGMPathElement) element);
        else if (SvgTagNames.PATH.matches(tagName))
            descend = beginVisitSVGPathElement((SVGPathElement) element);
        else if (SvgTagNames.PATTERN.matches(tagName))
            descend = beginVisitSVGPatternElement((SVGPatternElement) element);
        else if (SvgTagNames.POLYGON.matches(tagName))
            descend = beginVisitSVGPolygonElement((SVGPolygonElement) element);
        else if (SvgTagNames.POLYLINE.matches(tagName))
            descend = beginVisitSVGPolylineElement((SVGPolylineElement) element);
        else if (SvgTagNames.RADIAL_GRADIENT.matches(tagName))
            descend = beginVisitSVGRadialGradientElement((SVGRadialGradientElement) element);
        else if (SvgTagNames.RECT.matches(tagName))
            descend = beginVisitSVGRectElement((SVGRectElement) element);
        else if (SvgTagNames.SCRIPT.matches(tagName))
            descend = beginVisitSVGScriptElement((SVGScriptElement) element);
        else if (SvgTagNames.SET.matches(tagName))
            descend = beginVisitSVGSetElement((SVGSetElement) element);
        else if (SvgTagNames.STOP.matches(tagName))
            descend = beginVisitSVGStopElement((SVGStopElement) element);
        else if (SvgTagNames.STYLE.matches(tagName))
            descend = beginVisitSVGStyleElement((SVGStyleElement) element);
        else if (SvgTagNames.SVG.matches(tagName))
            descend = beginVisitSVGSVGElement((SVGSVGElement) element);
        else if (SvgTagNames.SWITCH.matches(tagName))
            descend = beginVisitSVGSwitchElement((SVGSwitchElement) element);
        else if (SvgTagNames.SYMBOL.matches(tagName))
            descend = beginVisitSVGSymbolElement((SVGSymbolElement) element);
        else if (SvgTagNames.TEXT.matches(tagName))
            descend = beginVisitSVGTextElement((SVGTextElement) element);
        else if (SvgTagNames.TEXT_PATH.matches(tagName))
            descend = beginVisitSVGTextPathElement((SVGTextPathElement) element);
        else if (SvgTagNames.TITLE.matches(tagName))
            descend = beginVisitSVGTitleElement((SVGTitleElement) element);
        else if (SvgTagNames.TSPAN.matches(tagName))
            descend = beginVisitSVGTSpanElement((SVGTSpanElement) element);
        else if (SvgTagNames.USE.matches(tagName))
            descend = beginVisitSVGUseElement((SVGUseElement) element);
        else if (SvgTagNames.VIEW.matches(tagName))
            descend = beginVisitSVGViewElement((SVGViewElement) element);
        // The begin hook's return value only decides whether children are walked. The end hook
        // below still runs for every recognised tag, even when the begin hook returned false.
        if (descend) {
            // The next sibling is read only after the current child has been fully visited. Any
            // change a hook makes to this child's place in the tree decides where the walk goes
            // on. Each nesting level adds one Java stack frame through the recursive call, so very
            // deep trees cost stack depth.
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                // Only element and text children are handled here. Every other node type is passed
                // over without any callback.
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    // When this yields null, the child is skipped along with its whole subtree,
                    // including any text inside it. No hook runs for it.
                    SVGElement elem = TypeCast.safeCast(child, SVGElement.class);
                    // Recursion gives each child its own begin, children and end sequence. That
                    // sequence completes before the next sibling is looked at, so hooks fire in
                    // document order, depth first.
                    if (elem != null)
                        visit(elem);
                } else if (child.getNodeType() == Node.TEXT_NODE)
                    visitText((Text) child);
            }
        }
        // This chain must test the same tags in the same order as the begin chain above. If the
        // two drift apart, an element can get a begin hook without its end hook, or the other way
        // round.
        if (SvgTagNames.A.matches(tagName))
            endVisitSVGAElement((SVGAElement) element);
        else if (SvgTagNames.ANIMATE.matches(tagName))
            endVisitSVGAnimateElement((SVGAnimateElement) element);
        else if (SvgTagNames.ANIMATE_MOTION.matches(tagName))
            endVisitSVGAnimateMotionElement((SVGAnimateMotionElement) element);
        else if (SvgTagNames.ANIMATE_TRANSFORM.matches(tagName))
            endVisitSVGAnimateTransformElement((SVGAnimateTransformElement) element);
        else if (SvgTagNames.CIRCLE.matches(tagName))
            endVisitSVGCircleElement((SVGCircleElement) element);
        else if (SvgTagNames.CLIP_PATH.matches(tagName))
            endVisitSVGClipPathElement((SVGClipPathElement) element);
        else if (SvgTagNames.CURSOR.matches(tagName))
            endVisitSVGCursorElement((SVGCursorElement) element);
        else if (SvgTagNames.DEFS.matches(tagName))
            endVisitSVGDefsElement((SVGDefsElement) element);
        else if (SvgTagNames.DESC.matches(tagName))
            endVisitSVGDescElement((SVGDescElement) element);
        else if (SvgTagNames.ELLIPSE.matches(tagName))
            endVisitSVGEllipseElement((SVGEllipseElement) element);
        else if (SvgTagNames.FE_BLEND.matches(tagName))
            endVisitSVGFEBlendElement((SVGFEBlendElement) element);
        else if (SvgTagNames.FE_COLOR_MATRIX.matches(tagName))
            endVisitSVGFEColorMatrixElement((SVGFEColorMatrixElement) element);
        else if (SvgTagNames.FE_COMPONENT_TRANSFER.matches(tagName))
            endVisitSVGFEComponentTransferElement((SVGFEComponentTransferElement) element);
        else if (SvgTagNames.FE_COMPOSITE.matches(tagName))
            endVisitSVGFECompositeElement((SVGFECompositeElement) element);
        else if (SvgTagNames.FE_CONVOLVE_MATRIX.matches(tagName))
            endVisitSVGFEConvolveMatrixElement((SVGFEConvolveMatrixElement) element);
        else if (SvgTagNames.FE_DIFFUSE_LIGHTING.matches(tagName))
            endVisitSVGFEDiffuseLightingElement((SVGFEDiffuseLightingElement) element);
        else if (SvgTagNames.FE_DISPLACEMENT_MAP.matches(tagName))
            endVisitSVGFEDisplacementMapElement((SVGFEDisplacementMapElement) element);
        else if (SvgTagNames.FE_DISTANT_LIGHT.matches(tagName))
            endVisitSVGFEDistantLightElement((SVGFEDistantLightElement) element);
        else if (SvgTagNames.FE_DROP_SHADOW.matches(tagName))
            endVisitSVGFEDropShadowElement((SVGFEDropShadowElement) element);
        else if (SvgTagNames.FE_FLOOD.matches(tagName))
            endVisitSVGFEFloodElement((SVGFEFloodElement) element);
        else if (SvgTagNames.FE_FUNC_A.matches(tagName))
            endVisitSVGFEFuncAElement((SVGFEFuncAElement) element);
        else if (SvgTagNames.FE_FUNC_B.matches(tagName))
            endVisitSVGFEFuncBElement((SVGFEFuncBElement) element);
        else if (SvgTagNames.FE_FUNC_G.matches(tagName))
            endVisitSVGFEFuncGElement((SVGFEFuncGElement) element);
        else if (SvgTagNames.FE_FUNC_R.matches(tagName))
            endVisitSVGFEFuncRElement((SVGFEFuncRElement) element);
        else if (SvgTagNames.FE_GAUSSIAN_BLUR.matches(tagName))
            endVisitSVGFEGaussianBlurElement((SVGFEGaussianBlurElement) element);
        else if (SvgTagNames.FE_IMAGE.matches(tagName))
            endVisitSVGFEImageElement((SVGFEImageElement) element);
        else if (SvgTagNames.FE_MERGE.matches(tagName))
            endVisitSVGFEMergeElement((SVGFEMergeElement) element);
        else if (SvgTagNames.FE_MERGE_NODE.matches(tagName))
            endVisitSVGFEMergeNodeElement((SVGFEMergeNodeElement) element);
        else if (SvgTagNames.FE_MORPHOLOGY.matches(tagName))
            endVisitSVGFEMorphologyElement((SVGFEMorphologyElement) element);
        else if (SvgTagNames.FE_OFFSET.matches(tagName))
            endVisitSVGFEOffsetElement((SVGFEOffsetElement) element);
        else if (SvgTagNames.FE_POINT_LIGHT.matches(tagName))
            endVisitSVGFEPointLightElement((SVGFEPointLightElement) element);
        else if (SvgTagNames.FE_SPECULAR_LIGHTING.matches(tagName))
            endVisitSVGFESpecularLightingElement((SVGFESpecularLightingElement) element);
        else if (SvgTagNames.FE_SPOT_LIGHT.matches(tagName))
            endVisitSVGFESpotLightElement((SVGFESpotLightElement) element);
        else if (SvgTagNames.FE_TILE.matches(tagName))
            endVisitSVGFETileElement((SVGFETileElement) element);
        else if (SvgTagNames.FE_TURBULENCE.matches(tagName))
            endVisitSVGFETurbulenceElement((SVGFETurbulenceElement) element);
        else if (SvgTagNames.FILTER.matches(tagName))
            endVisitSVGFilterElement((SVGFilterElement) element);
        else if (SvgTagNames.FOREIGN_OBJECT.matches(tagName))
            endVisitSVGForeignObjectElement((SVGForeignObjectElement) element);
        else if (SvgTagNames.G.matches(tagName))
            endVisitSVGGElement((SVGGElement) element);
        else if (SvgTagNames.IMAGE.matches(tagName))
            endVisitSVGImageElement((SVGImageElement) element);
        else if (SvgTagNames.LINE.matches(tagName))
            endVisitSVGLineElement((SVGLineElement) element);
        else if (SvgTagNames.LINEAR_GRADIENT.matches(tagName))
            endVisitSVGLinearGradientElement((SVGLinearGradientElement) element);
        else if (SvgTagNames.MARKER.matches(tagName))
            endVisitSVGMarkerElement((SVGMarkerElement) element);
        else if (SvgTagNames.MASK.matches(tagName))
            endVisitSVGMaskElement((SVGMaskElement) element);
        else if (SvgTagNames.METADATA.matches(tagName))
            endVisitSVGMetadataElement((SVGMetadataElement) element);
        else if (SvgTagNames.MPATH.matches(tagName))
            endVisitSVGMPathElement((SVGMPathElement) element);
        else if (SvgTagNames.PATH.matches(tagName))
            endVisitSVGPathElement((SVGPathElement) element);
        else if (SvgTagNames.PATTERN.matches(tagName))
            endVisitSVGPatternElement((SVGPatternElement) element);
        else if (SvgTagNames.POLYGON.matches(tagName))
            endVisitSVGPolygonElement((SVGPolygonElement) element);
        else if (SvgTagNames.POLYLINE.matches(tagName))
            endVisitSVGPolylineElement((SVGPolylineElement) element);
        else if (SvgTagNames.RADIAL_GRADIENT.matches(tagName))
            endVisitSVGRadialGradientElement((SVGRadialGradientElement) element);
        else if (SvgTagNames.RECT.matches(tagName))
            endVisitSVGRectElement((SVGRectElement) element);
        else if (SvgTagNames.SCRIPT.matches(tagName))
            endVisitSVGScriptElement((SVGScriptElement) element);
        else if (SvgTagNames.SET.matches(tagName))
            endVisitSVGSetElement((SVGSetElement) element);
        else if (SvgTagNames.STOP.matches(tagName))
            endVisitSVGStopElement((SVGStopElement) element);
        else if (SvgTagNames.STYLE.matches(tagName))
            endVisitSVGStyleElement((SVGStyleElement) element);
        else if (SvgTagNames.SVG.matches(tagName))
            endVisitSVGSVGElement((SVGSVGElement) element);
        else if (SvgTagNames.SWITCH.matches(tagName))
            endVisitSVGSwitchElement((SVGSwitchElement) element);
        else if (SvgTagNames.SYMBOL.matches(tagName))
            endVisitSVGSymbolElement((SVGSymbolElement) element);
        else if (SvgTagNames.TEXT.matches(tagName))
            endVisitSVGTextElement((SVGTextElement) element);
        else if (SvgTagNames.TEXT_PATH.matches(tagName))
            endVisitSVGTextPathElement((SVGTextPathElement) element);
        else if (SvgTagNames.TITLE.matches(tagName))
            endVisitSVGTitleElement((SVGTitleElement) element);
        else if (SvgTagNames.TSPAN.matches(tagName))
            endVisitSVGTSpanElement((SVGTSpanElement) element);
        else if (SvgTagNames.USE.matches(tagName))
            endVisitSVGUseElement((SVGUseElement) element);
        else if (SvgTagNames.VIEW.matches(tagName))
            endVisitSVGViewElement((SVGViewElement) element);
    }

    /**
     * Used to VisitText node.
     *
     * @param text The {@link Text}.
     */
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Util.AbstractSVGVisitor.Visit(Text)")
    public void visitText(Text text) {
    }
}
