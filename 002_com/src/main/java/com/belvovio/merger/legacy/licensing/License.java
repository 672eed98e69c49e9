/*
 * Handles license setup and license checks through one shared holder that passes each request to a
 * single FoundationHandler, along with the target from LicenseTarget.current(). Stream input is
 * wrapped in a StreamLicenseSource and disposed afterwards. A file path must be absolute and must
 * exist before it is passed on.
 */
package com.belvovio.merger.legacy.licensing;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IO.File;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.core.framework.foundation.handler.FoundationHandler;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.utils.common.Public;
import com.belvovio.merger.utils.license.source.StreamLicenseSource;

import java.io.InputStream;

public class License {
    /**
     * Created once when the class loads and shared by every License instance, so a license set
     * through any instance goes to the same handler that isValidLicense reads.
     */
    private static final LicenseHolder handler = new LicenseHolder();

    private static class LicenseHolder {
        private final FoundationHandler foundation;

        LicenseHolder() {
            this.foundation = new FoundationHandler();
        }

        final boolean isValid() {
            return this.foundation.isValidLicense();
        }

        final void applyLicenseFile(String licenseFilePath, LicenseTarget dest) {
            this.foundation.setLicense(licenseFilePath, dest);
        }

        final void applyMeteredLicense(LicenseTarget dest) throws Exception {
            this.foundation.setMeteredLicense(dest);
        }

        public final void applyLicenseStream(StreamLicenseSource licenseStream, LicenseTarget dest) {
            this.foundation.setLicense(licenseStream, dest);
        }
    }

    public static boolean isValidLicense() {
        return handler.isValid();
    }

    /**
     * Rejects a null stream before wrapping it; the finally block disposes the wrapper whether or
     * not applying the license throws.
     */
    void applyLicenseStream(Stream licenseStream) {if (licenseStream == null) {
        throw new ArgumentNullException("licenseStream");
    }

        StreamLicenseSource license = new StreamLicenseSource(licenseStream);

        try {
            handler.applyLicenseStream(license, LicenseTarget.current());
        } finally {
            if (license != null) {
                license.dispose();
            }
        }
    }

    /**
     * Converts the Java stream with Stream.fromJava and reuses the stream path, including its
     * disposal of the wrapper.
     */
    @Public
    public final void setLicense(java.io.InputStream licenseStream) {applyLicenseStream(Stream.fromJava(licenseStream));
    }

    /**
     * Only an absolute path to an existing file is accepted; a relative path such as "license.lic"
     * fails the rooted check and throws even if that file exists in the working directory.
     */
    @Public
    public final void setLicense(String licenseFilePath) {if (!Path.isPathRooted(licenseFilePath) || !File.exists(licenseFilePath)) {
        throw new BelvoVioMergerException("License file not found");
    }

        handler.applyLicenseFile(licenseFilePath, LicenseTarget.current());
    }

    /**
     * Called from Metered once its key pair is accepted; applies the metered license to the
     * current target through the shared handler.
     */
    public static void loadMeteredLicense() throws Exception {handler.applyMeteredLicense(LicenseTarget.current());
    }
}
