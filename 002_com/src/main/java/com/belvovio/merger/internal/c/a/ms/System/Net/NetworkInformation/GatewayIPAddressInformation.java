package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Net.IPAddress;

/**
 * Provides information about the gateways used by the Internet Protocol (IP) running on the local computer.
 *
 */
public abstract class GatewayIPAddressInformation {
    /**
     * Protected, so only subclasses or code in this package construct it; it holds no state of its
     * own.
     */
    protected GatewayIPAddressInformation() {
    }

    /**
     * Gets the IP address of an Internet Protocol (IP) gateway.
     *
     * @return a IPAddress holding the Internet address of an IP gateway.
     */
    public abstract IPAddress getAddress();
}
