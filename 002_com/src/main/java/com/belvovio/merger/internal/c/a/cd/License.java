/*
 * setLicense rejects a null stream, then has the shared LicenseManager instance load the license
 * and turns any throwable from that load into a FrameworkException that keeps only the original
 * message. It then stores LicenseManager.getCurrent() in the static LicenseState.current and
 * passes the integer result to LicenseValidator. LicenseValidator throws a FrameworkException,
 * with a message picked by that code, whenever the code is nonzero. The order matters: the stored
 * state must be in place before validation compares against it.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.cadexceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.cd.internal.common.LicenseEdition;
import com.belvovio.merger.internal.c.a.cd.internal.common.LicenseManager;
import com.belvovio.merger.internal.c.a.cd.internal.common.LicenseState;
import com.belvovio.merger.internal.c.a.cd.internal.core.DateTimeValue;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo2;

import java.io.InputStream;

public class License
{
    public void setLicense(final InputStream stream) {
        final LicenseEdition edition = LicenseEdition.Professional;
        switch (edition) {
            case Professional: {
                final String editionName = "Professional";
                break;
            }
            case Enterprise: {
                final String editionName = "Enterprise";
                break;
            }
            default: {
                throw new InvalidOperationException("Invalid edition type.");
            }
        }
        final LicenseEdition edition2 = LicenseEdition.Professional;
        String name;
        switch (edition2) {
            case Professional: {
                name = "Professional";
                break;
            }
            case Enterprise: {
                name = "Enterprise";
                break;
            }
            default: {
                throw new InvalidOperationException("Invalid edition type.");
            }
        }
        // A null stream fails here, before the license manager is reached.
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        final LicenseManager licenseManager = LicenseManager.getInstance();
        int result;
        try {
            // The returned status code drives validation: zero is treated as success, any other
            // value as a failure reason.
            result = licenseManager.loadLicense(stream);
        }
        catch (Throwable exception) {
            // Catching Throwable folds every failure, errors included, into one exception type;
            // only the message text is carried over, not the cause.
            throw new FrameworkException("Failed to set license. Details: " + exception.getMessage());
        }
        final String s2 = name;
        // This snapshot must be written before validate runs, because validate reads
        // LicenseManager.getCurrent() again and compares the two.
        LicenseState.current = LicenseManager.getCurrent();
        new LicenseValidator().validate(result);
    }
    
    /**
     * Maps a load result code to a FrameworkException message; a zero code returns without any
     * effect.
     */
    private static class LicenseValidator
    {
        void validate(int n) {
            final LicenseEdition edition = LicenseEdition.Enterprise;
            switch (edition) {
                case Professional: {
                    final String editionName = "Professional";
                    break;
                }
                case Enterprise: {
                    final String editionName = "Enterprise";
                    break;
                }
                default: {
                    throw new InvalidOperationException("Invalid edition type.");
                }
            }
            final LicenseEdition edition2 = LicenseEdition.Professional;
            String name;
            switch (edition2) {
                case Professional: {
                    name = "Professional";
                    break;
                }
                case Enterprise: {
                    name = "Enterprise";
                    break;
                }
                default: {
                    throw new InvalidOperationException("Invalid edition type.");
                }
            }
            final String s2 = name;
            // Zero returns silently; every other code ends in the throw below.
            if (n != 0) {
                // If the manager's current value no longer matches the snapshot stored by
                // setLicense, the code is forced to 4, so the expired message wins over whatever
                // was returned.
                if (LicenseState.current != LicenseManager.getCurrent()) {
                    n = 4;
                }
                String message;
                if (n == 1) {
                    message = "This license is disabled, please contact Example Software to obtain a new license.";
                }
                else if (n == 2) {
                    message = "The license signature is invalid.";
                }
                else if (n == 3) {
                    message = "The license is not valid for this product.";
                }
                else if (n == 4) {
                    message = "The license has expired.";
                }
                else if (n == 5) {
                    message = "Invalid license signature. Please make sure the license file was not modified.";
                }
                else {
                    // The remaining code carries the subscription end date as ddMMyyyy digits.
                    final StringBuilder builder = new StringBuilder();
                    // The code is read as an unsigned 32-bit value, and each low decimal digit d
                    // is prepended as 9 - d. The loop stops once the value is 10 or less, so the
                    // leading digit is never emitted. For 1234 the builder holds 5, then 65, then
                    // 765, and the 1 is left over.
                    for (long value = n & 0xffffffffL; value > 10L; value /= 10L) {
                        builder.insert(0, 9L - value % 10L);
                    }
                    // Parsing succeeds only if the rebuilt digits fit the eight-character day,
                    // month, year pattern exactly.
                    final DateTimeValue subscriptionEnd = DateTimeValue.parseExact(builder.toString(), "ddMMyyyy", CultureInfo2.getInvariantCulture());
                    final DateTimeValue releaseDate = DateTimeValue.parseExact("2020.06.19", "yyyy.MM.dd", CultureInfo2.getInvariantCulture());
                    // Both dates use the invariant culture, so month abbreviations do not change
                    // with the user's locale.
                    message = String.format("The subscription included in this license allows free upgrades until %s, but this version of the product was released on %s. Please renew the subscription or use a previous version of the product.",
                            subscriptionEnd.format("dd MMM yyyy", CultureInfo2.getInvariantCulture()), releaseDate.format("dd MMM yyyy", CultureInfo2.getInvariantCulture()));
                }
                throw new FrameworkException(message);
            }
        }
    }
}
