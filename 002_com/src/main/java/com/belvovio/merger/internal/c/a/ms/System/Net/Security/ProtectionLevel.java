/*
 * Defines the protection levels None, Sign and EncryptAndSign as ints 0 to 2, and registers
 * matching names and values with Enum when the class initialises; the class only holds constants.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class ProtectionLevel extends Enum {
    public static final int None = 0;
    public static final int Sign = 1;
    public static final int EncryptAndSign = 2;


    static {
        Enum.register(new ProtectionLevel.SimpleEnum(ProtectionLevel.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("Sign", 1L);
                this.addConstant("EncryptAndSign", 2L);
            }
        });
    }


    private ProtectionLevel() {
    }
}
