/*
 * Defines five named integer codes, -1 through 3, and registers them with the shared enum registry
 * under this class's own token when the class is first initialized; the private constructor keeps
 * it from being instantiated from outside.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class CostAccrualType extends EnumBase {
    // Registers the value names with their numeric codes.
    static {
        EnumBase.register(new EnumBase.EnumDefinition(CostAccrualType.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), -1L);
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
                addValue(StringDecoder.decode(new byte[]{}), 3L);
            }
        });
    }

    private CostAccrualType() {
    }
}
