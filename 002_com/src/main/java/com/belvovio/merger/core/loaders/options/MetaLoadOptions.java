/*
 * Extends the base settings with a public format descriptor built from the stored format code and
 * password.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.common.FormatDescriptors;
import com.belvovio.merger.core.formats.archive.FileFormatDescriptor;

public class MetaLoadOptions extends BaseLoadOptions {

    /**
     * Public and mutable; filled once by the constructor and not guarded afterwards.
     */
    public FileFormatDescriptor formatOptions;

    public MetaLoadOptions(long fileFormat, String password, boolean isTemporary) {
        super(fileFormat, password, isTemporary);
        formatOptions = FormatDescriptors.createFormatDescriptor(getFileFormat(), getPassword());
    }
}
