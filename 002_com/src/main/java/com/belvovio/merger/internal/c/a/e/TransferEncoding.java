/*
 * Registers this class with the shared Enum registry at class load, as a simple enum over Integer
 * values with eight named constants; the private constructor means no instances are made.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.Enum;

/**
 * Specifies the message encoding.
 */

public final class TransferEncoding extends Enum {
    static {
        Enum.register(new Enum.SimpleEnum(TransferEncoding.class, Integer.class) {
            {
                // Values run from -1 to 6 but are added out of numeric order.
                this.addConstant(zbit.a(new byte[]{}), -1L);
                this.addConstant(zbit.a(new byte[]{}), 2L);
                this.addConstant(zbit.a(new byte[]{}), 3L);
                this.addConstant(zbit.a(new byte[]{}), 4L);
                this.addConstant(zbit.a(new byte[]{}), 0L);
                this.addConstant(zbit.a(new byte[]{}), 1L);
                this.addConstant(zbit.a(new byte[]{}), 5L);
                this.addConstant(zbit.a(new byte[]{}), 6L);
            }
        });
    }

    private TransferEncoding() {
    }
}
