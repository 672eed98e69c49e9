/*
 * Holds a paragraph's indentation settings for WordprocessingML output: four are signed twips
 * measures and four are decimal numbers. getAttributes turns every field into one named attribute,
 * while getElements adds nothing, so all of the indent data travels as attributes of a single
 * element. Only left has a getter and setter here; the other seven fields have no accessor in this
 * class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Defines the formatting properties for indent.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wind")
public class Wind implements WordElement
{
	/**
	 * The fields pair up as a twips measure and a Chars number: left/leftChars, right/rightChars,
	 * firstLine/firstLineChars and hanging/hangingChars.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._left")
	private WordSignedTwipsMeasure left;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._left_chars")
	private DecimalNumberType leftChars;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._right")
	private WordSignedTwipsMeasure right;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._right_chars")
	private DecimalNumberType rightChars;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._first_line_chars")
	private DecimalNumberType firstLineChars;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._hanging_chars")
	private DecimalNumberType hangingChars;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._first_line")
	private WordSignedTwipsMeasure firstLine;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wind._hanging")
	private WordSignedTwipsMeasure hanging;

	/**
	 * Specifies the absolute indentation value for the current
	 * paragraph on the left.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wind.Left")
	public final WordSignedTwipsMeasure getLeft()
	{
		return left;
	}

	/**
	 * Specifies the absolute indentation value for the current
	 * paragraph on the left.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wind.Left")
	public final void setLeft(final WordSignedTwipsMeasure value)
	{
		// Any value, including null, replaces the old one with no check, and getAttributes reads
		// the field on each call, so the change shows in the next output.
		left = value;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wind.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		// Adds all eight attributes in a fixed order, each twips value just before its Chars
		// partner and hanging before firstLine; a null field still gets an entry.
		List2<XmlWordAttribute> toReturn = new List2<XmlWordAttribute>();
		toReturn.addItem(new XmlWordAttribute("left", left));
		toReturn.addItem(new XmlWordAttribute("leftChars", leftChars));
		toReturn.addItem(new XmlWordAttribute("right", right));
		toReturn.addItem(new XmlWordAttribute("rightChars", rightChars));
		toReturn.addItem(new XmlWordAttribute("hanging", hanging));
		toReturn.addItem(new XmlWordAttribute("hangingChars", hangingChars));
		toReturn.addItem(new XmlWordAttribute("firstLine", firstLine));
		toReturn.addItem(new XmlWordAttribute("firstLineChars", firstLineChars));

		return toReturn.toArray(new XmlWordAttribute[0]);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wind.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		// Returning an empty array rather than null lets callers iterate the result without a null
		// check.
		return new XmlWordElement[0];
	}
}
