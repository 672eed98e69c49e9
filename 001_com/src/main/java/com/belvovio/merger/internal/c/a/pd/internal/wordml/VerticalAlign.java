/*
 * Represents a run's vertical alignment as one int from the nested VerticalAlignType and writes it
 * out as a single "val" attribute. The nested type's static block pairs the constants 0 to 3 with
 * their names in EnumBase, and getAttributes passes the stored int together with that class to
 * enumToString.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WvertAlign")
public class VerticalAlign implements WordElement {

	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WvertAlign._val")
	private int value = VerticalAlignType.NULL_VALUE;

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvertAlign.#ctor(WverticalAlignRunType)")
	public VerticalAlign(int value) {
		// The int is stored as given, with no check that it lies within 0 to 3.
		this.value = value;
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvertAlign.GetAttributes()")
	public final XmlWordAttribute[] getAttributes() {
		// Always exactly one attribute, "val"; there is no child content, so getElements returns
		// an empty array.
		return new XmlWordAttribute[]
		{
			new XmlWordAttribute("val", XmlWordAttribute.enumToString(VerticalAlignType.class, value))
		};
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvertAlign.GetElements()")
	public final XmlWordElement[] getElements() {
		return new XmlWordElement[0];
	}


	@ApiClass
	@ApiType
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WvertAlign.WverticalAlignRunType")
	public static final class VerticalAlignType extends EnumBase {
		private VerticalAlignType() {
		}

		/**
		 * BASELINE, SUPERSCRIPT and SUBSCRIPT are the usable values and NULL_VALUE (3) marks an
		 * unset alignment.
		 */
		public static final int BASELINE = 0;
		public static final int SUPERSCRIPT = 1;
		public static final int SUBSCRIPT = 2;
		public static final int NULL_VALUE = 3;

		static {
			// Each name is paired with the same number as the public constant above, so the two
			// lists must be kept in step.
			EnumBase.register(new EnumEntryBuilder(VerticalAlignType.class, Integer.class) {
				{
					addConstant("Baseline", 0L);
					addConstant("Superscript", 1L);
					addConstant("Subscript", 2L);
					addConstant("NullValue", 3L);
				}
			});
		}
	}
}
