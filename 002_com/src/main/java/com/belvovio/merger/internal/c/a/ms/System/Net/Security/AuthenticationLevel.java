/*
 * Defines the mutual-authentication levels None, MutualAuthRequested and MutualAuthRequired as
 * ints 0 to 2, and registers the same names and values with Enum when the class initialises; the
 * private constructor keeps it from being instantiated.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class AuthenticationLevel extends Enum {
    public static final int None = 0;
    public static final int MutualAuthRequested = 1;
    public static final int MutualAuthRequired = 2;


    static {
        Enum.register(new AuthenticationLevel.SimpleEnum(AuthenticationLevel.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("MutualAuthRequested", 1L);
                this.addConstant("MutualAuthRequired", 2L);
            }
        });
    }


    private AuthenticationLevel() {
    }
}
