package com.belvovio.merger.licensing.metered;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Decimal;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.common.general.framework.licensing.aspose.metered.MeteredAuthenticator;
import com.belvovio.merger.internal.common.general.framework.licensing.aspose.metered.MeteredRecorder;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides API needed to set metered keys instead of licensing.
 */
public class Metered {
    /**
     * Sets metered public and private keys for tracking consumption quantity and consumption credit
     *
     * @param publicKey  The metered public key
     * @param privateKey The metered private key
     */
    @Public
    public final void setMeteredKey(String publicKey, String privateKey) throws Exception {
        // Validate parameters
        if (publicKey == null || privateKey == null || publicKey.length() == 0 || privateKey.length() == 0) {
            // This is reached only when a key is null or empty; the public key is checked first,
            // so it is reported when both are missing.
            if (publicKey == null || publicKey.length() == 0)
                throw new ArgumentNullException("publicKey");
            if (privateKey == null || privateKey.length() == 0)
                throw new ArgumentNullException("privateKey");
        }

        // Create manager and Authenticate
        MeteredAuthenticator accessManager = new MeteredAuthenticator();
        // A failed authentication throws here, so the default license is not applied.
        if (!accessManager.authenticate(publicKey, privateKey)) // Authentication failed
        {
            throw new InvalidOperationException("Authentication failed.");
        }
        License.applyDefaultLicense();

    }

    /**
     * Returns the total quantity of usage you have consumed to date.
     *
     * @return The total consumption quantity.
     */
    @Public
    public static double getConsumptionQuantity() throws Exception {
        return queryConsumptionQuantity();
    }

    static double queryConsumptionQuantity() throws Exception {
        return MeteredAuthenticator.getInstance().getConsumptionQuantity();
    }

    /**
     * Returns the total usage results expressed in consumption credit.
     *
     * @return The total consumption credit
     */
    @Public
    public static double getConsumptionCredit() throws Exception {
        return queryConsumptionCredit();
    }

    static double queryConsumptionCredit() throws Exception {
        return MeteredAuthenticator.getInstance().getConsumptionCredit();
    }

    /**
     * Consumption is recorded in megabytes, not bytes: 1048576 bytes records 1.0 and 524288
     * records 0.5. The returned value equals the recorded quantity.
     */
    public static Double recordUsage(long consumedBytes) {
        Double quantity = convertBytesToMegabytes(consumedBytes);
        MeteredRecorder.getInstance().record(quantity, true);
        return quantity;
    }

    /**
     * Division is done in Decimal before the final conversion to double; the divisor is 1024 *
     * 1024 = 1048576.
     */
    private static Double convertBytesToMegabytes(long bytes) {
        return Decimal.toDouble(Decimal.op_Division(Operators.castToDecimal(Long.valueOf(bytes), 11),
                Decimal.op_Multiply(new Decimal("1024.0"), new Decimal("1024.0"))).Clone());
    }
}
