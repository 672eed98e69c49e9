/*
 * Int codes for paragraph alignment, from NoAlign at 0 to ForceJustify at 5, registered with their
 * names through Enum.register when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class ParagraphHorizontalAlignment extends Enum {
	public static final int NoAlign = 0;
	public static final int Left = 1;
	public static final int Center = 2;
	public static final int Right = 3;
	public static final int FullJustify = 4;
	public static final int ForceJustify = 5;

	static {
		// The six addConstant lines repeat the field values widened to long. A changed or new
		// alignment must therefore be edited in both places.
		Enum.register(new SimpleEnum(ParagraphHorizontalAlignment.class, Integer.class) {{
			addConstant("NoAlign", (long) 0);
			addConstant("Left", (long) 1);
			addConstant("Center", (long) 2);
			addConstant("Right", (long) 3);
			addConstant("FullJustify", (long) 4);
			addConstant("ForceJustify", (long) 5);
		}});
	}

	private ParagraphHorizontalAlignment() {
		// not used
	}
}
