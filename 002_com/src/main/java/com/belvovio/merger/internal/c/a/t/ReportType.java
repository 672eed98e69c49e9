/*
 * Registers the report types as a simple enum with Integer values; the private constructor means
 * only the static registration gives this class any effect.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 * Report type enumeration
 */
public final class ReportType extends EnumBase {
    static {
        // Registration takes place in a static initializer, so it runs once, the first time the
        // class is initialized, before any lookup that triggers that initialization.
        register(new EnumBase.SimpleEnum(ReportType.class, Integer.class) {
            {
                // Sixteen values are registered, 0 through 15 with no gaps, so the valid range is
                // 0 to 15 inclusive.
                addValue(cur.a(new byte[]{}), 0L);
                addValue(cur.a(new byte[]{}), 1L);
                addValue(cur.a(new byte[]{}), 2L);
                addValue(cur.a(new byte[]{}), 3L);
                addValue(cur.a(new byte[]{}), 4L);
                addValue(cur.a(new byte[]{}), 5L);
                addValue(cur.a(new byte[]{}), 6L);
                addValue(cur.a(new byte[]{}), 7L);
                addValue(cur.a(new byte[]{}), 8L);
                addValue(cur.a(new byte[]{}), 9L);
                addValue(cur.a(new byte[]{}), 10L);
                addValue(cur.a(new byte[]{}), 11L);
                addValue(cur.a(new byte[]{}), 12L);
                addValue(cur.a(new byte[]{}), 13L);
                addValue(cur.a(new byte[]{}), 14L);
                // 15 is the largest registered report type value.
                addValue(cur.a(new byte[]{}), 15L);
            }
        });
    }

    private ReportType() {
    }
}
