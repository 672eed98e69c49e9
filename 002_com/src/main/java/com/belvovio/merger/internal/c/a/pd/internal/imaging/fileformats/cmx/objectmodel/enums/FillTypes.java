/*
 * Int codes for fill kinds, from Unknown at 0 to Texture at 8, with names and values registered
 * through Enum.register at class load. Zero is Unknown, so a zero-initialized field reads as
 * Unknown rather than NoFill, which is 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class FillTypes extends Enum {
	public static final int Unknown = 0;
	public static final int NoFill = 1;
	public static final int Uniform = 2;
	public static final int Fountain = 3;
	public static final int Postscript = 4;
	public static final int TwoColorPattern = 5;
	public static final int ImportedBitmap = 6;
	public static final int FullColorPattern = 7;
	public static final int Texture = 8;

	static {
		// Lists the same nine names and values as the fields, widened to long. A new fill kind
		// needs both a field and a line here.
		Enum.register(new SimpleEnum(FillTypes.class, Integer.class) {{
			addConstant("Unknown", (long) 0);
			addConstant("NoFill", (long) 1);
			addConstant("Uniform", (long) 2);
			addConstant("Fountain", (long) 3);
			addConstant("Postscript", (long) 4);
			addConstant("TwoColorPattern", (long) 5);
			addConstant("ImportedBitmap", (long) 6);
			addConstant("FullColorPattern", (long) 7);
			addConstant("Texture", (long) 8);
		}});
	}

	private FillTypes() {
		// not used
	}
}
