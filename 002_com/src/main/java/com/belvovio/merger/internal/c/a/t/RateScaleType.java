/*
 * Registers an enumeration of eight named values, 0 through 7, with Integer as the underlying type
 * and no negative entry. The static block runs once, at class initialization, and the private
 * constructor prevents instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

public final class RateScaleType extends EnumBase {
    private RateScaleType() {
    }

    static {
        // Every add call runs in the anonymous subclass's instance initializer, before register
        // sees the object.
        EnumBase.register(new EnumBase.EnumValues(RateScaleType.class, Integer.class) {
            {
                this.add(StringDecoder.decode(new byte[]{}), 0L);
                this.add(StringDecoder.decode(new byte[]{}), 1L);
                this.add(StringDecoder.decode(new byte[]{}), 2L);
                this.add(StringDecoder.decode(new byte[]{}), 3L);
                this.add(StringDecoder.decode(new byte[]{}), 4L);
                this.add(StringDecoder.decode(new byte[]{}), 5L);
                this.add(StringDecoder.decode(new byte[]{}), 6L);
                this.add(StringDecoder.decode(new byte[]{}), 7L);
            }
        });
    }
}
