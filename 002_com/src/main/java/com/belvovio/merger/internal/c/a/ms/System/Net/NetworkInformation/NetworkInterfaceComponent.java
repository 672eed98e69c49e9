/*
 * Declares the two selectors, IPv4 = 0 and IPv6 = 1, that SystemNetworkInterface.supports switches
 * on, and registers them with a SimpleEnum; any other int makes supports return false.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class NetworkInterfaceComponent extends Enum
{
	public static final int IPv4 = 0;
	public static final int IPv6 = 1;

	private NetworkInterfaceComponent()
	{
	}

	static
	{
		register(new SimpleEnum(NetworkInterfaceComponent.class, Integer.class)
		{
			{
				addConstant("IPv4", IPv4);
				addConstant("IPv6", IPv6);
			}
		});
	}
}
