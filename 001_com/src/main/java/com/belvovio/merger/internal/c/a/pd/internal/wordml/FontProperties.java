package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 Represent &lt;rFonts&gt; node.
 Specifies the fonts for character formatting in the document. There are different fonts for several aspects of character formatting. For example, Latin fonts, East Asian fonts, and Complex Scripts fonts, all for different languages or ranges of Unicode values.
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WrFonts")
public class FontProperties implements Initializable, WordElement
{
	/** 
	 Specifies the font to use for the text which is determined to be the ASCII range when contained within any run which references this font definition, for all its direct child text elements.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._ascii")
	private String ascii;
	
	/** 
	 Specifies which font shall be used when the text within any run which references this font definition has been determined to be a complex script Unicode range.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._cs")
	private String cs;
	
	/** 
	 Specifies the font to use for the text which is determined to be in the East Asian Unicode ranges, when contained within any run which references this font definition.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._fareast")
	private String eastAsia;
	
	/** 
	 Specifies the font to use for the text which is determined to be in the High ANSI Unicode range, when contained within any run that references this font definition for all its direct child text elements.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._h_ansi")
	private String hAnsi;
	
	/** 
	 Specifies which set of fonts shall be used when cs, eastAsia, or hAnsi have not been specified in any of the run properties present for the current run, and the current Unicode character cannot be determined to belong to the ranges specified by these values. In addition, hint also affects whether the cs, and eastAsia font properties are applied to the current run.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._hint")
	private int hint = 3;
	
	/** 
	 Indicates the initialization status of this font properties object.
	*/
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrFonts._init")
	private boolean initialized;
	
	/** 
	 Specifies the font to use for the text which is determined to be the ASCII range when contained within any run which references this font definition, for all its direct child text elements.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Ascii")
	public final String getAscii()
	{
		return ascii;
	}
	
	/** 
	 Specifies the font to use for the text which is determined to be the ASCII range when contained within any run which references this font definition, for all its direct child text elements.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Ascii")
	public final void setAscii(String value)
	{
		// The string is stored as given. Null and the empty string are both kept, and either one
		// still produces an ascii attribute entry, as do the other font-name setters.
		ascii = value;
	}
	
	/** 
	 Specifies which font shall be used when the text within any run which references this font definition has been determined to be a complex script Unicode range.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Cs")
	public final String getCs()
	{
		return cs;
	}
	
	/** 
	 Specifies which font shall be used when the text within any run which references this font definition has been determined to be a complex script Unicode range.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Cs")
	public final void setCs(String value)
	{
		cs = value;
	}
	
	/** 
	 Specifies the font to use for the text which is determined to be in the East Asian Unicode ranges, when contained within any run which references this font definition.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Fareast")
	public final String getEastAsia()
	{
		return eastAsia;
	}
	
	/** 
	 Specifies the font to use for the text which is determined to be in the East Asian Unicode ranges, when contained within any run which references this font definition.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Fareast")
	public final void setEastAsia(String value)
	{
		eastAsia = value;
	}
	
	/** 
	 Specifies the font to use for the text which is determined to be in the High ANSI Unicode range, when contained within any run that references this font definition for all its direct child text elements.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.HAnsi")
	public final String getHAnsi()
	{
		return hAnsi;
	}
	
	/** 
	 Specifies the font to use for the text which is determined to be in the High ANSI Unicode range, when contained within any run that references this font definition for all its direct child text elements.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.HAnsi")
	public final void setHAnsi(String value)
	{
		hAnsi = value;
	}
	
	/** 
	 Specifies which set of fonts shall be used when cs, eastAsia, or hAnsi have not been specified in any of the run properties present for the current run, and the current Unicode character cannot be determined to belong to the ranges specified by these values. In addition, hint also affects whether the cs, and eastAsia font properties are applied to the current run.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Hint")
	public final int getHint()
	{
		return hint;
	}
	
	/** 
	 Specifies which set of fonts shall be used when cs, eastAsia, or hAnsi have not been specified in any of the run properties present for the current run, and the current Unicode character cannot be determined to belong to the ranges specified by these values. In addition, hint also affects whether the cs, and eastAsia font properties are applied to the current run.
	*/
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrFonts.Hint")
	public final void setHint(int value)
	{
		// There is no range check: any int is stored. Only values HintType knows have a name to
		// write in getAttributes.
		hint = value;
	}
	
	/** 
	 Returns all attributes of the given font family element.
	*/
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WrFonts.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// A new list is built on each call. The returned array holds the values as they were at
		// this moment, so later setter calls do not change it.
		List2<XmlWordAttribute> array = new List2<XmlWordAttribute>();
		// hint is an int and is written under its HintType name. It starts at 3 rather than 0, so
		// an object that never had setHint called still emits the name registered for 3.
		array.addItem(new XmlWordAttribute("hint", XmlWordAttribute.enumToString(HintType.class, hint)));
		// All five attributes are added even when a font name is null; no filtering happens here.
		// The output order is hint, ascii, hAnsi, eastAsia, cs, which differs from the field
		// order. Keep it if consumers rely on attribute order.
		array.addItem(new XmlWordAttribute("ascii", ascii));
		array.addItem(new XmlWordAttribute("hAnsi", hAnsi));
		array.addItem(new XmlWordAttribute("eastAsia", eastAsia));
		array.addItem(new XmlWordAttribute("cs", cs));
		return array.toArray(new XmlWordAttribute[0]);
	}
	
	/** 
	 This element doesn&apos;t contain any child nodes, returns empty array.
	*/
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WrFonts.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// rFonts carries its data only as attributes. A fresh empty array is returned on each
		// call, never null.
		return new XmlWordElement[0];
	}
	
	/** 
	 Indicates the initialization status of this font properties object. If this object has been initialized, returns true; otherwise false.
	*/
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WrFonts.IsInitilized()")
	public final boolean isInitialized()
	{
		return initialized;
	}
}
