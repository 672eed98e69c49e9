/*
 * Reads a license from a stream, asks LicenseVerifier for an integer status, and has the inner
 * LicenseValidator turn that status into success or an exception. setLicense rejects a null stream
 * and rewraps any verifier failure before it calls validate. validate returns normally only for
 * status 0. Statuses 1 to 4 each throw PleaseReportException with a fixed message, and any other
 * status builds a digit string from the status and throws a subscription message.
 */
package com.belvovio.merger.internal.bundled.lib.barcode;

import com.belvovio.merger.internal.bundled.lib.barcode.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.bundled.lib.barcode.internal.licensing.LicenseVerifier;
import com.belvovio.merger.internal.bundled.lib.barcode.internal.system.InvalidOperationException;
import com.belvovio.merger.internal.bundled.lib.barcode.internal.types.DateTime;
import com.belvovio.merger.internal.bundled.lib.barcode.internal.types.Int32;
import com.belvovio.merger.internal.bundled.lib.barcode.internal.types.StringExtensions;

import java.io.InputStream;

/**
 * This class is used to apply the license
 */
public class License {

    /**
     * Applies the license read from the given stream.
     *
     * @param stream The stream contains the license file.
     * @throws Exception if the license cannot be read
     */
    public void setLicense(InputStream stream) throws Exception {

        String edition;
        switch (0) {
            case 0:
                edition = "Professional";
                break;
            case 1:
                edition = "Enterprise";
                break;
            default:
                throw new PleaseReportException("Invalid edition type.");
        }

        // A null stream fails here with a NullPointerException naming the parameter, before any
        // verifier is created.
        if (stream == null) throw new NullPointerException("stream");

        LicenseVerifier verifier = new LicenseVerifier();
        int status;
        try {
            // Any exception from verify is rethrown as a plain Exception that keeps only the
            // original message text; the original is not attached as the cause.
            status = verifier.verify(stream);
        } catch (Exception e) {
            throw new Exception("Failed to set license. Details: " + e.getMessage());
        }

        // validate either returns, which means the license is accepted, or throws, so setLicense
        // has no other outcome.
        new LicenseValidator().validate(status);
    }

    /**
     * Non-static private inner class that setLicense uses to turn a verifier status into
     * acceptance or an exception.
     */
    private class LicenseValidator {
        public void validate(int status) {
            String editionName;
            String selectedEdition;

            switch (1) {
                case 0:
                    editionName = "Professional";
                    break;
                case 1:
                    editionName = "Enterprise";
                    break;
                default:
                    throw new InvalidOperationException("Invalid edition type.");
            }

            switch (0) {
                case 0:
                    selectedEdition = "Professional";
                    break;
                case 1:
                    selectedEdition = "Enterprise";
                    break;
                default:
                    throw new InvalidOperationException("Invalid edition type.");
            }

            // Status 0 is the only value that lets validate return; 1 through 4 each map to one
            // fixed message.
            switch (status) {

                case 0: {
                    return;
                }
                case 1: {
                    throw new PleaseReportException("This license is disabled, please contact Acme Software to obtain a new license.");
                }
                case 2: {
                    throw new PleaseReportException("The license signature is invalid.");
                }
                case 3: {
                    throw new PleaseReportException("The license is not valid for this product.");
                }
                case 4: {
                    throw new PleaseReportException("The license has expired.");
                }
                default: {
                    // the remaining status codes carry the subscription date as digits
                    String releaseDateStr = "";
                    // Each pass takes the lowest decimal digit d, prepends 9 - d as text, then
                    // drops that digit; the loop stops once the remainder is 10 or less. For
                    // status 123 it prepends 6, then 7, stops at 1, and yields "76".
                    for (int validationError = status; validationError > 10; validationError /= 10) {
                        int number = 9 - validationError % 10;
                        releaseDateStr = StringExtensions.insert(releaseDateStr, 0, Int32.toString(number, CultureInfo.getInvariantCulture()));
                    }

                    DateTime expirationDate = DateTime.parseExact(releaseDateStr, "", CultureInfo.getInvariantCulture());
                    DateTime barcodeReleaseDate = DateTime.parseExact("", "yyyy.MM.dd", CultureInfo.getInvariantCulture());

                    // Every status that reaches the default branch ends in this exception.
                    throw new PleaseReportException(StringExtensions.format("The subscription included in this license allows free upgrades until {0}, but this version of the product was released on {1}. Please renew the subscription or use a previous version of the product.", new Object[]{expirationDate.toString("dd MMM yyyy", CultureInfo.getInvariantCulture()), barcodeReleaseDate.toString("dd MMM yyyy", CultureInfo.getInvariantCulture())}));
                }

            }
        }

    }
}
