/*
 * Wraps one text-direction code that the constructor requires and that the accessors read and
 * replace. Serialization yields only a "val" attribute, formed from the code and the names
 * registered in the nested TextDirectionValue class, and no child elements.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtextFlow")
public class TextFlow implements WordElement
{
	/**
	 * The field has no initializer, but the only constructor assigns it. Its int default of 0
	 * (LR_TB) therefore only applies when 0 is passed in.
	 */
	@Internal2
	@DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.WtextFlow._val")
	private int value;

	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtextFlow.Val")
	public final int getValue()
	{
		return value;
	}

	/**
	 * Any int is accepted, and no check against TextDirectionValue's codes is made here, so an
	 * unregistered number reaches getAttributes unchanged.
	 */
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.WtextFlow.Val")
	public final void setValue(int value)
	{
		this.value = value;
	}

	@ApiType
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtextFlow.#ctor(WtextDirectionValue)")
	public TextFlow(int value)
	{
		this.value = value;
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtextFlow.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// TextDirectionValue is the class passed for the attribute text; for example, a value of 1
		// corresponds to the registered name "Tb_rl".
		return new XmlWordAttribute[]
				{
						new XmlWordAttribute("val", XmlWordAttribute.enumToString(TextDirectionValue.class, value))
				};
	}

	@Override
	@Exported
	@DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.WtextFlow.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// The array is empty on every call, since a text flow consists only of its attribute.
		return new XmlWordElement[]
				{
				};
	}

	@ApiClass
	@ApiType
	@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.WtextFlow.WtextDirectionValue")
	public static final class TextDirectionValue extends EnumBase
	{
		/**
		 * Codes run from 0 to 5 with NULL_VALUE last. The _V variants are separate codes, 3 and 4,
		 * rather than flags combined with 0 and 1.
		 */
		public static final int LR_TB = 0;
		public static final int TB_RL = 1;
		public static final int BT_LR = 2;
		public static final int LR_TB_V = 3;
		public static final int TB_RL_V = 4;
		public static final int NULL_VALUE = 5;

		static
		{
			// This registers once at class initialization. The builder's initializer adds the six
			// pairs, each code cast to long, before register gets the builder.
			register(new EnumEntryBuilder(TextDirectionValue.class, Integer.class)
			{
				{
					addEntry("Lr_tb", (long) LR_TB);
					addEntry("Tb_rl", (long) TB_RL);
					addEntry("Bt_lr", (long) BT_LR);
					addEntry("Lr_tb_v", (long) LR_TB_V);
					addEntry("Tb_rl_v", (long) TB_RL_V);
					addEntry("NullValue", (long) NULL_VALUE);
				}
			});
		}

		private TextDirectionValue()
		{
		}
	}
}
