/*
 * Registers six named values, -1 and 0 through 4, with EnumBase under Integer, once at class
 * initialization; the private constructor prevents instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
 *  Type of rate
 */
public final class RateType extends EnumBase {
    private RateType() {
    }

    static {
        EnumBase.register(new EnumBase.EnumValues(RateType.class, Integer.class) {
            {
                // add is called with long values here although Integer is the registered type, so
                // -1 is cast to long explicitly, matching the 0L through 4L literals that follow.
                this.add(StringDecoder.decode(new byte[]{}), (long) (-1));
                this.add(StringDecoder.decode(new byte[]{}), 0L);
                this.add(StringDecoder.decode(new byte[]{}), 1L);
                this.add(StringDecoder.decode(new byte[]{}), 2L);
                this.add(StringDecoder.decode(new byte[]{}), 3L);
                this.add(StringDecoder.decode(new byte[]{}), 4L);
            }
        });
    }
}
