package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * This enumeration has no public constructor.
 *
 */
public final class IPStatus extends com.belvovio.merger.internal.c.a.ms.System.Enum {
    /**
     * Unknown. This should never occur.
     */
    public static final int Unknown = -1;

    /**
     * The request was successful.
     */
    public static final int Success = 0;

    /**
     * The network made an unreachable destination, informing that a destination network was unreachable.
     * Compatibility Note: Windows Vista uses "DestinationNetworkUnreachable" instead of DestNetUnreachable. Windows XP, Windows 2000,
     * Windows NT, Windows Me, Windows 98 and Windows 95 use DestNetUnreachable.
     */
    public static final int DestinationNetworkUnreachable = 11002;

    /**
     * The network made an unreachable destination, informing that a destination host was unreachable.
     * Compatibility Note: Windows Vista uses "DestinationHostUnreachable" instead of DestHostUnreachable. Windows XP, Windows 2000,
     * Windows NT, Windows Me, Windows 98 and Windows 95 use DestHostUnreachable.
     */
    public static final int DestinationHostUnreachable = 11003;

    /**
     * The network made an unreachable destination, informing that a destination protocol was unreachable.
     */
    public static final int DestinationProhibited = 11004;

    /**
     * The network made an unreachable destination, informing that a destination protocol was unreachable.
     */
    public static final int DestinationProtocolUnreachable = 11004;

    /**
     * The network made an unreachable destination, informing that a destination port was unreachable.
     */
    public static final int DestinationPortUnreachable = 11005;

    /**
     * Insufficient network resources to carry out the operation.
     */
    public static final int NoResources = 11006;

    /**
     * A bad option.
     */
    public static final int BadOption = 11007;

    /**
     * The hardware is in error.
     * Compatibility Note: Windows Vista uses "HardwareError" instead of HWError. Windows XP, Windows 2000, Windows NT, Windows Me,
     * Windows 98 and Windows 95 use HWError.
     */
    public static final int HardwareError = 11008;

    /**
     * The packet is too big.
     */
    public static final int PacketTooBig = 11009;

    /**
     * The request is timed out.
     */
    public static final int TimedOut = 11010;

    /**
     * Bad routing.
     * <p/>
     * The requested destination is marked as unreachable.
     * </p>
     */
    public static final int BadRoute = 11012;

    /**
     * The time-to-live (TTL) expired.
     */
    public static final int TtlExpired = 11013;

    /**
     * The time-to-live (TTL) expired during fragment reassembly.
     */
    public static final int TtlReassemblyTimeExceeded = 11014;

    /**
     * A parameter problem.
     */
    public static final int ParameterProblem = 11015;

    /**
     * The packet was discarded (source quench).
     */
    public static final int SourceQuench = 11016;

    /**
     * A bad destination.
     * <p/>
     * Compatibility Note: Windows Vista uses "BadDestination" instead of BadDest. Windows XP, Windows 2000, Windows NT, Windows Me,
     * Windows 98 and Windows 95 use BadDest.
     * </p>
     */
    public static final int BadDestination = 11018;

    /**
     * The requested destination is marked as unreachable.
     */
    public static final int DestinationUnreachable = 11040;

    /**
     * The time-to-live (TTL) expired during transit.
     */
    public static final int TimeExceeded = 11041;

    /**
     * An Internet Protocol (IP) header is bad.
     */
    public static final int BadHeader = 11042;

    /**
     * An Internet Protocol (IP) is using the next header.
     */
    public static final int UnrecognizedNextHeader = 11043;

    /**
     * An Internet Control Message Protocol (ICMP) error.
     */
    public static final int IcmpError = 11044;

    /**
     * The source or destinations are in different scopes.
     */
    public static final int DestinationScopeMismatch = 11045;

    /**
     * Private, so the statuses are plain int values. Unknown is -1 and Success is 0. Failures lie
     * between 11002 and 11045 with gaps: 11001, 11011, 11017 and 11019 to 11039 have no name.
     */
    private IPStatus() {
    }

    static {
        // Registers each field name with its value; keep every line in step with its field.
        register(new SimpleEnum(IPStatus.class, Integer.class) {
            {
                // Unknown is the only negative value. Code that treats statuses as unsigned values
                // or as array indexes must handle it separately.
                addConstant("Unknown", -1L);
                addConstant("Success", 0L);
                addConstant("DestinationNetworkUnreachable", 11002L);
                addConstant("DestinationHostUnreachable", 11003L);
                // DestinationProhibited and DestinationProtocolUnreachable both use 11004, so the
                // int value alone cannot tell them apart.
                addConstant("DestinationProhibited", 11004L);
                addConstant("DestinationProtocolUnreachable", 11004L);
                addConstant("DestinationPortUnreachable", 11005L);
                addConstant("NoResources", 11006L);
                addConstant("BadOption", 11007L);
                addConstant("HardwareError", 11008L);
                addConstant("PacketTooBig", 11009L);
                addConstant("TimedOut", 11010L);
                addConstant("BadRoute", 11012L);
                addConstant("TtlExpired", 11013L);
                addConstant("TtlReassemblyTimeExceeded", 11014L);
                addConstant("ParameterProblem", 11015L);
                addConstant("SourceQuench", 11016L);
                addConstant("BadDestination", 11018L);
                addConstant("DestinationUnreachable", 11040L);
                addConstant("TimeExceeded", 11041L);
                addConstant("BadHeader", 11042L);
                addConstant("UnrecognizedNextHeader", 11043L);
                addConstant("IcmpError", 11044L);
                addConstant("DestinationScopeMismatch", 11045L);
            }
        });
    }
}
