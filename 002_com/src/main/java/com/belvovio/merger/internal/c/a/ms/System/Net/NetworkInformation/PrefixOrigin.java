/*
 * Declares five origin codes, Other through RouterAdvertisement with values 0 to 4, as int
 * constants and registers each with a SimpleEnum when the class is initialized; the private
 * constructor keeps it from being instantiated.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class PrefixOrigin extends Enum
{
	public static final int Other = 0;
	public static final int Manual = 1;
	public static final int WellKnown = 2;
	public static final int Dhcp = 3;
	public static final int RouterAdvertisement = 4;

	private PrefixOrigin()
	{
	}

	static
	{
		register(new SimpleEnum(PrefixOrigin.class, Integer.class)
		{
			{
				addConstant("Other", Other);
				addConstant("Manual", Manual);
				addConstant("WellKnown", WellKnown);
				addConstant("Dhcp", Dhcp);
				addConstant("RouterAdvertisement", RouterAdvertisement);
			}
		});
	}
}
