/*
 * Adds an inner diagram LoadOptions to the base settings, made by FormatDescriptors from the
 * stored format code and password. The two constructors differ only in whether the temporary flag
 * defaults to true, and unlike the other options types neither declares a checked exception.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.common.FormatDescriptors;
import com.belvovio.merger.internal.c.a.d.LoadOptions;

public class DiagramLoadOptions extends BaseLoadOptions {

    private LoadOptions loadOptions;

    public LoadOptions getLoadOptions() {
        return loadOptions;
    }

    public void setLoadOptions(LoadOptions loadOptions) {
        this.loadOptions = loadOptions;
    }

    /**
     * Temporary defaults to true and the file name to the product default.
     */
    public DiagramLoadOptions(long fileFormat, String password) {
        super(fileFormat, password);
        setLoadOptions(FormatDescriptors.createDiagramLoadOptions(getFileFormat(), getPassword()));
    }

    public DiagramLoadOptions(long fileFormat, String password, boolean isTemporary) {
        super(fileFormat, password, isTemporary);
        setLoadOptions(FormatDescriptors.createDiagramLoadOptions(getFileFormat(), getPassword()));
    }
}
