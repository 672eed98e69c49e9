/*
 * Holds the column layout of a table as a word element with no attributes and one "gridCol" child
 * per column. Columns are either set directly or built by the short[] constructor, which wraps
 * each width in a TwipsMeasure inside a new WordGridCol. getElements then lists the columns in
 * array order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblGrid")
public class TableGrid implements WordElement
{
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblGrid.GridCols")
	public final WordGridCol[] getGridCols() {
		return gridCols;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblGrid.GridCols")
	public final void setGridCols(WordGridCol[] value) {
		gridCols = value;
	}

	/**
	 * The no-argument constructor leaves this null, so setGridCols must be called before
	 * getElements, whose loop would otherwise throw a NullPointerException.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblGrid._gridCols")
	private WordGridCol[] gridCols;

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblGrid.#ctor()")
	public TableGrid()
	{
	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblGrid.#ctor(short[])")
	public TableGrid(short[] colWidths)
	{
		gridCols = new WordGridCol[colWidths.length];
		for (int i = 0; i < colWidths.length; i++)
		{
			gridCols[i] = new WordGridCol();
			// The short is widened with sign extension and then masked to its low 32 bits, so 1440
			// stays 1440 while -1 becomes 4294967295.
			gridCols[i].setWidth(new TwipsMeasure((long)colWidths[i] & 0xFFFFFFFFL));
		}
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblGrid.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		return (XmlWordAttribute[])new XmlWordAttribute[] {  };
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblGrid.GetElements()")
	public final XmlWordElement[] getElements()
	{
		List2<XmlWordElement> elements = new List2<XmlWordElement>();
		for (WordGridCol gridCol : gridCols)
			elements.addItem(new XmlWordElement("gridCol", (Object)gridCol));
		return elements.toArray(new XmlWordElement[0]);
	}
}
