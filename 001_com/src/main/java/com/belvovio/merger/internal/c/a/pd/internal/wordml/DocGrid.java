/*
 * Describes a document grid by a type code and two numeric settings, and exposes them as three
 * attributes with no child elements. The nested DocGridValue class maps the type codes to names
 * through EnumBase, and getAttributes relies on that mapping to write the type as text. The type
 * starts at NULL_VALUE, while linePitch and charSpace start as null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Represents a set of guidelines for arranging lines and characters on the page
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WdocGrid")
public class DocGrid implements WordElement
{
	/**
	 * Holds int constants for the grid type, and its static block registers a name for each value
	 * with EnumBase. The constants and the registered numbers must stay in step, because the field
	 * stores the int and output looks up the name. For example, LINES_AND_CHARS is 2, which is
	 * registered as Lines_and_chars.
	 */
	@ApiClass
	@ApiType  
	@DocReference("T:Aspose.Html.Rendering.Doc.ML.WdocGrid.WdocGridValue")
	public final static class DocGridValue extends EnumBase
	{
		static {
			// The double-brace form creates an anonymous EnumEntryBuilder subclass whose
			// initializer calls add once per name. The static block runs when DocGridValue is
			// first initialized.
			EnumBase.register(new EnumEntryBuilder(DocGridValue.class, Integer.class)
            {{
                add("Default",(long)0);
                add("Lines",(long)1);
				add("Lines_and_chars",(long)2);
				add("Snap_to_chars",(long)3);
				add("NullValue",(long)4);
            }});
		}
		
		public static final int DEFAULT = 0;

		public static final int LINES = 1;

		public static final int LINES_AND_CHARS = 2;

		public static final int SNAP_TO_CHARS = 3;

		/**
		 * the flag is not set
		 */
		public static final int NULL_VALUE = 4;

		/**
		 * The private constructor means this class only holds constants and cannot be instantiated
		 * from outside.
		 */
		private DocGridValue() {}
	}
	@Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WdocGrid._type")
    private int type = DocGridValue.NULL_VALUE;
	
	@Internal2
	@DocReference("F:Aspose.Html.Rendering.Doc.ML.WdocGrid._line_pitch")
	private DecimalNumberType linePitch = null;
	
	@Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WdocGrid._char_space")
    private DecimalNumberType charSpace = null;
	
	/**
	 * Writes type, linePitch and charSpace in that order; the two numeric entries are still added
	 * when their values are null.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WdocGrid.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		XmlWordAttribute attribute;

		List2<XmlWordAttribute> attributes;
		{
			attributes = new List2<XmlWordAttribute>();
			
			attribute = new XmlWordAttribute("type",  XmlWordAttribute.enumToString(DocGridValue.class, type));
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("linePitch",  linePitch);
			attributes.addItem(attribute);
			
			attribute = new XmlWordAttribute("charSpace",  charSpace);
			attributes.addItem(attribute);
		};
		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}
	
	/**
	 * A grid has no children, so this returns an empty array.
	 */
	@Override
	@Exported
	@DocReference("M:Aspose.Html.Rendering.Doc.ML.WdocGrid.GetElements()")
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] result = new XmlWordElement[0];

		return result;
	}
}
