// Stand-in for the engine's licence constants under a scrambled name (compare
// LicenseConstants.validationKey): Merger's static
// initialiser writes the validation key here. The signature verifier that would read it is not
// available, and the stand-in licence handler always refuses, so nothing reads it.
package com.belvovio.merger.internal.c.g.f.l.aspose;

public class a {
    public static long aUc;
}
