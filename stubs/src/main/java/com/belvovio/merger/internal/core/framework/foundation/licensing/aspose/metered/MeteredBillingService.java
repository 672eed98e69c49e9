// Stand-in for the legacy engine's metered-licence client, which checks a public/private key pair
// with a billing server and reads back the customer's recorded consumption. Neither the server nor
// a valid key can be had here, so it always refuses: setkey() is false for any keys, and the
// consumption getters throw as the engine does while no key is set.
package com.belvovio.merger.internal.core.framework.foundation.licensing.aspose.metered;

public class MeteredBillingService {
    private static final MeteredBillingService instance = new MeteredBillingService();

    public static MeteredBillingService getInstance() {
        return instance;
    }

    /**
     * Always false here, while the real client returns true when the server accepts the keys.
     */
    public boolean setkey(String publicKey, String privateKey) {
        return false;
    }

    public double getCustomerData() {
        throw new IllegalStateException("You should set metered key firstly.");
    }

    public double getCustomerCredit() {
        throw new IllegalStateException("You should set metered key firstly.");
    }
}
