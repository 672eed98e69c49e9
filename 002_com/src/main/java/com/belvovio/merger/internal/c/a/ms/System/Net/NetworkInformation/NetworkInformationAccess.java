/*
 * Declares the flag constants None, Read and Ping and registers them with a FlaggedEnum, so values
 * combine bitwise. For example, Read | Ping gives 1 | 4 = 5, while None (0) sets no bit.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;
import com.belvovio.merger.internal.c.a.ms.System.FlagsAttribute;

@FlagsAttribute
public final class NetworkInformationAccess extends Enum
{
	public static final int None = 0;
	public static final int Read = 1;
	public static final int Ping = 4;

	private NetworkInformationAccess()
	{
	}

	static
	{
		register(new FlaggedEnum(NetworkInformationAccess.class, Integer.class)
		{
			{
				addConstant("None", None);
				addConstant("Read", Read);
				addConstant("Ping", Ping);
			}
		});
	}
}
