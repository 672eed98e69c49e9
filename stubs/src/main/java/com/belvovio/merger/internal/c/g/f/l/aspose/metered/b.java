// Stand-in for the scrambled name of MeteredBillingService in this package (a test helper calls
// b.resetMeteredKey()): the same class. It always refuses a key, so it holds none.
package com.belvovio.merger.internal.c.g.f.l.aspose.metered;

public class b extends MeteredBillingService {
}
