// Stand-in for the licence source that hands a licence stream to the engine's licence verifier.
// It only holds the stream: the verifier (internal.common.general.framework.handler.LicenseHandler)
// always refuses and never reads it. dispose() lets go of the stream and leaves closing it to its
// owner.
package com.belvovio.merger.utils.license.source;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;

public class StreamLicenseSource {
    private Stream stream;

    public StreamLicenseSource(Stream stream) {
        this.stream = stream;
    }

    public void dispose() {
        stream = null;
    }
}
