/*
 * Adds an inner spreadsheet LoadOptions to the base settings, built by FormatDescriptors from the
 * format code and password after the base constructor has stored them. Both constructors build it
 * the same way; they differ only in whether the temporary flag is taken from the caller or
 * defaults to true.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.common.FormatDescriptors;
import com.belvovio.merger.internal.c.a.c.LoadOptions;

public class CellsLoadOptions extends BaseLoadOptions {

    private LoadOptions loadOptions;

    public LoadOptions getLoadOptions() {
        return loadOptions;
    }

    public void setLoadOptions(LoadOptions loadOptions) {
        this.loadOptions = loadOptions;
    }

    /**
     * The two-argument form leaves the options temporary and uses the default file name.
     */
    public CellsLoadOptions(long fileFormat, String password) throws Exception {
        super(fileFormat, password);
        setLoadOptions(FormatDescriptors.createCellsLoadOptions(getFileFormat(), getPassword()));
    }

    public CellsLoadOptions(long fileFormat, String password, boolean isTemporary) throws Exception {
        super(fileFormat, password, isTemporary);
        setLoadOptions(FormatDescriptors.createCellsLoadOptions(getFileFormat(), getPassword()));
    }
}
