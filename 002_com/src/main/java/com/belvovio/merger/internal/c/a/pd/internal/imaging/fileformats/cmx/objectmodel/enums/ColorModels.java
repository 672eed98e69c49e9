/*
 * Int codes for color models, from Invalid at 0 through LAB at 11, registered by name with
 * Enum.register when the class loads. The codes run without gaps, so every value from 0 to 11 has
 * a name, and Invalid takes the zero value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class ColorModels extends Enum {
	public static final int Invalid = 0;
	public static final int Pantone = 1;
	public static final int CMYK = 2;
	public static final int CMYK255 = 3;
	public static final int CMY = 4;
	public static final int RGB = 5;
	public static final int HSB = 6;
	public static final int HLS = 7;
	public static final int BW = 8;
	public static final int Gray = 9;
	public static final int YIQ255 = 10;
	public static final int LAB = 11;

	static {
		// Registration uses Integer as the value type. Each addConstant line repeats its field's
		// number widened to long and must be kept in step with it.
		Enum.register(new SimpleEnum(ColorModels.class, Integer.class) {{
			addConstant("Invalid", (long) 0);
			addConstant("Pantone", (long) 1);
			addConstant("CMYK", (long) 2);
			addConstant("CMYK255", (long) 3);
			addConstant("CMY", (long) 4);
			addConstant("RGB", (long) 5);
			addConstant("HSB", (long) 6);
			addConstant("HLS", (long) 7);
			addConstant("BW", (long) 8);
			addConstant("Gray", (long) 9);
			addConstant("YIQ255", (long) 10);
			addConstant("LAB", (long) 11);
		}});
	}

	private ColorModels() {
		// not used
	}
}
