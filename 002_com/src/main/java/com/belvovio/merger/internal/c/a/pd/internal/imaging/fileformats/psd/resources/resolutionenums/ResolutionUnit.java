/*
 * Defines the resolution units as ints, pixels per inch as 1 and pixels per centimeter as 2, and
 * registers both names with those values through Enum in a static initializer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Enumeration provide Resolution.
 */
public final class ResolutionUnit extends Enum
{
	/**
	 * Pixels per inch
	 */
	public static final int PxPerInch = 1;
	/**
	 * Pixels per centimeters
	 */
	public static final int PxPerCm = 2;

	static
	{
		Enum
				.register(new SimpleEnum(ResolutionUnit.class,	Integer.class) {
					{
						// These registered values must match the fields above.
						addConstant("PxPerInch", 1L);
						addConstant("PxPerCm", 2L);
					}
				});
	}

	private ResolutionUnit()
	{
	}
}
