// Stand-in for the engine's licence handler, which verifies a signed licence (its RSA signature
// and dates) and then licenses the bundled engines. The verifier, its keys and the bundled engine
// licences are not available, so this stand-in always refuses: the process-wide state starts
// unlicensed and stays so. A licence file or stream is not accepted, and, as in the engine, a
// licence that fails verification doesn't throw; the default (metered) licence is refused with an
// exception. Both licensing.License and legacy.licensing.License (through FoundationHandler) read
// this one state.
package com.belvovio.merger.internal.common.general.framework.handler;

import com.belvovio.merger.LicenseContext;
import com.belvovio.merger.utils.license.source.StreamLicenseSource;

public class LicenseHandler {

    /**
     * Always false here, while the real handler turns true after a valid licence.
     */
    public static boolean isLicensed() {
        return false;
    }

    /**
     * Ignored here, while the real handler verifies and applies it.
     */
    public void setLicense(String licensePath, LicenseContext context) {
        // Refused: the licence can't be verified, so the state stays unlicensed.
    }

    public void setLicense(StreamLicenseSource licenseSource, LicenseContext context) {
        // Refused: the licence can't be verified, so the state stays unlicensed.
    }

    public void setDefaultLicense(LicenseContext context) throws Exception {
        throw new IllegalStateException("The default licence can't be applied: the bundled engine licences are not available.");
    }
}
