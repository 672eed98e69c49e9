package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Defines the Internet Control Message Protocol for Internet Protocol Version 4 (ICMPv4) statistical data that the IPGlobalProperties class returns when monitoring an active IPv4 network.
 *
 */
public abstract class IcmpV4Statistics {
    /**
     * Protected and stateless; subclasses supply every count as a long. The getters come in
     * received and sent pairs for each message type: address mask requests and replies,
     * destination unreachable, echo requests and replies, parameter problem, redirect, source
     * quench, time exceeded, and timestamp requests and replies. Error totals and overall message
     * totals complete the set. IPGlobalProperties.getIcmpV4Statistics returns this type.
     */
    protected IcmpV4Statistics() {
    }

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) address mask reply messages received.
     *
     * @return a long value that contains the number of ICMP address mask reply messages received.
     */
    public abstract long getAddressMaskRepliesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) address mask reply messages sent.
     *
     * @return a long value that contains the number of ICMP address mask reply messages sent.
     */
    public abstract long getAddressMaskRepliesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) address mask request messages received.
     *
     * @return a long value that contains the number of ICMP address mask request messages received.
     */
    public abstract long getAddressMaskRequestsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) address mask request messages sent.
     *
     * @return a long value that contains the number of ICMP address mask request messages sent.
     */
    public abstract long getAddressMaskRequestsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) destination unreachable messages received.
     *
     * @return an long value that contains the number of ICMP destination unreachable messages received.
     */
    public abstract long getDestinationUnreachableMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) destination unreachable messages sent.
     *
     * @return an long value that contains the number of ICMP destination unreachable messages sent.
     */
    public abstract long getDestinationUnreachableMessagesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) echo reply messages received.
     *
     * @return an long value that contains the number of ICMP echo reply messages received.
     */
    public abstract long getEchoRepliesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) echo reply messages sent.
     *
     * @return an long value that contains the number of ICMP echo reply messages sent.
     */
    public abstract long getEchoRepliesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) echo request messages received.
     *
     * @return an long value that contains the number of ICMP echo request messages received.
     */
    public abstract long getEchoRequestsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) echo request messages sent.
     *
     * @return an long value that contains the number of ICMP echo request messages sent.
     */
    public abstract long getEchoRequestsSent();

    /**
     * Gets the number of received Internet Control Message Protocol (ICMP) messages that also contained an error.
     *
     * @return an long value that contains the number of received Internet Control Message Protocol (ICMP) messages that also contained an error condition.
     */
    public abstract long getErrorsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) messages that also contained an error condition.
     *
     * @return an long value that contains the number of Internet Control Message Protocol (ICMP) messages that also contained an error condition.
     */
    public abstract long getErrorsSent();

    /**
     * Gets the number of received Internet Control Message Protocol (ICMP) messages.
     *
     * @return an long value that contains the number of received Internet Control Message Protocol (ICMP) messages.
     */
    public abstract long getMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) messages sent.
     *
     * @return an long value that contains the number of Internet Control Message Protocol (ICMP) messages sent.
     */
    public abstract long getMessagesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) error messages received.
     *
     * @return an long value that contains the number of ICMP error messages received.
     */
    public abstract long getParameterProblemsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) error messages sent.
     *
     * @return an long value that contains the number of ICMP error messages sent.
     */
    public abstract long getParameterProblemsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) route redirection messages received.
     *
     * @return an long value that contains the number of ICMP route redirection messages received.
     */
    public abstract long getRedirectsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) route redirection messages sent.
     *
     * @return an long value that contains the number of ICMP route redirection messages sent.
     */
    public abstract long getRedirectsSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) source quench messages received.
     *
     * @return an long value that contains the number of ICMP source quench messages received.
     */
    public abstract long getSourceQuenchesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) source quench messages sent.
     *
     * @return a Int64 value that contains the number of ICMP source quench messages sent.
     */
    public abstract long getSourceQuenchesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) time exceeded messages received.
     *
     * @return an long value that contains the number of ICMP time exceeded messages received.
     */
    public abstract long getTimeExceededMessagesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) time exceeded messages sent.
     *
     * @return an long value that contains the number of ICMP time exceeded messages sent.
     */
    public abstract long getTimeExceededMessagesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) timestamp reply messages received.
     *
     * @return a long value that contains the number of ICMP timestamp reply messages received.
     */
    public abstract long getTimestampRepliesReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) timestamp reply messages sent.
     *
     * @return a Long value that contains the number of ICMP timestamp reply messages sent.
     */
    public abstract long getTimestampRepliesSent();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) timestamp request messages received.
     *
     * @return a long value that contains the number of ICMP timestamp request messages received.
     */
    public abstract long getTimestampRequestsReceived();

    /**
     * Gets the number of Internet Control Message Protocol (ICMP) timestamp request messages sent.
     *
     * @return a long value that contains the number of ICMP timestamp request messages sent.
     */
    public abstract long getTimestampRequestsSent();
}
