/*
 * Declares interface type codes as int constants and registers every name and value with a
 * SimpleEnum when the class initializes. The values are sparse and start at 1, so they cannot
 * serve as array indexes, and a zero int matches no name.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class NetworkInterfaceType extends Enum
{
	/**
	 * SystemNetworkInterface.getNetworkInterfaceType returns only four of these: Ppp, Loopback,
	 * Ethernet and Unknown.
	 */
	public static final int Unknown = 1;
	public static final int Ethernet = 6;
	public static final int TokenRing = 9;
	public static final int Fddi = 15;
	public static final int BasicIsdn = 20;
	public static final int PrimaryIsdn = 21;
	public static final int Ppp = 23;
	public static final int Loopback = 24;
	public static final int Ethernet3Megabit = 26;
	public static final int Slip = 28;
	public static final int Atm = 37;
	public static final int GenericModem = 48;
	public static final int FastEthernetT = 62;
	public static final int Isdn = 63;
	public static final int FastEthernetFx = 69;
	public static final int Wireless80211 = 71;
	public static final int AsymmetricDsl = 94;
	public static final int RateAdaptDsl = 95;
	public static final int SymmetricDsl = 96;
	public static final int VeryHighSpeedDsl = 97;
	public static final int IPOverAtm = 114;
	public static final int GigabitEthernet = 117;
	public static final int Tunnel = 131;
	public static final int MultiRateSymmetricDsl = 143;
	public static final int HighPerformanceSerialBus = 144;

	/**
	 * Private so the type is used only through its int constants and is never instantiated.
	 */
	private NetworkInterfaceType()
	{
	}

	static
	{
		// Each addConstant call pairs a name with its constant; a constant added above without a
		// matching call here stays unregistered.
		register(new SimpleEnum(NetworkInterfaceType.class, Integer.class)
		{
			{
				addConstant("Unknown", Unknown);
				addConstant("Ethernet", Ethernet);
				addConstant("TokenRing", TokenRing);
				addConstant("Fddi", Fddi);
				addConstant("BasicIsdn", BasicIsdn);
				addConstant("PrimaryIsdn", PrimaryIsdn);
				addConstant("Ppp", Ppp);
				addConstant("Loopback", Loopback);
				addConstant("Ethernet3Megabit", Ethernet3Megabit);
				addConstant("Slip", Slip);
				addConstant("Atm", Atm);
				addConstant("GenericModem", GenericModem);
				addConstant("FastEthernetT", FastEthernetT);
				addConstant("Isdn", Isdn);
				addConstant("FastEthernetFx", FastEthernetFx);
				addConstant("Wireless80211", Wireless80211);
				addConstant("AsymmetricDsl", AsymmetricDsl);
				addConstant("RateAdaptDsl", RateAdaptDsl);
				addConstant("SymmetricDsl", SymmetricDsl);
				addConstant("VeryHighSpeedDsl", VeryHighSpeedDsl);
				addConstant("IPOverAtm", IPOverAtm);
				addConstant("GigabitEthernet", GigabitEthernet);
				addConstant("Tunnel", Tunnel);
				addConstant("MultiRateSymmetricDsl", MultiRateSymmetricDsl);
				addConstant("HighPerformanceSerialBus", HighPerformanceSerialBus);
			}
		});
	}
}
