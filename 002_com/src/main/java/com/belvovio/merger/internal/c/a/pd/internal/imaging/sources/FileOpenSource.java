/*
 * A file source that opens the file at the stored path through FileStreamContainer each time a
 * stream container is requested, and never reports itself as temporal.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.sources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.FileStreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;

public final class FileOpenSource extends FileSource {
    private final String filePath;

    public FileOpenSource(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean isTemporal() {
        return false;
    }

    @Override
    public StreamContainer getStreamContainer() {
        return FileStreamContainer.openFileStream(filePath);
    }

}
