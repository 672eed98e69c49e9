/*
 * Registers FilterOperation as an Integer-backed EnumType with three entries, holding 0, 1 and 2.
 * The private constructor blocks instances, so callers can reach the values only through the
 * registered entry.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumType;

/**
 * Defines the operations that are applicable to a filtering operation.
 * 
 */
public final class FilterOperation extends EnumType
{
    static {
        EnumType.register(new EnumType.Entry(FilterOperation.class, Integer.class) {
            {
                this.addValue(StringDecoder.decode(new byte[]{}), 0L);
                this.addValue(StringDecoder.decode(new byte[]{}), 1L);
                this.addValue(StringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }

    private FilterOperation() {}
}
