/*
 * Int codes for path point kinds: MoveTo 0, LineTo 1, BezierTo 2 and BezierSupport 3. Each is
 * registered by name through Enum.register at class load, with Integer as the value type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class PathJumpTypes extends Enum {
	public static final int MoveTo = 0;
	public static final int LineTo = 1;
	public static final int BezierTo = 2;
	public static final int BezierSupport = 3;

	static {
		Enum.register(new SimpleEnum(PathJumpTypes.class, Integer.class) {{
			addConstant("MoveTo", (long) 0);
			addConstant("LineTo", (long) 1);
			addConstant("BezierTo", (long) 2);
			addConstant("BezierSupport", (long) 3);
		}});
	}

	private PathJumpTypes() {
		// not used
	}
}
