/*
 * Models the flood filter primitive of the SVG DOM through five attribute objects bound to this
 * element in the constructor: the region x, y, width and height, plus the result name. Every
 * getter carries @Override, so each implements a member of the supertype chain. Each one returns
 * its attribute's current value cast to SVGAnimatedLength or SVGAnimatedString. Unlike the
 * drop-shadow element, it has no input attribute and no numeric attributes, so only the region and
 * result are exposed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/** 
 <p>Fill an area with a given color.</p>
*/
@DOMNameAttribute(name = "SVGFEFloodElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement")
public class SVGFEFloodElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes
{		
	/**
	 * Length attribute named "height", created with "100%" like width.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.height")
	private final SVGLengthAttribute height;

	/**
	 * String attribute named "result", created without a second string argument.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.result")
	private final SVGStringAttribute result;

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.width")
	private final SVGLengthAttribute width;

	/**
	 * Length attribute named "x", created with "0%" like y.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.x")
	private final SVGLengthAttribute x;

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.y")
	private final SVGLengthAttribute y;

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.Height")
	public final SVGAnimatedLength getHeight()
	{
		// The cast expects the attribute to hold an SVGAnimatedLength; another value type would
		// throw ClassCastException.
		return (SVGAnimatedLength) height.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.Result")
	public final SVGAnimatedString getResult()
	{
		// Cast to SVGAnimatedString, matching the string attribute created for "result".
		return (SVGAnimatedString) result.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.Width")
	public final SVGAnimatedLength getWidth()
	{
		// The "this." qualifier reads the same width field that the other getters read
		// unqualified.
		return (SVGAnimatedLength) this.width.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.X")
	public final SVGAnimatedLength getX()
	{
		return (SVGAnimatedLength) x.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.Y")
	public final SVGAnimatedLength getY()
	{
		return (SVGAnimatedLength) y.getValue();
	}

	// Constructors

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEFloodElement.#ctor(DOMName,Document)")
	public SVGFEFloodElement(DOMName name, Document2 document)
	{
		// The superclass is built first. All five final fields must then be assigned before the
		// constructor returns.
		super(name, document);
		// The region strings are the same as the drop-shadow element's: "0%" for x and y, "100%"
		// for width and height.
		x = new SVGLengthAttribute(this, "x", "0%");
		y = new SVGLengthAttribute(this, "y", "0%");
		width = new SVGLengthAttribute(this, "width", "100%");
		height = new SVGLengthAttribute(this, "height", "100%");
		// Like the drop-shadow result, it gets only owner and name.
		result = new SVGStringAttribute(this, "result");
	}
}
