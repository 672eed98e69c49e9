/*
 * Exposes host network interfaces through an abstract API backed by java.net.NetworkInterface.
 * getAllNetworkInterfaces wraps each JDK interface that has an address in the private
 * SystemNetworkInterface. getIsNetworkAvailable reaches the wrapped JDK object through toJava.
 * Each wrapper keeps its JDK interface and answers every query by calling it, and several wrapper
 * methods turn a SocketException into a default result.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public abstract class NetworkInterface
{
	protected NetworkInterface()
	{
	}

	public static NetworkInterface[] getAllNetworkInterfaces()
	{
		try
		{
			Enumeration<java.net.NetworkInterface> networkInterfaces = java.net.NetworkInterface
				.getNetworkInterfaces();

			List<NetworkInterface> list = new List<NetworkInterface>();
			for (java.net.NetworkInterface ni : Collections.list(networkInterfaces))
			{
				// Interfaces with no bound address are left out, so the array can be shorter than
				// the JDK enumeration.
				if (ni.getInetAddresses().hasMoreElements())
				{
					list.add(new SystemNetworkInterface(ni));
				}
			}

			return list.toArray(new NetworkInterface[0]);
		}
		catch (SocketException e)
		{
			e.printStackTrace();
			// The stack trace is printed, then the failure surfaces as a
			// NetworkInformationException with no error code.
			throw new NetworkInformationException();
		}
	}

	/**
	 * Returns a value indicating whether any network interface is up.
	 *
	 * @return true if a network interface is up; otherwise, false.
	 */
	public static boolean getIsNetworkAvailable()
	{
		// Returns true at the first interface that is up. An empty array gives false, and a
		// SocketException ends the scan with false even if a later interface is up. For example,
		// [down, up] yields true, while [error, up] yields false.
		NetworkInterface[] interfaces = getAllNetworkInterfaces();

		for (int i = 0; i < interfaces.length; i++)
		{
			try
			{
				if (!interfaces[i].toJava().isUp())
				{
					continue;
				}
			}
			catch (SocketException e)
			{
				return false;
			}

			return true;
		}

		return false;
	}

	public static int getLoopbackInterfaceIndex()
	{
		NetworkInterface[] interfaces = getAllNetworkInterfaces();

		for (int i = 0; i < interfaces.length; i++)
		{

		}

		return -1;
	}

	/**
	 * Gives package-level helpers such as getIsNetworkAvailable the wrapped JDK interface, for
	 * queries the abstract API lacks.
	 */
	abstract java.net.NetworkInterface toJava();

	public abstract IPInterfaceProperties getIPProperties();

	public abstract IPv4InterfaceStatistics getIPv4Statistics();

	public abstract PhysicalAddress getPhysicalAddress();

	public abstract boolean supports(int networkInterfaceComponent);

	public abstract String getDescription();

	public abstract String getId();

	public abstract boolean isReceiveOnly();

	public abstract String getName();

	public abstract int getNetworkInterfaceType();

	public abstract int getOperationalStatus();

	public abstract long getSpeed();

	public abstract boolean getSupportsMulticast();

	private static class SystemNetworkInterface extends NetworkInterface
	{
		java.net.NetworkInterface _networkInterface;

		SystemNetworkInterface(java.net.NetworkInterface ni)
		{
			_networkInterface = ni;
		}

		@Override
		public IPInterfaceProperties getIPProperties()
		{
			throw new NotImplementedException();
		}

		@Override
		public IPv4InterfaceStatistics getIPv4Statistics()
		{
			throw new NotImplementedException();
		}

		@Override
		public PhysicalAddress getPhysicalAddress()
		{
			try
			{
				// getHardwareAddress may return null when no address exists or it is not
				// accessible, and that null becomes the stored bytes; a SocketException instead
				// makes this method return null.
				return new PhysicalAddress(_networkInterface.getHardwareAddress());
			}
			catch (SocketException e)
			{
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public boolean supports(int family)
		{
			// Returns true at the first address of the requested family (Inet4Address for IPv4,
			// Inet6Address for IPv6); no match, or any other component value, gives false.
			Enumeration<InetAddress> inetAddresses = _networkInterface.getInetAddresses();

			switch (family)
			{
				case NetworkInterfaceComponent.IPv4:
					while(inetAddresses.hasMoreElements())
					{
						InetAddress address = inetAddresses.nextElement();

						if(address instanceof Inet4Address)
						{
							return true;
						}
					}

					break;

				case NetworkInterfaceComponent.IPv6:

					while(inetAddresses.hasMoreElements())
					{
						InetAddress address = inetAddresses.nextElement();

						if(address instanceof Inet6Address)
						{
							return true;
						}
					}

					break;

				default:
					break;
			}

			return false;
		}

		@Override
		public String getDescription()
		{
			return _networkInterface.getDisplayName();
		}

		@Override
		public String getId()
		{
			throw new NotImplementedException("not supported");
		}

		@Override
		public boolean isReceiveOnly()
		{
			return false;
		}

		@Override
		public String getName()
		{
			// Same display name as getDescription, not the system name that
			// getNetworkInterfaceType tests.
			return _networkInterface.getDisplayName();
		}

		@Override
		public int getNetworkInterfaceType()
		{
			try
			{
				// The checks run in order, so point-to-point wins over loopback, and only then
				// does the name prefix decide: a plain eth0 maps to Ethernet and wlan0 to Unknown.
				// A SocketException also yields Unknown.
				if (_networkInterface.isPointToPoint())
				{
					return NetworkInterfaceType.Ppp;
				}

				if (_networkInterface.isLoopback())
				{
					return NetworkInterfaceType.Loopback;
				}

				if (_networkInterface.getName().startsWith("eth"))
				{
					return NetworkInterfaceType.Ethernet;
				}

				return NetworkInterfaceType.Unknown;
			}
			catch (SocketException e)
			{
				e.printStackTrace();
			}

			return NetworkInterfaceType.Unknown;
		}

		@Override
		public int getOperationalStatus()
		{
			try
			{
				// Only Up or Unknown comes back; an interface that is not up, or whose state
				// cannot be read, reports Unknown rather than Down.
				return _networkInterface.isUp() ? OperationalStatus.Up : OperationalStatus.Unknown;
			}
			catch (SocketException e)
			{
				e.printStackTrace();
			}
			return OperationalStatus.Unknown;
		}

		@Override
		public long getSpeed()
		{
			try
			{
				if (!_networkInterface.isUp())
				{
					return 0L;
				}
			}
			catch (SocketException e)
			{
				e.printStackTrace();
			}

			throw new NotImplementedException();
		}

		@Override
		public boolean getSupportsMulticast()
		{
			try
			{
				return _networkInterface.supportsMulticast();
			}
			catch (SocketException e)
			{
				return false;
			}
		}

		@Override
		java.net.NetworkInterface toJava()
		{
			return _networkInterface;
		}
	}
}
