/*
 * Represents a run of text as a word element that carries its content as attributes and has no
 * children. getAttributes adds an xml-prefixed space attribute set to "preserve" when the text
 * begins or ends with a space. It always adds the text itself under "innertext".
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wt")
public class Text2 implements WordElement
{
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wt.Val")
	public final String getValue() {
		return value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wt.Val")
	public final void setValue(String value) {
		this.value = value;
	}

	/**
	 * Starts as the empty string, so getAttributes can run before setValue; if setValue later
	 * stores null, the length check throws.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wt._val")
	private String value = StringHelper.Empty;

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wt.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// For example, " a" gives two attributes with space first, and "a b" gives only innertext.
		// The empty string stops at the length test before charAt is reached, so no index goes out
		// of range.
		List2<XmlWordAttribute> elements = new List2<XmlWordAttribute>();
		// Leading or trailing spaces need xml:space="preserve" to survive
		if (value.length() > 0 && (value.charAt(0) == ' ' || value.charAt(value.length() - 1) == ' '))
		{
			XmlWordAttribute space = new XmlWordAttribute("space", "preserve");
			space.setPrefix("xml");
			elements.addItem(space);
		}
		elements.addItem(new XmlWordAttribute("innertext", value));
		return elements.toArray(new XmlWordAttribute[0]);
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wt.GetElements()")
	public final XmlWordElement[] getElements()
	{
		return (XmlWordElement[])new XmlWordElement[] {  };
	}
}
