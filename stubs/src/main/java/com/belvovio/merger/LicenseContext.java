// Stand-in for the product identity (release date, family, platform) that the engine's licence
// verifier receives with a licence. Backed by nothing: the verifier it is handed to
// (internal.common.general.framework.handler.LicenseHandler) always refuses, so it reads no member.
package com.belvovio.merger;

public class LicenseContext {
    private static final LicenseContext instance = new LicenseContext();

    public static LicenseContext getInstance() {
        return instance;
    }
}
