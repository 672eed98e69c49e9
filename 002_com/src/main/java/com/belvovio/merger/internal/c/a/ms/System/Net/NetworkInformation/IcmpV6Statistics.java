package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Defines the Internet Control Message Protocol for Internet Protocol Version 6 (ICMPv6) statistical data that the IPGlobalProperties class returns when monitoring an active IPv6 network.
 *
 */
public abstract class IcmpV6Statistics {
    /**
     * Protected and stateless; subclasses supply every count as a long, in received and sent
     * pairs. The message types differ from IcmpV4Statistics: this class adds membership queries,
     * reductions and reports, neighbor advertisements and solicits, packet too big, and router
     * advertisements and solicits. It has no address mask, source quench or timestamp counters.
     * The two classes share no base type, so one cannot stand in for the other.
     */
    protected IcmpV6Statistics() {
    }

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) destination unreachable messages received.
     *
     * @return a long value that contains the number of ICMPv6 destination unreachable messages received.
     */
    public abstract long getDestinationUnreachableMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) destination unreachable messages sent.
     *
     * @return a long value that contains the number of ICMPv6 destination unreachable messages sent.
     */
    public abstract long getDestinationUnreachableMessagesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) echo reply messages received.
     *
     * @return a long value that contains the number of ICMPv6 echo reply messages received.
     */
    public abstract long getEchoRepliesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) echo reply messages sent.
     *
     * @return a long value that contains the number of ICMPv6 echo reply messages sent.
     */
    public abstract long getEchoRepliesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) echo request messages received.
     *
     * @return a long value that contains the number of ICMPv6 echo request messages received.
     */
    public abstract long getEchoRequestsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) echo request messages sent.
     *
     * @return a Long value that contains the number of ICMPv6 echo request messages sent.
     */
    public abstract long getEchoRequestsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) messages that contained an error code.
     *
     * @return a long value that contains the number of Internet Control Message Protocol (ICMP) version 6 (V6) messages that contained an error code.
     */
    public abstract long getErrorsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) messages sent that contained an error code.
     *
     * @return a long value that contains the number of Internet Control Message Protocol (ICMP) version 6 (V6) messages sent that contained an error code.
     */
    public abstract long getErrorsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership queries received.
     *
     * @return an long value that contains the number of ICMPv6 membership queries received.
     */
    public abstract long getMembershipQueriesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership queries sent.
     *
     * @return an long value that contains the number of ICMPv6 membership queries sent.
     */
    public abstract long getMembershipQueriesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership reductions received.
     *
     * @return an long value that contains the number of ICMPv6 membership reductions received.
     */
    public abstract long getMembershipReductionsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership reductions sent.
     *
     * @return an long value that contains the number of ICMPv6 membership reductions sent.
     */
    public abstract long getMembershipReductionsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership reports received.
     *
     * @return an long value that contains the number of ICMPv6 membership reports received.
     */
    public abstract long getMembershipReportsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) membership reports sent.
     *
     * @return an long value that contains the number of ICMPv6 membership reports sent.
     */
    public abstract long getMembershipReportsSent();

    /**
     * Gets the number of received Internet Control Message Protocol (ICMP) version 6 (V6) messages.
     *
     * @return an long value that contains the number of received ICMPv6 messages.
     */
    public abstract long getMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) messages sent.
     *
     * @return an long value that contains the number of ICMPv6 messages sent.
     */
    public abstract long getMessagesSent();

    /**
     * Gets the number of received Internet Control Message Protocol (ICMP) version 6 (V6) neighbor advertisements.
     *
     * @return an long value that contains the number of received ICMPv6 neighbor advertisements.
     */
    public abstract long getNeighborAdvertisementsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) neighbor advertisements sent.
     *
     * @return an long value that contains the number of ICMPv6 neighbor advertisements sent.
     */
    public abstract long getNeighborAdvertisementsSent();

    /**
     * Gets the number of received Internet Control Message Protocol (ICMP) version 6 (V6) neighbor solicits.
     *
     * @return a Long value that contains the number of received ICMPv6 neighbor solicits.
     */
    public abstract long getNeighborSolicitsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) neighbor solicits sent.
     *
     * @return an long value that contains the number of ICMPv6 neighbor solicits sent.
     */
    public abstract long getNeighborSolicitsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) packet too big messages received.
     *
     * @return an long value that contains the number of ICMPv6 packet too big messages received.
     */
    public abstract long getPacketTooBigMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) packet too big messages sent.
     *
     * @return an long value that contains the number of ICMPv6 packet too big messages sent.
     */
    public abstract long getPacketTooBigMessagesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) parameter problem messages received.
     *
     * @return a Long value that contains the number of ICMPv6 parameter problem messages received.
     */
    public abstract long getParameterProblemsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) parameter problem messages sent.
     *
     * @return an long value that contains the number of ICMPv6 parameter problem messages sent.
     */
    public abstract long getParameterProblemsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) redirect messages received.
     *
     * @return an long value that contains the number of ICMPv6 redirect messages received.
     */
    public abstract long getRedirectsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) redirect messages sent.
     *
     * @return an long value that contains the number of ICMPv6 redirect messages sent.
     */
    public abstract long getRedirectsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) router advertisements received.
     *
     * @return an long value that contains the number of ICMPv6 router advertisements received.
     */
    public abstract long getRouterAdvertisementsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) router advertisements sent.
     *
     * @return an long value that contains the number of ICMPv6 router advertisements sent.
     */
    public abstract long getRouterAdvertisementsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) router solicits received.
     *
     * @return an long value that contains the number of ICMPv6 router solicits received.
     */
    public abstract long getRouterSolicitsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) router solicits sent.
     *
     * @return an long value that contains the number of ICMPv6 router solicits sent.
     */
    public abstract long getRouterSolicitsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) time exceeded messages received.
     *
     * @return an long value that contains the number of ICMPv6 time exceeded messages received.
     */
    public abstract long getTimeExceededMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) version 6 (V6) time exceeded messages sent.
     *
     * @return an long value that contains the number of ICMPv6 time exceeded messages sent.
     */
    public abstract long getTimeExceededMessagesSent();
}
