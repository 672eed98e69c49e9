// Stand-in for the legacy engine's metered-usage counter, which reports megabytes and credits to a
// billing server for an authenticated key. No key ever authenticates here (MeteredBillingService
// always refuses), and the engine ignores usage while no key is set, so it keeps and sends nothing.
package com.belvovio.merger.internal.core.framework.foundation.licensing.aspose.metered;

public class MeteredCountService {
    private static final MeteredCountService instance = new MeteredCountService();

    public static MeteredCountService getInstance() {
        return instance;
    }

    /**
     * Empty here, while the real counter reports usage once a key is set.
     */
    public void increaseCount(double megabytes, boolean isMegabytes) {
    }

    public void increaseCredit(long credits) {
    }
}
