/*
 * Holds static settings read by MeteredSubscription: a test-mode flag that picks its credentials
 * and endpoint, and a brand flag, exposed through a shared singleton and static accessors.
 */
package com.belvovio.merger.internal.aspose.metered;

public class MeteredConfig {
    private static final MeteredConfig instance = new MeteredConfig();

    //region Configurable Variables

    private static String productName = "Aspose.Metered 1.0";
    static boolean useBelvoVioBrand = true;
    private static boolean testMode = false;

    //endregion

    public static MeteredConfig getInstance() {
        return instance;
    }

    public String getProductName() {
        return productName;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
