/*
 * Models SVG elements that draw graphics: it exposes the conditional-processing string lists, the
 * animated transform list, the nearest and farthest viewport ancestors, a bounding box and two
 * transformation matrices. getBBox picks one strategy by node category and tag name. Geometry and
 * text use path or service bounds. Containers and use elements take the union of their children's
 * transformed boxes. foreignObject and image use their own x, y, width and height, and anything
 * else gets an empty rectangle. getCTM and getScreenCTM both climb to the nearest
 * SVGGraphicsElement ancestor, obtain its matrix, and then multiply this element's own transforms
 * onto the right in list order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.helpers.svg.SVGElementCheck;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.attributebindings.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.attributebindings.StringListAttributeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.GeometryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Token;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.services.BoundsService;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.util.Iterator;

@DOMNameAttribute(name = "SVGGraphicsElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
        fullName = "T:Aspose.Html.Dom.Svg.SVGGraphicsElement")
public class SVGGraphicsElement extends SVGElement implements ISVGTests {

    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGraphicsElement.requiredFeatures")
    private final StringListAttributeBinding requiredFeatures;
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGraphicsElement.requiredExtensions")
    private final StringListAttributeBinding requiredExtensions;
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGraphicsElement.systemLanguage")
    private final StringListAttributeBinding systemLanguage;
    /**
     * Created by the field initializer with an extra argument of 1, as systemLanguage is in the
     * constructor, so it exists before the constructor body runs.
     */
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGraphicsElement.transform")
    private final HatchStyle transform = new HatchStyle(this, "transform", 1);

    /**
     * Initializes a new instance of the <see cref="SVGGraphicsElement" /> class.
     *
     * @param qualifiedName The qualified name.
     * @param ownerDocument The owner document.
     */
    @ApiType
    @DocReference(fullName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.#ctor(DOMName,Dom.Document)")
    public SVGGraphicsElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
        this.requiredFeatures = new StringListAttributeBinding(this, "requiredFeatures");
        this.requiredExtensions = new StringListAttributeBinding(this, "requiredExtensions");
        // systemLanguage is the only string-list binding built with the extra argument 1.
        this.systemLanguage = new StringListAttributeBinding(this, "systemLanguage", 1);
    }

    /**
     * Gets the farthest viewport element.
     *
     * @return The farthest viewport element.
     */
    @DOMNameAttribute(name = "farthestViewportElement")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.FarthestViewportElement")
    public final SVGElement getFarthestViewportElement() {
        // The loop keeps overwriting this as it climbs, so it ends holding the outermost "svg"
        // ancestor, or null if there is none.
        Element farViewport = null;
        // The walk starts at the parent, so this element never counts as its own viewport, even
        // when its tag is "svg"; the tag comparison is case-sensitive.
        for (Element nextViewport = getParentElement(); nextViewport != null; nextViewport = nextViewport.getParentElement()) {
            if ("svg".equals(nextViewport.getTagName()))
                farViewport = nextViewport;
        }
        return (SVGElement) farViewport;
    }

    /**
     * Gets the nearest viewport element.
     *
     * @return The nearest viewport element.
     */
    @DOMNameAttribute(name = "nearestViewportElement")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.NearestViewportElement")
    public final SVGElement getNearestViewportElement() {
        return getViewportElement();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.RequiredExtensions")
    public final SVGStringList getRequiredExtensions() {
        return (SVGStringList) this.requiredExtensions.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.RequiredFeatures")
    public final SVGStringList getRequiredFeatures() {
        return (SVGStringList) this.requiredFeatures.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.SystemLanguage")
    public final SVGStringList getSystemLanguage() {
        return (SVGStringList) this.systemLanguage.getAnimatedValue();
    }

    /**
     * Gets the transform.
     *
     * @return The transform.
     */
    @DOMNameAttribute(name = "transform")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGraphicsElement.Transform")
    public final SVGAnimatedTransformList getTransform() {
        return (SVGAnimatedTransformList) this.transform.getAnimatedValue();
    }

    /**
     * Returns the bounding box.
     *
     * @return The bounding box.
     */
    @DOMNameAttribute(name = "getBBox")
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", note = "",
            shortName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetBBox", matchedName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetBBox",
            fullName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetBBox()")
    public final SVGRect getBBox() {
        Node.NodeCategory nt = Node.NodeCategories.of(this);
        // Shapes, text content, and an "a" element whose parent node is text content all take the
        // direct geometry route.
        if (nt.has(Node.NodeCategory.SHAPE) || nt.has(Node.NodeCategory.TEXT_CONTENT)
                || ("a".equals(getTagName()) && Node.NodeCategories.of(getParentNode()).has(Node.NodeCategory.TEXT_CONTENT))) {
            // Text content and linked "a" elements are not geometry elements, so for them the cast
            // yields null and the document's BoundsService supplies the box.
            SVGGeometryElement body = TypeCast.as(this, SVGGeometryElement.class);
            if (body == null) {
                SVGRect rect = new SVGRect(getOwnerDocument().getContext().getService(BoundsService.class).getBounds(this).toRectangle());
                return rect;
            }

            // For geometry elements the box is the bounds of the element's path as added to a
            // Bitmap2.
            Bitmap2 bounds = new Bitmap2();
            bounds.add(Token.toPath(body));
            return new SVGRect(bounds.getBounds().getX(), bounds.getBounds().getY(), bounds.getBounds().getWidth(), bounds.getBounds().getHeight());
        }

        // Containers measure their own children; a use element measures its animated instance root
        // instead, which may itself be a container.
        if (nt.has(Node.NodeCategory.CONTAINER) || "use".equals(getTagName())) {
            // A one-element array lets the anonymous listener below update the running union,
            // since a captured local must stay effectively final.
            final SVGRect[] bbox = {null};
            SVGElement body = nt.has(Node.NodeCategory.CONTAINER)
                    ? this
                    : ((SVGUseElement) this).getAnimatedInstanceRoot();

            // Unites the transformed bounding box of a graphics node into bbox[0]
            AttrListener<Node> worknode = new AttrListener<Node>() {
                @Override
                public void invoke(Node arg1) {
                    SVGGraphicsElement gEl = TypeCast.as(arg1, SVGGraphicsElement.class);
                    if (gEl != null) {
                        // Folds the child's animated transform list from left to right, starting
                        // from a new SVGMatrix and multiplying each transform on the right. For a
                        // list [translate(10,0), scale(2)] the result is translate times scale.
                        final Matrix2 ctm = SVGMatrix.Helper.getDrMatrix(
                                BoxIterable.aggregate((GenericList) gEl.getTransform().getAnimVal(),
                                        new SVGMatrix(), new Comparison<SVGMatrix, SVGTransform, SVGMatrix>() {
                                            @Override
                                            public SVGMatrix invoke(SVGMatrix arg1, SVGTransform arg2) {
                                                return arg1.multiply(arg2.getMatrix());
                                            }
                                        }));

                        // The child's own box is mapped through that matrix and united with the
                        // running box; before the first child bbox[0] is null, so union receives
                        // null on that call.
                        bbox[0] = GeometryUtils.union(bbox[0], new SVGRect(ctm.transformRectangle(gEl.getBBox().getRectangleF().toRectangle()).toRectangle()));
                    }
                }
            };


            // This is true for every container and for a use element whose instance root is a
            // container; otherwise the else branch handles a single referenced element.
            if (Node.NodeCategories.of(body).has(Node.NodeCategory.CONTAINER)) {
                Iterator iter = (Node.NodeCategories.childrenOf(body)).iterator();
                try {
                    while (iter.hasNext()) {
                        Node node = (Node) iter.next();
                        // Container children are measured without the isRendered check; plain
                        // graphics children count only when the cast succeeds and they are
                        // rendered.
                        if (Node.NodeCategories.of(node).has(Node.NodeCategory.CONTAINER)) {
                            worknode.invoke(node);
                        } else if (Node.NodeCategories.of(node).has(Node.NodeCategory.GRAPHICS)) {
                            SVGGraphicsElement graphNode = TypeCast.as(node, SVGGraphicsElement.class);
                            if (graphNode != null && graphNode.isRendered())
                                worknode.invoke(node);
                        }

                    }
                } finally {
                    // Runs in finally so that a disposable iterator is released even if a child's
                    // getBBox throws.
                    if (TypeCast.is(iter, Disposable.class)) {
                        Disposable disposable = TypeCast.as(iter, Disposable.class);
                        disposable.dispose();
                    }
                }
            } else {
                // The referenced root's box is shifted by the use element's x and y. For example,
                // a root box at (5,5) with x=10 and y=20 ends at (15,25); width and height are
                // unchanged.
                bbox[0] = ((SVGGraphicsElement) body).getBBox();
                bbox[0].setX(bbox[0].getX() + ((SVGUseElement) this).getX().getAnimVal().getValue());
                bbox[0].setY(bbox[0].getY() + ((SVGUseElement) this).getY().getAnimVal().getValue());
            }

            // A container with no counted children yields an empty rectangle at the origin instead
            // of null.
            return (bbox[0] == null) ? new SVGRect(0f, 0f, 0f, 0f) : bbox[0];
        }

        // foreignObject and image report their attribute rectangle as is, with no transform
        // applied.
        if ("foreignObject".equals(getTagName())) {
            SVGForeignObjectElement foreignGElement = (SVGForeignObjectElement) this;
            return new SVGRect(
                    foreignGElement.getX().getAnimVal().getValue(),
                    foreignGElement.getY().getAnimVal().getValue(),
                    foreignGElement.getWidth().getAnimVal().getValue(),
                    foreignGElement.getHeight().getAnimVal().getValue());
        }

        if ("image".equals(getTagName())) {
            SVGImageElement imageElement = (SVGImageElement) this;
            return new SVGRect(
                    imageElement.getX().getAnimVal().getValue(),
                    imageElement.getY().getAnimVal().getValue(),
                    imageElement.getWidth().getAnimVal().getValue(),
                    imageElement.getHeight().getAnimVal().getValue());
        }

        // Any other graphics element gets an empty rectangle at the origin.
        return new SVGRect(0f, 0f, 0f, 0f);
    }

    /**
     * Returns the transformation matrix from user units (i.e., after application of the "transform" attribute, if any)
     * to the viewport coordinate system for the nearestViewportElement.
     *
     * @return SVGMatrix
     */
    @DOMNameAttribute(name = "getCTM")
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", note = "",
            shortName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetCTM", matchedName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetCTM",
            fullName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetCTM()")
    public final SVGMatrix getCTM() {
        // A node with no owner document has no matrix, so null is returned.
        if (getOwnerDocument() == null)
            return null;

        // An element accepted by SVGElementCheck.isSVGElement that has no owner SVG element is
        // treated as the outermost svg, and the recursion stops at its rootSVGTransform.
        if (SVGElementCheck.isSVGElement(this) && getOwnerSVGElement() == null) {
            final SVGMatrix[] matrix = {null};
            matrix[0] = ((SVGSVGElement) this).rootSVGTransform();
            return matrix[0];
        }

        // The loop has no null check, so this needs some SVGGraphicsElement ancestor above the
        // element.
        Element ti = getParentElement();
        while (!TypeCast.is(ti, SVGGraphicsElement.class))
            ti = ti.getParentElement();

        SVGMatrix ctm;
        // When that ancestor passes the same check, the chain stops there: its own transforms are
        // applied to the identity matrix (1,0,0,1,0,0) instead of recursing further up.
        if (SVGElementCheck.isSVGElement(ti)) {
            ctm = new SVGMatrix(1f, 0f, 0f, 1f, 0f, 0f);
            for (SVGTransform item : (Iterable<SVGTransform>) (Iterable) ((SVGGraphicsElement) ti).getTransform().getAnimVal()) {
                ctm = ctm.multiply(item.getMatrix());
            }
        } else {
            ctm = ((SVGGraphicsElement) ti).getCTM();
        }

        SVGMatrix matrix = ctm;
        // Own transforms go on the right. For example, a parent CTM of translate(10,0) and an own
        // scale(2) map the point (1,1) to (12,2).
        for (SVGTransform item : (Iterable<SVGTransform>) (Iterable) getTransform().getAnimVal()) {
            matrix = matrix.multiply(item.getMatrix());
        }
        return matrix;
    }

    /**
     * Returns the transformation matrix from user units to the screen coordinate system.
     *
     * @return SVGMatrix
     */
    @DOMNameAttribute(name = "getScreenCTM")
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alias = "", note = "",
            shortName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetScreenCTM", matchedName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetScreenCTM",
            fullName = "M:Aspose.Html.Dom.Svg.SVGGraphicsElement.GetScreenCTM()")
    public final SVGMatrix getScreenCTM() {
        // Detached nodes return null here, as getCTM does.
        if (getOwnerDocument() == null)
            return null;

        SVGMatrix ctm = null;

        // The outermost svg element starts the chain from its rootSVGTransform.
        if (SVGElementCheck.isSVGElement(this) && getOwnerSVGElement() == null) {
            ctm = ((SVGSVGElement) this).rootSVGTransform();
        } else {
            // As in getCTM, this requires an SVGGraphicsElement ancestor. Unlike getCTM, the
            // recursion never stops at an inner svg and always continues to the root.
            Element ti = getParentElement();
            while (!TypeCast.is(ti, SVGGraphicsElement.class))
                ti = ti.getParentElement();

            ctm = ((SVGGraphicsElement) ti).getScreenCTM();
            // This element's own transforms are appended on the right, in list order, after the
            // ancestor's screen matrix.
            for (SVGTransform item : (Iterable<SVGTransform>) (Iterable) getTransform().getAnimVal()) {
                ctm = ctm.multiply(item.getMatrix());
            }
        }
        return ctm;
    }
}
