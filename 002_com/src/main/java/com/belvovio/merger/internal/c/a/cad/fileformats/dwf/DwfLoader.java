package com.belvovio.merger.internal.c.a.cad.fileformats.dwf;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.LoadOptions;
import com.belvovio.merger.internal.thirdparty.cadlib.cad.StreamContainer;
import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.dwf.DwfSignatureReader;

/**
 * The DWF loader.
 */
public class DwfLoader {

    /**
     * Determines whether this file is in the supported format.
     *
     * @param streamContainer StreamContainer instance.
     * @param loadOptions     LoadOptions instance.
     * @return True if file format is supported.
     */
    public boolean isDwfFormat(StreamContainer streamContainer, LoadOptions loadOptions) {
        // Rewind first so the signature check starts at the beginning of the stream, wherever
        // earlier reads left the position.
        streamContainer.seekBegin();
        DwfSignatureReader reader = new DwfSignatureReader(streamContainer.getStream());
        return reader.isValid();
    }
}
