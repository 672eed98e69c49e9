/*
 * Two int codes for measurement units, Inches 0 and Meters 1, registered by name through
 * Enum.register at class load; Inches is the zero value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class Units extends Enum {
	public static final int Inches = 0;
	public static final int Meters = 1;

	static {
		Enum.register(new SimpleEnum(Units.class, Integer.class) {{
			addConstant("Inches", (long) 0);
			addConstant("Meters", (long) 1);
		}});
	}

	private Units() {
		// not used
	}
}
