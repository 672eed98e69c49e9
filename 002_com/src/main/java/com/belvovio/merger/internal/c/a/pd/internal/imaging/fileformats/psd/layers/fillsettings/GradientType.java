/*
 * Integer constants 0 to 5 for gradient shapes, each also registered by name with the same number
 * in the static block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

public final class GradientType extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum
{
	/**
	 * Runs once when the class loads. The names and numbers here must stay in step with the int
	 * fields below.
	 */
	static
	{
		register(new SimpleEnum(GradientType.class, Integer.class)
		{
			{
				addConstant("Linear", 0L);
				addConstant("Radial", 1L);
				addConstant("Angle", 2L);
				addConstant("Reflected", 3L);
				addConstant("Diamond", 4L);
				addConstant("ShapeBurst", 5L);
			}
		});
	}

	public static final int Linear = 0;
	public static final int Radial = 1;
	public static final int Angle = 2;
	public static final int Reflected = 3;
	public static final int Diamond = 4;
	public static final int ShapeBurst = 5;

	private GradientType()
	{
	}
}
