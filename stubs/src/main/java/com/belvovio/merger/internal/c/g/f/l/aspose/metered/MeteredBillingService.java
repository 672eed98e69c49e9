// Stand-in for the engine's metered-licence client under its scrambled package name, which the first commit's test helpers call to forget the
// metered key. The same client as the legacy engine's MeteredBillingService, so it is that class;
// it always refuses a key, so no key is ever held and there is nothing to forget.
package com.belvovio.merger.internal.c.g.f.l.aspose.metered;

public class MeteredBillingService
        extends com.belvovio.merger.internal.core.framework.foundation.licensing.aspose.metered.MeteredBillingService {

    /**
     * Empty here, while the real client forgets any metered key it holds.
     */
    public static void resetMeteredKey() {
    }
}
