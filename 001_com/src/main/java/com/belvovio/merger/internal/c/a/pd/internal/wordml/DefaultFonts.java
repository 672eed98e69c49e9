/*
 * Holds the font names for four character ranges plus a hint code, and turns them into attribute
 * pairs for a Word markup element. The setters store strings and the hint as given, with no
 * checks. getAttributes reads the same fields when it is called, so whatever was set before that
 * call appears in its result. The element has no children, so getElements returns an empty array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Specifies the fonts to be used when displaying characters in different character ranges
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WdefaultFonts")
public class DefaultFonts implements WordElement
{
	/**
	 * Font name for the ascii range; it is null until setAscii is called and is passed unchanged
	 * into the "ascii" attribute.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WdefaultFonts._ascii")
	private String ascii = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Ascii")
	public final String getAscii()
	{ 
		return ascii;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Ascii")
	public final void setAscii(String ascii)
	{ 
		this.ascii = ascii;
	}

	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WdefaultFonts._cs")
	private String cs = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Cs")
	public final String getCs()
	{ 
		return cs;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Cs")
	public final void setCs(String cs)
	{ 
		this.cs = cs;
	}
	
	/**
	 * This field is written under the attribute name eastAsia, not under its own name.
	 */
	@Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WdefaultFonts._fareast")
    private String fareast = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Fareast")
	public final String getFareast()
	{ 
		return fareast;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.Fareast")
	public final void setFareast(String fareast)
	{ 
		this.fareast = fareast;
	}
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WdefaultFonts._h_ansi")
    private String hAnsi = null;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.HAnsi")
	public final String getHAnsi()
	{ 
		return hAnsi;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.HAnsi")
	public final void setHAnsi(String hAnsi)
	{ 
		this.hAnsi = hAnsi;
	}
	
	/**
	 * Integer code that is turned into text through the HintType names when output is built. As a
	 * primitive it starts at 0 rather than null, so the hint attribute is always built from some
	 * code, even if setHintType is never called.
	 */
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WdefaultFonts._hintType")
    private int hintType;
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.HintType")
	public final int getHintType()
	{ 
		return hintType;
	}
	
	@PropertyMarker
	@Exported
	@DocReference("P:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.HintType")
	public final void setHintType(int hintType)
	{ 
		this.hintType = hintType;
	}
	
	/**
	 * Builds a new list on each call, in a fixed order: hint, ascii, hAnsi, eastAsia, cs. Null
	 * font fields are added as they are, because no filtering happens here. For example, with only
	 * ascii set to "Arial", the result still has five entries, and four of them hold null values.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute attribute;

		List2<XmlWordAttribute> attributes;
		{
			attributes = new List2<XmlWordAttribute>();
			
			// The int hint is converted to a string through the names registered for HintType, so
			// it is not written as a bare number.
			attribute = new XmlWordAttribute("hint",  XmlWordAttribute.enumToString(HintType.class, this.hintType));
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("ascii",  ascii);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("hAnsi",  hAnsi);
			attributes.addItem(attribute);

			attribute = new XmlWordAttribute("eastAsia",  fareast);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("cs",  cs);
			attributes.addItem(attribute);
		};
		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}

	/**
	 * There are no child elements: each call returns a new empty array, never null, so callers can
	 * iterate it directly.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WdefaultFonts.GetElements()")
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] result = new XmlWordElement[0];

		return result;
	}
}
