/*
 * Describes a set of columns: four scalar attributes (equalWidth, space, num, sep) plus one col
 * child per entry of the columns array. getElements turns the array into child elements in array
 * order, and getAttributes writes the scalar settings.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Specifies multiple column settings for use in this section
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.Wcols")
public class WordColumns implements WordElement
{
	/**
	 * Per-column settings. A null array yields no col children, and the array order becomes the
	 * output order.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcols._columns")
	private WordColumn[] columns = null;
	
	/**
	 * Unlike the other fields, sep starts as an OnOffValue2 built from 0 rather than as null.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcols._sep")
	private OnOffValue2 sep = new OnOffValue2(0);
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcols._num")
    private DecimalNumberType num = null;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcols._space")
	private TwipsMeasure space = null;
	
	/**
	 * This field has no initializer, so equalWidth is null by default.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcols._equalWidth")
	private OnOffValue2 equalWidth;
	
	/**
	 * The attribute order is equalWidth, space, num, sep, and entries with null values are kept.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wcols.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute attribute;

		List2<XmlWordAttribute> attributes;
		{
			attributes = new List2<XmlWordAttribute>();
			
			attribute = new XmlWordAttribute("equalWidth",  equalWidth);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("space",  space);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("num",  num);
			attributes.addItem(attribute);

			attribute = new XmlWordAttribute("sep",  sep);
			attributes.addItem(attribute);
		};
		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}
	
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wcols.GetElements()")
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] result = null;
		
		List2<XmlWordElement> elements;
		{
			elements = new List2<XmlWordElement>();
			
			// The null check makes a missing array produce an empty result, while null entries
			// inside the array are still wrapped. For example, three columns give three col
			// elements, and a null array gives zero.
			if (columns != null)
				for (WordColumn column : columns)
					elements.addItem(new XmlWordElement("col", column));
		};
		return result = (XmlWordElement[])elements.toArray(new XmlWordElement[0]);
	}
}
