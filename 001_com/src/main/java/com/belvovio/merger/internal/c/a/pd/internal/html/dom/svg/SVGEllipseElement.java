/*
 * Models an SVG ellipse as a geometry element with four length bindings for the centre and the two
 * radii. The bindings are field initializers, so they are created right after SVGGeometryElement's
 * constructor returns and before the constructor body sets the GRAPHICS and SHAPE node flags. Each
 * getter returns its binding's animated value cast to SVGAnimatedLength.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;

@DOMNameAttribute(name = "SVGEllipseElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "T:Aspose.Html.Dom.Svg.SVGEllipseElement")
public class SVGEllipseElement extends SVGGeometryElement {
	/**
	 * Binding for cx. Like cy, rx and ry, it is created with this element, its attribute name and
	 * the number 1, rather than with a default string as the cursor element's x and y bindings
	 * are.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGEllipseElement.cx")
	private final SVGLengthAttribute cx = new SVGLengthAttribute(this, "cx", 1);

	@DOMNameAttribute(name = "cx")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGEllipseElement.Cx")
	public final SVGAnimatedLength getCx() {
		// The cast assumes the length binding yields an SVGAnimatedLength, and the other three
		// getters make the same assumption; a different type would fail here with
		// ClassCastException.
		return (SVGAnimatedLength) cx.getAnimatedValue();
	}

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGEllipseElement.cy")
	private final SVGLengthAttribute cy = new SVGLengthAttribute(this, "cy", 1);

	@DOMNameAttribute(name = "cy")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGEllipseElement.Cy")
	public final SVGAnimatedLength getCy() {
		return (SVGAnimatedLength) cy.getAnimatedValue();
	}

	/**
	 * Binding for the horizontal radius, built with the same three arguments as the centre
	 * bindings.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGEllipseElement.rx")
	private final SVGLengthAttribute rx = new SVGLengthAttribute(this, "rx", 1);

	@DOMNameAttribute(name = "rx")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGEllipseElement.Rx")
	public final SVGAnimatedLength getRx() {
		return (SVGAnimatedLength) rx.getAnimatedValue();
	}

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGEllipseElement.ry")
	private final SVGLengthAttribute ry = new SVGLengthAttribute(this, "ry", 1);

	@DOMNameAttribute(name = "ry")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGEllipseElement.Ry")
	public final SVGAnimatedLength getRy() {
		return (SVGAnimatedLength) ry.getAnimatedValue();
	}

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGEllipseElement.#ctor(DOMName,Document)")
	public SVGEllipseElement(DOMName d, Document2 document) {
		super(d, document);
		// mark the node as a drawable shape
		Node.NodeFlags flags = Node.NodeAccess.getFlags(this);
		flags.set(Node.NodeFlags.GRAPHICS, true);
		flags.set(Node.NodeFlags.SHAPE, true);
	}
}
