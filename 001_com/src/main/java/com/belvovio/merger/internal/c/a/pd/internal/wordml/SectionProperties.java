package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 Represent &lt;sectPr&gt; node.
 Specifies the collection of section properties of the current section.
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WsectPr")
public class SectionProperties implements WordElement
{
	/** 
	 Specifies the column definitions for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._cols")
	private WordColumns cols;
	
	/** 
	 Specifies a reference to the footer part for the current section of the document.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._ftr")
	private HeaderReference ftr;
	
	/** 
	 Specifies a reference to the header part defining a header for the section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._hdr")
	private HeaderReference hdr;
	
	/** 
	 Specifies the page borders for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._pgBorders")
	private PageBorders pgBorders;
	
	/** 
	 Specifies the page margins and gutter for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._pgMar")
	private PageMargins pgMar;
	
	/** 
	 Specifies the page size and orientation for all text in the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._pgSz")
	private PageSize2 pgSz;
	
	/** 
	 If the attribute value is &quot;on&quot;, then this element specifies that the layout of the current section shall have a different header and footer on the first page of that section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._titlePg")
	private OnOffValue2 titlePg;
	/** 
	 Default value - &quot;NullValue&quot;.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._type")
	private int type = SectionMarkValue.nullValue;
	/** 
	 Specifies the vertical alignment for the text on each page in the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._vAlign")
	private VerticalJustify vAlign;
	
	/** 
	 Specifies the column definitions for the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Cols")
	public final WordColumns getCols()
	{
		return cols;
	}
	
	/** 
	 Specifies the column definitions for the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Cols")
	public final void setCols(WordColumns value)
	{
		// The given reference is stored with no copy and no null check. Null is accepted and
		// leaves the cols entry of getElements with a null value. Later changes to the passed
		// object show up in what this section reports, and the other setters here behave the same
		// way.
		cols = value;
	}
	
	/** 
	 Specifies a reference to the footer part for the current section of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Ftr")
	public final HeaderReference getFtr()
	{
		return ftr;
	}
	
	/** 
	 Specifies a reference to the footer part for the current section of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Ftr")
	public final void setFtr(HeaderReference value)
	{
		ftr = value;
	}
	
	/** 
	 Specifies a reference to the header part for the current section of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Hdr")
	public final HeaderReference getHdr()
	{
		return hdr;
	}
	
	/** 
	 Specifies a reference to the header part for the current section of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.Hdr")
	public final void setHdr(HeaderReference value)
	{
		hdr = value;
	}
	
	/** 
	 Specifies the page borders which shall be displayed for this portion of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgBorders")
	public final PageBorders getPgBorders()
	{
		return pgBorders;
	}
	
	/** 
	 Specifies the page borders which shall be displayed for this portion of the document.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgBorders")
	public final void setPgBorders(PageBorders value)
	{
		pgBorders = value;
	}
	
	/** 
	 Specifies the page margins and gutter for the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgMar")
	public final PageMargins getPgMar()
	{
		return pgMar;
	}
	
	/** 
	 Specifies the page margins and gutter for the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgMar")
	public final void setPgMar(PageMargins value)
	{
		pgMar = value;
	}
	
	/** 
	 Specifies the page size and orientation for all text in the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgSz")
	public final PageSize2 getPgSz()
	{
		return pgSz;
	}
	
	/** 
	 Specifies the page size and orientation for all text in the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.PgSz")
	public final void setPgSz(PageSize2 value)
	{
		pgSz = value;
	}
	
	/** 
	 If the attribute value is &quot;on&quot;, then this element specifies that the layout of the current section shall have a different header and footer on the first page of that section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.TitlePg")
	public final OnOffValue2 getTitlePg()
	{
		return titlePg;
	}
	
	/** 
	 If the attribute value is &quot;on&quot;, then this element specifies that the layout of the current section shall have a different header and footer on the first page of that section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.TitlePg")
	public final void setTitlePg(OnOffValue2 value)
	{
		titlePg = value;
	}
	
	/** 
	 Specifies the vertical alignment for the text on each page in the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.VAlign")
	public final VerticalJustify getVAlign()
	{
		return vAlign;
	}
	
	/** 
	 Specifies the vertical alignment for the text on each page in the current section.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WsectPr.VAlign")
	public final void setVAlign(VerticalJustify value)
	{
		vAlign = value;
	}
	
	/** 
	 Section properties do not contain attributes, so this method returns an empty array.
	*/
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsectPr.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// A fresh zero-length array on every call, never null, so callers can loop over the result
		// without a null check.
		return new XmlWordAttribute[0];
	}
	
	/** 
	 Returns all child elements of the given section properties.
	*/
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WsectPr.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Every child is added even when its field is null, so the result always holds 20 entries
		// in a fixed order. Nothing here drops empty entries; whoever consumes this array has to
		// decide whether a null value is written.
		List2<XmlWordElement> properties = new List2<XmlWordElement>();
		// Keep this order. It follows the child sequence WordprocessingML expects inside sectPr:
		// header and footer, note properties, type, page size and margins, paper source, borders,
		// numbering, columns and so on through docGrid. A new child inserted out of place can give
		// markup that strict readers reject.
		properties.addItem(new XmlWordElement("hdr", hdr));
		properties.addItem(new XmlWordElement("ftr", ftr));
		properties.addItem(new XmlWordElement("footnotePr", footnotePr));
		properties.addItem(new XmlWordElement("endnotePr", endnotePr));
		// type is a plain int, so its registered SectionMarkValue name is written here instead of
		// the number. A section whose type was never set writes "NullValue", because the field
		// starts at nullValue.
		properties.addItem(new XmlWordElement("type", XmlWordAttribute.enumToString(SectionMarkValue.class, type)));
		properties.addItem(new XmlWordElement("pgSz", pgSz));
		properties.addItem(new XmlWordElement("pgMar", pgMar));
		properties.addItem(new XmlWordElement("paperSrc", paperSrc));
		properties.addItem(new XmlWordElement("pgBorders", pgBorders));
		properties.addItem(new XmlWordElement("lnNumType", lnNumType));
		properties.addItem(new XmlWordElement("pgNumType", pgNumType));
		properties.addItem(new XmlWordElement("cols", cols));
		properties.addItem(new XmlWordElement("formProt", formProt));
		properties.addItem(new XmlWordElement("vAlign", vAlign));
		properties.addItem(new XmlWordElement("noEndnote", noEndnote));
		properties.addItem(new XmlWordElement("titlePg", titlePg));
		// The element name is textDirection although the field is textFlow. Renaming the field
		// leaves the output unchanged; editing this string changes it.
		properties.addItem(new XmlWordElement("textDirection", textFlow));
		properties.addItem(new XmlWordElement("bidi", bidi));
		properties.addItem(new XmlWordElement("rtlGutter", rtlGutter));
		properties.addItem(new XmlWordElement("docGrid", docGrid));
		// A new array is built on every call. Replacing its entries does not touch this object's
		// fields.
		return properties.toArray(new XmlWordElement[0]);
	}
	
	/** 
	 Values of the section type, which specifies where the current section starts.
	*/
	@ApiClass
	@ApiType
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WsectPr.WsectionMarkValue")
	public static final class SectionMarkValue extends EnumBase
	{
		/** 
		 The section starts on the next page.
		*/
		public static final int nextPage = 0;
		/** 
		 The section starts in the next column.
		*/
		public static final int nextColumn = 1;
		/** 
		 The section starts on the same page.
		*/
		public static final int continuous = 2;
		/** 
		 The section starts on the next even page.
		*/
		public static final int evenPage = 3;
		/** 
		 The section starts on the next odd page.
		*/
		public static final int oddPage = 4;
		
		/** 
		 Defines the null value.
		*/
		public static final int nullValue = 5;
		static
		{
			// Runs once, when SectionMarkValue is initialized. Integer.class makes the underlying
			// type match the int constants declared above.
			register(new EnumEntryBuilder(SectionMarkValue.class, Integer.class)
			{
				{
					// Each entry pairs a name with the number of the constant above it, for
					// example "Continuous" with 2. If a constant is renumbered without its entry
					// here, that value maps to another name or to none.
					addValue("Next_page", 0L);
					addValue("Next_column", 1L);
					addValue("Continuous", 2L);
					addValue("Even_page", 3L);
					addValue("Odd_page", 4L);
					// NullValue (5) is the starting value of SectionProperties.type, so it must
					// stay registered for sections whose type was never set.
					addValue("NullValue", 5L);
				}
			}
			);
		}
		
		/**
		 * Holds int constants only and is never instantiated.
		 */
		private SectionMarkValue()
		{
		}
	}
	
	/** 
	 Specifies the footnote properties for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._footnotePr")
	private NoteProperties footnotePr;
	
	/** 
	 Specifies the endnote properties for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._endnotePr")
	private NoteProperties endnotePr;
	
	/** 
	 Specifies the location of the paper that shall be used for this section when printing document.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._paperSrc")
	private PaperSource2 paperSrc;
	
	/** 
	 Specifies line numbers and their display properties for the given section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._lnNumType")
	private LineNumbering lnNumType;
	
	/** 
	 Specifies the page numbering settings for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._pgNumType")
	private PageNumberType pgNumType;
	
	/** 
	 Specifies the form protection setting for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._formProt")
	private OnOffValue2 formProt;
	
	/** 
	 Specifies whether endnotes are suppressed for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._noEndnote")
	private OnOffValue2 noEndnote;
	
	/** 
	 Specifies the text flow direction that shall be used throughout this section of the document.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._textFlow")
	private TextFlow textFlow;
	
	/** 
	 Specifies the default right-to-left / left-to-right orientation of the current section in the document.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._bidi")
	private OnOffValue2 bidi;
	
	/** 
	 Specifies whether to add the gutter to the right margin.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._rtlGutter")
	private OnOffValue2 rtlGutter;
	
	/** 
	 Specifies the document grid settings for the current section.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WsectPr._docGrid")
	private DocGrid docGrid;
}
