package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides Internet Protocol version 4 (IPv4) configuration data for a network interface.
 *
 */
public abstract class IPv4InterfaceProperties {
    /**
     * Protected and stateless. The interface index and the MTU are int, with the MTU counted in
     * bytes; the other getters are flags. getUsesWins is a flag too, despite its get prefix.
     */
    protected IPv4InterfaceProperties() {
    }

    /**
     * Gets the index of the IPv4 network interface.
     *
     * @return an integer that contains the interface index for the IPv4 network interface.
     */
    public abstract int getIndex();

    /**
     * Indicates whether Automatic Private IP Addressing (APIPA) is active on the Internet Protocol (IP) network interface.
     *
     * @return true if APIPA is active; otherwise, false.
     */
    public abstract boolean isAutomaticPrivateAddressingActive();

    /**
     * Gets a value that indicates whether Automatic Private IP Addressing (APIPA) is enabled.
     *
     * @return true if APIPA is enabled; otherwise, false.
     */
    public abstract boolean isAutomaticPrivateAddressingEnabled();

    /**
     * Indicates whether the Internet Protocol (IP) network interface is configured to use Dynamic Host Configuration Protocol (DHCP).
     *
     * @return true if the IP interface uses DHCP; otherwise, false.
     */
    public abstract boolean isDhcpEnabled();

    /**
     * Indicates whether the Internet Protocol (IP) network interface is enabled to forward packets.
     *
     * @return true if the Internet Protocol (IP) network interface is enabled to forward packets; otherwise, false.
     */
    public abstract boolean isForwardingEnabled();

    /**
     * Gets the maximum transmission unit (MTU) of the Internet Protocol version 4 (IPv4) network interface in bytes.
     *
     * @return an integer that contains the MTU of the IPv4 network interface in bytes.
     */
    public abstract int getMtu();

    /**
     * Indicates whether Windows Internet Name Service (WINS) is enabled on the Internet Protocol (IP) network interface.
     *
     * @return true if WINS is enabled; otherwise, false.
     */
    public abstract boolean getUsesWins();
}
