/*
 * Picks a license file name using a product index that LicenseCore reads from the stream, then
 * applies the stream under that name.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;

/**
 * Represents class which is used to set the license.
 */
public class License
{
    public void setLicense(Stream stream, String ... licenseFileNames) throws Exception {
        if (stream == null)
            throw new ArgumentNullException("stream");

        LicenseCore core = new LicenseCore();
        core.productIndex = core.getProductIndex(stream);
        // The index must fall within licenseFileNames. With two names, for example, only indexes 0
        // and 1 pass.
        if (core.productIndex >= licenseFileNames.length)
            throw new InvalidOperationException();

        // Reading the product index moved the stream's position, and setLicenseCore needs to read
        // the license from its start.
        stream.setPosition(0);
        core.setLicenseCore(stream.toInputStream(), licenseFileNames[core.productIndex]);
    }
}
