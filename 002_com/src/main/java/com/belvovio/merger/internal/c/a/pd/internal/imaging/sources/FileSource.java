/*
 * Base for sources backed by a file path; it adds only the temporal flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.sources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Source;

public abstract class FileSource extends Source {
    public abstract boolean isTemporal();

}
