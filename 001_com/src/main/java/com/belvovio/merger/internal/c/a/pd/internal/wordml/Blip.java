/*
 * Models a DrawingML image reference as a WordElement that serializes to two attributes and one
 * child element. The setters store values without checks. getAttributes and getElements read the
 * fields through the getters on each call, so the output reflects whatever was set last. The
 * compression state is a plain int, turned into text through the names that the nested
 * BlipCompression class registers with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAblip")
public class Blip implements WordElement
{
	/**
	 * Compression state; if never set it stays 0, the value BlipCompression registers as "Email".
	 */
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAblip._cstate")
	private int cstate;
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAblip._embed")
	private String embed;
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAblip._extLst")
	private ExtensionList extLst;

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.Cstate")
	public final int getCstate()
	{
		return this.cstate;
	}

	/**
	 * Accepts any int; a value outside 0 to 4 has no name registered in BlipCompression.
	 */
	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.Cstate")
	public final void setCstate(int value)
	{
		this.cstate = value;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.Embed")
	public final String getEmbed()
	{
		return embed;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.Embed")
	public final void setEmbed(String value)
	{
		this.embed = value;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.ExtLst")
	public final ExtensionList getExtLst()
	{
		return extLst;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAblip.ExtLst")
	public final void setExtLst(ExtensionList value)
	{
		this.extLst = value;
	}

	//WordElement
	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAblip.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Builds a fresh array on every call. The embed value goes out under prefix "r" and cstate
		// under an empty prefix, and both are given the relationships namespace. For example, with
		// cstate 3 enumToString receives BlipCompression.class and 3, which the registry below
		// pairs with "HighQualityPrint".
		return new XmlWordAttribute[]
				{
					new XmlWordAttribute("r", "embed", getEmbed(), OpenXmlNamespaces.relationships),
					new XmlWordAttribute(StringExtensions.Empty, "cstate", XmlWordAttribute.enumToString(BlipCompression.class, getCstate()), OpenXmlNamespaces.relationships)
				};
	}

	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAblip.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Always exactly one child, extLst with prefix "a", carrying the stored extLst object as
		// it is, even if setExtLst was never called.
		return new XmlWordElement[]
				{
					new XmlWordElement("a", "extLst", getExtLst(), OpenXmlNamespaces.drawingML)
				};
	}

	@ApiClass
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAblip.BlipCompressionEnum")
	public static final class BlipCompression extends EnumBase
	{
		public static final int email = 0;

		public static final int screen = 1;

		public static final int print = 2;

		public static final int highQualityPrint = 3;

		public static final int none = 4;

		static
		{
			// The anonymous builder's instance initializer runs the add calls, so the five
			// name/value pairs are registered once, when the class is first initialized. Each long
			// literal has to equal the int constant of the same name.
			EnumBase.register(new EnumEntryBuilder(BlipCompression.class, Integer.class)
			{
			{
				add("Email", 0L);
				add("Screen", 1L);
				add("Print", 2L);
				add("HighQualityPrint", 3L);
				add("None", 4L);
			}});
		}

		/**
		 * Private so the class serves only as a holder of constants.
		 */
		private BlipCompression()
		{
		}
	}
}
