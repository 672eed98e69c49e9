/*
 * Int codes for the three line-cap styles, Square 0, Round 1 and ExtendedSquare 2, registered by
 * name through Enum.register when the class is loaded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class CapsTypes extends Enum {
	public static final int Square = 0;
	public static final int Round = 1;
	public static final int ExtendedSquare = 2;

	static {
		// Each addConstant value must equal the field of the same name; the long cast only widens
		// the int.
		Enum.register(new SimpleEnum(CapsTypes.class, Integer.class) {{
			addConstant("Square", (long) 0);
			addConstant("Round", (long) 1);
			addConstant("ExtendedSquare", (long) 2);
		}});
	}

	private CapsTypes() {
		// not used
	}
}
