// Stand-in for the engine's metered-licence client, which checks a public/private key pair with a
// billing server and reads back the consumption recorded there. Neither the server nor a valid key
// can be had here, so it always refuses: authenticate() is false for any keys, and the consumption
// getters throw as the engine does while no key is set.
package com.belvovio.merger.internal.common.general.framework.licensing.aspose.metered;

public class MeteredAuthenticator {
    private static final MeteredAuthenticator instance = new MeteredAuthenticator();

    public static MeteredAuthenticator getInstance() {
        return instance;
    }

    /**
     * Always false here, while the real client returns true when the billing server accepts the
     * keys.
     */
    public boolean authenticate(String publicKey, String privateKey) {
        return false;
    }

    public double getConsumptionQuantity() {
        throw new IllegalStateException("You should set metered key firstly.");
    }

    public double getConsumptionCredit() {
        throw new IllegalStateException("You should set metered key firstly.");
    }
}
