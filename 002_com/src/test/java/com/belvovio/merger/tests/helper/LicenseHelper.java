/*
 * Test helper that loads a license file from the test data folder into one shared License
 * instance, and can clear that license and the metered key again. Setting and clearing both
 * synchronize on the same private lock, so the two never interleave.
 */
package com.belvovio.merger.tests.helper;

import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.g.f.l.aspose.metered.MeteredBillingService;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.FileInputStream;

public class LicenseHelper {

    private static final Object lock = new Object();
    /**
     * Shared by all callers; setting and clearing change this one instance in place.
     */
    public static final License license = new License();

    @Public
    public static void setLicense() {

        synchronized (lock) {
            try {
                try {
                    // Opened only to fail early when the license file is missing
                    FileInputStream licenseStream = new FileInputStream(TestHelper.getBasePath() + "/data/Conholdate.Total.Product.Family.lic");
                    license.setLicense(TestHelper.getBasePath() + "/data/Conholdate.Total.Product.Family.lic");
                } catch (Exception ex) {
                    // Any failure, including a missing file, is rethrown as
                    // BelvoVioMergerException carrying only the original message.
                    throw new BelvoVioMergerException(ex.getMessage());
                }
            } finally {
            }
        }
    }

    private static void clearLicense() {
        synchronized (lock) {

            // Clearing loads an empty stream into the same License, then also resets the metered
            // key.
            license.setLicense(Stream.Null.toInputStream());
            MeteredBillingService.resetMeteredKey();
        }
    }

    @Public
    public static Object unsetLicenseWithLock() {
        synchronized (lock) {
            clearLicense();
            // Returning the lock lets a caller synchronize on it and run code unlicensed while no
            // other thread can enter setLicense.
            return lock;
        }
    }
}
