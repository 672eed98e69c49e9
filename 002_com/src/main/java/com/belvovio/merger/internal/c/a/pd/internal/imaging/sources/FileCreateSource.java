/*
 * A file source that asks FileStreamContainer to create a file stream at the stored path each time
 * a stream container is requested, passing along whether the file is temporal.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.sources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.FileStreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;

public final class FileCreateSource extends FileSource {
    private final String filePath;
    private final boolean temporal;

    public FileCreateSource(String filePath) {
        // When no flag is given, the file counts as temporal.
        this(filePath, true);
    }

    public FileCreateSource(String filePath, boolean temporal) {
        this.filePath = filePath;
        this.temporal = temporal;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean isTemporal() {
        return temporal;
    }

    @Override
    public StreamContainer getStreamContainer() {
        return FileStreamContainer.createFileStream(filePath, temporal);
    }


}
