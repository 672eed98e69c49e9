// Stand-in for the scrambled spelling of the engine's licence constants (c.g.f.l =
// common.general.framework.licensing; compare LicenseConstants.validationKey): Merger's static
// initialiser writes the validation key here. The signature verifier that would read it is not
// available, and the stand-in licence handler always refuses, so nothing reads it.
package com.belvovio.merger.internal.c.g.f.l.aspose;

public class a {
    public static long aUc;
}
