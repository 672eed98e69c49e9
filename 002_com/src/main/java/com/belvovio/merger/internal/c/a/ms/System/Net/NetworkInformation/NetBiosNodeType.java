/*
 * Declares five named int constants (0, 1, 2, 4, 8) and registers each name and value with a
 * SimpleEnum in the static block, so the names are known once the class is initialized.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class NetBiosNodeType extends Enum
{
	public static final int Unknown = 0;
	public static final int Broadcast = 1;
	public static final int Peer2Peer = 2;
	public static final int Mixed = 4;
	public static final int Hybrid = 8;

	private NetBiosNodeType()
	{
	}

	static
	{
		register(new SimpleEnum(NetBiosNodeType.class, Integer.class)
		{
			{
				addConstant("Unknown", Unknown);
				addConstant("Broadcast", Broadcast);
				addConstant("Peer2Peer", Peer2Peer);
				addConstant("Mixed", Mixed);
				addConstant("Hybrid", Hybrid);
			}
		});
	}
}
