/*
 * Models a division element whose only attribute is an id and whose children are two on/off flags,
 * four margins and a nested child container. Every field starts as null. getAttributes and
 * getElements wrap each field in a named attribute or element pair. Both methods build new lists
 * on each call and add every entry whether or not its value is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.Wdiv")
public class Div implements WordElement
{
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._id")
	private DecimalNumberType id = null;
	
	/**
	 * Returns a single id attribute; a null id still produces one entry.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wdiv.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute attribute;

		List2<XmlWordAttribute> attributes;
		{
			attributes = new List2<XmlWordAttribute>();

			attribute = new XmlWordAttribute("id",  id);
			attributes.addItem(attribute);
		};
		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}

	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._bodyDiv")
	private OnOffValue2 bodyDiv = null;

	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._blockQuote")
	private OnOffValue2 blockQuote = null;

	/**
	 * The four margins are output as separate child elements named marLeft, marRight, marTop and
	 * marBottom, not as attributes.
	 */
	@Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._marLeft")
    private Margin2 marLeft = null;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._marRight")
	private Margin2 marRight = null;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._marTop")
	private Margin2 marTop = null;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._marBottom")
	private Margin2 marBottom = null;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wdiv._divsChild")
	private DivsChild divsChild = null;

	/**
	 * The child order is fixed: blockQuote, then bodyDiv (the reverse of the field order), then
	 * the margins left, right, top and bottom, and divsChild last. The array always has seven
	 * entries, null values included.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wdiv.GetElements()")
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] result = null;

		List2<XmlWordElement> elements;
		{
			elements = new List2<XmlWordElement>();

			XmlWordElement element = new XmlWordElement("blockQuote",  blockQuote);
			elements.addItem(element);
			
			 element = new XmlWordElement("bodyDiv",  bodyDiv);
			elements.addItem(element);
			
			 element = new XmlWordElement("marLeft",  marLeft);
			elements.addItem(element);
			
			element = new XmlWordElement("marRight",  marRight);
			elements.addItem(element);

			element = new XmlWordElement("marTop",  marTop);
			elements.addItem(element);
			
			element = new XmlWordElement("marBottom",  marBottom);
			elements.addItem(element);
			
			element = new XmlWordElement("divsChild",  divsChild);
			elements.addItem(element);
		};
		return result = (XmlWordElement[])elements.toArray(new XmlWordElement[0]);
	}
}
