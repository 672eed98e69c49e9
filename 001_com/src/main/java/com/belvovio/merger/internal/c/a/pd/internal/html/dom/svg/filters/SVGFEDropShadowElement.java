/*
 * Models the drop-shadow filter primitive of the SVG DOM with nine attribute objects, one per
 * field, all created in the constructor with this element as owner. Each getter reads its
 * attribute's current value and casts it to the matching animated type. Height, result, width, x
 * and y carry @Override, so they implement members of the supertype chain. The dx, dy, in1 and
 * standard-deviation getters are specific to this class. A single pair attribute holds the
 * standard deviation: its two halves are read separately, and setStdDeviation writes both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgpairattributes.SVGNumberPairAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/** 
 <p>Drop shadow filter primitive.</p>
*/
@DOMNameAttribute(name = "SVGFEDropShadowElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement")
public class SVGFEDropShadowElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes
{		
	/**
	 * Numeric attribute named "dx", created with the string "2"; dy is created with the same
	 * string.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.dx")
	private final SVGNumberAttribute dx;

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.dy")
	private final SVGNumberAttribute dy;

	/**
	 * Length attribute named "height", created with "100%" like width.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.height")
	private final SVGLengthAttribute height;

	/**
	 * Field named in, bound to the attribute name "in", but exposed through the getter whose DOM
	 * name is "in1".
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.@in")
	private final SVGStringAttribute in;

	/**
	 * String attribute named "result", created without a second string argument.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.result")
	private final SVGStringAttribute result;

	/**
	 * One pair object serves getStdDeviationX, getStdDeviationY and setStdDeviation, so the X and
	 * Y values live in the same attribute object.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.stdDeviation")
	private final SVGNumberPairAttribute stdDeviation;

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.width")
	private final SVGLengthAttribute width;

	/**
	 * Length attribute named "x", created with "0%"; y is created with the same string.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.x")
	private final SVGLengthAttribute x;

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.y")
	private final SVGLengthAttribute y;

	@DOMNameAttribute(name = "dx")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Dx")
	public final SVGAnimatedNumber getDx()
	{
		// The cast expects the attribute to hold an SVGAnimatedNumber; any other value type would
		// throw ClassCastException.
		return (SVGAnimatedNumber) dx.getValue();
	}

	@DOMNameAttribute(name = "dy")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Dy")
	public final SVGAnimatedNumber getDy()
	{
		return (SVGAnimatedNumber) dy.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Height")
	public final SVGAnimatedLength getHeight()
	{
		return (SVGAnimatedLength) height.getValue();
	}

	/**
	 * The DOM name here is "in1", while the field reads the attribute created under the name "in".
	 * Both names must stay as they are for this getter to keep reading that attribute.
	 */
	@DOMNameAttribute(name = "in1")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.In1")
	public final SVGAnimatedString getIn1()
	{
		return (SVGAnimatedString) in.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Result")
	public final SVGAnimatedString getResult()
	{
		return (SVGAnimatedString) result.getValue();
	}

	@DOMNameAttribute(name = "stdDeviationX")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.StdDeviationX")
	public final SVGAnimatedNumber getStdDeviationX()
	{
		// Returns the first half of the shared pair; getStdDeviationY reads the second half of the
		// same object.
		return (SVGAnimatedNumber) stdDeviation.getFirst();
	}

	@DOMNameAttribute(name = "stdDeviationY")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.StdDeviationY")
	public final SVGAnimatedNumber getStdDeviationY()
	{
		// The second half of the pair, cast to SVGAnimatedNumber just like the first half.
		return (SVGAnimatedNumber) stdDeviation.getSecond();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Width")
	public final SVGAnimatedLength getWidth()
	{
		return (SVGAnimatedLength) width.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.X")
	public final SVGAnimatedLength getX()
	{
		return (SVGAnimatedLength) x.getValue();
	}

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.Y")
	public final SVGAnimatedLength getY()
	{
		return (SVGAnimatedLength) y.getValue();
	}

	// Constructors

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.#ctor(DOMName,Document)")
	public SVGFEDropShadowElement(DOMName name, Document2 document)
	{
		// The superclass is built first. All nine final fields must then be assigned before the
		// constructor ends, or the class would not compile.
		super(name, document);
		// The region attributes get "0%" for x and y and "100%" for width and height, the same
		// strings the flood element uses.
		x = new SVGLengthAttribute(this, "x", "0%");
		y = new SVGLengthAttribute(this, "y", "0%");
		width = new SVGLengthAttribute(this, "width", "100%");
		height = new SVGLengthAttribute(this, "height", "100%");
		// The result and in string attributes are created with only owner and name.
		result = new SVGStringAttribute(this, "result");
		in = new SVGStringAttribute(this, "in");
		// Both offsets start from the string "2".
		dx = new SVGNumberAttribute(this, "dx", "2");
		dy = new SVGNumberAttribute(this, "dy", "2");
		// Only the owner and "2" are passed here. Unlike every other field, no attribute name is
		// given.
		stdDeviation = new SVGNumberPairAttribute(this, "2");
	}

	/**
	 * Calls setBaseVal on the first half with stdDeviationX, then on the second half with
	 * stdDeviationY. For example, setStdDeviation(3f, 5f) calls setBaseVal(3) and then
	 * setBaseVal(5). The two writes are separate: if the second throws, the first has already been
	 * applied.
	 */
	@DOMNameAttribute(name = "setStdDeviation")
	@Api
	@Exported
	@DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "",
		overloadDocId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.SetStdDeviation(#2)",
		see = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.SetStdDeviation", summary = "",
		docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDropShadowElement.SetStdDeviation(float,float)")
	public final void setStdDeviation(float stdDeviationX, float stdDeviationY)
	{
		((SVGAnimatedNumber) this.stdDeviation.getFirst()).setBaseVal(stdDeviationX);
		((SVGAnimatedNumber) this.stdDeviation.getSecond()).setBaseVal(stdDeviationY);
	}
}
