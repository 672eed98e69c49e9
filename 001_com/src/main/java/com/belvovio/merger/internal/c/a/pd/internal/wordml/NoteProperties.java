/*
 * Holds a word element's note settings (position, number format, starting number and restart rule)
 * and writes them out as child XML elements rather than as attributes. getElements reads the four
 * fields, turns the enum-typed ones into text through XmlWordAttribute.enumToString, and returns
 * them in a fixed order. A static table, filled once when the class loads, maps integer indexes to
 * number formats for getWnumberFormatValue. Two nested enum classes supply the restart and
 * position codes and register their names with EnumBase when they load.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WnotePr")
public class NoteProperties implements WordElement
{
	@Internal
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WnotePr._numFmt")
	private NumberFormatValue numFmt = NumberFormatValue.FORMAT_59;
	
	/**
	 * Held as a bare int code from RestartNumberValue rather than as an instance; the default 3 is
	 * NULL_VALUE.
	 */
	@Internal
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WnotePr._numRestart")
	private int numRestart = RestartNumberValue.NULL_VALUE;
	
	/**
	 * Has no initializer, so it stays null until set; getElements passes it through unchanged as
	 * the numStart child.
	 */
	@Internal
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WnotePr._numStart")
	private DecimalNumberType numStart;
	
	/**
	 * The default is the shared instance whose code is 4.
	 */
	@Internal
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WnotePr._pos")
	private NotePosType pos = NotePosType.NULL_VALUE_POS;
	
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WnotePr.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Always empty, since every setting is written as a child element instead.
		return new XmlWordAttribute[0];
	}
	
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WnotePr.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Children are added in the order pos, numFmt, numStart, numRestart, and the returned
		// array keeps that order.
		List<XmlWordElement> elements = new List<XmlWordElement>();
		elements.addItem(new XmlWordElement("pos", XmlWordAttribute.enumToString(NotePosType.class, pos)));
		elements.addItem(new XmlWordElement("numFmt", XmlWordAttribute.enumToString(NumberFormatValue.class, numFmt)));
		elements.addItem(new XmlWordElement("numStart", numStart));
		// numRestart is a bare int, so the class argument tells enumToString which enum the code
		// belongs to.
		elements.addItem(new XmlWordElement("numRestart", XmlWordAttribute.enumToString(RestartNumberValue.class, numRestart)));

		return elements.toArray(new XmlWordElement[0]);
	}
	
	/**
	 * The map holds 60 entries (indexes 0 to 59), so 0 to 59 are looked up and 60 upward take the
	 * fallback. A negative i is not checked and throws ArrayIndexOutOfBoundsException. Indexes 0
	 * to 39 give the same-numbered format and index 40 gives FORMAT_0. From 41 on, each index
	 * gives the format one lower, so i=45 returns FORMAT_44 and i=59 returns FORMAT_58.
	 */
	@ApiType
	@Static
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WnotePr.GetWnumberFormatValue(int)")
	public static NumberFormatValue getWnumberFormatValue(int i)
	{
		// values past the end of the map fall back to the first format
		return i > 59 ? NumberFormatValue.FORMAT_0 : wnumberFormatValueMap[i];
	}
	
	/**
	 * This null initializer sits above the static block, so Java runs it first and the block's
	 * assignment then stands. Placed below the block, it would reset the table to null.
	 */
	@Static
	@Internal
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WnotePr._wnumberFormatValueMap")
	private static NumberFormatValue[] wnumberFormatValueMap = null;
	
    static
    {
        // There are 60 entries in rows of eight. The sixth row opens with a second FORMAT_0, which
        // shifts every later format one slot past its number.
        wnumberFormatValueMap = new NumberFormatValue[]
        { NumberFormatValue.FORMAT_0, NumberFormatValue.FORMAT_1, NumberFormatValue.FORMAT_2, NumberFormatValue.FORMAT_3, NumberFormatValue.FORMAT_4, NumberFormatValue.FORMAT_5, NumberFormatValue.FORMAT_6, NumberFormatValue.FORMAT_7,
                NumberFormatValue.FORMAT_8, NumberFormatValue.FORMAT_9, NumberFormatValue.FORMAT_10, NumberFormatValue.FORMAT_11, NumberFormatValue.FORMAT_12, NumberFormatValue.FORMAT_13, NumberFormatValue.FORMAT_14, NumberFormatValue.FORMAT_15,
                NumberFormatValue.FORMAT_16, NumberFormatValue.FORMAT_17, NumberFormatValue.FORMAT_18, NumberFormatValue.FORMAT_19, NumberFormatValue.FORMAT_20, NumberFormatValue.FORMAT_21, NumberFormatValue.FORMAT_22, NumberFormatValue.FORMAT_23,
                NumberFormatValue.FORMAT_24, NumberFormatValue.FORMAT_25, NumberFormatValue.FORMAT_26, NumberFormatValue.FORMAT_27, NumberFormatValue.FORMAT_28, NumberFormatValue.FORMAT_29, NumberFormatValue.FORMAT_30, NumberFormatValue.FORMAT_31,
                NumberFormatValue.FORMAT_32, NumberFormatValue.FORMAT_33, NumberFormatValue.FORMAT_34, NumberFormatValue.FORMAT_35, NumberFormatValue.FORMAT_36, NumberFormatValue.FORMAT_37, NumberFormatValue.FORMAT_38, NumberFormatValue.FORMAT_39,
                NumberFormatValue.FORMAT_0, NumberFormatValue.FORMAT_40, NumberFormatValue.FORMAT_41, NumberFormatValue.FORMAT_42, NumberFormatValue.FORMAT_43, NumberFormatValue.FORMAT_44, NumberFormatValue.FORMAT_45, NumberFormatValue.FORMAT_46,
                NumberFormatValue.FORMAT_47, NumberFormatValue.FORMAT_48, NumberFormatValue.FORMAT_49, NumberFormatValue.FORMAT_50, NumberFormatValue.FORMAT_51, NumberFormatValue.FORMAT_52, NumberFormatValue.FORMAT_53, NumberFormatValue.FORMAT_54,
                NumberFormatValue.FORMAT_55, NumberFormatValue.FORMAT_56, NumberFormatValue.FORMAT_57, NumberFormatValue.FORMAT_58 };
    }

    @ApiType
	@ApiClass
	@DocReference("T:Aspose.Html.Rendering.Doc.ML.WnotePr.WrestartNumberValue")
	public final static class RestartNumberValue extends EnumValue
    {
		public final static int CONTINUOUS = 0;

		public final static int EACH_SECT = 1;

		public final static int EACH_PAGE = 2;

		public final static int NULL_VALUE = 3;

		private RestartNumberValue()
		{
		}

		static
        {
            // The anonymous subclass's instance initializer calls addEntry, so the builder is
            // fully filled before register receives it. Each int code is widened to long for
            // addEntry.
            EnumBase.register(new EnumBase.EnumEntryBuilder(RestartNumberValue.class, Integer.class) {{
							addEntry("Continuous", (long)CONTINUOUS);
							addEntry("Each_sect", (long)EACH_SECT);
							addEntry("Each_page", (long)EACH_PAGE);
							addEntry("NullValue", (long)NULL_VALUE);
						}});
        }
    }
	
	@ApiType
	@ApiClass
	@DocReference("T:Aspose.Html.Rendering.Doc.ML.WnotePr.WEdnPosType")
	public final static class NotePosType extends EnumValue
    {
		public final static int SECT_END_VALUE = 0;
		public final static NotePosType SECT_END = new NotePosType(SECT_END_VALUE);

		public final static int PAGE_BOTTOM_VALUE = 1;
		public final static NotePosType PAGE_BOTTOM = new NotePosType(PAGE_BOTTOM_VALUE);

		public final static int BENEATH_TEXT_VALUE = 2;
		public final static NotePosType BENEATH_TEXT = new NotePosType(BENEATH_TEXT_VALUE);

		public final static int DOC_END_VALUE = 3;
		public final static NotePosType DOC_END = new NotePosType(DOC_END_VALUE);

		public final static int NULL_VALUE_VALUE = 4;
		public final static NotePosType NULL_VALUE_POS = new NotePosType(NULL_VALUE_VALUE);
        
        private NotePosType(int code)
        {
			super(code);
        }
        
        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(NotePosType.class, Integer.class) {{
							addEntry("Sect_end", (long)SECT_END_VALUE);
							addEntry("Page_bottom", (long)PAGE_BOTTOM_VALUE);
							addEntry("Beneath_text", (long)BENEATH_TEXT_VALUE);
							addEntry("Doc_end", (long)DOC_END_VALUE);
							addEntry("NullValue", (long)NULL_VALUE_VALUE);
						}});
        }
    }
}
