/*
 * Defines integer constants for font hint kinds and registers each one with EnumBase, paired with
 * a display name and the same number. This lets the values be treated as an Integer-backed enum.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Specifies font hint types.
 */
@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WhintType")
public final class HintType extends EnumBase
{
	public static final int DEFAULT = 0;

	public static final int FAREAST = 1;

	public static final int CS = 2;

	public static final int NULL_VALUE = 3;

    private HintType()
	{

	}

	static
	{
		// Each registered number must match the constant above that has the same name: 0 to 3 map
		// DEFAULT through NULL_VALUE.
		register(new EnumEntryBuilder(HintType.class, Integer.class) { {
		    addValue("Default", 0L);
		    addValue("Fareast", 1L);
		    addValue("Cs", 2L);
		    addValue("NullValue", 3L);
		} });
	}
}
