/*
 * Declares six origin codes valued 0 to 5 and registers them by name with a SimpleEnum at class
 * initialization. The value 3 is registered as OriginDhcp, unlike the Dhcp name that PrefixOrigin
 * gives the same value, so code matching names across the two must allow for that.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class SuffixOrigin extends Enum
{
	public static final int Other = 0;
	public static final int Manual = 1;
	public static final int WellKnown = 2;
	public static final int OriginDhcp = 3;
	public static final int LinkLayerAddress = 4;
	public static final int Random = 5;

	private SuffixOrigin()
	{
	}

	static
	{
		register(new SimpleEnum(SuffixOrigin.class, Integer.class)
		{
			{
				addConstant("Other", Other);
				addConstant("Manual", Manual);
				addConstant("WellKnown", WellKnown);
				addConstant("OriginDhcp", OriginDhcp);
				addConstant("LinkLayerAddress", LinkLayerAddress);
				addConstant("Random", Random);
			}
		});
	}
}
