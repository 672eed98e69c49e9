/*
 * Defines nine named integer codes, -1 through 7, and registers them with the shared enum registry
 * once, when the class is first initialized. The class token itself is passed to that
 * registration. The class has no other members, and its private constructor keeps it from being
 * instantiated from outside.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class ConstraintType extends EnumBase {
    // Registers the value names with their numeric codes.
    static {
        EnumBase.register(new EnumBase.EnumDefinition(ConstraintType.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), -1L);
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
                addValue(StringDecoder.decode(new byte[]{}), 3L);
                addValue(StringDecoder.decode(new byte[]{}), 4L);
                addValue(StringDecoder.decode(new byte[]{}), 5L);
                addValue(StringDecoder.decode(new byte[]{}), 6L);
                addValue(StringDecoder.decode(new byte[]{}), 7L);
            }
        });
    }

    private ConstraintType() {
    }
}
