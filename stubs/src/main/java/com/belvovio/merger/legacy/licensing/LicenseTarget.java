// Stand-in for the legacy API's name of the product identity handed to the licence verifier: the
// same thing as com.belvovio.merger.LicenseContext, so it is that class. Backed by nothing: the
// verifier always refuses.
package com.belvovio.merger.legacy.licensing;

import com.belvovio.merger.LicenseContext;

public class LicenseTarget extends LicenseContext {
    private static final LicenseTarget instance = new LicenseTarget();

    public static LicenseTarget current() {
        return instance;
    }
}
