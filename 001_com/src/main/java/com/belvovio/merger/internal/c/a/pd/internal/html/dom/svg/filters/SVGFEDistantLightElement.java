/*
 * Models a distant light source in the SVG DOM as two numeric attributes, azimuth and elevation,
 * both bound to this element as owner. The fields are final and set once in the constructor after
 * the superclass is built. Each getter asks its attribute object for its current value and casts
 * the result to SVGAnimatedNumber.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/** 
 <p>Distant light source definition.</p>
*/
@DOMNameAttribute(name = "SVGFEDistantLightElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement")
public class SVGFEDistantLightElement extends SVGElement
{
	/**
	 * Numeric attribute for "azimuth". Unlike the region and number attributes of the drop-shadow
	 * and flood elements, it is created without a second string argument.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement.azimuth")
	private final SVGNumberAttribute azimuth;

	/**
	 * Numeric attribute for "elevation". It is built the same way as azimuth, with only the owner
	 * and the name.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement.elevation")
	private final SVGNumberAttribute elevation;

	@DOMNameAttribute(name = "azimuth")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement.Azimuth")
	public final SVGAnimatedNumber getAzimuth()
	{
		// The cast expects the attribute to hold an SVGAnimatedNumber; a value of any other type
		// would raise ClassCastException here.
		return (SVGAnimatedNumber) azimuth.getValue();
	}

	@DOMNameAttribute(name = "elevation")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(matched = true, matchKind = "origin", remarks = "", overloadDocId = "", see = "", summary = "", docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement.Elevation")
	public final SVGAnimatedNumber getElevation()
	{
		return (SVGAnimatedNumber) elevation.getValue();
	}

	// Constructors

	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDistantLightElement.#ctor(DOMName,Document)")
	public SVGFEDistantLightElement(DOMName name, Document2 document)
	{
		// Java requires the superclass constructor to run first. Only afterwards are the attribute
		// objects created and given this element as owner.
		super(name, document);
		// The name strings passed here match the DOM names declared on getAzimuth and
		// getElevation.
		azimuth = new SVGNumberAttribute(this, "azimuth");
		elevation = new SVGNumberAttribute(this, "elevation");
	}
}
