/*
 * Carries one flag, set once in the constructor and read through isAvailable, for
 * NetworkAvailabilityChangedEventHandler.invoke.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.EventArgs;

public class NetworkAvailabilityEventArgs extends EventArgs
{
	private boolean available;

	public NetworkAvailabilityEventArgs(boolean available)
	{
		this.available = available;
	}

	public boolean isAvailable()
	{
		return available;
	}
}
