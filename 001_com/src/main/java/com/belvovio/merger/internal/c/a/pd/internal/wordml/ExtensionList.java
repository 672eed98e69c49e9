/*
 * Wraps a single Ext value as a WordElement that has no attributes and serializes as one child,
 * ext, with prefix "a" in the DrawingML namespace. Whatever is stored through setExt is exactly
 * what getElements hands out, with no copy or check.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAextLst")
public class ExtensionList implements WordElement
{
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAextLst._ext")
	private Ext ext;

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAextLst.Ext")
	public final Ext getExt()
	{
		return ext;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAextLst.Ext")
	public final void setExt(Ext value)
	{
		this.ext = value;
	}

	//WordElement
	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAextLst.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Returns an empty array rather than null, so iterating it yields nothing.
		return new XmlWordAttribute[0];
	}

	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAextLst.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// One entry on every call, built from the current ext, which is still null if setExt was
		// never called.
		return new XmlWordElement[]
				{
					new XmlWordElement("a", "ext", getExt(), OpenXmlNamespaces.drawingML),
				};
	}
}
