/*
 * Maps page mode options to fixed integer codes 0 to 5 and back.
 */
package com.belvovio.merger.internal.c.a.pd;

/**
 * Enum for different page mode options.
 */
public enum PageMode {
    UseNone(0),
    UseOutlines(1),
    UseThumbs(2),
    FullScreen(3),
    UseOC(4),
    UseAttachments(5);

    private final int value;

    PageMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PageMode getByValue(int value) {
        // Linear search over values(); an unknown code throws IllegalArgumentException.
        for (PageMode pm : PageMode.values()) {
            if (pm.getValue() == value) {
                return pm;
            }
        }

        throw new IllegalArgumentException("No PageMode with value " + value);
    }
}
