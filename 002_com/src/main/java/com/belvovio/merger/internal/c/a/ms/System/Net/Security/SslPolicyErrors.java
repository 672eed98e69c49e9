/*
 * Defines certificate-check error flags as powers of two so that several can be combined in one
 * int, and registers them with Enum through a FlaggedEnum rather than a SimpleEnum.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.Enum;
import com.belvovio.merger.internal.c.a.ms.System.FlagsAttribute;

@FlagsAttribute
public final class SslPolicyErrors extends Enum {
    public static final int None = 0;
    public static final int RemoteCertificateNotAvailable = 1;
    public static final int RemoteCertificateNameMismatch = 2;
    /**
     * For example, a certificate with both a name mismatch and a chain problem gives 2 | 4 = 6,
     * while None (0) means no bit is set.
     */
    public static final int RemoteCertificateChainErrors = 4;


    static {
        Enum.register(new SslPolicyErrors.FlaggedEnum(SslPolicyErrors.class, Integer.class) {
            {
                this.addConstant("None", 0L);
                this.addConstant("RemoteCertificateNotAvailable", 1L);
                this.addConstant("RemoteCertificateNameMismatch", 2L);
                this.addConstant("RemoteCertificateChainErrors", 4L);
            }
        });
    }


    private SslPolicyErrors() {
    }
}
