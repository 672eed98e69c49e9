package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides information about an Internet Protocol (IP) network interface.
 *
 */
public abstract class IPInterfaceProperties {
    /**
     * Protected and stateless. Server address lists come back as IPAddressCollection, which stays
     * writable until its setReadOnly is called. Anycast addresses come as
     * IPAddressInformationCollection and gateways as GatewayIPAddressInformationCollection; both
     * always report read-only and throw NotSupportedException on add, clear or remove. A caller
     * that needs to edit such a list has to copy its items out first.
     */
    protected IPInterfaceProperties() {
    }

    /**
     * Gets an object that provides information about the local computer's Internet Protocol Version 4 (IPv4) protocol.
     *
     * @return an IPv4InterfaceProperties object that contains information about the local computer's IPv4 protocol.
     */
    public abstract IPv4InterfaceProperties getIPv4Properties();

    /**
     * Gets an object that provides information about the local computer's Internet Protocol Version 6 (IPv6) protocol.
     *
     * @return an IPv6InterfaceProperties object that contains information about the local computer's IPv6 protocol.
     */
    public abstract IPv6InterfaceProperties getIPv6Properties();

    /**
     * Gets information about the anycast addresses assigned to the local computer.
     *
     * @return an IPAddressInformationCollection object that contains anycast addresses assigned to the local computer.
     */
    public abstract IPAddressInformationCollection getAnycastAddresses();

    /**
     * Returns the Dynamic Host Configuration Protocol (DHCP) server addresses for the interface.
     *
     * @return An IPAddressCollection that contains the DHCP server addresses for the interface.
     */
    public abstract IPAddressCollection getDhcpServerAddresses();

    /**
     * Returns the Domain Name System (DNS) server addresses for the interface.
     *
     * @return An IPAddressCollection that contains the DNS server addresses for the interface.
     */
    public abstract IPAddressCollection getDnsAddresses();

    /**
     * Gets the DNS suffix associated with this interface.
     *
     * @return a string that contains DNS suffix associated with this interface.
     */
    public abstract String getDnsSuffix();

    /**
     * Gets the gateway addresses.
     *
     * @return a GatewayIPAddressInformationCollection object that contains information about the gateway servers for the local computer.
     */
    public abstract GatewayIPAddressInformationCollection getGatewayAddresses();

    /**
     * Gets a value that indicates whether this interface uses DNS to resolve names.
     *
     * @return true if the interface uses the Domain Name System (DNS) resolver to resolve unqualified computer hostnames (such as the hostname portion of an e-mail address); otherwise, false.
     */
    public abstract boolean isDnsEnabled();

    /**
     * Gets a value that determines whether dynamic Name System  (DNS) registration for this interface is enabled.
     *
     * @return true if the interface registers the IP address and domain name for this computer with a Domain Name System  (DNS) server; otherwise, false.
     */
    public abstract boolean isDynamicDnsEnabled();

    /**
     * Gets the multicast addresses joined by the computer.
     *
     * @return an MulticastIPAddressInformationCollection that contains the IP addresses of local multicast group memberships.
     */
    public abstract MulticastIPAddressInformationCollection getMulticastAddresses();

    /**
     * Gets unicast IP addresses assigned to the network interface.
     *
     * @return a UnicastIPAddressInformationCollection object containing information about IP addresses assigned to the network interface.
     */
    public abstract UnicastIPAddressInformationCollection getUnicastAddresses();

    /**
     * Returns the server Windows Internet Name Server (WINS) addresses.
     *
     * @return An IPAddressCollection that contains the WINS server addresses for the interface.
     */
    public abstract IPAddressCollection getWinsServersAddresses();
}
