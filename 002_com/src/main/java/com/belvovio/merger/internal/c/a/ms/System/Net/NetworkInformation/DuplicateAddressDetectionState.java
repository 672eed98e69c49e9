package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

/**
 * This enumeration has no public constructor.
 *
 */
public final class DuplicateAddressDetectionState extends com.belvovio.merger.internal.c.a.ms.System.Enum {
    /**
     * The Duplicate Address Detection state is not valid.
     */
    public static final int Invalid = 0;

    /**
     * The IP address is being detected for uniqueness on the link.
     */
    public static final int Tentative = 1;

    /**
     * A duplicate address was detected.
     */
    public static final int Duplicate = 2;

    /**
     * The address duplicate detection returned a valid state previously, but no longer does.
     */
    public static final int Deprecated = 3;

    /**
     * The address is valid and available for use.
     */
    public static final int Preferred = 4;

    /**
     * Private, so no instances exist; the states are used as plain int values from 0 to 4.
     */
    private DuplicateAddressDetectionState() {
    }

    static {
        // Registers each name with its value. Each line must match the field of the same name, or
        // name lookups and the int fields will disagree.
        register(new SimpleEnum(DuplicateAddressDetectionState.class, Integer.class) {
            {
                addConstant("Invalid", 0L);
                addConstant("Tentative", 1L);
                addConstant("Duplicate", 2L);
                addConstant("Deprecated", 3L);
                addConstant("Preferred", 4L);
            }
        });
    }
}
