package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Defines the elements for the numbered list definitions (instances of the abstract list definitions).
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wlist")
public class ListItem implements WordElement
{
	/**
	 * ilfo is the only field written as an attribute; ilst and lvlOverride become child elements.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlist._ilfo")
	private DecimalNumberType ilfo;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlist._ilst")
	private DecimalNumberType ilst;
	/**
	 * An item holds at most one ListLevelOverride, so at most one lvlOverride element is emitted.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlist._lvlOverride")
	private ListLevelOverride lvlOverride;

	/**
	 * Specifies the list ID for the corresponding numbered list definition.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.Ilfo")
	public final DecimalNumberType getIlfo()
	{
		return ilfo;
	}

	/**
	 * Specifies the list ID for the corresponding numbered list definition.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.Ilfo")
	public final void setIlfo(final DecimalNumberType value)
	{
		ilfo = value;
	}

	/**
	 * Specifies the list ID referred into a style.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.Ilst")
	public final DecimalNumberType getIlst()
	{
		return ilst;
	}

	/**
	 * Specifies the list ID referred into a style.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.Ilst")
	public final void setIlst(final DecimalNumberType value)
	{
		ilst = value;
	}

	/**
	 * If defined, specifies the formatting to be applied to the underlying
	 * list in the document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.LvlOverride")
	public final ListLevelOverride getLvlOverride()
	{
		return lvlOverride;
	}

	/**
	 * If defined, specifies the formatting to be applied to the underlying
	 * list in the document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlist.LvlOverride")
	public final void setLvlOverride(final ListLevelOverride value)
	{
		lvlOverride = value;
	}

	/**
	 * The array always has exactly one entry, built from ilfo even when ilfo has not been set.
	 */
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlist.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		return new XmlWordAttribute[]
		{
			new XmlWordAttribute("ilfo", ilfo)
		};
	}

	/**
	 * Both entries are always added, ilst first and then lvlOverride, whether or not either field
	 * is set. The result therefore always has length two.
	 */
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlist.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		List2<XmlWordElement> toReturn = new List2<XmlWordElement>();
		toReturn.addItem(new XmlWordElement("ilst", ilst));
		toReturn.addItem(new XmlWordElement("lvlOverride", lvlOverride));

		return toReturn.toArray(new XmlWordElement[0]);
	}
}
