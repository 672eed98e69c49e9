/*
 * Registers the fields of the resource usage view as a simple enum with Integer values, filled in
 * by a static initializer the first time the class is initialized. The private constructor blocks
 * instances, so this registration is the only thing the class does. The values run from -1 to 67
 * with no gaps, which makes 69 registered values in all.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class ResourceUsageViewField extends EnumBase {
    static {
        // The values are added in ascending order inside the instance initializer of an anonymous
        // SimpleEnum subclass, so they all exist before register receives the object.
        register(new EnumBase.SimpleEnum(ResourceUsageViewField.class, Integer.class) {
            {
                // -1 is the only negative value and lies below the zero-based run, so any code
                // that checks the range must allow this one value under zero.
                addValue(cur.a(new byte[]{}), -1L);
                // From 0 on, each value is one more than the one before, so a value v in 0..67 is
                // the (v + 2)th registration; for example, 0 is the second and 67 is the 69th.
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
                addValue(cur.a(new byte[]{}), 15L);
                // 16 sits in the middle of the contiguous block, with neighbors on both sides,
                // like every value between -1 and 67.
                addValue(cur.a(new byte[]{}), 16L);
                addValue(cur.a(new byte[]{}), 17L);
                addValue(cur.a(new byte[]{}), 18L);
                addValue(cur.a(new byte[]{}), 19L);
                addValue(cur.a(new byte[]{}), 20L);
                addValue(cur.a(new byte[]{}), 21L);
                addValue(cur.a(new byte[]{}), 22L);
                addValue(cur.a(new byte[]{}), 23L);
                addValue(cur.a(new byte[]{}), 24L);
                addValue(cur.a(new byte[]{}), 25L);
                addValue(cur.a(new byte[]{}), 26L);
                addValue(cur.a(new byte[]{}), 27L);
                addValue(cur.a(new byte[]{}), 28L);
                addValue(cur.a(new byte[]{}), 29L);
                addValue(cur.a(new byte[]{}), 30L);
                addValue(cur.a(new byte[]{}), 31L);
                // 32 is registered like any other value; nothing in this list treats powers of two
                // differently, unlike the bit flags used in RecurrencePattern.
                addValue(cur.a(new byte[]{}), 32L);
                addValue(cur.a(new byte[]{}), 33L);
                addValue(cur.a(new byte[]{}), 34L);
                addValue(cur.a(new byte[]{}), 35L);
                addValue(cur.a(new byte[]{}), 36L);
                addValue(cur.a(new byte[]{}), 37L);
                addValue(cur.a(new byte[]{}), 38L);
                addValue(cur.a(new byte[]{}), 39L);
                addValue(cur.a(new byte[]{}), 40L);
                addValue(cur.a(new byte[]{}), 41L);
                addValue(cur.a(new byte[]{}), 42L);
                addValue(cur.a(new byte[]{}), 43L);
                addValue(cur.a(new byte[]{}), 44L);
                addValue(cur.a(new byte[]{}), 45L);
                addValue(cur.a(new byte[]{}), 46L);
                addValue(cur.a(new byte[]{}), 47L);
                addValue(cur.a(new byte[]{}), 48L);
                addValue(cur.a(new byte[]{}), 49L);
                addValue(cur.a(new byte[]{}), 50L);
                addValue(cur.a(new byte[]{}), 51L);
                addValue(cur.a(new byte[]{}), 52L);
                addValue(cur.a(new byte[]{}), 53L);
                addValue(cur.a(new byte[]{}), 54L);
                addValue(cur.a(new byte[]{}), 55L);
                addValue(cur.a(new byte[]{}), 56L);
                addValue(cur.a(new byte[]{}), 57L);
                addValue(cur.a(new byte[]{}), 58L);
                addValue(cur.a(new byte[]{}), 59L);
                addValue(cur.a(new byte[]{}), 60L);
                addValue(cur.a(new byte[]{}), 61L);
                addValue(cur.a(new byte[]{}), 62L);
                addValue(cur.a(new byte[]{}), 63L);
                addValue(cur.a(new byte[]{}), 64L);
                addValue(cur.a(new byte[]{}), 65L);
                addValue(cur.a(new byte[]{}), 66L);
                // 67 is the largest value; a new field added after it would take 68 to keep the
                // run free of gaps.
                addValue(cur.a(new byte[]{}), 67L);
            }
        });
    }

    private ResourceUsageViewField() {
    }
}
