/*
 * Holds the target file type for saving; unlike most of the other option classes, the type can be
 * changed after construction through setType.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.interfaces.ISaveOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the document saving.
 */
@Public
public class SaveOptions implements ISaveOptions
{
    private FileType type;

    /**
     * Initializes new instance of {@link SaveOptions} class.
     * @param fileType The type of the file to save.
     */
    @Public
    public SaveOptions(FileType fileType) {
        // Calling setType from the constructor holds up because it is final, so subclasses such as
        // PdfSaveOptions cannot override it.
        setType(fileType);
    }

    /**
     * The type of the file to save.
     */
    @Override
    @Public
    public final FileType getType() {
        return type;
    }

    /**
     * Sets the type of the file to save.
     */
    public final void setType(FileType value) {
        type = value;
    }
}
