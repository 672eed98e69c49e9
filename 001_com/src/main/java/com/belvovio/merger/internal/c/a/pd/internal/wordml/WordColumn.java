/*
 * Holds the width and the spacing of one column as twips measures and exposes them as the
 * attributes w and space, with no children. Both values start as null and are set through plain
 * setters with no checks. WordColumns wraps each instance in a col element, so these attributes
 * appear inside that element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Specifies individual column formatting for this column only
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.Wcol")
public class WordColumn implements WordElement
{
	/**
	 * Written under the attribute name space, second in output order, even though it is declared
	 * first.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcol._space")
	private TwipsMeasure space = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.Wcol.Space")
	public final TwipsMeasure getSpace()
	{ 
		return space;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.Wcol.Space")
	public final void setSpace(TwipsMeasure space)
	{ 
		this.space = space;
	}

	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.Wcol._w")
	private TwipsMeasure w = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.Wcol.W")
	public final TwipsMeasure getW()
	{ 
		return w;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.Wcol.W")
	public final void setW(TwipsMeasure w)
	{ 
		this.w = w;
	}
	
	/**
	 * Emits w before space. Both entries are present even while null, so the array always has
	 * length two.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wcol.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute attribute;

		List2<XmlWordAttribute> attributes;
		{
			attributes = new List2<XmlWordAttribute>();
			
			attribute = new XmlWordAttribute("w",  w);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("space",  space);
			attributes.addItem(attribute);
		};
		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}
	
	/**
	 * Columns are leaves, so this always returns an empty array.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.Wcol.GetElements()")
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] result = new XmlWordElement[0];

		return result;
	}
}
