package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * Provides information about a Multicast Internet Protocol (IP) address.
 *
 */
public abstract class MulticastIPAddressInformation extends IPAddressInformation {
    /**
     * Protected. As a subclass of IPAddressInformation, a concrete subclass must also supply
     * getAddress, isDnsEligible and isTransient. getDuplicateAddressDetectionState returns a plain
     * int meant to be one of the DuplicateAddressDetectionState values 0 to 4, and the type system
     * does not enforce that range.
     */
    protected MulticastIPAddressInformation() {
    }

    /**
     * Gets the length of time that the multicast address will remain valid.
     *
     * @return a long value that indicates the time (in milliseconds) that a multicast IP address will remain valid.
     */
    public abstract long getAddressPreferredLifetime();

    /**
     * Gets the length of time that an IP address will remain valid.
     *
     * @return a long value that indicates the time (in milliseconds) that an IP address will remain valid.
     */
    public abstract long getAddressValidLifetime();

    /**
     * Gets the Dynamic Host Configuration Protocol (DHCP) lease lifetime of a multicast IP address.
     *
     * @return a long value that contains the DHCP lease lifetime (in milliseconds) of a multicast IP address.
     */
    public abstract long getDhcpLeaseLifetime();

    /**
     * Gets a DuplicateAddressDetectionState value indicating the duplicate address detection state for this multicast address.
     *
     * @return a DuplicateAddressDetectionState value indicating the duplicate address detection state for this multicast address.
     */
    public abstract int getDuplicateAddressDetectionState();

    /**
     * Gets a PrefixOrigin value indicating the source of the multicast IP address prefix.
     *
     * @return a PrefixOrigin value indicating the source of the multicast IP address prefix.
     */
    public abstract int getPrefixOrigin();

    /**
     * Gets a SuffixOrigin value indicating the source of the multicast IP address suffix.
     *
     * @return a SuffixOrigin value indicating the source of the multicast IP address suffix.
     */
    public abstract int getSuffixOrigin();
}
