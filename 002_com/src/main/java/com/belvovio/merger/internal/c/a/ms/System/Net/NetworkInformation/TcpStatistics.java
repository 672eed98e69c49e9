/*
 * Declares the TCP counters that a statistics provider reports, from connection counts and
 * failures to segment totals and retransmission timeouts; every value is a long, and each concrete
 * subclass supplies all fourteen getters.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

public abstract class TcpStatistics
{
    /**
     * Protected, so instances come only from subclasses.
     */
    protected TcpStatistics()
    {
    }

    public abstract long getConnectionsAccepted();

    public abstract long getConnectionsInitiated();

    public abstract long getCumulativeConnections();

    public abstract long getCurrentConnections();

    public abstract long getErrorsReceived();

    public abstract long getFailedConnectionAttempts();

    public abstract long getMaximumConnections();

    public abstract long getMaximumTransmissionTimeout();

    public abstract long getMinimumTransmissionTimeout();

    public abstract long getResetConnections();

    public abstract long getResetsSent();

    public abstract long getSegmentsReceived();

    public abstract long getSegmentsResent();

    public abstract long getSegmentsSent();
}
