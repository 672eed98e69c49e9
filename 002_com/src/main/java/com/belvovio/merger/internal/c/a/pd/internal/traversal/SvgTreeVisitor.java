/*
 * Walks a tree of SVG elements depth-first and gives subclasses an enter and a leave callback for
 * each element, chosen by the element's tag. For each element, traverse builds a NodeTypeKey and
 * finds the first SvgTagMatchers entry that accepts it. It casts the element to the matching SVG
 * DOM class and calls the enterElement overload for that class. A true result lets it recurse into
 * SVG element children and hand text children to visitText. It then dispatches again to
 * leaveElement, or to leaveRootElement for the svg tag. The class keeps no fields, so any state
 * lives in subclasses, which override only the callbacks they need.
 */
package com.belvovio.merger.internal.c.a.pd.internal.traversal;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.tags.SvgTagMatchers;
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
import com.belvovio.merger.internal.c.a.pd.internal.html.NodeTypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;

/**
 * Every callback here already has a body, so a subclass that overrides nothing walks the whole
 * tree and does nothing at each node.
 */
public abstract class SvgTreeVisitor extends NodeVisitor {
    /**
     * Visits one element in the order enter, then children in document order, then leave, with the
     * children visited only when allowed. For <svg><g><rect/>hi</g></svg> with the defaults, the
     * calls run enterElement(svg), enterElement(g), enterElement(rect), leaveElement(rect),
     * visitText(hi), leaveElement(g), leaveRootElement(svg). Each nesting level adds one Java
     * stack frame. Exceptions from either callback chain are swallowed, but anything thrown in the
     * child loop escapes, so the leave callbacks of the enclosing elements are then not reached.
     */
    public void traverse(SVGElement element) {
        // Computed once and tested by both dispatch chains, so the enter and leave callbacks for
        // one element are picked from the same key.
        NodeTypeKey elementType = NodeTypeKey.from(element);
        // Starts false, so an element that no matcher accepts, or whose enter step throws, has its
        // children skipped. Such an element still reaches the leave chain below, which for an
        // unmatched tag calls nothing.
        boolean enterChildNodes = false;
        // This try covers only the enter dispatch. A ClassCastException, when the element's class
        // does not fit the matched branch, is caught and dropped, as is any Exception from an
        // overridden enterElement. The assignment then never completes, so enterChildNodes stays
        // false. Errors that are not Exceptions, such as StackOverflowError, are not caught.
        try {
            // Branches are tried top to bottom and the first matcher that accepts the key wins, so
            // if two matchers ever accept the same key the earlier one decides. The leave chain
            // repeats this order and has to stay in step with it.
            if (SvgTagMatchers.A.matches(elementType)) {
                // The cast gives the argument a concrete static type, and Java picks the overload
                // from that static type at compile time. This line therefore calls
                // enterElement(SVGAElement), or a subclass override of it, and not a broader
                // overload.
                enterChildNodes = enterElement((SVGAElement) element);
            }
            else if (SvgTagMatchers.ANIMATE.matches(elementType)) {
                enterChildNodes = enterElement((SVGAnimateElement) element);
            }
            else if (SvgTagMatchers.ANIMATE_MOTION.matches(elementType)) {
                enterChildNodes = enterElement( (SVGAnimateMotionElement) element);
            }
            else if (SvgTagMatchers.ANIMATE_TRANSFORM.matches(elementType)) {
                enterChildNodes = enterElement((SVGAnimateTransformElement) element);
            }
            else if (SvgTagMatchers.CIRCLE.matches(elementType)) {
                enterChildNodes = enterElement((SVGCircleElement) element);
            }
            else if (SvgTagMatchers.CLIP_PATH.matches(elementType))
            {
                enterChildNodes = enterElement((SVGClipPathElement) element);
            }
            else if (SvgTagMatchers.CURSOR.matches(elementType))
            {
                enterChildNodes = enterElement((SVGCursorElement) element);
            }
            else if (SvgTagMatchers.DEFS.matches(elementType))
            {
                enterChildNodes = enterElement((SVGDefsElement) element);
            }
            else if (SvgTagMatchers.DESC.matches(elementType))
            {
                enterChildNodes = enterElement((SVGDescElement) element);
            }
            else if (SvgTagMatchers.ELLIPSE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGEllipseElement) element);
            }
            else if (SvgTagMatchers.FE_BLEND.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEBlendElement) element);
            }
            else if (SvgTagMatchers.FE_COLOR_MATRIX.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEColorMatrixElement) element);
            }
            else if (SvgTagMatchers.FE_COMPONENT_TRANSFER.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEComponentTransferElement) element);
            }
            else if (SvgTagMatchers.FE_COMPOSITE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFECompositeElement) element);
            }
            else if (SvgTagMatchers.FE_CONVOLVE_MATRIX.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEConvolveMatrixElement) element);
            }
            else if (SvgTagMatchers.FE_DIFFUSE_LIGHTING.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEDiffuseLightingElement) element);
            }
            else if (SvgTagMatchers.FE_DISPLACEMENT_MAP.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEDisplacementMapElement) element);
            }
            else if (SvgTagMatchers.FE_DISTANT_LIGHT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEDistantLightElement) element);
            }
            else if (SvgTagMatchers.FE_DROP_SHADOW.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEDropShadowElement) element);
            }
            else if (SvgTagMatchers.FE_FLOOD.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEFloodElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_A.matches(elementType))
            {
                // The four transfer-function tags each have their own branch and overload, so a
                // subclass can treat the alpha, blue, green and red functions separately.
                enterChildNodes = enterElement((SVGFEFuncAElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_B.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEFuncBElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_G.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEFuncGElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_R.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEFuncRElement) element);
            }
            else if (SvgTagMatchers.FE_GAUSSIAN_BLUR.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEGaussianBlurElement) element);
            }
            else if (SvgTagMatchers.FE_IMAGE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEImageElement) element);
            }
            else if (SvgTagMatchers.FE_MERGE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEMergeElement) element);
            }
            else if (SvgTagMatchers.FE_MERGE_NODE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEMergeNodeElement) element);
            }
            else if (SvgTagMatchers.FE_MORPHOLOGY.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEMorphologyElement) element);
            }
            else if (SvgTagMatchers.FE_OFFSET.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEOffsetElement) element);
            }
            else if (SvgTagMatchers.FE_POINT_LIGHT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFEPointLightElement) element);
            }
            else if (SvgTagMatchers.FE_SPECULAR_LIGHTING.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFESpecularLightingElement) element);
            }
            else if (SvgTagMatchers.FE_SPOT_LIGHT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFESpotLightElement) element);
            }
            else if (SvgTagMatchers.FE_TILE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFETileElement) element);
            }
            else if (SvgTagMatchers.FE_TURBULENCE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGFETurbulenceElement) element);
            }
            else if (SvgTagMatchers.FILTER.matches(elementType))
            {
                // A filter's primitive children arrive later through recursion, and each one goes
                // through its own FE branch above.
                enterChildNodes = enterElement((SVGFilterElement) element);
            }
            else if (SvgTagMatchers.FOREIGN_OBJECT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGForeignObjectElement) element);
            }
            else if (SvgTagMatchers.G.matches(elementType))
            {
                enterChildNodes = enterElement((SVGGElement) element);
            }
            else  if (SvgTagMatchers.IMAGE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGImageElement) element);
            }
            else if (SvgTagMatchers.LINE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGLineElement) element);
            }
            else if (SvgTagMatchers.LINEAR_GRADIENT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGLinearGradientElement) element);
            }
            else if (SvgTagMatchers.MARKER.matches(elementType))
            {
                enterChildNodes = enterElement((SVGMarkerElement) element);
            }
            else if (SvgTagMatchers.MASK.matches(elementType))
            {
                enterChildNodes = enterElement((SVGMaskElement) element);
            }
            else if (SvgTagMatchers.METADATA.matches(elementType))
            {
                enterChildNodes = enterElement((SVGMetadataElement) element);
            }
            else if (SvgTagMatchers.MPATH.matches(elementType))
            {
                enterChildNodes = enterElement((SVGMPathElement) element);
            }
            else if (SvgTagMatchers.PATH.matches(elementType))
            {
                enterChildNodes = enterElement((SVGPathElement) element);
            }
            else if (SvgTagMatchers.PATTERN.matches(elementType))
            {
                enterChildNodes = enterElement((SVGPatternElement) element);
            }
            else if (SvgTagMatchers.POLYGON.matches(elementType))
            {
                enterChildNodes = enterElement((SVGPolygonElement) element);
            }
            else if (SvgTagMatchers.POLYLINE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGPolylineElement) element);
            }
            else if (SvgTagMatchers.RADIAL_GRADIENT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGRadialGradientElement) element);
            }
            else if (SvgTagMatchers.RECT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGRectElement) element);
            }
            else if (SvgTagMatchers.SCRIPT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGScriptElement) element);
            }
            else if (SvgTagMatchers.SET.matches(elementType))
            {
                enterChildNodes = enterElement((SVGSetElement) element);
            }
            else if (SvgTagMatchers.STOP.matches(elementType))
            {
                enterChildNodes = enterElement((SVGStopElement) element);
            }
            else if (SvgTagMatchers.STYLE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGStyleElement) element);
            }
            else if (SvgTagMatchers.SVG.matches(elementType))
            {
                // Only the leave step for svg is special: its entry uses an ordinary enterElement
                // overload like every other tag.
                enterChildNodes = enterElement((SVGSVGElement) element);
            }
            else if (SvgTagMatchers.SWITCH.matches(elementType))
            {
                enterChildNodes = enterElement((SVGSwitchElement) element);
            }
            else if (SvgTagMatchers.SYMBOL.matches(elementType))
            {
                enterChildNodes = enterElement((SVGSymbolElement) element);
            }
            else if (SvgTagMatchers.TEXT.matches(elementType))
            {
                enterChildNodes = enterElement((SVGTextElement) element);
            }
            else if (SvgTagMatchers.TEXT_PATH.matches(elementType))
            {
                enterChildNodes = enterElement((SVGTextPathElement) element);
            }
            else if (SvgTagMatchers.TITLE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGTitleElement) element);
            }
            else if (SvgTagMatchers.TSPAN.matches(elementType))
            {
                enterChildNodes = enterElement((SVGTSpanElement) element);
            }
            else if (SvgTagMatchers.USE.matches(elementType))
            {
                enterChildNodes = enterElement((SVGUseElement) element);
            }
            else if (SvgTagMatchers.VIEW.matches(elementType))
            {
                enterChildNodes = enterElement((SVGViewElement) element);
            }

        }
        catch (Exception ignored) {
        }

        // Children are visited only when the enter callback allowed it.
        if (enterChildNodes) {
            // Walks the linked child list rather than a collection. getNextSibling is read only
            // after the current child's traverse returns, so it reflects the tree as that child's
            // subtree left it.
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                // Only element and text nodes are handled; any other node type, such as a comment,
                // is passed over without a callback.
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    // When tryCast gives null, the check below skips this child together with its
                    // whole subtree, with no enter or leave call for any of it.
                    SVGElement childElement = TypeConverter.tryCast(child, SVGElement.class);
                    if (childElement != null) {
                        // Recursion runs the full enter, children and leave cycle for the child,
                        // so a nested group is finished, its leave call included, before its next
                        // sibling is read.
                        this.traverse(childElement);
                    }
                }
                else if (child.getNodeType() == Node.TEXT_NODE) {
                    // The cast assumes that a node reporting TEXT_NODE is a Text instance. It sits
                    // outside both try blocks, so a failure here, or an exception from an
                    // overriding visitText, propagates out through every traverse frame above it.
                    this.visitText((Text) child);
                }
            }
        }

        // This try runs whatever enterElement returned, and also when the enter step threw. An
        // override that returns false therefore still gets its matching leave call straight after
        // enter, with no children in between. Exceptions from leave callbacks are dropped in the
        // same way.
        try {
            // Uses the same matcher order as the enter chain. A tag added to one chain must be
            // added to the other, or it would get an enter call without a leave call, or the
            // reverse.
            if (SvgTagMatchers.A.matches(elementType)) {
                leaveElement((SVGAElement) element);
            }
            else if (SvgTagMatchers.ANIMATE.matches(elementType)) {
                leaveElement((SVGAnimateElement) element);
            }
            else if (SvgTagMatchers.ANIMATE_MOTION.matches(elementType)) {
                leaveElement((SVGAnimateMotionElement) element);
            }
            else if (SvgTagMatchers.ANIMATE_TRANSFORM.matches(elementType)) {
                leaveElement((SVGAnimateTransformElement) element);
            }
            else if (SvgTagMatchers.CIRCLE.matches(elementType)) {
                leaveElement((SVGCircleElement) element);
            }
            else if (SvgTagMatchers.CLIP_PATH.matches(elementType))
            {
                leaveElement((SVGClipPathElement) element);
            }
            else if (SvgTagMatchers.CURSOR.matches(elementType))
            {
                leaveElement((SVGCursorElement) element);
            }
            else if (SvgTagMatchers.DEFS.matches(elementType))
            {
                leaveElement((SVGDefsElement) element);
            }
            else if (SvgTagMatchers.DESC.matches(elementType))
            {
                leaveElement((SVGDescElement) element);
            }
            else if (SvgTagMatchers.ELLIPSE.matches(elementType))
            {
                leaveElement((SVGEllipseElement) element);
            }
            else if (SvgTagMatchers.FE_BLEND.matches(elementType))
            {
                leaveElement((SVGFEBlendElement) element);
            }
            else if (SvgTagMatchers.FE_COLOR_MATRIX.matches(elementType))
            {
                leaveElement((SVGFEColorMatrixElement) element);
            }
            else if (SvgTagMatchers.FE_COMPONENT_TRANSFER.matches(elementType))
            {
                leaveElement((SVGFEComponentTransferElement) element);
            }
            else if (SvgTagMatchers.FE_COMPOSITE.matches(elementType))
            {
                leaveElement((SVGFECompositeElement) element);
            }
            else if (SvgTagMatchers.FE_CONVOLVE_MATRIX.matches(elementType))
            {
                leaveElement((SVGFEConvolveMatrixElement) element);
            }
            else if (SvgTagMatchers.FE_DIFFUSE_LIGHTING.matches(elementType))
            {
                leaveElement((SVGFEDiffuseLightingElement) element);
            }
            else if (SvgTagMatchers.FE_DISPLACEMENT_MAP.matches(elementType))
            {
                leaveElement((SVGFEDisplacementMapElement) element);
            }
            else if (SvgTagMatchers.FE_DISTANT_LIGHT.matches(elementType))
            {
                leaveElement((SVGFEDistantLightElement) element);
            }
            else if (SvgTagMatchers.FE_DROP_SHADOW.matches(elementType))
            {
                leaveElement((SVGFEDropShadowElement) element);
            }
            else if (SvgTagMatchers.FE_FLOOD.matches(elementType))
            {
                leaveElement((SVGFEFloodElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_A.matches(elementType))
            {
                leaveElement((SVGFEFuncAElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_B.matches(elementType))
            {
                leaveElement((SVGFEFuncBElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_G.matches(elementType))
            {
                leaveElement((SVGFEFuncGElement) element);
            }
            else if (SvgTagMatchers.FE_FUNC_R.matches(elementType))
            {
                leaveElement((SVGFEFuncRElement) element);
            }
            else if (SvgTagMatchers.FE_GAUSSIAN_BLUR.matches(elementType))
            {
                leaveElement((SVGFEGaussianBlurElement) element);
            }
            else if (SvgTagMatchers.FE_IMAGE.matches(elementType))
            {
                leaveElement((SVGFEImageElement) element);
            }
            else if (SvgTagMatchers.FE_MERGE.matches(elementType))
            {
                leaveElement((SVGFEMergeElement) element);
            }
            else if (SvgTagMatchers.FE_MERGE_NODE.matches(elementType))
            {
                leaveElement((SVGFEMergeNodeElement) element);
            }
            else if (SvgTagMatchers.FE_MORPHOLOGY.matches(elementType))
            {
                leaveElement((SVGFEMorphologyElement) element);
            }
            else if (SvgTagMatchers.FE_OFFSET.matches(elementType))
            {
                leaveElement((SVGFEOffsetElement) element);
            }
            else if (SvgTagMatchers.FE_POINT_LIGHT.matches(elementType))
            {
                leaveElement((SVGFEPointLightElement) element);
            }
            else if (SvgTagMatchers.FE_SPECULAR_LIGHTING.matches(elementType))
            {
                leaveElement((SVGFESpecularLightingElement) element);
            }
            else if (SvgTagMatchers.FE_SPOT_LIGHT.matches(elementType))
            {
                leaveElement((SVGFESpotLightElement) element);
            }
            else if (SvgTagMatchers.FE_TILE.matches(elementType))
            {
                leaveElement((SVGFETileElement) element);
            }
            else if (SvgTagMatchers.FE_TURBULENCE.matches(elementType))
            {
                leaveElement((SVGFETurbulenceElement) element);
            }
            else if (SvgTagMatchers.FILTER.matches(elementType))
            {
                leaveElement((SVGFilterElement) element);
            }
            else if (SvgTagMatchers.FOREIGN_OBJECT.matches(elementType))
            {
                leaveElement((SVGForeignObjectElement) element);
            }
            else if (SvgTagMatchers.G.matches(elementType))
            {
                leaveElement((SVGGElement) element);
            }
            else  if (SvgTagMatchers.IMAGE.matches(elementType))
            {
                leaveElement((SVGImageElement) element);
            }
            else if (SvgTagMatchers.LINE.matches(elementType))
            {
                leaveElement((SVGLineElement) element);
            }
            else if (SvgTagMatchers.LINEAR_GRADIENT.matches(elementType))
            {
                leaveElement((SVGLinearGradientElement) element);
            }
            else if (SvgTagMatchers.MARKER.matches(elementType))
            {
                leaveElement((SVGMarkerElement) element);
            }
            else if (SvgTagMatchers.MASK.matches(elementType))
            {
                leaveElement((SVGMaskElement) element);
            }
            else if (SvgTagMatchers.METADATA.matches(elementType))
            {
                leaveElement((SVGMetadataElement) element);
            }
            else if (SvgTagMatchers.MPATH.matches(elementType))
            {
                leaveElement((SVGMPathElement) element);
            }
            else if (SvgTagMatchers.PATH.matches(elementType))
            {
                leaveElement((SVGPathElement) element);
            }
            else if (SvgTagMatchers.PATTERN.matches(elementType))
            {
                leaveElement((SVGPatternElement) element);
            }
            else if (SvgTagMatchers.POLYGON.matches(elementType))
            {
                leaveElement((SVGPolygonElement) element);
            }
            else if (SvgTagMatchers.POLYLINE.matches(elementType))
            {
                leaveElement((SVGPolylineElement) element);
            }
            else if (SvgTagMatchers.RADIAL_GRADIENT.matches(elementType))
            {
                leaveElement((SVGRadialGradientElement) element);
            }
            else if (SvgTagMatchers.RECT.matches(elementType))
            {
                leaveElement((SVGRectElement) element);
            }
            else if (SvgTagMatchers.SCRIPT.matches(elementType))
            {
                leaveElement((SVGScriptElement) element);
            }
            else if (SvgTagMatchers.SET.matches(elementType))
            {
                leaveElement((SVGSetElement) element);
            }
            else if (SvgTagMatchers.STOP.matches(elementType))
            {
                leaveElement((SVGStopElement) element);
            }
            else if (SvgTagMatchers.STYLE.matches(elementType))
            {
                leaveElement((SVGStyleElement) element);
            }
            else if (SvgTagMatchers.SVG.matches(elementType))
            {
                // The svg branch alone routes to leaveRootElement, since there is no
                // leaveElement(SVGSVGElement). It fires for nested svg elements too, because the
                // branch depends on the tag and not on depth.
                leaveRootElement((SVGSVGElement) element);
            }
            else if (SvgTagMatchers.SWITCH.matches(elementType))
            {
                leaveElement((SVGSwitchElement) element);
            }
            else if (SvgTagMatchers.SYMBOL.matches(elementType))
            {
                leaveElement((SVGSymbolElement) element);
            }
            else if (SvgTagMatchers.TEXT.matches(elementType))
            {
                leaveElement((SVGTextElement) element);
            }
            else if (SvgTagMatchers.TEXT_PATH.matches(elementType))
            {
                leaveElement((SVGTextPathElement) element);
            }
            else if (SvgTagMatchers.TITLE.matches(elementType))
            {
                leaveElement((SVGTitleElement) element);
            }
            else if (SvgTagMatchers.TSPAN.matches(elementType))
            {
                leaveElement((SVGTSpanElement) element);
            }
            else if (SvgTagMatchers.USE.matches(elementType))
            {
                leaveElement((SVGUseElement) element);
            }
            else if (SvgTagMatchers.VIEW.matches(elementType))
            {
                leaveElement((SVGViewElement) element);
            }
        }
        catch (Exception ignored) {
        }

    }

    /**
     * Receives each Text child of an element whose enter callback returned true, in sibling order,
     * between that element's enter and leave calls. The default ignores it. Text does not pass
     * through the tag matchers, so this single callback serves text inside every kind of SVG
     * element.
     */
    public void visitText(Text text) {
    }

    /**
     * The default true lets traverse visit this primitive's children. An override returning false
     * skips them and still receives leaveElement(SVGFEBlendElement) straight after.
     */
    protected boolean enterElement(SVGFEBlendElement element) {
        return true;
    }

    protected void leaveElement(SVGFEBlendElement element) {
    }

    /**
     * Each filter primitive has its own overload pair, so handling one primitive type never needs
     * a tag check inside a shared callback.
     */
    protected boolean enterElement(SVGFEColorMatrixElement element) {
        return true;
    }

    protected void leaveElement(SVGFEColorMatrixElement element) {
    }

    /**
     * Returning true lets the feFuncA, feFuncB, feFuncG and feFuncR children reach their own
     * callbacks; returning false hides all four.
     */
    protected boolean enterElement(SVGFEComponentTransferElement element) {
        return true;
    }

    /**
     * Called only after every transfer-function child has been entered and left, so anything a
     * subclass gathered from them is complete here.
     */
    protected void leaveElement(SVGFEComponentTransferElement element) {
    }

    /**
     * Runs before any child of this element is visited, and its result alone decides whether they
     * are visited.
     */
    protected boolean enterElement(SVGFECompositeElement element) {
        return true;
    }

    protected void leaveElement(SVGFECompositeElement element) {
    }

    /**
     * An exception thrown by an override is caught in traverse. traverse then skips this element's
     * children but still makes the leave call.
     */
    protected boolean enterElement(SVGFEConvolveMatrixElement element) {
        return true;
    }

    protected void leaveElement(SVGFEConvolveMatrixElement element) {
    }

    /**
     * Returning true lets a light-source child, such as feDistantLight, fePointLight or
     * feSpotLight, reach its own enter and leave callbacks.
     */
    protected boolean enterElement(SVGFEDiffuseLightingElement element) {
        return true;
    }

    protected void leaveElement(SVGFEDiffuseLightingElement element) {
    }

    /**
     * The return value affects only this element's own children, never the siblings that follow
     * it.
     */
    protected boolean enterElement(SVGFEDisplacementMapElement element) {
        return true;
    }

    protected void leaveElement(SVGFEDisplacementMapElement element) {
    }

    /**
     * Reached only when the parent's enter callback returned true, because traverse recurses only
     * through parents that allowed it.
     */
    protected boolean enterElement(SVGFEDistantLightElement element) {
        return true;
    }

    protected void leaveElement(SVGFEDistantLightElement element) {
    }

    /**
     * An override that keeps returning true does not change the traversal order.
     */
    protected boolean enterElement(SVGFEDropShadowElement element) {
        return true;
    }

    protected void leaveElement(SVGFEDropShadowElement element) {
    }

    /**
     * The argument is the very node traverse was given, only cast to this type, so changes made to
     * it are visible to the later leave call.
     */
    protected boolean enterElement(SVGFEFloodElement element) {
        return true;
    }

    protected void leaveElement(SVGFEFloodElement element) {
    }

    /**
     * Reached through the parent's child loop. The separate matcher branches split the four
     * transfer functions across their own overloads.
     */
    protected boolean enterElement(SVGFEFuncAElement element) {
        return true;
    }

    protected void leaveElement(SVGFEFuncAElement element) {
    }

    protected boolean enterElement(SVGFEFuncBElement element) {
        return true;
    }

    protected void leaveElement(SVGFEFuncBElement element) {
    }

    protected boolean enterElement(SVGFEFuncGElement element) {
        return true;
    }

    protected void leaveElement(SVGFEFuncGElement element) {
    }

    protected boolean enterElement(SVGFEFuncRElement element) {
        return true;
    }

    protected void leaveElement(SVGFEFuncRElement element) {
    }

    /**
     * Even for a primitive that usually has no element children, returning true still sends any
     * text children on to visitText.
     */
    protected boolean enterElement(SVGFEGaussianBlurElement element) {
        return true;
    }

    protected void leaveElement(SVGFEGaussianBlurElement element) {
    }

    /**
     * Only this element's own child nodes are walked; traverse loads and visits nothing the
     * element refers to.
     */
    protected boolean enterElement(SVGFEImageElement element) {
        return true;
    }

    protected void leaveElement(SVGFEImageElement element) {
    }

    /**
     * Returning true lets each feMergeNode child be entered and left in turn, all before
     * leaveElement(SVGFEMergeElement) runs.
     */
    protected boolean enterElement(SVGFEMergeElement element) {
        return true;
    }

    protected void leaveElement(SVGFEMergeElement element) {
    }

    protected boolean enterElement(SVGFEMergeNodeElement element) {
        return true;
    }

    protected void leaveElement(SVGFEMergeNodeElement element) {
    }

    protected boolean enterElement(SVGFEMorphologyElement element) {
        return true;
    }

    protected void leaveElement(SVGFEMorphologyElement element) {
    }

    protected boolean enterElement(SVGFEOffsetElement element) {
        return true;
    }

    protected void leaveElement(SVGFEOffsetElement element) {
    }

    protected boolean enterElement(SVGFEPointLightElement element) {
        return true;
    }

    protected void leaveElement(SVGFEPointLightElement element) {
    }

    /**
     * Its light-source children reach their callbacks only while this returns true.
     */
    protected boolean enterElement(SVGFESpecularLightingElement element) {
        return true;
    }

    protected void leaveElement(SVGFESpecularLightingElement element) {
    }

    protected boolean enterElement(SVGFESpotLightElement element) {
        return true;
    }

    protected void leaveElement(SVGFESpotLightElement element) {
    }

    protected boolean enterElement(SVGFETileElement element) {
        return true;
    }

    protected void leaveElement(SVGFETileElement element) {
    }

    /**
     * Like every primitive, the default here descends and the matching leave does nothing.
     */
    protected boolean enterElement(SVGFETurbulenceElement element) {
        return true;
    }

    protected void leaveElement(SVGFETurbulenceElement element) {
    }

    /**
     * Children of a link element are walked like a group's, so shapes inside it get their
     * callbacks between this call and leaveElement(SVGAElement).
     */
    protected boolean enterElement(SVGAElement element) {
        return true;
    }

    protected void leaveElement(SVGAElement element) {
    }

    /**
     * The default true means that any children of an animation element are walked as well.
     */
    protected boolean enterElement(SVGAnimateElement element) {
        return true;
    }

    protected void leaveElement(SVGAnimateElement element) {
    }

    /**
     * Returning true lets an mpath child reach enterElement(SVGMPathElement).
     */
    protected boolean enterElement(SVGAnimateMotionElement element) {
        return true;
    }

    protected void leaveElement(SVGAnimateMotionElement element) {
    }

    protected boolean enterElement(SVGAnimateTransformElement element) {
        return true;
    }

    protected void leaveElement(SVGAnimateTransformElement element) {
    }

    protected boolean enterElement(SVGAnimationElement element) {
        return true;
    }

    protected void leaveElement(SVGAnimationElement element) {
    }

    /**
     * Shape elements also descend by default, so any child elements placed inside them still get
     * callbacks.
     */
    protected boolean enterElement(SVGCircleElement element) {
        return true;
    }

    protected void leaveElement(SVGCircleElement element) {
    }

    /**
     * The clip path's content is visited where it sits in the tree, not at the elements that refer
     * to it, because traverse follows only child links.
     */
    protected boolean enterElement(SVGClipPathElement element) {
        return true;
    }

    protected void leaveElement(SVGClipPathElement element) {
    }

    protected boolean enterElement(SVGComponentTransferFunctionElement element) {
        return true;
    }

    protected void leaveElement(SVGComponentTransferFunctionElement element) {
    }

    protected boolean enterElement(SVGCursorElement element) {
        return true;
    }

    protected void leaveElement(SVGCursorElement element) {
    }

    /**
     * Returning true walks the definitions in place, in document order, among the other elements.
     * Returning false skips everything under defs, text included.
     */
    protected boolean enterElement(SVGDefsElement element) {
        return true;
    }

    protected void leaveElement(SVGDefsElement element) {
    }

    /**
     * Its text content reaches visitText only when this returns true.
     */
    protected boolean enterElement(SVGDescElement element) {
        return true;
    }

    protected void leaveElement(SVGDescElement element) {
    }

    protected boolean enterElement(SVGEllipseElement element) {
        return true;
    }

    protected void leaveElement(SVGEllipseElement element) {
    }

    /**
     * Returning false removes every primitive below this filter from the walk in one step.
     */
    protected boolean enterElement(SVGFilterElement element) {
        return true;
    }

    protected void leaveElement(SVGFilterElement element) {
    }

    /**
     * Child elements for which tryCast gives no SVGElement are skipped by traverse whatever this
     * returns. Text children still reach visitText when it returns true.
     */
    protected boolean enterElement(SVGForeignObjectElement element) {
        return true;
    }

    protected void leaveElement(SVGForeignObjectElement element) {
    }

    /**
     * Groups nest freely, and each nested g gets its own enter and leave pair inside this one's.
     */
    protected boolean enterElement(SVGGElement element) {
        return true;
    }

    /**
     * Runs after the whole group subtree, so a subclass can pop here any state of its own that it
     * pushed in enterElement(SVGGElement).
     */
    protected void leaveElement(SVGGElement element) {
    }

    protected boolean enterElement(SVGGeometryElement element) {
        return true;
    }

    protected void leaveElement(SVGGeometryElement element) {
    }

    protected boolean enterElement(SVGGradientElement element) {
        return true;
    }

    protected void leaveElement(SVGGradientElement element) {
    }

    protected boolean enterElement(SVGGraphicsElement element) {
        return true;
    }

    protected void leaveElement(SVGGraphicsElement element) {
    }

    /**
     * Only the image element's child nodes are walked; traverse does not reach any resource the
     * image refers to.
     */
    protected boolean enterElement(SVGImageElement element) {
        return true;
    }

    protected void leaveElement(SVGImageElement element) {
    }

    /**
     * Returning true lets its stop children reach enterElement(SVGStopElement) in order, before
     * leaveElement(SVGLinearGradientElement) runs.
     */
    protected boolean enterElement(SVGLinearGradientElement element) {
        return true;
    }

    protected void leaveElement(SVGLinearGradientElement element) {
    }

    protected boolean enterElement(SVGLineElement element) {
        return true;
    }

    protected void leaveElement(SVGLineElement element) {
    }

    /**
     * Marker content is walked once, here in tree order, however many elements refer to the
     * marker.
     */
    protected boolean enterElement(SVGMarkerElement element) {
        return true;
    }

    protected void leaveElement(SVGMarkerElement element) {
    }

    /**
     * Returning false keeps the mask's content out of the walk, and leaveElement(SVGMaskElement)
     * still follows at once.
     */
    protected boolean enterElement(SVGMaskElement element) {
        return true;
    }

    protected void leaveElement(SVGMaskElement element) {
    }

    /**
     * Children that are not SVGElement instances are skipped by traverse even when this returns
     * true.
     */
    protected boolean enterElement(SVGMetadataElement element) {
        return true;
    }

    protected void leaveElement(SVGMetadataElement element) {
    }

    protected boolean enterElement(SVGMPathElement element) {
        return true;
    }

    protected void leaveElement(SVGMPathElement element) {
    }

    protected boolean enterElement(SVGPathElement element) {
        return true;
    }

    protected void leaveElement(SVGPathElement element) {
    }

    /**
     * Pattern content is walked once, at its place in the tree, and not once per use.
     */
    protected boolean enterElement(SVGPatternElement element) {
        return true;
    }

    protected void leaveElement(SVGPatternElement element) {
    }

    protected boolean enterElement(SVGPolygonElement element) {
        return true;
    }

    protected void leaveElement(SVGPolygonElement element) {
    }

    protected boolean enterElement(SVGPolylineElement element) {
        return true;
    }

    protected void leaveElement(SVGPolylineElement element) {
    }

    /**
     * As with the linear gradient, stop children are entered and left in order between this call
     * and its leave.
     */
    protected boolean enterElement(SVGRadialGradientElement element) {
        return true;
    }

    protected void leaveElement(SVGRadialGradientElement element) {
    }

    protected boolean enterElement(SVGRectElement element) {
        return true;
    }

    protected void leaveElement(SVGRectElement element) {
    }

    /**
     * Its text children reach visitText when this returns true; nothing in traverse runs them.
     */
    protected boolean enterElement(SVGScriptElement element) {
        return true;
    }

    protected void leaveElement(SVGScriptElement element) {
    }

    protected boolean enterElement(SVGSetElement element) {
        return true;
    }

    protected void leaveElement(SVGSetElement element) {
    }

    protected boolean enterElement(SVGStopElement element) {
        return true;
    }

    protected void leaveElement(SVGStopElement element) {
    }

    /**
     * Returning false keeps the style element's text away from visitText.
     */
    protected boolean enterElement(SVGStyleElement element) {
        return true;
    }

    protected void leaveElement(SVGStyleElement element) {
    }

    /**
     * Matched for every svg element, nested ones included. The paired leave callback is
     * leaveRootElement rather than a leaveElement overload.
     */
    protected boolean enterElement(SVGSVGElement element) {
        return true;
    }

    /**
     * Called for an svg element once its whole subtree has finished. For the outermost svg passed
     * to traverse, it closes the walk unless an exception escaped the child loop.
     */
    protected void leaveRootElement(SVGSVGElement element) {
    }

    /**
     * traverse walks every child of a switch, not just one alternative; traverse itself makes no
     * choice between them.
     */
    protected boolean enterElement(SVGSwitchElement element) {
        return true;
    }

    protected void leaveElement(SVGSwitchElement element) {
    }

    /**
     * Symbol content is visited where it is declared, since traverse never follows references from
     * use elements.
     */
    protected boolean enterElement(SVGSymbolElement element) {
        return true;
    }

    protected void leaveElement(SVGSymbolElement element) {
    }

    protected boolean enterElement(SVGTextContentElement element) {
        return true;
    }

    protected void leaveElement(SVGTextContentElement element) {
    }

    /**
     * Text nodes and nested tspan or textPath children are visited interleaved in sibling order,
     * so visitText and the child callbacks arrive in reading order.
     */
    protected boolean enterElement(SVGTextElement element) {
        return true;
    }

    protected void leaveElement(SVGTextElement element) {
    }

    /**
     * Returning true lets its text reach visitText and its nested tspan children reach their
     * callbacks.
     */
    protected boolean enterElement(SVGTextPathElement element) {
        return true;
    }

    protected void leaveElement(SVGTextPathElement element) {
    }

    protected boolean enterElement(SVGTextPositioningElement element) {
        return true;
    }

    protected void leaveElement(SVGTextPositioningElement element) {
    }

    /**
     * The title element's text reaches visitText only while this returns true.
     */
    protected boolean enterElement(SVGTitleElement element) {
        return true;
    }

    protected void leaveElement(SVGTitleElement element) {
    }

    /**
     * A tspan nested in text gets its enter call between the text nodes on either side of it.
     */
    protected boolean enterElement(SVGTSpanElement element) {
        return true;
    }

    protected void leaveElement(SVGTSpanElement element) {
    }

    /**
     * Only the use element's own children are walked; the element it references is not reached
     * through this call.
     */
    protected boolean enterElement(SVGUseElement element) {
        return true;
    }

    protected void leaveElement(SVGUseElement element) {
    }

    /**
     * View is the last branch in both chains, so a view element is tested against every other
     * matcher first.
     */
    protected boolean enterElement(SVGViewElement element) {
        return true;
    }

    /**
     * A tag with no matcher branch gets neither this callback nor any other, and its children are
     * skipped.
     */
    protected void leaveElement(SVGViewElement element) {
    }

}
