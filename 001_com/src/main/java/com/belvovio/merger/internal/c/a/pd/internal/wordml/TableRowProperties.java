/*
 * Holds the row-level formatting of a word-processing table row and turns it into named child
 * elements through the WordElement contract. Only tblHeader and trHeight can be read or written
 * from outside. The other eight fields are reached only through getElements. The row contributes
 * no attributes of its own, so all of its output comes from the ten child entries, each pairing a
 * fixed element name with the field's current value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtrPr")
public class TableRowProperties implements WordElement
{
	/**
	 * No field has an initializer, so each starts as null, and getElements passes along whatever
	 * each field holds at the time of the call.
	 */
	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._cantSplit")
	private OnOffValue2 cantSplit;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._divId")
	private DecimalNumberType divId;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._gridAfter")
	private DecimalNumberType gridAfter;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._gridBefore")
	private DecimalNumberType gridBefore;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._jc")
	private JcValues jc;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._tblCellSpacing")
	private TableWidth tblCellSpacing;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._tblHeader")
	private OnOffValue2 tblHeader;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._trHeight")
	private RowHeight trHeight;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._wAfter")
	private TableWidth wAfter;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtrPr._wBefore")
	private TableWidth wBefore;

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtrPr.TblHeader")
	public final OnOffValue2 getTblHeader()
	{
		return tblHeader;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtrPr.TblHeader")
	public final void setTblHeader(OnOffValue2 value)
	{
		tblHeader = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtrPr.TrHeight")
	public final RowHeight getTrHeight()
	{
		return trHeight;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtrPr.TrHeight")
	public final void setTrHeight(RowHeight trHeight)
	{
		this.trHeight = trHeight;
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtrPr.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Row properties are written purely as child elements, so the attribute array is empty and
		// a fresh one is returned on every call.
		return new XmlWordAttribute[]
				{
				};
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtrPr.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// A new list is built on each call from the fields' current values, so a later setter call
		// changes the next result but not an array already returned.
		List2 < XmlWordElement > elements = new List2 < XmlWordElement >();

		// Entries are added in a fixed order, divId first and jc last, and the returned array
		// keeps that order. All ten entries are added on every call, even for fields that are
		// still null.
		elements.addItem(new XmlWordElement("divId", divId));
		elements.addItem(new XmlWordElement("gridBefore", gridBefore));
		elements.addItem(new XmlWordElement("gridAfter", gridAfter));
		elements.addItem(new XmlWordElement("wBefore", wBefore));
		elements.addItem(new XmlWordElement("wAfter", wAfter));
		elements.addItem(new XmlWordElement("cantSplit", cantSplit));
		elements.addItem(new XmlWordElement("trHeight", trHeight));
		elements.addItem(new XmlWordElement("tblHeader", tblHeader));
		elements.addItem(new XmlWordElement("tblCellSpacing", tblCellSpacing));
		elements.addItem(new XmlWordElement("jc", jc));

		return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
	}
}
