// Stand-in for the legacy engine's licence handler: the same handler as
// internal.common.general.framework.handler.LicenseHandler, so it is that class and reads its one
// process-wide state. It always refuses: no licence file, stream or metered licence licenses.
package com.belvovio.merger.internal.core.framework.foundation.handler;

import com.belvovio.merger.LicenseContext;
import com.belvovio.merger.internal.common.general.framework.handler.LicenseHandler;

public class FoundationHandler extends LicenseHandler {

    public boolean isValidLicense() {
        return isLicensed();
    }

    public void setMeteredLicense(LicenseContext context) throws Exception {
        setDefaultLicense(context);
    }
}
