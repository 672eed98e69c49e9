/*
 * Integer constants for whitespace kinds, None through EmptyLine as 0 to 3, also registered by
 * name in an EnumBase value map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Kinds of whitespace.
 */
public final class WhitespaceKind extends EnumBase {
    public static final int None = 0;
    public static final int Space = 1;
    public static final int NewLine = 2;
    public static final int EmptyLine = 3;

    static {
        // The map is built from these literals, not from the fields, so each name and number here
        // must match the constants above.
        register(new ValueMap(WhitespaceKind.class, Integer.class) {
            {
                addValue("None", 0L);
                addValue("Space", 1L);
                addValue("NewLine", 2L);
                addValue("EmptyLine", 3L);
            }
        });
    }

    private WhitespaceKind() {
        super();
    }
}
