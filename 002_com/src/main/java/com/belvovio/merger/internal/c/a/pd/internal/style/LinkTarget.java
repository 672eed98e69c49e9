package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

/**
 * Describes a link target (if a link should be followed).
 */
public class LinkTarget {

    private String value;
    /**
     * Shared instance for "no target"; its value is null.
     */
    private static LinkTarget NONE = new LinkTarget(null);

    private LinkTarget(String value) {
        this.value = value;
    }

    /**
     * Loads from the given style properties.
     */
    public static LinkTarget fromDictionary(PropertyResolver local) {
        String value = local.getValue(169).getStringValue();

        if (StringExtensions.areEqual("none", value)) {
            value = null;
        }

        return (value == null) ? NONE : new LinkTarget(value);
    }

    /**
     * Gets the target.
     */
    public String getValue() {
        return this.value;
    }
}
