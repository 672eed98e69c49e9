/*
 * Extends IPAddressInformation with unicast-only details: the preferred, valid and DHCP lease
 * lifetimes as longs, the duplicate-detection state and the prefix and suffix origins as int
 * codes, and an IPv4 mask as an IPAddress.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Net.IPAddress;

public abstract class UnicastIPAddressInformation extends IPAddressInformation
{
    protected UnicastIPAddressInformation()
    {
    }

    public abstract long getAddressPreferredLifetime();

    public abstract long getAddressValidLifetime();

    public abstract long getDhcpLeaseLifetime();

    public abstract int getDuplicateAddressDetectionState();

    public abstract IPAddress getIPv4Mask();

    public abstract int getPrefixOrigin();

    public abstract int getSuffixOrigin();
}
