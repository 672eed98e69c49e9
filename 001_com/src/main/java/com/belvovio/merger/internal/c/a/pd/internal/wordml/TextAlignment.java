/*
 * Represents a text-alignment setting that serializes as a single "val" attribute built from one
 * of the codes in the nested TextAlignmentValue class, with no child elements. The code lives in
 * one int field that starts at NULL_VALUE and that nothing in this class reassigns. As a result,
 * getAttributes always passes code 5, which is registered as "NullValue".
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtextAlignment")
public class TextAlignment implements WordElement
{
	/**
	 * The setting is kept as an int code rather than an object, so it is never null; NULL_VALUE
	 * (5) marks the unset state.
	 */
	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtextAlignment._val")
	private int value = TextAlignmentValue.NULL_VALUE;

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtextAlignment.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		return new XmlWordAttribute[]
				{
						new XmlWordAttribute("val", XmlWordAttribute.enumToString(TextAlignmentValue.class, value))
				};
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtextAlignment.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// An alignment has no children, so the element array is empty on every call.
		return new XmlWordElement[]
				{
				};
	}

	@ApiClass
	@ApiType
	@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtextAlignment.WtextAlignmentValue")
	public static final class TextAlignmentValue extends EnumBase
	{
		/**
		 * Codes 0 to 5 are consecutive and follow the same order as the addEntry calls below, with
		 * NULL_VALUE last.
		 */
		public static final int TOP = 0;
		public static final int CENTER = 1;
		public static final int BASELINE = 2;
		public static final int BOTTOM = 3;
		public static final int AUTO = 4;
		public static final int NULL_VALUE = 5;

		static
		{
			// This runs once at class initialization. The double-brace builder adds the six
			// name/code pairs, each cast to long, before register receives it.
			register(new EnumEntryBuilder(TextAlignmentValue.class, Integer.class)
			{
				{
					addEntry("Top", (long) TOP);
					addEntry("Center", (long) CENTER);
					addEntry("Baseline", (long) BASELINE);
					addEntry("Bottom", (long) BOTTOM);
					addEntry("Auto", (long) AUTO);
					addEntry("NullValue", (long) NULL_VALUE);
				}
			});
		}

		private TextAlignmentValue()
		{
		}
	}
}
