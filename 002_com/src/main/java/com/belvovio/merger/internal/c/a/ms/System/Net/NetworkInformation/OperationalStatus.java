/*
 * Declares seven status codes, 1 to 7, and registers them with a SimpleEnum at class
 * initialization. SystemNetworkInterface.getOperationalStatus yields only Up (1) or Unknown (4).
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class OperationalStatus extends Enum
{
	public static final int Up = 1;
	public static final int Down = 2;
	public static final int Testing = 3;
	public static final int Unknown = 4;
	public static final int Dormant = 5;
	public static final int NotPresent = 6;
	public static final int LowerLayerDown = 7;

	private OperationalStatus()
	{
	}

	static
	{
		// The anonymous subclass's instance initializer adds the constants, so they are in place
		// before register receives the object.
		register(new SimpleEnum(OperationalStatus.class, Integer.class)
		{
			{
				addConstant("Up", Up);
				addConstant("Down", Down);
				addConstant("Testing", Testing);
				addConstant("Unknown", Unknown);
				addConstant("Dormant", Dormant);
				addConstant("NotPresent", NotPresent);
				addConstant("LowerLayerDown", LowerLayerDown);
			}
		});
	}
}
