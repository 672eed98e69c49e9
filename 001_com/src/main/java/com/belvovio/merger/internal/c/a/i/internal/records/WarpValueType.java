/*
 * Collects the int unit codes used as a warp value type, such as the default in WarpBoundItem, and
 * registers a display name for each code with the Enum registry.
 */
package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.system.Enum;

/** 
 The warp effect value type.
 
*/
public final class WarpValueType extends Enum
{
	private static final class WarpValueTypeEnum extends SimpleEnum
	{
		WarpValueTypeEnum()
		{
			super(WarpValueType.class, Integer.class);

			addConstant("Angle", ANGLE);
			addConstant("Density", DENSITY);
			addConstant("Distance", DISTANCE);
			addConstant("None", NONE);
			addConstant("Percent", PERCENT);
			addConstant("Pixels", PIXELS);
			addConstant("Points", POINTS);
		}
	}

	/**
	 * Runs once, when the class is first loaded; the constants it registers are compile-time
	 * constants, so they already hold their values here.
	 */
	static
	{
			Enum.register(new WarpValueTypeEnum());
	}

	/**
	 * The private constructor keeps the class from being instantiated outside it, since it only
	 * holds constants.
	 */
	private WarpValueType()
	{
	}

	/** 
 Density.
 
*/
	public static final int DENSITY = 0x2352736C;

	/** 
 No unit.
 
*/
	public static final int NONE = 0x234E6E65;

	/** 
 Distance.
 
*/
	public static final int DISTANCE = 0x23526C74;

	/** 
 Percent.
 
*/
	public static final int PERCENT = 0x23507263;

	/** 
 Pixels
 
*/
	public static final int PIXELS = 0x2350786C;

	/** 
 Points.
 
*/
	public static final int POINTS = 0x23506E74;

	/** 
 Angle.
 
*/
	public static final int ANGLE = 0x23416E67;
}
