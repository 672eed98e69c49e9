/*
 * Base for test license services: subclasses implement applyLicense, and setLicense calls it under
 * a class-wide lock unless this instance's licensed flag is already set. The license file is
 * opened from the test data path.
 */
package com.belvovio.merger.tests.helper.licensing;

import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.FileInputStream;
import java.io.InputStream;

public abstract class LicenseServiceBase {

    private static final Object lock = new Object();
    /**
     * Static, so applyLicense calls from every instance of every subclass run one at a time.
     */
    private static final Object setLock = new Object();
    protected boolean licensed;

    @Public
    protected InputStream getLicenseStream() {
        // Subclasses can override this to supply another stream; by default it opens the file
        // under the test data path.
        return openLicenseStream();
    }

    @Public
    InputStream openLicenseStream() {
        try {
            FileInputStream licenseStream = new FileInputStream(TestHelper.getBasePath() + "/data/Aspose.Total.Java.lic");
            if (licenseStream == null) {
                throw new InvalidOperationException("licenseStream is null");
            }
            return licenseStream;
        } catch (Exception ex) {
            // Failures opening the file, such as a missing file, surface as
            // BelvoVioMergerException carrying only the original message.
            throw new BelvoVioMergerException(ex.getMessage());
        }
    }

    @Public
    public void setLicense() throws Exception {
        if (licensed) {
            return;
        }

        synchronized (setLock) {
            applyLicense();
            // Set only after applyLicense returns normally; if it throws, the flag stays false and
            // a later call tries again.
            licensed = true;
        }
    }

    @Public
    protected abstract void applyLicense() throws Exception;
}
