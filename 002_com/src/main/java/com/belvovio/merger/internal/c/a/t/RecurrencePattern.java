/*
 * Registers the flag values of RecurrencePattern with the shared enum registry when the class is
 * first loaded, and the private constructor keeps the class from being instantiated.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class RecurrencePattern extends EnumBase {
    static {
        // Every value is a single bit (1, 4, 8, 16), so values can be combined with bitwise OR
        // without clashing; for example, 1 | 16 = 17 can be split back into exactly those two
        // flags.
        register(new EnumBase.FlagsEnum(RecurrencePattern.class, Integer.class) {
            {
                addValue(cur.a(new byte[]{}), 1L);
                addValue(cur.a(new byte[]{}), 4L);
                addValue(cur.a(new byte[]{}), 8L);
                addValue(cur.a(new byte[]{}), 16L);
            }
        });
    }

    private RecurrencePattern() {
    }
}
