// Stand-in for the legacy API's name of the licence source handed to the licence verifier: the
// same thing as utils.license.source.StreamLicenseSource, so it is that class. The verifier always
// refuses and never reads it.
package com.belvovio.merger.utils.io.wrappers;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.utils.license.source.StreamLicenseSource;

public class StreamWrapper extends StreamLicenseSource {
    public StreamWrapper(Stream stream) {
        super(stream);
    }
}
