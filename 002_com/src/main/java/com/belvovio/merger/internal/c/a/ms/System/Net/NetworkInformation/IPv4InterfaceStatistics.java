package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides Internet Protocol (IP) version 4 statistical data for a network interface.
 *
 */
public abstract class IPv4InterfaceStatistics {
    /**
     * Protected; every value is a long supplied by a subclass. Byte counts and packet counts have
     * separate getters, and packets are split by direction and by unicast versus non-unicast.
     * getOutputQueueLength is a queue length rather than a running count, although it is also a
     * long.
     */
    protected IPv4InterfaceStatistics() {
    }

    /**
     * Gets the number of bytes received on the interface.
     *
     * @return a long value that contains the number of bytes received on the interface.
     */
    public abstract long getBytesReceived();

    /**
     * Gets the number of bytes sent on the interface.
     *
     * @return an long value that contains the number of bytes sent on the interface.
     */
    public abstract long getBytesSent();

    /**
     * Gets the number of incoming Internet Protocol version 4 (IPv4) packets that were discarded.
     *
     * @return a long value that contains the number of received IPv4 packets discarded by the interface even though no errors had been detected to prevent their being deliverable to a higher-layer protocol.
     */
    public abstract long getIncomingPacketsDiscarded();

    /**
     * Gets the number of incoming packets containing errors that were received by the interface.
     *
     * @return a long value that contains the number of incoming packets containing errors that were received by the interface.
     */
    public abstract long getIncomingPacketsWithErrors();

    /**
     * Gets the number of incoming packets with an unknown protocol that were discarded.
     *
     * @return an long value that contains the number of incoming packets with an unknown protocol that were discarded.
     */
    public abstract long getIncomingUnknownProtocolPackets();

    /**
     * Gets the number of non-unicast packets received on the interface.
     *
     * @return a long value that contains the number of non-unicast packets received on the interface.
     */
    public abstract long getNonUnicastPacketsReceived();

    /**
     * Gets the number of non-unicast packets sent on the interface.
     *
     * @return a long value that contains the number of non-unicast packets sent on the interface.
     */
    public abstract long getNonUnicastPacketsSent();

    /**
     * Gets the number of outgoing packets discarded by the interface.
     *
     * @return a long value that contains the number of outgoing packets discarded by the interface.
     */
    public abstract long getOutgoingPacketsDiscarded();

    /**
     * Gets the number of outgoing packets containing errors discarded by the interface.
     *
     * @return a long value that contains the number of outgoing packets containing errors discarded by the interface.
     */
    public abstract long getOutgoingPacketsWithErrors();

    /**
     * Gets the length of the output packet queue.
     *
     * @return a long value that contains the length of the output packet queue.
     */
    public abstract long getOutputQueueLength();

    /**
     * Gets the number of unicast packets received on the interface.
     *
     * @return a long value that contains the number of unicast packets received on the interface.
     */
    public abstract long getUnicastPacketsReceived();

    /**
     * Gets the number of unicast packets sent on the interface.
     *
     * @return a long value that contains the number of unicast packets sent on the interface.
     */
    public abstract long getUnicastPacketsSent();
}
