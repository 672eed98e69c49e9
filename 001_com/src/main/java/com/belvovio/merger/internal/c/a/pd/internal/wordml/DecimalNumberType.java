/*
 * Wraps one int and presents it as a WordML element with a single "val" attribute and no child
 * elements, while getValueAsString yields the same text for callers that need the value as a plain
 * string. The value is set through the constructor or setVal and read back unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType")
public class DecimalNumberType implements ValueHolder, WordElement
{

	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType._val")
	private int val;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.Val")
	public final int getVal()
	{
		return val;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.Val")
	public final void setVal(int value)
	{
		val = value;
	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.#ctor()")
	public DecimalNumberType()
	{

	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.#ctor(int)")
	public DecimalNumberType(int value)
	{
		val = value;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		// A new one-element array is built on every call, so a caller that changes it does not
		// change this object; the text comes from IntParser.toString, the same conversion
		// getValueAsString uses.
		XmlWordAttribute[] attributes = { new XmlWordAttribute("val",
				IntParser.toString(val))
		};
		return attributes;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		// There are no children, so this returns an empty array rather than null.
		XmlWordElement[] elements = {
		};
		return elements;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdecimalNumberType.GetValueAsString()")
	@Override
	public final String getValueAsString()
	{
		return IntParser.toString(val);
	}

}
