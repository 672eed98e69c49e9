/*
 * Collects Div objects and exposes them as the children of a WordML element that has no attributes
 * of its own. getElements wraps every Div, in list order, as an XmlWordElement named "div", so the
 * output holds one element per stored Div.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WdivsChild")
public class DivsChild implements WordElement
{
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdivsChild._divs")
	private List<Div> divs = new List<Div>();

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdivsChild.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute[] attributes = {
		};
		return attributes;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdivsChild.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		List<XmlWordElement> elements = new List<XmlWordElement>();

		// The raw Iterator is walked by hand instead of with a for-each loop so that the finally
		// block can dispose it even if a cast or addItem throws part way through.
		Iterator iterator = divs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Div div = (Div) iterator.next();
				elements.addItem(new XmlWordElement("div", div));
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (TypeCast.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
	}
}
