/*
 * Provides the public metered-licensing calls. Setting a key pair authenticates through a billing
 * service and, only on success, loads the metered license through License. The static getters read
 * consumption and credit figures from the billing service's shared instance. The report methods
 * add usage to a shared counting service.
 */
package com.belvovio.merger.legacy.licensing.metered;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Decimal;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.core.framework.foundation.licensing.aspose.metered.MeteredBillingService;
import com.belvovio.merger.internal.core.framework.foundation.licensing.aspose.metered.MeteredCountService;
import com.belvovio.merger.legacy.licensing.License;
import com.belvovio.merger.utils.common.Public;

public class Metered {
    @Public
    public final void setMeteredKey(String publicKey, String privateKey) throws Exception {
        // An empty string counts as missing; when both keys are missing, the public key is the one
        // reported.
        if (publicKey == null || privateKey == null || publicKey.length() == 0 || privateKey.length() == 0) {
            if (publicKey == null || publicKey.length() == 0) {
                throw new ArgumentNullException("publicKey");
            }
            if (privateKey == null || privateKey.length() == 0) {
                throw new ArgumentNullException("privateKey");
            }
        }

        // Authentication uses a newly created billing service, while the getters below use
        // getInstance(); a false result throws and leaves the license unloaded.
        if (new MeteredBillingService().setkey(publicKey, privateKey)) {
            License.loadMeteredLicense();
            return;
        }

        throw new InvalidOperationException("Authentication failed.");
    }

    @Public
    public static double getConsumptionQuantity() throws Exception {
        return fetchConsumptionQuantity();
    }

    static double fetchConsumptionQuantity() throws Exception {
        return MeteredBillingService.getInstance().getCustomerData();
    }

    @Public
    public static double getCreditsQuantity() throws Exception {
        return fetchCreditsQuantity();
    }

    static double fetchCreditsQuantity() throws Exception {
        return MeteredBillingService.getInstance().getCustomerCredit();
    }

    /**
     * Converts bytes to megabytes by dividing by 1024 × 1024 as Decimal before reporting a double;
     * for example, 3,145,728 bytes gives 3.0.
     */
    public static void reportUsageMegabytes(long bytesProcessed) {
        Decimal megabytesUsed = Decimal.op_Division(Operators.castToDecimal(bytesProcessed, 11), Decimal.op_Multiply(new Decimal("1024.0"), new Decimal("1024.0"))).Clone();
        int i = 1;
        MeteredCountService.getInstance().increaseCount(Decimal.to_DoubleFromDecimal(megabytesUsed), true);
    }

    /**
     * Each call adds one credit, whatever work was done.
     */
    public static void reportCreditUsage() {
        MeteredCountService.getInstance().increaseCredit(1L);
    }
}
