/*
 * Carries an SVG error code as a DOM object, with three public constants naming the known codes.
 * The code is stored once by the constructor through a private setter, and getCode only reads it
 * back. No range check is applied, so any int is kept as given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;

@DOMNameAttribute(name = "SVGException")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "T:Aspose.Html.Dom.Svg.SVGException")
public class SVGException extends PenAlignment {
	@DOMNameAttribute("SVG_INVALID_VALUE_ERR")
	@Api
	@Documented
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "F:Aspose.Html.Dom.Svg.SVGException.SVG_INVALID_VALUE_ERR")
	public static final int SVG_INVALID_VALUE_ERR = 1;

	@DOMNameAttribute("SVG_MATRIX_NOT_INVERTABLE")
	@Api
	@Documented
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "F:Aspose.Html.Dom.Svg.SVGException.SVG_MATRIX_NOT_INVERTABLE")
	public static final int SVG_MATRIX_NOT_INVERTABLE = 2;

	/**
	 * With the other two constants the codes run from 0 to 2, and SVG_WRONG_TYPE_ERR is 0 even
	 * though it is declared last.
	 */
	@DOMNameAttribute("SVG_WRONG_TYPE_ERR")
	@Api
	@Documented
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "F:Aspose.Html.Dom.Svg.SVGException.SVG_WRONG_TYPE_ERR")
	public static final int SVG_WRONG_TYPE_ERR = 0;

	/**
	 * Written only by setCode, which only the constructor calls, so the value cannot change after
	 * construction.
	 */
	private int code;

	@DOMNameAttribute(name = "code")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGException.Code")
	public final int getCode() {
		return code;
	}

	@DOMNameAttribute(name = "code")
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, matchKind = "origin", signature = "", orderedMatch = "", paramlessMatch = "", comment = "", docId = "P:Aspose.Html.Dom.Svg.SVGException.Code")
	private void setCode(int value) {
		this.code = value;
	}

	@Api
	@Exported
	@DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", signature = "", orderedMatch = "M:Aspose.Html.Dom.Svg.SVGException.#ctor(#1)", paramlessMatch = "M:Aspose.Html.Dom.Svg.SVGException.#ctor", comment = "", docId = "M:Aspose.Html.Dom.Svg.SVGException.#ctor(ushort)")
	public SVGException(int code) {
		// The value is stored without checking it against the constants, so new SVGException(5)
		// keeps 5 even though no constant has that value.
		setCode(code);
	}
}
