/*
 * Models a table as a word element with no attributes, whose children are built from its
 * properties, its grid and its rows. Callers fill it through the setters, or by adding rows to the
 * list that getTrs returns, since that getter hands out the field itself. getElements then walks
 * this state and produces the children in a fixed order: tblPr first, then tblGrid, then one "tr"
 * per row.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtbl")
public class Table2 implements WordElement
{
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.TblGrid")
	public final TableGrid getTblGrid() {
		return tblGrid;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.TblGrid")
	public final void setTblGrid(TableGrid value) {
		tblGrid = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtbl._tblGrid")
	private TableGrid tblGrid;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.TblPr")
	public final TableProperties2 getTblPr() {
		return tblPr;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.TblPr")
	public final void setTblPr(TableProperties2 value) {
		tblPr = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtbl._tblPr")
	private TableProperties2 tblPr;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.Trs")
	public final List2<TableRow> getTrs() {
		return trs;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtbl.Trs")
	public final void setTrs(List2<TableRow> value) {
		trs = value;
	}

	/**
	 * Starts as an empty list, so a new table yields only the tblPr and tblGrid children. If
	 * setTrs stores null here, getElements fails when it asks for an iterator.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtbl._trs")
	private List2<TableRow> trs = new List2<TableRow>();

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtbl.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		return (XmlWordAttribute[])new XmlWordAttribute[] {  };
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtbl.GetElements()")
	public final XmlWordElement[] getElements()
	{
		List2<XmlWordElement> elements = new List2<XmlWordElement>();
		elements.addItem(new XmlWordElement("tblPr", (Object)tblPr));
		elements.addItem(new XmlWordElement("tblGrid", (Object)tblGrid));
		// Rows are emitted in list order, so three rows give five children in all.
		Iterator<TableRow> rowIterator = trs.iterator();
		try
		{
			while (rowIterator.hasNext())
			{
				TableRow tr = rowIterator.next();
				elements.addItem(new XmlWordElement("tr", (Object)tr));
			}
		}
		finally
		{
			// The finally block disposes the iterator when it implements Disposable, so this
			// happens even if adding a row throws.
			if (TypeCast.isInstance(rowIterator, Disposable.class))
				((Disposable)rowIterator).dispose();
		}
		return elements.toArray(new XmlWordElement[0]);
	}
}
