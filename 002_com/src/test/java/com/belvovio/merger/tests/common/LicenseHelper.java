/*
 * Holds one static License shared by all tests and changes it only while holding a single lock.
 * setLicense loads the suite license file under the base path; removeLicense clears it, resets the
 * metered key and returns the lock object.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.g.f.l.aspose.metered.MeteredBillingService;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.utils.common.Public;

public class LicenseHelper {
    private static final Object lock = new Object();
    private static final License license = new License();

    @Public
    public static void setLicense() throws Exception {
        synchronized (lock) {
            try {
                license.setLicense(TestHelper.getBasePath() + "/data/Example.Suite.lic");
            } catch (Exception e) {
                // Any exception from loading is rethrown as BelvoVioMergerException carrying only
                // its message.
                throw new BelvoVioMergerException(e.getMessage());
            }
        }
    }

    private static void clearLicense() {
        synchronized (lock) {
            license.setLicense(Stream.Null.toInputStream());
            MeteredBillingService.resetMeteredKey();
        }
    }

    public static Object removeLicense() {
        synchronized (lock) {
            clearLicense();
            return lock;
        }
    }
}
