/*
 * Registers twelve named constants with the numeric values -1 through 10 for BaselineType, with
 * Integer as the value type. The static block runs once, when the class is loaded. The private
 * constructor means no instance is created, so the values are reached only through the registry.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class BaselineType extends EnumBase {
    static {
        register(new ValueRegistry(BaselineType.class, Integer.class) {
            {
                // The first entry is -1. The eleven entries after it run from 0 to 10 in steps of
                // one.
                addValue(StringDecoder.decode(new byte[]{}), (long) -1);
                addValue(StringDecoder.decode(new byte[]{}), (long) 0);
                addValue(StringDecoder.decode(new byte[]{}), (long) 1);
                addValue(StringDecoder.decode(new byte[]{}), (long) 2);
                addValue(StringDecoder.decode(new byte[]{}), (long) 3);
                addValue(StringDecoder.decode(new byte[]{}), (long) 4);
                addValue(StringDecoder.decode(new byte[]{}), (long) 5);
                addValue(StringDecoder.decode(new byte[]{}), (long) 6);
                addValue(StringDecoder.decode(new byte[]{}), (long) 7);
                addValue(StringDecoder.decode(new byte[]{}), (long) 8);
                addValue(StringDecoder.decode(new byte[]{}), (long) 9);
                addValue(StringDecoder.decode(new byte[]{}), (long) 10);
            }
        });
    }

    /**
     * Empty and private, so no code outside this class can create an instance.
     */
    private BaselineType() {
    }
}
