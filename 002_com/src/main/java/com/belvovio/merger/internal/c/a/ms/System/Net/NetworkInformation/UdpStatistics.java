/*
 * Declares the UDP counters that a provider reports; the datagram counts are longs, while
 * getUdpListeners returns an int.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

public abstract class UdpStatistics
{
    protected UdpStatistics()
    {
    }

    public abstract long getDatagramsReceived();

    public abstract long getDatagramsSent();

    public abstract long getIncomingDatagramsDiscarded();

    public abstract long getIncomingDatagramsWithErrors();

    public abstract int getUdpListeners();
}
