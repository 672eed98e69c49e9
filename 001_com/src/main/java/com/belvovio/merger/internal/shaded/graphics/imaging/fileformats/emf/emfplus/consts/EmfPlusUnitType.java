/*
 * Holds unit type codes 0 to 6 as int constants and registers matching name and value pairs with
 * the shared Enum registry under Integer.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusUnitType extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusUnitType.class, Integer.class)
	{
		{
			addConstant("UnitTypeWorld", 0L);
			addConstant("UnitTypeDisplay", 1L);
			addConstant("UnitTypePixel", 2L);
			addConstant("UnitTypePoint", 3L);
			addConstant("UnitTypeInch", 4L);
			addConstant("UnitTypeDocument", 5L);
			addConstant("UnitTypeMillimeter", 6L);
		}
	});}

	public static final int UnitTypeWorld = 0;
	public static final int UnitTypeDisplay = 1;
	public static final int UnitTypePixel = 2;
	public static final int UnitTypePoint = 3;
	public static final int UnitTypeInch = 4;
	public static final int UnitTypeDocument = 5;
	public static final int UnitTypeMillimeter = 6;

	/**
	 * Private, so other classes cannot create instances; the type serves only as a holder of
	 * static constants and their registration.
	 */
	private EmfPlusUnitType()
	{
	}
}
