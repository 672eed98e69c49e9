/*
 * Maps a document's content to a FileType. It asks the core format detector for a numeric format
 * code and translates that code through FileTypeRegistry, turning codes with no matching type into
 * Unknown.
 */
package com.belvovio.merger.domain.detection;

import com.belvovio.merger.core.utils.detection.FileFormatDetector;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;

import java.io.InputStream;

/**
 * Detects the type of a document from its content.
 */
public final class FileTypeDetector
{
    private static final FileTypeDetector instance = new FileTypeDetector();

    private FileTypeDetector()
    {
    }

    public static FileTypeDetector getInstance()
    {
        return instance;
    }

    /**
     * Detects the type of the document from its content. The format code of the content is mapped
     * with FileTypeRegistry, the numbering all of core uses.
     * @param document The document stream; it is read.
     * @param loadOptions The load options of the document; their password opens a protected package.
     * @return The detected type, or {@link FileType#Unknown} when the content is not recognised.
     */
    public FileType detect(InputStream document, ILoadOptions loadOptions) throws Exception
    {
        // Null load options pass a null password. The stream is read here and is neither reset nor
        // closed, so a caller that reads it again must handle its position.
        long formatCode = FileFormatDetector.detectFormat(document, loadOptions == null ? null : loadOptions.getPassword());
        try
        {
            // getFileTypeById signals a code with no matching type by throwing ArgumentException,
            // which the catch turns into Unknown; any other failure during detection reaches the
            // caller.
            return FileTypeRegistry.getFileTypeById(formatCode);
        }
        catch (ArgumentException e)
        {
            // A code that no type has means the content was not recognised.
            return FileType.Unknown;
        }
    }
}
