/*
 * Int codes for the four gradient shapes, Linear 0 through Rectangular 3, each registered with its
 * name through Enum.register when the class is loaded; Linear is the zero value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class GradientTypes extends Enum {
	public static final int Linear = 0;
	public static final int Elliptical = 1;
	public static final int Conical = 2;
	public static final int Rectangular = 3;

	static {
		Enum.register(new SimpleEnum(GradientTypes.class, Integer.class) {{
			addConstant("Linear", (long) 0);
			addConstant("Elliptical", (long) 1);
			addConstant("Conical", (long) 2);
			addConstant("Rectangular", (long) 3);
		}});
	}

	private GradientTypes() {
		// not used
	}
}
