/*
 * Routes license input to one shared LicenseHandler, held by a private static holder, and always
 * passes the LicenseContext singleton. The input can be a Java input stream, an absolute file path
 * or the default license. The first static block sets LicenseConstants.validationKey before the
 * holder is created, because static initializers run in the order they appear in the source.
 * Whether the product is licensed is read through a static LicenseHandler method rather than
 * through the held instance.
 */
package com.belvovio.merger.licensing;

import com.belvovio.merger.LicenseContext;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IO.File;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.common.general.framework.handler.LicenseHandler;
import com.belvovio.merger.internal.common.general.framework.licensing.aspose.LicenseConstants;
import com.belvovio.merger.utils.license.source.StreamLicenseSource;
import com.belvovio.merger.utils.common.Public;

/**
 * The License class.
 */
public final class License {

    static {
        LicenseConstants.validationKey = -15713L;
    }


    private static final LicenseHolder licenseInstance;
    static {
        licenseInstance = new LicenseHolder();
    }

    /**
     * Static method to find out if the assembly is licensed.
     *
     * @return License status
     */
    public static boolean isLicensed() {
        return licenseInstance.checkLicensed();
    }

    /**
     * Licenses the component.
     *
     * @param licenseStream The license stream.
     */
    @Public
    public final void setLicense(java.io.InputStream licenseStream) {

        readLicenseStream(Stream.fromJava(licenseStream));

    }

    void readLicenseStream(Stream licenseStream) {
        if (licenseStream == null) {
            throw new ArgumentNullException("licenseStream");
        }


        // The source is disposed in the finally block, so it is released even when the handler
        // throws while applying the stream.
        StreamLicenseSource licenseSource = new StreamLicenseSource(licenseStream);
        try {
            licenseInstance.applyLicenseStream(licenseSource, LicenseContext.getInstance());
        } finally {
            if (licenseSource != null) {
                licenseSource.dispose();
            }
        }
    }

    /**
     * Sets the license.
     *
     * @param licensePath The license file path.
     */
    @Public
    public final void setLicense(String licensePath) {
        if (licensePath == null) {
            throw new ArgumentNullException("licensePath");
        }
        // A relative path or a path to a missing file returns quietly without applying anything,
        // so the caller gets no error; only a null path throws.
        if (!Path.isPathRooted(licensePath)) return;
        if (!File.exists(licensePath)) return;
        licenseInstance.applyLicensePath(licensePath, LicenseContext.getInstance());
    }

    /**
     * Metered calls this after key authentication succeeds, so the default license is applied to
     * the same shared context.
     */
    public static void applyDefaultLicense() throws Exception {
        licenseInstance.applyDefaultLicenseTo(LicenseContext.getInstance());
    }

    private static class LicenseHolder {
        private final LicenseHandler handler;

        LicenseHolder() {
            handler = new LicenseHandler();
        }

        final boolean checkLicensed() {
            // Only the static LicenseHandler.isLicensed is consulted here; the held handler
            // instance plays no part in this answer.
            return LicenseHandler.isLicensed();
        }

        final void applyLicensePath(String licensePath, LicenseContext context) {
            handler.setLicense(licensePath, context);
        }

        final void applyDefaultLicenseTo(LicenseContext context) throws Exception {
            handler.setDefaultLicense(context);
        }

        public final void applyLicenseStream(StreamLicenseSource licenseSource, LicenseContext context) {
            handler.setLicense(licenseSource, context);
        }
    }
}
