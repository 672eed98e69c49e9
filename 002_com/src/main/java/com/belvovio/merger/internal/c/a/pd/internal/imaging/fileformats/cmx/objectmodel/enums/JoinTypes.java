/*
 * Int codes for the three corner join styles, MiteredCorners 0, RoundCorners 1 and BeveledCorners
 * 2, registered by name through Enum.register at class load, with MiteredCorners as the zero
 * value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class JoinTypes extends Enum {
	public static final int MiteredCorners = 0;
	public static final int RoundCorners = 1;
	public static final int BeveledCorners = 2;

	static {
		Enum.register(new SimpleEnum(JoinTypes.class, Integer.class) {{
			addConstant("MiteredCorners", (long) 0);
			addConstant("RoundCorners", (long) 1);
			addConstant("BeveledCorners", (long) 2);
		}});
	}

	private JoinTypes() {
		// not used
	}
}
