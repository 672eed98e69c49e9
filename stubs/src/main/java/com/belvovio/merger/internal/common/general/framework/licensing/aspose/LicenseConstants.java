// Stand-in for the engine's licence constants: licensing.License writes the validation key here
// before it creates its handler. The signature verifier that would read it is not available, and
// the stand-in handler always refuses, so nothing reads it.
package com.belvovio.merger.internal.common.general.framework.licensing.aspose;

public class LicenseConstants {
    public static long validationKey;
}
