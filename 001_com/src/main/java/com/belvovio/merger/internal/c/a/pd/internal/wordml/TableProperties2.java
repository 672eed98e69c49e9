/*
 * Extends the inherited table properties with table-specific fields and writes them all as child
 * elements of a word element that has no attributes. getElements reads the fields declared here
 * first, then the inherited values from getTblW through getTblLook, so the children always appear
 * in one fixed order. The tblLayout entry depends on the outOfDoc flag chosen at construction. The
 * two int-backed enum values are turned into text with XmlWordAttribute.enumToString before they
 * are stored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.EnumMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblPr")
public class TableProperties2 extends TableProperties implements WordElement
{
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPr.TblStyle")
	public final StringValue getTblStyle() {
		return tblStyle;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPr.TblStyle")
	public final void setTblStyle(StringValue value) {
		tblStyle = value;
	}

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblStyle")
	private StringValue tblStyle;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblpPr")
	private TablePositionProperties tblpPr;
	/**
	 * Holds a TableOverlapType constant as a plain int and starts at NULL_VALUE (1), so the
	 * tblOverlap child is built from that value unless the field is changed.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblOverlap")
	private int tblOverlap = TableOverlapType.NULL_VALUE;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblRtl")
	private OnOffValue2 tblRtl;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._bidiVisual")
	private OnOffValue2 bidiVisual;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblStyleRowBandSize")
	private DecimalNumberType tblStyleRowBandSize;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._tblStyleColBandSize")
	private DecimalNumberType tblStyleColBandSize;

	/**
	 * Int constants for the overlap setting; the private constructor means only the constants are
	 * used, never instances. The static block registers a name for each number with EnumBase, so
	 * NEVER must stay 0 and NULL_VALUE must stay 1 to match the entries "Never" and "NullValue".
	 */
	@EnumMarker
	@ApiType
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblPr.WtableOverlapType")
	public static final class TableOverlapType extends EnumBase
	{
		private TableOverlapType()
		{
		}

		public static final int NEVER = 0;
		public static final int NULL_VALUE = 1;

		static
		{
			EnumBase.register(new EnumEntryBuilder(TableOverlapType.class, Integer.class) {
				{
			        addEntry("Never", (long)0);
			        addEntry("NullValue", (long)1);
				}
				});
		}
	}

	/**
	 * False by default, so the no-argument constructor gives properties whose children include
	 * tblLayout; passing true to the other constructor leaves that child out.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPr._outOfDoc")
	private boolean outOfDoc;

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPr.#ctor()")
	public TableProperties2()
	{
	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPr.#ctor(bool)")
	public TableProperties2(boolean outOfDocFlag)
	{
		outOfDoc = outOfDocFlag;
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPr.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		return (XmlWordAttribute[])new XmlWordAttribute[] {  };
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPr.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Every child is added even when its value is null, and the order of these calls fixes the
		// order of the children, with tblStyle first and tblLook last.
		List2<XmlWordElement> elements = new List2<XmlWordElement>();
		elements.addItem(new XmlWordElement("tblStyle", (Object)tblStyle));
		elements.addItem(new XmlWordElement("tblpPr", (Object)tblpPr));
		// The int is converted together with its enum type, so this child holds the string result
		// rather than the raw number.
		elements.addItem(new XmlWordElement("tblOverlap", (Object)XmlWordAttribute.enumToString(TableOverlapType.class, tblOverlap)));
		elements.addItem(new XmlWordElement("tblRtl", (Object)tblRtl));
		elements.addItem(new XmlWordElement("bidiVisual", (Object)bidiVisual));
		elements.addItem(new XmlWordElement("tblStyleRowBandSize", (Object)tblStyleRowBandSize));
		elements.addItem(new XmlWordElement("tblStyleColBandSize", (Object)tblStyleColBandSize));
		elements.addItem(new XmlWordElement("tblW", (Object)getTblW()));
		elements.addItem(new XmlWordElement("jc", (Object)getJc()));
		elements.addItem(new XmlWordElement("tblCellSpacing", (Object)getTblCellSpacing()));
		elements.addItem(new XmlWordElement("tblInd", (Object)getTblInd()));
		elements.addItem(new XmlWordElement("tblBorders", (Object)getTblBorders()));
		elements.addItem(new XmlWordElement("shd", (Object)getShd()));
		// The table layout is only written for tables that belong to a document
		if (!outOfDoc)
			elements.addItem(new XmlWordElement("tblLayout", (Object)XmlWordAttribute.enumToString(TableLayoutType.class, getTblLayout())));
		elements.addItem(new XmlWordElement("tblCellMar", (Object)getTblCellMar()));
		elements.addItem(new XmlWordElement("tblLook", (Object)getTblLook()));
		return elements.toArray(new XmlWordElement[0]);
	}
}
