/*
 * Models an SVG cursor element as an SVGElement whose attributes are reached through binding
 * objects held in final fields. Each binding is created with a reference to this element and an
 * attribute name. Each public getter returns its binding's animated value, cast to the SVG data
 * type that the implemented interfaces expect. Java runs the x and y field initializers right
 * after the superclass constructor returns, while href and the three conditional-processing lists
 * are assigned later in the constructor body. So every binding exists before the constructor
 * finishes, and the getters rely on that because they dereference the fields without a null check.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.StringListAttributeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;

@DOMNameAttribute(name = "SVGCursorElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "T:Aspose.Html.Dom.Svg.SVGCursorElement")
public class SVGCursorElement extends SVGElement implements ISVGTests, ISVGURIReference {
	/**
	 * Binding for the href attribute exposed through ISVGURIReference; it is final and assigned
	 * only in the constructor, after the x and y bindings already exist.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.href")
	private final SVGStringAttribute href;

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.Href")
	public final SVGAnimatedString getHref() {
		// The cast assumes the string binding yields an SVGAnimatedString; any other runtime type
		// would raise ClassCastException here rather than returning a value.
		return (SVGAnimatedString) href.getAnimatedValue();
	}

	/**
	 * Binding for the requiredExtensions list, one of the three ISVGTests lists assigned in the
	 * constructor with only this element and the attribute name.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.requiredExtensions")
	private final StringListAttributeBinding requiredExtensions;

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.RequiredExtensions")
	public final SVGStringList getRequiredExtensions() {
		// Returns the list binding's animated value as an SVGStringList; the requiredFeatures and
		// systemLanguage getters follow the same cast pattern.
		return (SVGStringList) requiredExtensions.getAnimatedValue();
	}

	/**
	 * Binding for the requiredFeatures list; it is assigned before requiredExtensions in the
	 * constructor, and both use the two-argument form.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.requiredFeatures")
	private final StringListAttributeBinding requiredFeatures;

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.RequiredFeatures")
	public final SVGStringList getRequiredFeatures() {
		return (SVGStringList) requiredFeatures.getAnimatedValue();
	}

	/**
	 * Binding for the systemLanguage list, the last of the three ISVGTests lists and the last
	 * field set by the constructor.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.systemLanguage")
	private final StringListAttributeBinding systemLanguage;

	@Override
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.SystemLanguage")
	public final SVGStringList getSystemLanguage() {
		return (SVGStringList) systemLanguage.getAnimatedValue();
	}

	/**
	 * Length binding for the x attribute, created with the string "0" as its third argument.
	 * Because it is a field initializer it is built before the constructor body runs.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.xPropertyMaker")
	private final SVGLengthAttribute xPropertyMaker = new SVGLengthAttribute(this, "x", "0");

	@DOMNameAttribute(name = "x")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.X")
	public final SVGAnimatedLength getX() {
		// Same pattern as getY: the length binding's animated value is cast to SVGAnimatedLength,
		// so a mismatched type fails at this cast.
		return (SVGAnimatedLength) xPropertyMaker.getAnimatedValue();
	}

	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGCursorElement.yPropertyMaker")
	private final SVGLengthAttribute yPropertyMaker = new SVGLengthAttribute(this, "y", "0");

	@DOMNameAttribute(name = "y")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGCursorElement.Y")
	public final SVGAnimatedLength getY() {
		return (SVGAnimatedLength) yPropertyMaker.getAnimatedValue();
	}

	/**
	 * The DOMName and document go straight to SVGElement, which builds the backing element before
	 * any binding in this class is created.
	 */
	@ApiType
	@DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGCursorElement.#ctor(DOMName,Document)")
	public SVGCursorElement(DOMName d, Document2 document) {
		super(d, document);
		// The href binding receives "href" as its name, null as its third argument and
		// "xlink:href" as a further string.
		this.href = new SVGStringAttribute(this, "href", null, "xlink:href");
		this.requiredFeatures = new StringListAttributeBinding(this, "requiredFeatures");
		this.requiredExtensions = new StringListAttributeBinding(this, "requiredExtensions");
		// Unlike the other two lists, this binding takes an extra argument of 1.
		this.systemLanguage = new StringListAttributeBinding(this, "systemLanguage", 1);
	}
}
