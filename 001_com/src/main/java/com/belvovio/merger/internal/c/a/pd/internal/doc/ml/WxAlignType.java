/*
 * Alignment values left, center, right, inside and outside as EnumBase constants numbered 0 to 4,
 * plus NullValue as 5. The static block registers the class only after all the constants exist.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public final class WxAlignType extends EnumBase<WxAlignType>
{
	public WxAlignType() {
	}

	public WxAlignType(int value) {
		super(value);
	}

	/**
	 * Each underscore int is the value of the constant beside it and can be used as a switch case
	 * label.
	 */
	public static final int _Left = 0;
	public static final WxAlignType Left = new WxAlignType(_Left);

	public static final int _Center = 1;
	public static final WxAlignType Center = new WxAlignType(_Center);

	public static final int _Right = 2;
	public static final WxAlignType Right = new WxAlignType(_Right);

	public static final int _Inside = 3;
	public static final WxAlignType Inside = new WxAlignType(_Inside);

	public static final int _Outside = 4;
	public static final WxAlignType Outside = new WxAlignType(_Outside);

	public static final int _NullValue = 5;
	public static final WxAlignType NullValue = new WxAlignType(_NullValue);

	// Registered after the constants so the registration sees them initialized
	static
	{
		register(WxAlignType.class);
	}
}
