package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides information about a version 6 of the Internet Protocol (IPv6) network interface.
 *
 */
public abstract class IPv6InterfaceProperties {
    /**
     * Protected and stateless. Unlike the IPv4 version, it exposes only the index and the MTU,
     * both int.
     */
    protected IPv6InterfaceProperties() {
    }

    /**
     * Gets the index of the IPv6 network interface.
     *
     * @return an integer value that contains the index of the IPv6 network interface.
     */
    public abstract int getIndex();

    /**
     * Gets the maximum transmission unit (MTU) of the IPv6 network interface in bytes.
     *
     * @return an integer value that contains MTU of the IPv6 network interface in bytes.
     */
    public abstract int getMtu();
}
