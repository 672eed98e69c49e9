package com.belvovio.merger.internal.c.a.pd;

/**
 * Page layout choices, each paired with a fixed integer code from 0 to 6.
 */
public enum PageLayout {
    SinglePage(0),
    OneColumn(1),
    TwoColumnLeft(2),
    TwoColumnRight(3),
    TwoPageLeft(4),
    TwoPageRight(5),
    Default(6);
    private final int value;

    PageLayout(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the constants; codes outside 0 to 6 throw IllegalArgumentException rather
     * than returning null.
     */
    public static PageLayout getByValue(int value) {
        for (PageLayout layout : values()) {
            if (layout.getValue() == value) {
                return layout;
            }
        }
        throw new IllegalArgumentException("No PageLayout with value " + value);
    }
}
