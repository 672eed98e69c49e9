package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.Net.IPEndPoint;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Provides information about the Domain Name System (DNS) and NetBT hosts on the local computer.
 *
 */
public abstract class IPGlobalProperties {
    /**
     * Protected; callers obtain an instance through getIPGlobalProperties.
     */
    protected IPGlobalProperties() {
    }

    /**
     * Gets an object whose properties contain information about the local computer's network connectivity and traffic statistics.
     *
     * @return an IPGlobalProperties object that contains information about the local computer's network connectivity and traffic statistics.
     */
    public static IPGlobalProperties getIPGlobalProperties() {
        // Builds a new object on every call. Nothing is cached, and each getter performs its own
        // lookup.
        return new SystemIPGlobalProperties();
    }

    /**
     * Gets information about active Transmission Control Protocol (TCP) connections.
     *
     * @return an array of TcpConnectionInformation objects that contains information about the active TCP connections.
     */
    public abstract TcpConnectionInformation[] getActiveTcpConnections();

    /**
     * Returns information about the active TCP listeners on the local computer.
     *
     * @return an array of IPEndPoint objects that contains information about the active TCP listeners on the local computer.
     */
    public abstract IPEndPoint[] getActiveTcpListeners();

    /**
     * Returns information about the active User Datagram Protocol (UDP) listeners on the local computer.
     *
     * @return an array of IPEndPoint objects that contains information about the local computer's active UDP listeners.
     */
    public abstract IPEndPoint[] getActiveUdpListeners();

    /**
     * Gets the Internet Control Message Protocol (ICMP) version 4 statistics for the local computer.
     *
     * @return an IcmpV4Statistics object that contains information about the local computer's version 4 of the ICMP.
     */
    public abstract IcmpV4Statistics getIcmpV4Statistics();

    /**
     * Gets the Internet Control Message Protocol (ICMP) version 6 statistics for the local computer.
     *
     * @return an IcmpV6Statistics object that contains information about the local computer's version 6 of the ICMP.
     */
    public abstract IcmpV6Statistics getIcmpV6Statistics();

    /**
     * Gets the Internet Protocol version 4 (IPv4) statistics for the local computer.
     *
     * @return an IPGlobalStatistics object that contains information about the local computer's version 4 of the IP.
     */
    public abstract IPGlobalStatistics getIPv4GlobalStatistics();

    /**
     * Gets the Internet Protocol version 6 (IPv6) statistics for the local computer.
     *
     * @return an IPGlobalStatistics object that contains information about the local computer's IPv6 statistics.
     */
    public abstract IPGlobalStatistics getIPv6GlobalStatistics();

    /**
     * Gets the Transmission Control Protocol over IP version 4 (TCPv4) statistics for the local computer.
     *
     * @return an TcpStatistics object that contains information about the local computer's TCP connections over IPv4.
     */
    public abstract TcpStatistics getTcpIPv4Statistics();

    /**
     * Gets the Transmission Control Protocol over IP version 6 (TCPv6) statistics for the local computer.
     *
     * @return an TcpStatistics object that contains information about the local computer's TCP connections over IPv6.
     */
    public abstract TcpStatistics getTcpIPv6Statistics();

    /**
     * Gets the User Datagram Protocol over IP version 4 (UDPv4) statistics for the local computer.
     *
     * @return an UdpStatistics object that contains information about the local computer's UDP statistics.
     */
    public abstract UdpStatistics getUdpIPv4Statistics();

    /**
     * Gets the User Datagram Protocol (UDP) over IP version 6 (UDPv6) statistics for the local computer.
     *
     * @return an UdpStatistics object that contains information about the local computer's UDP statistics.
     */
    public abstract UdpStatistics getUdpIPv6Statistics();

    /**
     * Gets the Dynamic Host Configuration Protocol (DHCP) scope name.
     *
     * @return a string that contains the computer's DHCP scope name.
     */
    public abstract String getDhcpScopeName();

    /**
     * Gets the domain in which the local computer is registered.
     *
     * @return a string that contains the local computer's domain name.
     */
    public abstract String getDomainName();

    /**
     * Gets the host name for the local computer.
     *
     * @return a string that contains the local computer's host name.
     */
    public abstract String getHostName();

    /**
     * Indicates whether the local computer is acting as a NetBIOS Windows Internet Name Service (WINS) proxy.
     *
     * @return true if the local computer is acting as a NetBIOS Windows Internet Name Service (WINS) proxy; otherwise, false.
     */
    public abstract boolean isWinsProxy();

    /**
     * Gets the NetBIOS over Transmission Control Protocol/Internet Protocol  (NetBIOS over TCP/IP) host name resolution policy.
     *
     * @return an int that indicates the local computer's NetBIOS over TCP/IP host name resolution policy.
     */
    public abstract int getNodeType();

    /**
     * Host and domain names come from java.net.InetAddress for the local host. A failed lookup is
     * logged and turned into an empty string, not passed to the caller as an exception.
     */
    private static class SystemIPGlobalProperties extends IPGlobalProperties {
        public TcpConnectionInformation[] getActiveTcpConnections() {
            throw(new NotImplementedException());
        }

        public IPEndPoint[] getActiveTcpListeners() {
            throw(new NotImplementedException());
        }

        public IPEndPoint[] getActiveUdpListeners() {
            throw(new NotImplementedException());
        }

        public IcmpV4Statistics getIcmpV4Statistics() {
            throw(new NotImplementedException());
        }

        public IcmpV6Statistics getIcmpV6Statistics() {
            throw(new NotImplementedException());
        }

        public IPGlobalStatistics getIPv4GlobalStatistics() {
            throw(new NotImplementedException());
        }

        public IPGlobalStatistics getIPv6GlobalStatistics() {
            throw(new NotImplementedException());
        }

        public TcpStatistics getTcpIPv4Statistics() {
            throw(new NotImplementedException());
        }

        public TcpStatistics getTcpIPv6Statistics() {
            throw(new NotImplementedException());
        }

        public UdpStatistics getUdpIPv4Statistics() {
            throw(new NotImplementedException());
        }

        public UdpStatistics getUdpIPv6Statistics() {
            throw(new NotImplementedException());
        }

        public String getDhcpScopeName() {
            throw(new NotImplementedException());
        }

        public String getDomainName() {
            try {
                // Each getLocalHost call resolves the local host separately; the two names are
                // read from two separate lookups.
                String hostName = InetAddress.getLocalHost().getHostName();
                String canonicalHostName = InetAddress.getLocalHost().getCanonicalHostName();
                // Empty when the canonical name equals the plain host name, so a host that
                // resolves only to its short name reports no domain. Otherwise the canonical name
                // is returned without its first label: host name h with canonical name h.d gives
                // d, not h.d.
                return StringExtensions.equals(hostName, canonicalHostName) ? "" : canonicalHostName.substring(canonicalHostName.indexOf('.') + 1);
            }
            catch (UnknownHostException e) {
                // A failed lookup gives "", the same value as having no domain, so callers cannot
                // tell the two cases apart.
                Debug.writeThrowable(e);
                return "";
            }
        }

        public String getHostName() {
            try {
                // Returns whatever name the JVM resolves for the local host.
                return InetAddress.getLocalHost().getHostName();
            }
            catch (UnknownHostException e) {
                // The failure is logged and turned into "", so this method never passes
                // UnknownHostException to the caller.
                Debug.writeThrowable(e);
                return "";
            }
        }

        public boolean isWinsProxy() {
            throw(new NotImplementedException());
        }

        public int getNodeType() {
            throw(new NotImplementedException());
        }
    }
}
