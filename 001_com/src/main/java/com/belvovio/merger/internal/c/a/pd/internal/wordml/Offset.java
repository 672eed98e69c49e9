/*
 * Holds an x and a y coordinate, each a LongValueElement, and serializes them as the x and y
 * attributes of an element with no children. Both values are converted to text through
 * getValueAsString only when getAttributes runs. Both setters must therefore have been called with
 * non-null values before that.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAOffset")
public class Offset implements WordElement
{
	/**
	 * No default value; stays null until setX is called, and the same holds for y with setY.
	 */
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAOffset._x")
	private LongValueElement x;
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAOffset._y")
	private LongValueElement y;

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAOffset.X")
	public final LongValueElement getX()
	{
		return x;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAOffset.X")
	public final void setX(LongValueElement value)
	{
		this.x = value;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAOffset.Y")
	public final LongValueElement getY()
	{
		return y;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAOffset.Y")
	public final void setY(LongValueElement value)
	{
		this.y = value;
	}

	//WordElement
	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAOffset.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Builds x first, then y, each with an empty prefix in the DrawingML namespace. If either
		// coordinate is unset, calling getValueAsString on it throws NullPointerException.
		return new XmlWordAttribute[]
				{
					new XmlWordAttribute(StringExtensions.Empty, "x", getX().getValueAsString(), OpenXmlNamespaces.drawingML),
					new XmlWordAttribute(StringExtensions.Empty, "y", getY().getValueAsString(), OpenXmlNamespaces.drawingML)
				};
	}

	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAOffset.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Coordinates are written only as attributes, so the child list is always empty.
		return new XmlWordElement[0];
	}
}
