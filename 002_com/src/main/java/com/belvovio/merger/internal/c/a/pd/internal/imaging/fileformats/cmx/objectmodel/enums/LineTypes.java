/*
 * Bit flags for line attributes, stored in a byte and registered as a FlaggedEnum so that values
 * can be combined with bitwise OR.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.Flags;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

@Flags
public final class LineTypes extends Enum {
	/**
	 * Each value is a single distinct bit. For example, Solid with BehindFill is 2 | 16 = 18, and
	 * all five together give 55, which still fits in a signed byte.
	 */
	public static final byte None = 1;
	public static final byte Solid = 2;
	public static final byte Dashed = 4;
	public static final byte BehindFill = 16;
	public static final byte ScalePen = 32;

	static {
		Enum.register(new FlaggedEnum(LineTypes.class, Byte.class) {{
			addConstant("None", (long) 1);
			addConstant("Solid", (long) 2);
			addConstant("Dashed", (long) 4);
			addConstant("BehindFill", (long) 16);
			addConstant("ScalePen", (long) 32);
		}});
	}

	private LineTypes() {
		// not used
	}
}
