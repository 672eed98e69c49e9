package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Net.IPAddress;

/**
 * Provides information about an Internet Protocol (IP)  address.
 *
 */
public abstract class IPAddressInformation {
    /**
     * Protected and stateless; subclasses supply every value. isDnsEligible and isTransient are
     * separate abstract flags, and nothing here keeps them consistent with each other.
     */
    protected IPAddressInformation() {
    }

    /**
     * Gets the IP address.
     *
     * @return a IPAddress that contains the IP address non-port portion of a Uniform Resource Identifier (URI).
     */
    public abstract IPAddress getAddress();

    /**
     * Gets a value indicating whether the IP address is less likely to change over time.
     *
     * @return true if the IP address is less likely to change over time; otherwise,  for example, the value is true for well known or DNS registered IP addresses.
     */
    public abstract boolean isDnsEligible();

    /**
     * Gets a value indicating whether the IP address might change over time.
     *
     * @return true if the IP address might change over time; otherwise,  for example, the value is true for recently added IP addresses.
     */
    public abstract boolean isTransient();
}
