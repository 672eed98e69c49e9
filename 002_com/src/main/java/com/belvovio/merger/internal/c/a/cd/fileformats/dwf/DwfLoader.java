/*
 * Tells whether a stream holds a DWF file by trying to read a header from the start of the stream.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.dwf;

import com.belvovio.merger.internal.c.a.cd.IImageLoader;
import com.belvovio.merger.internal.c.a.cd.LoadOptions;
import com.belvovio.merger.internal.c.a.cd.StreamContainer;
import com.belvovio.merger.internal.c.a.cd.internal.dwf.DwfHeader;

/// <summary>
/// Dwf file loader.
/// </summary>
public class DwfLoader implements IImageLoader
{
    @Override
    public boolean canLoad(StreamContainer stream, LoadOptions loadOptions)
    {
        // Rewinds first because the header is read from the start, and an earlier read may have
        // moved the position.
        stream.seekBegin();

        // The one-element array acts as an out parameter. The parsed header is discarded and only
        // the success flag is returned.
        DwfHeader[] header = {null};
        boolean result = DwfHeader.tryRead(stream.getInnerStream(), header);

        return result;
    }
}
