/*
 * Defines four int constants, 0 to 3, for identifier or key kinds, and registers the same names
 * and values with Enum at class load; the private constructor prevents instances.
 */
package com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Pkcs;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class SubjectIdentifierOrKeyType extends Enum {
    private SubjectIdentifierOrKeyType() {
    }

    public static final int Unknown = 0x0;
    public static final int IssuerAndSerialNumber = 0x1;
    public static final int SubjectKeyIdentifier = 0x2;
    public static final int PublicKeyInfo = 0x3;

    static {
        // The registered longs must stay equal to the int fields above, name for name.
        Enum.register(new SimpleEnum(SubjectIdentifierOrKeyType.class, Integer.class) {
            {
                addConstant("Unknown", 0L);
                addConstant("IssuerAndSerialNumber", 1L);
                addConstant("SubjectKeyIdentifier", 2L);
                addConstant("PublicKeyInfo", 3L);
            }
        });
    }
}
