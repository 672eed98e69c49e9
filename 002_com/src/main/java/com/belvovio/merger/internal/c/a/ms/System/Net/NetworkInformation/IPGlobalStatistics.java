package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides information about the local computer's Internet Protocol (IP) version 4 (IPv4) and version 6 (IPv6) traffic statistics.
 *
 */
public abstract class IPGlobalStatistics {
    /**
     * Protected and stateless; every value comes from a subclass. Running packet counts are long,
     * while the configuration values (default TTL, interface, address and route counts) are int.
     * One instance describes a single IP version: IPGlobalProperties has separate getters for the
     * IPv4 and IPv6 statistics. getForwardingEnabled returns a boolean even though it uses a get
     * prefix.
     */
    protected IPGlobalStatistics() {
    }

    /**
     * Gets the default time-to-live (TTL) value for Internet Protocol (IP) packets.
     *
     * @return an integer value that contains the default time-to-live (TTL) value for IPv4 or IPv6 packets.
     */
    public abstract int getDefaultTtl();

    /**
     * Indicates whether the Internet Protocol (IP) is enabled to forward packets.
     *
     * @return true if the internal InterNetwork Version (IP) is enabled to forward packets; otherwise, false.
     */
    public abstract boolean getForwardingEnabled();

    /**
     * Gets the number of network interfaces used by the Internet Protocol (IP).
     *
     * @return an integer value that contains the number of network interfaces used by IPv4 or IPv6.
     */
    public abstract int getNumberOfInterfaces();

    /**
     * Gets the number of IP addresses assigned to the local computer.
     *
     * @return an integer value containing the number of IP addresses assigned to the local computer.
     */
    public abstract int getNumberOfIPAddresses();

    /**
     * Gets the number of routes in the Internet Protocol (IP) routing table.
     *
     * @return an integer value that contains the number of IPv4 or IPv6 routes being used by the local computer.
     */
    public abstract int getNumberOfRoutes();

    /**
     * Gets the number of outgoing Internet Protocol (IP) packets requested for transmission, including those transmitted to handle packet forwarding.
     *
     * @return a long value reporting the number of IPv4 and IPv6 packets requested for transmission.
     */
    public abstract long getOutputPacketRequests();

    /**
     * Gets the number of forwarded Internet Protocol (IP) packets that were discarded.
     *
     * @return a long value reporting the number of IPv4 or IPv6 packets that were forwarded through this local computer, but discarded because of an errors with the routing table.
     */
    public abstract long getOutputPacketRoutingDiscards();

    /**
     * Gets the number of outgoing Internet Protocol (IP) packets discarded.
     *
     * @return a long value reporting the number of outgoing IPv4 or IPv6 packets discarded.
     */
    public abstract long getOutputPacketsDiscarded();

    /**
     * Gets the number of outgoing Internet Protocol (IP) packets that could not be transmitted because they were not routable.
     *
     * @return a long value reporting the number of outgoing IPv4 or IPv6 packets that could not be transmitted because there was no known route to the destination.
     */
    public abstract long getOutputPacketsWithNoRoute();

    /**
     * Gets the number of fragmented Internet Protocol (IP) packets that were not successfully fragmented.
     *
     * @return a long value that contains the number of IPv4 or IPv6 packets that were not successfully fragmented.
     */
    public abstract long getPacketFragmentFailures();

    /**
     * Gets the number of Internet Protocol (IP) fragments that were received and need to be reassembled.
     *
     * @return a long value reporting the number of received IPv4 or IPv6 packet fragments that need to be reassembled.
     */
    public abstract long getPacketReassembliesRequired();

    /**
     * Gets the number of Internet Protocol (IP) fragments that could not be reassembled.
     *
     * @return a long value reporting the number of IPv4 or IPv6 packetfragments that could not be reassembled.
     */
    public abstract long getPacketReassemblyFailures();

    /**
     * Gets the setting that determines how long the Internet Protocol (IP) holds a packet while waiting for fragments to arrive.
     *
     * @return a long value indicating how long the local computer holds IPv4 or IPv6 packets while waiting for fragments to arrive.
     */
    public abstract long getPacketReassemblyTimeout();

    /**
     * Gets the number of Internet Protocol (IP) packets that were fragmented.
     *
     * @return a long value that contains the number of IPv4 or IPv6 packets that were fragmented.
     */
    public abstract long getPacketsFragmented();

    /**
     * Gets the number of Internet Protocol (IP) packets that were successfully reassembled.
     *
     * @return a long value containing the number of IPv4 or IPv6 packets that were reassembled.
     */
    public abstract long getPacketsReassembled();

    /**
     * Gets the number of Internet Protocol (IP) packets received.
     *
     * @return a Long value that contains the number of IPv4 or IPv6 packets received.
     */
    public abstract long getReceivedPackets();

    /**
     * Gets the number of received Internet Protocol (IP) packets that were delivered.
     *
     * @return a long value that reports the number of received IPv4 or IPv6 packets that were successfully delivered.
     */
    public abstract long getReceivedPacketsDelivered();

    /**
     * Gets the number of received Internet Protocol (IP) packets that were discarded.
     *
     * @return a long value that reports the number of received IPv4 or IPv6 packets that were discarded.
     */
    public abstract long getReceivedPacketsDiscarded();

    /**
     * Gets the number of forwarded Internet Protocol (IP) packets that were received.
     *
     * @return a long value reporting the number of received IPv4 or IPv6 packets that were forwarded through the local computer.
     */
    public abstract long getReceivedPacketsForwarded();

    /**
     * Gets the number of received Internet Protocol (IP) packets that had address errors.
     *
     * @return a Long value reporting the number of received IPv4 or IPv6 packets that were discarded because of errors in their destination address fields.
     */
    public abstract long getReceivedPacketsWithAddressErrors();

    /**
     * Gets the number of received Internet Protocol (IP) packets with errors in the Internet Protocol (IP) header.
     *
     * @return a long value that reports the number of received IPv4 or IPv6 packets discarded because they contained errors in the IP packet header.
     */
    public abstract long getReceivedPacketsWithHeadersErrors();

    /**
     * Gets the number of received Internet Protocol (IP) packets discarded because of an unknown or unsupported protocol.
     *
     * @return a Long value that reports the number of received IPv4 or IPv6 packets discarded because of an unknown or unsupported protocol.
     */
    public abstract long getReceivedPacketsWithUnknownProtocol();
}
