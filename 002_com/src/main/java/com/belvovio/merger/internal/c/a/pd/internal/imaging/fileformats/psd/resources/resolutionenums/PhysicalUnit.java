/*
 * Holds the physical length units as int constants from 1 to 5. When the class is first
 * initialized, it registers the same name and value pairs with Enum.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Physical Unit Enumeration.
 */
public final class PhysicalUnit extends Enum
{
	/**
	 * Inches
	 */
	public static final int Inches = 1;
	/**
	 * Centimeters
	 */
	public static final int Centimeters = 2;
	/**
	 * Points (1/72 inch)
	 */
	public static final int Points = 3;
	/**
	 * Picas (12 points)
	 */
	public static final int Picas = 4;
	/**
	 * Columns
	 */
	public static final int Columns = 5;

	static
	{
		Enum
				.register(new SimpleEnum(PhysicalUnit.class,	Integer.class) {
					{
						// Each value registered here must equal the matching int field above, or a
						// name would be paired with a different number than the field holds.
						addConstant("Inches", 1L);
						addConstant("Centimeters", 2L);
						addConstant("Points", 3L);
						addConstant("Picas", 4L);
						addConstant("Columns", 5L);
					}
				});
	}

	/**
	 * The private constructor keeps this constants-only class from being instantiated.
	 */
	private PhysicalUnit()
	{
	}
}
