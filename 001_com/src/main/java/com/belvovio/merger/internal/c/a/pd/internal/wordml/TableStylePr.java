/*
 * Describes a conditional table-style override: paragraph, run, table, row and cell formatting,
 * plus an int code saying which region of the table it targets. getAttributes turns the region
 * code into a single "type" attribute using the nested StyleOverrideTypeValue class. getElements
 * lists the five formatting blocks as named children. Only the cell and row blocks have accessors
 * here, and nothing in this class reassigns the region code after its initializer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtblStylePr")
public class TableStylePr implements WordElement
{
	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._pPr")
	private ParagraphProperties pPr;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._rPr")
	private RunProperties rPr;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._tblPr")
	private TableProperties2 tblPr;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._tcPr")
	private TableCellProperties tcPr;

	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._trPr")
	private TableRowProperties trPr;

	/**
	 * The field starts at NULL_VALUE (13) so that an override with no chosen region is kept apart
	 * from WHOLE_TABLE. WHOLE_TABLE is 0, which would also be the int default.
	 */
	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtblStylePr._type")
	private int type = StyleOverrideTypeValue.NULL_VALUE;

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtblStylePr.TcPr")
	public final TableCellProperties getTcPr()
	{
		return tcPr;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtblStylePr.TcPr")
	public final void setTcPr(TableCellProperties value)
	{
		tcPr = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtblStylePr.TrPr")
	public final TableRowProperties getTrPr()
	{
		return trPr;
	}

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtblStylePr.TrPr")
	public final void setTrPr(TableRowProperties value)
	{
		trPr = value;
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtblStylePr.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Exactly one attribute is always emitted. The int goes to enumToString along with
		// StyleOverrideTypeValue.class, whose registered entries pair each code with a name, such
		// as 13 with "NullValue".
		return new XmlWordAttribute[]
				{
						new XmlWordAttribute("type", XmlWordAttribute.enumToString(StyleOverrideTypeValue.class, type))
				};
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtblStylePr.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// The five blocks are added in the order pPr, rPr, tblPr, trPr, tcPr, which differs from
		// the field order. Each block is added even when its field is null, and the returned array
		// keeps this order.
		List2 < XmlWordElement > elements = new List2 < XmlWordElement >();

		elements.addItem(new XmlWordElement("pPr", pPr));
		elements.addItem(new XmlWordElement("rPr", rPr));
		elements.addItem(new XmlWordElement("tblPr", tblPr));
		elements.addItem(new XmlWordElement("trPr", trPr));
		elements.addItem(new XmlWordElement("tcPr", tcPr));

		return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
	}

	/**
	 * The class holds int codes rather than enum instances, so the type field carries a plain int.
	 * The codes run from 0 to 13 without gaps, and NULL_VALUE, the last one, marks the unset
	 * state.
	 */
	@ApiClass
	@ApiType
	@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtblStylePr.WtStyleOverrideTypeValue")
	public static final class StyleOverrideTypeValue extends EnumBase
	{
		public static final int WHOLE_TABLE = 0;
		public static final int FIRST_ROW = 1;
		public static final int LAST_ROW = 2;
		public static final int FIRST_COL = 3;
		public static final int LAST_COL = 4;
		public static final int BAND1_VERT = 5;
		public static final int BAND2_VERT = 6;
		public static final int BAND1_HORZ = 7;
		public static final int BAND2_HORZ = 8;
		public static final int NE_CELL = 9;
		public static final int NW_CELL = 10;
		public static final int SE_CELL = 11;
		public static final int SW_CELL = 12;
		public static final int NULL_VALUE = 13;

		static
		{
			// This runs once when the class is initialized. The anonymous builder's instance
			// initializer adds all fourteen name/code pairs, each code cast to long, before
			// register receives the builder.
			register(new EnumEntryBuilder(StyleOverrideTypeValue.class, Integer.class)
			{
				{
					addEntry("WholeTable", (long) WHOLE_TABLE);
					addEntry("FirstRow", (long) FIRST_ROW);
					addEntry("LastRow", (long) LAST_ROW);
					addEntry("FirstCol", (long) FIRST_COL);
					addEntry("LastCol", (long) LAST_COL);
					addEntry("Band1Vert", (long) BAND1_VERT);
					addEntry("Band2Vert", (long) BAND2_VERT);
					addEntry("Band1Horz", (long) BAND1_HORZ);
					addEntry("Band2Horz", (long) BAND2_HORZ);
					addEntry("NeCell", (long) NE_CELL);
					addEntry("NwCell", (long) NW_CELL);
					addEntry("SeCell", (long) SE_CELL);
					addEntry("SwCell", (long) SW_CELL);
					addEntry("NullValue", (long) NULL_VALUE);
				}
			});
		}

		/**
		 * The constructor is private, so this class only holds constants and cannot be
		 * instantiated from outside.
		 */
		private StyleOverrideTypeValue()
		{
		}
	}
}
