package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WyAlignType")
public final class AlignType2 extends EnumBase {

	/**
	 * The private constructor keeps the class from being created outside itself. The values are
	 * the int constants.
	 */
	private AlignType2() {
	}

	/**
	 * Specifies that the alignment is used inline.
	 */
	public static final int INLINE = 0;
	/**
	 *Specifies that the alignment is to the top.
	 */
	public static final int TOP = 1;
	/**
	 *Specifies that the alignment is to the center.
	 */
	public static final int CENTER = 2;
	/**
	 *Specifies that the alignment is to the bottom.
	 */
	public static final int BOTTOM = 3;
	/**
	 *Specifies that the alignment is inside.
	 */
	public static final int INSIDE = 4;
	/**
	 *Specifies that the alignment is outside.
	 */
	public static final int OUTSIDE = 5;
	/**
	 *Represents an unset value.
	 */
	public static final int NULL_VALUE = 6;

	static {
		// Names and numbers here must match the constants above, running from 0 to 6 with
		// NullValue at 6. A new constant needs its own addConstant line.
		EnumBase.register(new EnumEntryBuilder(AlignType2.class, Integer.class) {
			{
				addConstant("Inline", 0L);
				addConstant("Top", 1L);
				addConstant("Center", 2L);
				addConstant("Bottom", 3L);
				addConstant("Inside", 4L);
				addConstant("Outside", 5L);
				addConstant("NullValue", 6L);
			}
		});
	}
}
